/*
 * Base presenter for a compose-order block. It watches the shared form's state and calculation
 * streams, and on each change rebuilds a view model from the form's settings, current state and
 * current calculation. The new view model is bound to the view only when it differs from the
 * previous one. Subclasses supply creation and binding and may override the two change hooks. On
 * first attach it subscribes, then runs one update and the data hook synchronously, and runs the
 * calculation hook only if a calculation already exists.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import moxy.MvpView
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import rx.Schedulers
import java.util.concurrent.TimeUnit

abstract class MvpComposeOrderBlockPresenter<V : MvpView, VM : ComposeOrderBlockViewModel>(
    val form: ComposeOrderForm,
) : BaseMvpPresenter<V>() {

    private var currentViewModel: VM? = null

    /**
     * Throws until updateViewModel has run, which onFirstViewAttach does, so subclasses must not
     * read it earlier.
     */
    protected val viewModel: VM get() = currentViewModel!!

    protected fun updateViewModel() {
        val newViewModel = createViewModel(form.settings, form.currentState, form.currentCalculation)
        // Compares with equals: an equal view model skips rebinding, though the stored reference
        // is still replaced by the new instance.
        if (newViewModel != currentViewModel) {
            bindViewModel(newViewModel)
        }
        currentViewModel = newViewModel
    }

    protected abstract fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?,
    ): VM

    protected abstract fun bindViewModel(viewModel: VM)

    /** Override if block needs to react to changes of data */
    protected open fun onDataChanged(data: ComposeOrderData) {
        // do nothing
    }

    /** Override if block needs to react to changes of calculation */
    protected open fun onCalculationChanged(calculation: ComposeOrderCalculation) {
        // do nothing
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        addDisposable(
            form.stateObservable
                .distinctUntilChanged()
                .debounce(0, TimeUnit.SECONDS, Schedulers.ui())
                .observeOn(Schedulers.ui())
                .subscribe(
                    {
                        updateViewModel()
                        onDataChanged(it)
                    },
                    { e -> CrashReporter.logException(e) },
                )
        )

        addDisposable(
            form.calculation
                .distinctUntilChanged()
                .observeOn(Schedulers.ui())
                .subscribe(
                    {
                        updateViewModel()
                        onCalculationChanged(it)
                    },
                    { e -> CrashReporter.logException(e) },
                )
        )

        updateViewModel()
        onDataChanged(form.currentState)

        form.currentCalculation?.let { onCalculationChanged(it) }
    }
}
