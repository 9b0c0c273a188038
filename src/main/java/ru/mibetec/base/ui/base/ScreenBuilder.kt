package ru.mibetec.base.ui.base

import android.os.Parcelable
import com.github.terrakok.cicerone.androidx.FragmentScreen

interface ScreenBuilder : Parcelable {
	/**
	 * Each builder returns the screen it opens.
	 */
	fun build(): FragmentScreen
}
