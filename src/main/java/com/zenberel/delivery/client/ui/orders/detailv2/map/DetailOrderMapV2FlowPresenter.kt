/*
 * Presenter for the order map screen that drives the view from the order held by the coordinator.
 * On first attach it sets the inner router's root screen and subscribes to order updates, which
 * redraw markers, the unread counter and the courier update time. It also starts a 30-second timer
 * that calls the order service and, for undelivered orders, reloads side addresses. The fields
 * isPanelVisible, fabState, previousPoint and isFirstRecenter hold state between these callbacks
 * and the FAB clicks, so render and click handlers depend on earlier calls.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map

import com.zenberel.delivery.client.ui.orders.detailv2.details.OrderDetailsCallback
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlin.math.sqrt
import app.logging.logError
import com.github.terrakok.cicerone.Router
import app.res.StringIds
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.ActiveMapTapped
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.analytics.events.TrackingMapTapped
import ru.mibetec.model.analytics.events.TrackingRouteTapped
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.order.local.CourierPoint
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.vehicle_type.VehicleTypeRepository
import ru.mibetec.model.vehicle_type.local.VehicleTag
import rx.Schedulers
import strings.StringProvider
import time.Clock

class DetailOrderMapV2FlowPresenter(
    innerRouter: Router,
    private val screenFactoryContract: DetailOrderMapV2Dependencies,
    private val coordinator: DetailOrderMapV2Callbacks,
    private val orderProvider: OrderService,
    private val regionsProvider: RegionRepository,
    private val vehicleTypesProvider: VehicleTypeRepository,
    private val strings: StringProvider,
    private val settings: DetailOrderMapV2Panel,
    private val clock: Clock,
    private val dateFormatter: DateFormatterContract,
) : BaseMoxyFlowPresenter<DetailOrderMapV2FlowView>(innerRouter), OrderDetailsCallback {

    companion object {
        /**
         * 30 seconds converted to 30000 milliseconds; used as both the initial delay and the
         * period of the interval below.
         */
        private val REFRESH_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(30)
    }

    /**
     * Read through the coordinator on every access, so each method sees the order the coordinator
     * holds at that moment, not a snapshot.
     */
    private val order: Order get() = coordinator.order
    /**
     * Set only by markRouteLoaded and read only by isRouteLoaded; nothing here resets it.
     */
    private var isRouteLoaded = false
    /**
     * Stops updateOrderPanel from reconfiguring the FAB on every call; cleared only when the
     * courier exists but has no usable coordinates.
     */
    private var isPanelVisible = false
    /**
     * Stays null until the first successful load and is passed to the marker factory as is.
     */
    private var sideAddresses: List<CourierPoint>? = null
    /**
     * Last nonzero courier position seen by hasPositionChanged, stored as latitude to longitude.
     */
    private var previousPoint: Pair<Double, Double>? = null
    private val mapItemsBuilder = OrderMapMarkerFactory(vehicleTypesProvider, strings)
    /**
     * Makes the first renderMap call center the camera whatever its argument is.
     */
    private var isFirstRecenter = true
    /**
     * Starts at ROUTE; onFabClick switches it, and renderMap follows the courier only while it is
     * COURIER.
     */
    private var fabState: DetailOrderMapV2FabState = DetailOrderMapV2FabState.ROUTE

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        innerRouter.newRootScreen(screenFactoryContract.router)

        // The emitted value is ignored; each emission re-renders from the current order. An error
        // is logged and ends the stream.
        orderProvider.observeOrder(order.orderIdValue)
            .observeOn(Schedulers.mainThread())
            .subscribe(
                { renderOrder() },
                { logError(it) { "Failed to handle order update" } },
            )
            .addDestroyDisposable()

        // Re-requests the order every time the refresh delay has passed
        Observable.interval(REFRESH_DELAY_MILLIS, TimeUnit.MILLISECONDS)
            .subscribe(
                {
                    orderProvider.deleteOrder(order.orderIdValue).subscribe(
                        { },
                        { logError(it) { "Failed to update order" } },
                    ).addDestroyDisposable()

                    // Side addresses are reloaded on each tick only while the order is
                    // undelivered.
                    if (order.isUndelivered) {
                        loadSideAddresses()
                    }
                },
            ).addDestroyDisposable()

        // The camera is restored from the region before any markers exist, and the first renderMap
        // later centers it.
        trackOrderOpened()
        restoreMapCamera()
        updateOrderPanel()
        showConnectionHint()
        showEtaOrPlaceholder()
        if (order.isUndelivered) {
            loadSideAddresses()
        }
        viewState.setMessagesCount(order.unreadMessagesCount)
    }

    /**
     * There are three cases: no courier shows the route FAB, a courier with both coordinates
     * missing or zero hides it, and any other courier shows a courier FAB with the vehicle icon.
     */
    private fun updateOrderPanel() {
        if (order.courier == null) {
            if (!isPanelVisible) {
                viewState.makeFabRoute()
                viewState.showFabCourierRoute()
                isPanelVisible = true
            }
        } else if ((order.courier?.latitude == null || order.courier?.latitude == 0.0) && (order.courier?.longitude == null || order.courier?.longitude == 0.0)) {
            viewState.hideFabCourierRoute()
            isPanelVisible = false
        } else {
            if (!isPanelVisible) {
                // Uses the first tag of the order's vehicle type, or UNKNOWN when the type or its
                // tags are absent.
                val type = vehicleTypesProvider.getVehicleType(order.vehicleTypeId)?.tags?.firstOrNull() ?: VehicleTag.UNKNOWN
                viewState.makeFabCourier(type)
                viewState.showFabCourierRoute()
                isPanelVisible = true
            }
        }
    }

    private fun showConnectionHint() {
        // The hint appears only while the panel settings are not expanded; onHintDismissed
        // collapses them and hides the popup.
        if (!settings.isExpanded) {
            viewState.appendPopup(strings.getString(StringIds.mapHint))
        }
    }

    // True when the courier moved noticeably since the previous known position
    private fun hasPositionChanged(): Boolean {
        // A missing courier returns false and leaves previousPoint untouched; null coordinates
        // count as 0.0.
        val courier = order.courier?.let { (it.latitude ?: 0.0) to (it.longitude ?: 0.0) } ?: return false
        if (courier.first == 0.0 && courier.second == 0.0) return false
        val old = previousPoint
        // previousPoint is updated before comparing, so each call compares with the previous valid
        // call, and the first valid position always returns false.
        previousPoint = courier
        if (old == null) return false
        val dx = courier.first - old.first
        val dy = courier.second - old.second
        // Plain distance in degrees. For example, going from (55.750, 37.600) to (55.752, 37.600)
        // gives 0.002, which is above the 0.001 threshold, so the result is true.
        val distance = sqrt(dx * dx + dy * dy)
        return distance > 0.001
    }

    private fun loadSideAddresses() {
        // On the main thread the emitted list replaces sideAddresses, then markers and the FAB
        // panel are refreshed. Failures are only logged.
        orderProvider.startOrder(order.orderIdValue)
            .observeOn(Schedulers.mainThread())
            .subscribe(
                {
                    sideAddresses = it
                    renderMap()
                    updateOrderPanel()
                },
                {
                    logError(it) { "Failed to update courier previous points" }
                },
            )
    }

    /**
     * The first call always centers the camera. Later calls center it only when the courier moved
     * and the FAB is in COURIER mode.
     */
    private fun renderMap(shouldRecenter: Boolean = false) {
        val items = mapItemsBuilder.createMarkers(order, sideAddresses)
        viewState.onViewItemListUpdate(items)
        if (isFirstRecenter) {
            viewState.centerCamera()
            isFirstRecenter = false
        } else if (shouldRecenter && fabState == DetailOrderMapV2FabState.COURIER) {
            viewState.centerCamera()
        }
    }

    private fun restoreMapCamera() {
        val lat = regionsProvider.currentRegion.mapCenterLat
        val lng = regionsProvider.currentRegion.mapCenterLng
        val zoom = regionsProvider.currentRegion.initialZoom
        // The saved camera is applied only when latitude, longitude and zoom are all present;
        // otherwise a region refresh is requested and this presenter does not apply the result.
        if (lat != null && lng != null && zoom != null) {
            viewState.setMapPosition(lat, lng, zoom.toFloat(), false)
        } else {
            regionsProvider.regionsResource.update()
        }
    }

    private fun renderOrder() {
        viewState.setMessagesCount(order.unreadMessagesCount)
        // hasPositionChanged runs once per order emission, so previousPoint advances with every
        // update.
        renderMap(hasPositionChanged())
        showEtaOrPlaceholder()
    }

    private fun showEtaOrPlaceholder() {
        // Unlike updateOrderPanel, any single coordinate that is null or zero hides the time.
        if (order.courier?.latitude == null || order.courier?.latitude == 0.0 || order.courier?.longitude == null || order.courier?.longitude == 0.0) {
            viewState.hideUpdateTime()
        } else {
            viewState.setUpdateTime(
                strings.getFormattedNamed(StringIds.courierPositionUpdateTime, mapOf("time" to dateFormatter.formatShortTime(clock.now()))),
            )
        }
    }

    private fun trackOrderOpened() {
        Analytics.track(
            ActiveMapTapped(
                Order.OrderId(order.orderIdValue).toString(),
                order.orderSourceApplicationType,
                OrderFormEvents.FormType.fromOrderFormType(order.formType),
            ),
        )
    }

    fun onMapBack() {
        coordinator.showProgress()
    }

    fun isRouteLoaded(): Boolean = isRouteLoaded

    fun markRouteLoaded() {
        isRouteLoaded = true
    }

    fun openOrderDetails() {
        coordinator.setOrderId(order.orderIdValue)
    }

    fun onHintDismissed() {
        settings.collapse()
        viewState.hidePopup()
    }

    /**
     * With no courier, the FAB toggles between ROUTE, which zooms to the first address, and
     * FIRST_POINT, which centers the whole map. With a courier, it toggles between ROUTE and
     * COURIER.
     */
    fun onFabClick() {
        if (order.courier == null) {
            when (fabState) {
                DetailOrderMapV2FabState.ROUTE -> {
                    val point = order.addresses.firstOrNull()
                    val lat = point?.latitude
                    val lng = point?.longitude
                    if (lat != null && lng != null) {
                        // Zoom level 15 with animation. If the first address lacks coordinates,
                        // the state still changes.
                        viewState.setMapPosition(lat, lng, 15f, true)
                    }
                    fabState = DetailOrderMapV2FabState.FIRST_POINT
                }

                DetailOrderMapV2FabState.FIRST_POINT -> {
                    viewState.centerCamera()
                    fabState = DetailOrderMapV2FabState.ROUTE
                }

                else -> {
                    viewState.centerCamera()
                    fabState = DetailOrderMapV2FabState.ROUTE
                }
            }
        } else {
            when (fabState) {
                DetailOrderMapV2FabState.ROUTE -> {
                    Analytics.track(
                        TrackingMapTapped(
                            order.orderIdValue.toString(),
                            order.orderSourceApplicationType,
                        ),
                    )
                    viewState.makeFabRoute()
                    fabState = DetailOrderMapV2FabState.COURIER

                    // fabState is already COURIER here, so a courier without coordinates flips the
                    // mode but leaves the camera where it is.
                    val courier = order.courier ?: return
                    val courierLat = courier.latitude
                    val courierLng = courier.longitude
                    if (courierLat == null || courierLng == null || courierLat == 0.0 || courierLng == 0.0) return

                    // Frames the courier together with the next unvisited address. When there is
                    // none, it zooms to the courier alone at level 15.
                    val firstLeg = order.addresses.firstOrNull { !it.isVisited }
                    val firstLat = firstLeg?.latitude
                    val firstLng = firstLeg?.longitude
                    if (firstLat != null && firstLng != null) {
                        viewState.centerOnPoints(listOf(courierLat to courierLng, firstLat to firstLng))
                    } else {
                        viewState.setMapPosition(courierLat, courierLng, 15f, true)
                    }
                }

                DetailOrderMapV2FabState.COURIER -> {
                    Analytics.track(
                        TrackingRouteTapped(
                            order.orderIdValue.toString(),
                            order.orderSourceApplicationType,
                        ),
                    )
                    // This is the same vehicle tag lookup as in updateOrderPanel, so the icon
                    // matches the one shown on first display.
                    val type = vehicleTypesProvider.getVehicleType(order.vehicleTypeId)?.tags?.firstOrNull() ?: VehicleTag.UNKNOWN
                    viewState.makeFabCourier(type)
                    fabState = DetailOrderMapV2FabState.ROUTE
                    viewState.centerCamera()
                }

                else -> {
                    viewState.centerCamera()
                    fabState = DetailOrderMapV2FabState.ROUTE
                }
            }
        }
    }

    fun openCourierInfo() {
        coordinator.hideProgress()
    }

    /**
     * Passes the height measured by the details screen to the view so it can lay out the map
     * around the top block.
     */
    override fun onResult(measuredHeight: Int) {
        viewState.onDetailsTopBlockHeightMeasured(measuredHeight)
    }

    fun onBottomPanelMoved(position: BottomPanelPosition) {
        viewState.setBottomPanelPosition(position)
    }
}
