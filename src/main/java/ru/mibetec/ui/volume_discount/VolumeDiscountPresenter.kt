/*
 * Presenter that turns the volume discount state from VolumeDiscountProvider into calls on
 * VolumeDiscountView. On attach it subscribes to the provider's stream on the main thread. It
 * hides the card when the state is null and otherwise renders the last completed step and the
 * first pending step. It also requests an update if needed and registers a push handler that
 * refreshes the discount on three notification templates. The latest state is cached so
 * showDetails can build the tooltip text, and detachView removes the push handler that attachView
 * added.
 */
package ru.mibetec.ui.volume_discount

import ru.mibetec.base.formatter.date.DateFormatter
import strings.StringProvider
import app.logging.logError
import app.logging.logInfo
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.PluralsKt
import ru.mibetec.model.notifications.PushNotification
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract
import ru.mibetec.model.volume_discount.VolumeDiscountProvider
import rx.Schedulers
import app.template.ApiTemplateFormatter
import model.volumediscount.VolumeDiscountState
import java.math.BigDecimal

class VolumeDiscountPresenter(
    private val volumeDiscountProvider: VolumeDiscountProvider,
    private val apiTemplateFormatter: ApiTemplateFormatter,
    private val globalPushHandler: GlobalPushHandlerContract,
    private val strings: StringProvider
) : BaseMoxyPresenter<VolumeDiscountView>() {

    /**
     * Holds the latest state from the provider; it is null before the first emission or after a
     * null one, and then showDetails does nothing.
     */
    private var state: VolumeDiscountState? = null

    private val pushHandler = object : GlobalPushHandlerContract.PushHandler {
        override fun handle(pushNotification: PushNotification): GlobalPushHandlerContract.Action {
            // Only these template codes trigger a refresh; every notification, matched or not,
            // yields NO_ACTION.
            when (pushNotification.templateCode) {
                "clientCourierCheckinPush",
                "clientCourierCollectionAmountSetPush",
                "clientOrderCompletedPush" ->
                    volumeDiscountProvider.updateVolumeDiscount()
            }
            return GlobalPushHandlerContract.Action.NO_ACTION
        }
    }

    override fun attachView(view: VolumeDiscountView) {
        super.attachView(view)

        volumeDiscountProvider.observeVolumeDiscount()
            .observeOn(Schedulers.mainThread())
            .subscribe {
                // Emissions wrap a nullable value, and null means there is no discount to show, so
                // the whole card is hidden.
                val state = it.value
                this.state = state
                if (state == null) {
                    viewState.hideEntireView()
                } else {
                    viewState.showEntireView()
                    renderState(state)
                }
            }
            .addViewDisposable()

        // Runs on every attach, unlike the unconditional update in onFirstViewAttach; its outcome
        // is only logged.
        volumeDiscountProvider.updateVolumeDiscountIfNeeded()
            .observeOn(Schedulers.io())
            .subscribe(
                { logInfo { "Volume discount info updated" } },
                { logError(it) { "Failed to update volume discount info" } }
            )
            .addViewDisposable()

        globalPushHandler.addCallback(pushHandler)
    }

    override fun detachView(view: VolumeDiscountView) {
        super.detachView(view)
        // Pairs with addCallback in attachView, so the handler does not stay registered while no
        // view is attached.
        globalPushHandler.removeCallback(pushHandler)
    }

    private fun renderState(state: VolumeDiscountState) {
        // Example: steps A (completed, 3), B (completed, 5) and C (4 of 10 deliveries, 7) give
        // completedStep B and pendingStep C. They show as -5% and -7%, with 6 deliveries remaining
        // and progress 0.4.
        val completedStep = state.steps.lastOrNull { it.isCompleted }
        val pendingStep = state.steps.firstOrNull { !it.isCompleted }
        val totalDiscount = completedStep?.totalDiscount ?: BigDecimal.ZERO

        viewState.setTitle(apiTemplateFormatter.format(state.volumeDiscountStepsDescription, DateFormatter.Format.DATE_TIME_MEDIUM, DateFormatter.IntervalFormat.SHORT, null))

        if (completedStep == null) {
            viewState.hideCompletedStep()
        } else {
            viewState.showCompletedStep(
                strings.getString(StringResourceIds.hintString),
                "-${totalDiscount.toPlainString()}%"
            )
        }

        if (pendingStep == null) {
            viewState.hidePendingStep()
        } else {
            val completed = pendingStep.completedDeliveries
            val total = pendingStep.totalDeliveries
            val remaining = total - completed

            // Sets the floor for the fill fraction: 0 of 10 deliveries gives 0.05, or 0.07 when a
            // completed step is also shown.
            val anchorProgress = if (completedStep != null) 0.07f else 0.05f

            viewState.showPendingStep(
                strings.getFormattedNamed(
                    StringResourceIds.buttonString,
                    mapOf(
                        "deliveries_remaining_count" to remaining.toString(),
                        "deliveries_remaining_title" to PluralsKt.getPluralForm(
                            remaining,
                            StringResourceIds.titleString,
                            StringResourceIds.subtitleString,
                            StringResourceIds.descriptionString
                        )
                    )
                ),
                "-${pendingStep.totalDiscount.toPlainString()}%",
                (completed.toFloat() / total).coerceAtLeast(anchorProgress)
            )
        }
    }

    /**
     * Called from the fragment's details click; the tooltip text uses the common description,
     * while setTitle uses the steps description.
     */
    fun showDetails() {
        state?.let {
            viewState.showDescriptionTooltip(
                strings.getString(StringResourceIds.errorString),
                apiTemplateFormatter.format(it.volumeDiscountCommonDescription, DateFormatter.Format.DATE_TIME_MEDIUM, DateFormatter.IntervalFormat.SHORT, null)
            )
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once, on the first view attach, whether or not an update is needed; success is
        // ignored and only failure is logged.
        volumeDiscountProvider.updateVolumeDiscount()
            .subscribe(
                {},
                { logError(it) { "Failed to update volume discount info" } }
            )
            .addDestroyDisposable()
    }
}
