/*
 * Shows an order on a map. The presenter pushes marker lists through onViewItemListUpdate, which
 * redraws every marker, remembers the courier position, shows or hides the side-address legend,
 * and fits the camera to the markers on the first update only. A floating button switches between
 * centering on the courier and fitting the whole route. Its icon always shows the action the next
 * click performs, tracked by currentFabState and nextFabState. Views, the button state and the
 * marker factory are set up in onCreateView, so every update and click path depends on it having
 * run first.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zenberel.delivery.client.databinding.OrderInfoMapFragmentBinding
import com.zenberel.delivery.client.ui.BaseFragment
import moxy.ktx.moxyPresenter
import res.Drawables
import app.ui.Ids
import ru.mibetec.base.utils.dp
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.map.base.BaseMapWrapperFragment
import ru.mibetec.map.base.MapMarker
import ru.mibetec.map.base.lazyMapWrapper
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.region.RegionRepository

class OrderInfoMapFragment : BaseFragment(), OrderInfoMapView {
    /**
     * Both providers must be assigned before presenter is first read, because the moxyPresenter
     * factory passes them straight into the presenter.
     */
    lateinit var orderProvider: OrderService
    lateinit var regionsProvider: RegionRepository

    private var courierPosition: LatLng? = null
    private lateinit var markerOptionsMapper: MarkerImageFactory
    enum class FabState { COURIER,ROUTE }
    /**
     * currentFabState is the action the icon shows and a click performs; while a courier is
     * present, setupFab keeps nextFabState as its opposite.
     */
    private lateinit var currentFabState: FabState
    private lateinit var nextFabState: FabState

    private lateinit var buttonFab: FloatingActionButton
    private lateinit var sideAddressLegendLl: LinearLayout

    /**
     * Set only by onViewItemListUpdate; onViewCreated treats null as meaning that no update has
     * arrived yet.
     */
    private var viewItems: List<MarkerViewItem>? = null

    private val bindingDelegate = viewBinding(OrderInfoMapFragmentBinding::inflate)
    private val binding by bindingDelegate

    private val mapFragment: BaseMapWrapperFragment by lazyMapWrapper(Ids.map_container)
    private val presenterDelegate = moxyPresenter {
        // A missing arguments bundle gives order id -1 and a null source.
        OrderInfoMapPresenter(
            arguments?.getLong("ORDER_ID") ?: -1L,
            arguments?.getString("order_source", null),
            regionsProvider,
            orderProvider,
        )
    }
    private val presenter: OrderInfoMapPresenter by presenterDelegate

    /**
     * Mirrors the markers shown on the map, and zoomToFitMarkers reads its coordinates, so it must
     * be cleared and refilled together with the map.
     */
    private val markers = ArrayList<MapMarker>()
    private var firstLoad = true

    private var padding = 28.dp

    companion object {
        fun newInstance(orderId: Long, firstPointId: Long, orderSource: String?): OrderInfoMapFragment {
            val args = Bundle().also {
                it.putLong("ORDER_ID", orderId)
                it.putLong("FIRST_POINT_ID", firstPointId)
                it.putString("order_source", orderSource)
            }
            return OrderInfoMapFragment().also { it.arguments = args }
        }
    }

    private fun addMarkers(viewItemList: List<MarkerViewItem>) {
        for (item in viewItemList) {
            val markerOptions = markerOptionsMapper.createMarker(item)
            mapFragment.showMarker(markerOptions)
            markers.add(markerOptions)
        }
    }

    /**
     * With a courier, the toggle-and-compare checks whether nextFabState still equals the expected
     * opposite of currentFabState. Example: after a courier-less update current is ROUTE and next
     * is ROUTE; toggling makes next COURIER, which differs from ROUTE, so the icon switches to
     * COURIER and next becomes ROUTE. On later updates the toggle gives the same next value, so
     * the icon stays as the user last set it. Without a courier the button is forced to ROUTE and
     * only fits the route.
     */
    private fun setupFab(isCourierPositionPresent: Boolean) {
        if (isCourierPositionPresent) {
            val previousState = nextFabState
            toggleNextFabState()
            if (previousState != nextFabState) {
                updateFabIcon(nextFabState)
                toggleNextFabState()
            }

            buttonFab.setOnClickListener { v ->
                onFabClick(v)
            }
        } else {
            nextFabState = FabState.ROUTE
            if (currentFabState != nextFabState) {
                updateFabIcon(nextFabState)
            }
            buttonFab.setOnClickListener { v ->
                onFabRouteClick(v)
            }
        }
    }

    /**
     * Each click performs the current action, then flips the icon to the other action and
     * recomputes nextFabState from it.
     */
    private fun onFabClick(view: View) {
        presenter.onFabClicked(currentFabState)
        when (currentFabState) {
            FabState.COURIER -> {
                centerOnCourier()
                updateFabIcon(FabState.ROUTE)
                toggleNextFabState()
            }
            FabState.ROUTE -> {
                zoomToFitMarkers()
                updateFabIcon(FabState.COURIER)
                toggleNextFabState()
            }
        }
    }

    private fun onFabRouteClick(view: View) {
        zoomToFitMarkers()
    }

    private fun updateSideAddressLegend(viewItemList: List<MarkerViewItem>) {
        // The legend is shown only when at least one SIDE_ADDRESS marker exists; an empty list
        // hides it.
        val isSideAddressPresent = viewItemList.firstOrNull { it.type == MarkerViewItem.Type.SIDE_ADDRESS } != null
        setSideAddressLegendVisible(isSideAddressPresent)
    }

    private fun centerOnCourier() {
        courierPosition?.let {
            mapFragment.moveCamera(it.latitude, it.longitude, 15f, true)
        }
    }

    /**
     * When the courier marker is missing, the last known position is kept, but setupFab(false)
     * switches the button to route-only.
     */
    private fun updateCourierPosition(viewItemList: List<MarkerViewItem>) {
        val courier = viewItemList.firstOrNull { it.type == MarkerViewItem.Type.COURIER }
        if (courier != null) {
            courierPosition = courier.latLng
        }
        setupFab(courier != null)
    }

    private fun clearMarkers() {
        mapFragment.clearMarkers()
        markers.clear()
    }

    private fun getDisplayDensity(): Float {
        val metrics = DisplayMetrics()
        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        return metrics.density
    }

    override fun getNavigationIconRes() = Drawables.ic_vector_arrow_back_24_m

    /**
     * The state returned from the when becomes currentFabState, so the icon and the recorded state
     * never diverge.
     */
    private fun updateFabIcon(fabState: FabState) {
        currentFabState = when (fabState) {
            FabState.COURIER -> {
                buttonFab.setImageDrawable(resources.getDrawable(Drawables.ic_icon_courier))
                FabState.COURIER
            }
            FabState.ROUTE -> {
                buttonFab.setImageDrawable(resources.getDrawable(Drawables.ic_icon_route))
                FabState.ROUTE
            }
        }
    }

    override fun getScreenName(): String {
        return "courier_on_map_screen"
    }

    /**
     * Clearing before adding stops markers piling up across updates, and markers must be refilled
     * before the first-load fit reads them.
     */
    override fun onViewItemListUpdate(viewItemList: List<MarkerViewItem>) {
        viewItems = viewItemList
        clearMarkers()
        addMarkers(viewItemList)
        updateCourierPosition(viewItemList)
        updateSideAddressLegend(viewItemList)

        // Fitting only once leaves the camera where the user put it on later updates.
        if (firstLoad) {
            zoomToFitMarkers()
            firstLoad = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        buttonFab = binding.buttonFab
        sideAddressLegendLl = binding.sideAddressLegendLl
        // Starting with current and next both set to ROUTE makes the first setupFab(true) switch
        // the icon to COURIER.
        updateFabIcon(FabState.ROUTE)
        nextFabState = FabState.ROUTE
        val density = getDisplayDensity()
        markerOptionsMapper = MarkerImageFactory(density, resources)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Default centering is requested only while no marker list has arrived yet.
        if (viewItems == null) {
            presenter.centerMap()
        }
    }

    override fun setDefaultMapPosition(lat: Double, lon: Double, zoom: Float) {
        mapFragment.moveCamera(lat, lon, zoom, false)
    }

    private fun zoomToFitMarkers() {
        // Any exception from the padded fit leads to a second attempt with zero padding; an
        // exception from that attempt propagates to the caller.
        try {
            mapFragment.fitBounds(
                markers.map { LatLng(it.lat, it.lon) },
                padding,
                false
            )
        } catch (e: Exception) {
            // Retry without padding
            mapFragment.fitBounds(
                markers.map { LatLng(it.lat, it.lon) },
                0,
                false
            )
        }
    }

    private fun toggleNextFabState() {
        // The next state is derived from currentFabState, not from the old nextFabState, so
        // repeated calls without an icon change return the same value.
        nextFabState = if (currentFabState == FabState.COURIER) FabState.ROUTE else FabState.COURIER
    }

    private fun setSideAddressLegendVisible(isSideAddressPresent: Boolean) {
        sideAddressLegendLl.visibility = if (isSideAddressPresent) View.VISIBLE else View.GONE
    }
}
