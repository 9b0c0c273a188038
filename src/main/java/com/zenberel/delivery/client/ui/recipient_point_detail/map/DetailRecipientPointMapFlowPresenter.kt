/*
 * Runs the map screen for one recipient point. On first attach it opens the inner screen, places
 * the map from the current region, sets up the FAB and the popup, and subscribes to the recipient
 * point source. Each emission from that source redraws the markers, the update-time label and the
 * FAB visibility. A single extra fetch 30 seconds later asks the source for fresh data, and the
 * result arrives through the same subscription. The point is always read through the coordinator.
 * The FAB toggles between COURIER and ROUTE in fabState, and the flags fabInitialized and
 * shouldCenterCamera make some view calls happen only once.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

import com.github.terrakok.cicerone.Router
import com.zenberel.delivery.client.ui.orders.detailv2.map.BottomPanelPosition
import com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2FabState
import com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2Panel
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointRouter
import io.reactivex.Observable
import strings.StringProvider
import app.logging.logError
import app.res.StringIds
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.model.order.RecipientPointSource
import ru.mibetec.model.order.local.RecipientPoint
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.vehicle_type.local.VehicleTag
import rx.Schedulers
import time.Clock
import java.util.concurrent.TimeUnit

/**
 * Presenter for [DetailRecipientPointMapFlowFragment].
 */
class DetailRecipientPointMapFlowPresenter(
    innerRouter: Router,
    private val screenFactoryContract: MapFlowInputProvider,
    /** A state interface between this screen's presenter and its parent screen components. */
    private val coordinator: MapFlowDependencies,
    private val recipientPointProvider: RecipientPointSource,
    private val regionsProvider: RegionRepository,
    private val strings: StringProvider,
    private val settings: DetailOrderMapV2Panel,
    private val clock: Clock,
    private val dateFormatter: DateFormatterContract
) : BaseMoxyFlowPresenter<MapFlowView>(innerRouter),
    DetailRecipientPointRouter {

    companion object {
        /**
         * 30 seconds converted to milliseconds, i.e. 30000, and passed to the timer together with
         * TimeUnit.MILLISECONDS.
         */
        private val REFRESH_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(30)
    }

    /**
     * Set once the FAB has first been shown, so later emissions do not call makeFabCourier again
     * and reset an icon the user has switched to ROUTE.
     */
    private var fabInitialized = false
    /**
     * Only set by dismissPopup and read by isPopupDismissed; nothing here resets it.
     */
    private var popupDismissed = false
    private val markers = RecipientPointMarkers(strings)

    /**
     * True until the first marker emission has centered the camera.
     */
    private var shouldCenterCamera = true

    /**
     * Starts at COURIER to match the icon that updateFabState sets when it first shows the FAB.
     */
    private var fabState: DetailOrderMapV2FabState =
        DetailOrderMapV2FabState.COURIER

    /** The [RecipientPoint] shown on this screen. */
    private val recipientPoint get() = coordinator.recipientPoint

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The inner router shows the screen supplied by screenFactoryContract before any map state
        // is set.
        innerRouter.navigateTo(screenFactoryContract.router)
        updateMapPosition()
        updateFabState()
        showInitialPopup()
        // Work runs on the io scheduler and results are delivered on the main thread, because
        // every handler touches viewState. After an error is logged the stream ends under Rx
        // rules, so no further updates arrive.
        addDestroyDisposable(recipientPointProvider.getAndFetchAndSubscribeRecipientPoint(recipientPoint.id)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.mainThread())
            .subscribe(
                {
                    // Markers come first so the camera can center on them; the label and FAB then
                    // reflect the same emission.
                    showMarkers()
                    updateTimeLabel()
                    updateFabState()
                },
                { logError(it) { "Failed to update recipient point" } }
            ))

        // Request the recipient point again after a delay
        val disposable = Observable.timer(
            REFRESH_INTERVAL_MILLIS,
            TimeUnit.MILLISECONDS
        ).subscribe {
            // Observable.timer emits once on RxJava's default computation scheduler, so this one
            // fetch is started from there and its result is ignored here.
            recipientPointProvider.fetchRecipientPoint(recipientPoint.id).subscribe(
                {
                    // Do nothing, we will propagate these updates via subscription above
                },
                { logError(it) { "Failed to update recipient point" } }
            )
        }
        // Disposing on destroy cancels the timer if the screen closes before the 30 seconds pass.
        addDestroyDisposable(disposable)
    }

    /**
     * Only forwards the measured height to the view; no navigation happens here.
     */
    override fun openOrderDetail(measuredHeight: Int) {
        viewState.onDetailsTopBlockHeightMeasured(measuredHeight)
    }

    /** Refresh button click handler. */
    fun onRefreshClick() {
        coordinator.refresh()
    }

    /** Returns if we have reported about popup dismissal. */
    fun isPopupDismissed(): Boolean {
        return popupDismissed
    }

    /** "On popup dismissed" handler. */
    fun dismissPopup() {
        popupDismissed = true
    }

    /** "Hide" button click handler. */
    fun onCollapseClick() {
        // The panel is collapsed in the persisted settings first, so showInitialPopup sees the
        // collapsed state on a later first attach.
        settings.collapse()
        viewState.hidePopup()
    }

    /** "Switch the center of the screen" button click handler. */
    fun onFabClick() {
        // Other FAB states fall to the empty else branch and change nothing.
        when (fabState) {
            DetailOrderMapV2FabState.COURIER -> {
                viewState.makeFabRoute()
                fabState =
                    DetailOrderMapV2FabState.ROUTE
                // With no courier the FAB state still flips to ROUTE but the map does not move.
                // A courier with a null latitude or longitude also leaves the map unmoved.
                recipientPoint.courier?.let {
                    val latitude = it.latitude
                    val longitude = it.longitude
                    if (latitude != null && longitude != null) {
                        // Uses a fixed zoom of 15 on the courier's position.
                        viewState.setMapPosition(
                            latitude,
                            longitude,
                            15f,
                            true
                        )
                    }
                }
            }
            DetailOrderMapV2FabState.ROUTE -> {
                viewState.makeFabCourier(VehicleTag.UNKNOWN)
                fabState =
                    DetailOrderMapV2FabState.COURIER
                // Leaving ROUTE puts the camera back on the markers instead of on the courier.
                viewState.centerCamera()
            }
            else -> { }
        }
    }

    /** Back button click handler. */
    fun onCloseClick() {
        coordinator.close()
    }

    /** Bottom panel position change handler. */
    fun onBottomPanelPositionChanged(position: BottomPanelPosition) {
        viewState.setBottomPanelPosition(position)
    }

    /**
     * Updates the state of "FAB" button.
     */
    private fun updateFabState() {
        // The FAB is shown when at least one courier coordinate is non-null and non-zero. For
        // example, latitude 0.0 with longitude 37.6 shows it, and a null courier hides it. This is
        // looser than updateTimeLabel, which needs both coordinates.
        if ((recipientPoint.courier?.latitude != null && recipientPoint.courier?.latitude != 0.0) ||
            (recipientPoint.courier?.longitude != null && recipientPoint.courier?.longitude != 0.0)
        ) {
            if (!fabInitialized) {
                viewState.makeFabCourier(VehicleTag.UNKNOWN)
                viewState.showFabCourierRoute()
                fabInitialized = true
            }
        } else {
            viewState.hideFabCourierRoute()
        }
    }

    /**
     * Shows the initial popup unless the panel is expanded.
     */
    private fun showInitialPopup() {
        // The popup is appended only while the panel is not expanded.
        if (settings.isExpanded.not()) {
            viewState.appendPopup(strings.getString(StringIds.recipient_map_popup))
        }
    }

    /**
     * Shows the markers of the recipient point.
     */
    private fun showMarkers() {
        // Marker items are rebuilt from the current point on every emission, and the whole list is
        // replaced in the view.
        val viewItemList = markers.createMarkers(recipientPoint)
        viewState.showViewItemList(viewItemList)

        // Center the camera only on the first update
        if (shouldCenterCamera) {
            viewState.centerCamera()
            shouldCenterCamera = false
        }
    }

    private fun updateMapPosition() {
        val latitude = regionsProvider.getCurrentRegion().mapCenterLat
        val longitude = regionsProvider.getCurrentRegion().mapCenterLng
        val zoom = regionsProvider.getCurrentRegion().initialZoom

        // If any of center or zoom is missing, the map keeps its position and only a region
        // refresh is requested.
        if (latitude == null || longitude == null || zoom == null) {
            regionsProvider.getRegionsResource().update()
        } else {
            viewState.setMapPosition(
                latitude,
                longitude,
                zoom.toFloat(),
                false
            )
        }
    }

    private fun updateTimeLabel() {
        val latitude = recipientPoint.courier?.latitude
        val longitude = recipientPoint.courier?.longitude

        // Both coordinates must be non-null and non-zero. The label shows the local clock's time
        // at this emission, formatted as a short time, not a time taken from the courier.
        if (latitude != null && latitude != 0.0 && longitude != null && longitude != 0.0) {
            viewState.setUpdateTime(strings.getFormattedNamed(
                StringIds.recipient_map_update_time,
                mapOf("time" to dateFormatter.formatShortTime(clock.now()))
            ))
        } else {
            viewState.hideUpdateTime()
        }
    }
}
