package ru.mibetec.base.ui.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

abstract class BaseMoxyPresenter<V : MvpView> : MvpPresenter<V>() {

    /** Disposables that are removed when the view is detached. */
    private val viewDisposables = CompositeDisposable()

    /** Disposables that are removed when the presenter is destroyed. */
    private val destroyDisposables = CompositeDisposable()

    /** Marks the [Disposable] to be removed when the view is detached */
    protected fun Disposable.addViewDisposable() {
        // Cleared on every detachView, so work tied to a view stops when the view goes and the
        // presenter stays usable for the next attach.
        viewDisposables.add(this)
    }

    protected fun getViewDisposables(): CompositeDisposable = viewDisposables

    override fun attachView(view: V) {
        super.attachView(view)
    }

    override fun detachView(view: V) {
        viewDisposables.clear()
        super.detachView(view)
    }

    override fun onDestroy() {
        // Runs only once, when the presenter itself is destroyed, for work that must outlive view
        // reattachments.
        destroyDisposables.clear()
        super.onDestroy()
    }

    protected fun Disposable.addDestroyDisposable() {
        destroyDisposables.add(this)
    }

    @JvmName("addDestroyDisposableOf")
    protected fun addDestroyDisposable(disposable: Disposable) = disposable.addDestroyDisposable()

    @JvmName("addViewDisposableOf")
    protected fun addViewDisposable(disposable: Disposable) = disposable.addViewDisposable()

    protected fun Disposable.disposeOnDestroy() = addDestroyDisposable()
}
