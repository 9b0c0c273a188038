/*
 * Presenter for the route-optimization block. It builds a view model from the form and pushes the
 * title, subtitle, toggle and padding to the view. A toggle request either flips the form's
 * optimization directly or asks the form to calculate an optimized route. While that calculation
 * runs, a progress dialog is held open for at least minimumDuration, and then the SavingsState
 * result is mapped to a dialog state. One disposable tracks the latest request, and starting a new
 * request or cancelling disposes the old one.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Duration
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import strings.StringProvider
import rx.Schedulers

class ComposeOrderRouteOptimizationPresenter(
    form: ComposeOrderForm,
    private val block: ComposeOrderBlock.RouteOptimization,
    private val strings: StringProvider
) : MvpComposeOrderBlockPresenter<RouteOptimizationView, ComposeOrderRouteOptimizationViewModel>(form) {

    // The progress dialog stays on screen for at least this long
    private var minimumDuration: Duration = Duration.millis(2700)
    /**
     * Holds only the most recent optimization request, so a retry or cancel can stop it before its
     * result updates the dialog.
     */
    private var disposable: Disposable? = null

    override fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?
    ): ComposeOrderRouteOptimizationViewModel {
        // block.isLastItemInBlock is the only data from the block that the view model receives.
        return ComposeOrderRouteOptimizationViewModel(data, strings, block.isLastItemInBlock)
    }

    override fun bindViewModel(viewModel: ComposeOrderRouteOptimizationViewModel) {
        viewState.displayRouteOptimizationState(
            viewModel.title,
            viewModel.subtitle,
            viewModel.isOptimized
        )
        viewState.setOptimizationToggleEnabled(viewModel.isRouteOptimizationToggleAvailable)
        if (viewModel.isBottomPaddingVisible) {
            viewState.showBottomPadding()
        } else {
            viewState.hideBottomPadding()
        }
    }

    fun retryOptimization() {
        // Starts a fresh request directly and does not repeat the empty-address check that
        // onOptimizeRequested makes.
        loadRouteOptimization()
    }

    /**
     * A route that is already optimized, or one that has a cached optimized result, is handled by
     * form.toggleRouteOptimization(). Only when there is no cached result does the form need validating
     * or a new request.
     */
    fun onOptimizeRequested() {
        if (form.currentState.isRouteOptimized) {
            form.toggleRouteOptimization()
        } else {
            if (form.currentState.optimizedRoute.isEmpty()) {
                val hasEmptyAddress = form.currentState.addresses.any { address ->
                    address.address.isNullOrBlank()
                }
                // Optimization is not requested while any address is null or blank. The addresses
                // are marked as touched instead, so their errors show, and the view is rebuilt.
                if (hasEmptyAddress) {
                    form.markAddressesChangedByUser()
                    bindViewModel(createViewModel(form.settings, form.currentState, form.currentCalculation))
                } else {
                    loadRouteOptimization()
                }
            } else {
                form.toggleRouteOptimization()
            }
        }
    }

    fun cancelOptimization() {
        // Once the request is disposed, neither subscribe callback runs, so the dialog cannot
        // change after it has been cancelled.
        disposable?.dispose()
        form.clearAddressErrors()
        // Rebuilt after the errors are cleared so that the block shows the cleared state.
        bindViewModel(createViewModel(form.settings, form.currentState, form.currentCalculation))
        viewState.hideOptimizationDialog()
    }

    private fun loadRouteOptimization() {
        // Disposing first stops two requests from racing to update the same dialog.
        disposable?.dispose()

        // Taken when the chain is built; the minimum-duration delay below counts from this moment.
        val executionStart = DateTime.now()
        disposable = form.calculateRouteOptimization()
            .observeOn(Schedulers.main())
            .doOnSubscribe {
                // The dialog opens in the Loading state as soon as the request is subscribed,
                // before any result arrives.
                viewState.displayOptimizationDialog()
                viewState.displayOptimizationDialogState(OptimizeRouteProgressDialogFragment.State.Loading)
            }
            .observeOn(Schedulers.io())
            .flatMap { result ->
                val currentTime = DateTime.now()
                val delta = Duration(executionStart, currentTime)

                // Delay fast results until the minimum duration has passed
                if (delta.isShorterThan(minimumDuration)) {
                    Single.timer(
                        minimumDuration.minus(delta).millis,
                        TimeUnit.MILLISECONDS
                    ).map { result }
                } else {
                    Single.just(result)
                }
            }
            .observeOn(Schedulers.main())
            .subscribe({ result ->
                when (result) {
                    is ComposeOrderForm.SavingsState.Saved -> {
                        viewState.displayOptimizationDialogState(
                            OptimizeRouteProgressDialogFragment.State.Optimized(result.savedAmount)
                        )
                    }
                    ComposeOrderForm.SavingsState.SavingsUnknown -> {
                        viewState.displayOptimizationDialogState(
                            OptimizeRouteProgressDialogFragment.State.Failed
                        )
                    }
                    ComposeOrderForm.SavingsState.NoSavings -> {
                        viewState.displayOptimizationDialogState(
                            OptimizeRouteProgressDialogFragment.State.Unavailable
                        )
                    }
                }

            }, {
                // An error skips the flatMap, so it is shown at once without the minimum delay:
                // the block is rebuilt from the form and the dialog is set to Completed.
                bindViewModel(createViewModel(form.settings, form.currentState, form.currentCalculation))
                viewState.displayOptimizationDialogState(
                    OptimizeRouteProgressDialogFragment.State.Completed
                )
            })

        // Also added to the inherited disposables collection, so that collection holds the request
        // alongside the disposable field.
        disposable?.let { disposables.add(it) }
    }

    override fun onDestroy() {
        // Asks the view to close any open dialog before the base teardown.
        viewState.hideOptimizationDialog()
        super.onDestroy()
    }
}
