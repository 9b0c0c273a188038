/*
 * Base for Moxy presenters that collects Rx subscriptions in one CompositeDisposable and clears it
 * in onDestroy.
 */
package ru.mibetec.base.mvp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import moxy.MvpPresenter
import moxy.MvpView

abstract class BaseMvpPresenter<V : MvpView> : MvpPresenter<V>() {

    protected val disposables = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    protected fun Disposable.addDisposable() {
        disposables.add(this)
    }

    /**
     * JvmName avoids a JVM signature clash with the extension above, which compiles to the same
     * method.
     */
    @JvmName("addDisposableOf")
    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
}
