/*
 * Base activity for Moxy MVP screens that uses dagger-android. It injects itself in onCreate and
 * serves its DispatchingAndroidInjector to children that request an injector from it.
 */
package ru.mibetec.base.ui.base

import android.os.Bundle
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import moxy.MvpAppCompatActivity
import javax.inject.Provider
import javax.inject.Inject

abstract class BaseMoxyActivity : MvpAppCompatActivity(), HasAndroidInjector {

	@Inject
	@JvmField
	var androidInjector: DispatchingAndroidInjector<Any>? = null

	/**
	 * Reading this lateinit field before onCreate has run injection throws
	 * UninitializedPropertyAccessException.
	 */
	@Inject
	lateinit var presenterProvider: Provider<*>

	/**
	 * Returns null until injection has run.
	 */
	override fun androidInjector(): AndroidInjector<Any>? {
		return androidInjector
	}

	override fun onCreate(bundle: Bundle?) {
		// Dagger injection must run before super.onCreate, which may restore fragments that need
		// the injector.
		AndroidInjection.inject(this)
		super.onCreate(bundle)
	}
}
