/*
 * Shows a recipient point on a map under a draggable details bottom panel, with a floating button
 * for the courier route, and serves as the Moxy view for DetailRecipientPointMapFlowPresenter.
 * Button clicks and panel position changes go to the presenter. The presenter calls back through
 * the MapFlowView methods to move the camera, show markers, toggle the greeting popup, the
 * refresh-time label and the button icon. The panel is set up only once
 * onDetailsTopBlockHeightMeasured supplies its middle height. Until then, a request to show the
 * courier button is held in showCourierRouteButton.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.google.android.gms.maps.model.LatLng
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentRecipientPointDetailMapBinding
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import com.zenberel.delivery.client.ui.orders.detailv2.map.BottomPanelPosition
import com.zenberel.utils.fadeIn
import com.zenberel.utils.fadeOut
import io.reactivex.disposables.CompositeDisposable
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.ui.views.SupportScrollView
import ru.mibetec.base.utils.DisplayUtils
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.isEventInsideView
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.map.base.lazyMapWrapper
import ru.mibetec.model.vehicle_type.local.VehicleTag

class DetailRecipientPointMapFlowFragment : BaseMoxyFlowFragment<DetailRecipientPointMapFlowPresenter>(), MapFlowView {
    override val containerId: Int
        get() = R.id.fragment_container

    /**
     * The presenter comes from the injected presenterProvider, and moxyPresenter ties its lifetime
     * to this fragment's Moxy delegate.
     */
    override val presenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(FragmentRecipientPointDetailMapBinding::inflate)
    private val mapWrapper by lazyMapWrapper(R.id.mapFragmentContainer)

    // Map padding when completed route is shown
    private val wholeRouteMapPadding by lazy { DisplayUtils.dpToPx(this, 28) }

    // Minimal available details height
    private val minDetailsHeight by lazy { DisplayUtils.dpToPx(this, 32) }

    // Map markers cache
    private val mapMarkers: ArrayList<ru.mibetec.map.base.MapMarker> = ArrayList()

    // Rx disposable
    private val disposables: CompositeDisposable = CompositeDisposable()

    // Current view items list
    private var viewItems: List<MarkerViewItem>? = null

    // Inner scroll view of the details panel; the panel asks it whether its content
    // can still scroll up before handling a drag itself
    private var detailsScrollView: SupportScrollView? = null

    // Set when the courier route button was requested before the route was ready
    private var showCourierRouteButton = false

    // Maps view items to map markers
    private var markerOptionsMapper: MarkerOptionsMapper? = null

    // Whether touches on [detailsScrollView] are currently blocked
    private var touchListenerSet = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The mapper is rebuilt each time the view is created, so it always uses the current
        // resources.
        markerOptionsMapper = MarkerOptionsMapper(resources)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener { presenter.onCloseClick() }
        binding.mapRefreshedInfoButton.setOnClickListener { presenter.onRefreshClick() }
        binding.menuButton.setOnClickListener { presenter.onCollapseClick() }
        binding.routeCourierButton.setOnClickListener { presenter.onFabClick() }

        with(binding.detailsBottomPanel) {
            // The panel lets its inner content scroll first: it treats a drag as a content scroll
            // only when the scroll view is not at its top and the touch falls inside it.
            canChildScrollUpCallback = { _, ev -> canChildScrollUp(ev, detailsScrollView) }

            // Past half-way, the map and button keep the offset they were last given, so they only
            // follow the panel through the lower half of its travel.
            onScrollPercentageChange = onScrollPercentageChange@{ percentage ->
                if (percentage > 0.5f) {
                    return@onScrollPercentageChange
                }

                // The map is shifted up by the panel's visible height. For example, with a 1000px
                // container and the panel top at y=700, the translation is -300.
                mapWrapper.setMapTranslationY(-(binding.fragmentContainer.height - binding.detailsBottomPanel.y))
                // Keeps the route button 56dp above the current top edge of the panel.
                binding.routeCourierButton.translationY =
                    binding.detailsBottomPanel.y - DisplayUtils.dpToPx(this@DetailRecipientPointMapFlowFragment, 56)
            }

            // In the middle or collapsed positions, touches on the details content are blocked.
            // Expanding the panel releases them again. The flag stops the listener from being
            // installed or removed twice.
            onPositionChangedCallback = { newPos, _ ->
                // If the panel was expanded by user we don't need this scroll to be reset
                if (newPos == BottomPanel.Position.MIDDLE || newPos == BottomPanel.Position.COLLAPSED) {
                    // If courier route is ready by now - the details should be scrolled back to the top
                    // in case they were scrolled down
                    if (presenter.isPopupDismissed()) {
                        detailsScrollView?.scrollTo(0, 0)
                    }

                    // Content of the panel should be disabled for touches
                    if (!touchListenerSet) {
                        // A listener that returns true consumes every touch, so the content can
                        // neither scroll nor take clicks.
                        detailsScrollView?.setOnTouchListener { _, _ -> true }
                        touchListenerSet = true
                    }

                } else {
                    if (touchListenerSet) {
                        detailsScrollView?.setOnTouchListener(null)
                        touchListenerSet = false
                    }
                }

                when (newPos) {
                    BottomPanel.Position.EXPANDED -> {
                        presenter.onBottomPanelPositionChanged(BottomPanelPosition.EXPANDED)
                    }
                    BottomPanel.Position.MIDDLE -> {
                        presenter.onBottomPanelPositionChanged(BottomPanelPosition.MIDDLE)
                    }
                    BottomPanel.Position.COLLAPSED -> {
                        presenter.onBottomPanelPositionChanged(BottomPanelPosition.COLLAPSED)
                    }
                }
            }
        }
    }

    /**
     * MapFlowView callback carrying the measured height of the top details block, which becomes
     * the panel's middle height.
     */
    override fun onDetailsTopBlockHeightMeasured(middleBlockHeight: Int) {
        setupDetailsPanel(middleBlockHeight)
    }

    // region: MapFlowView
    override fun appendPopup(text: String) {
        with(binding) {
            // The popup text is set before the fade-in, so the old text never shows.
            titleText.text = text
            helloPopup.fadeIn()
            popupTail.fadeIn()
        }
    }

    override fun hidePopup() {
        with (binding) {
            helloPopup.fadeOut()
            popupTail.fadeOut()
        }
    }


    override fun setMapPosition(lat: Double, lon: Double, zoom: Float, animated: Boolean) {
        mapWrapper.moveCamera(lat, lon, zoom, animated)
    }

    override fun hideUpdateTime() {
        binding.mapRefreshedInfoButton.fadeOut()
    }

    override fun setUpdateTime(updateTimeString: String) {
        with (binding) {
            mapRefreshedInfoButton.fadeIn()
            mapRefreshedInfoButton.text = updateTimeString
        }
    }

    override fun hideFabCourierRoute() {
        binding.routeCourierButton.hide()
    }

    override fun makeFabRoute() {
        // The same button shows a close icon once the route is shown; its click goes to onFabClick,
        // which switches back to the courier.
        binding.routeCourierButton.setImageResource(R.drawable.ic_close_24dp)
    }

    override fun makeFabCourier(vehicleTag: VehicleTag) {
        // All van-like vehicle tags share one icon, and any tag not listed falls back to the
        // no-vehicle icon.
        val image = when (vehicleTag) {
            VehicleTag.BICYCLE -> R.drawable.ic_vehicle_48_bicycle
            VehicleTag.MOTORBIKE -> R.drawable.ic_vehicle_48_motorbike
            VehicleTag.CAR -> R.drawable.ic_vehicle_48_car
            VehicleTag.VAN, VehicleTag.PORTER,
            VehicleTag.MINIVAN, VehicleTag.PICKUP, VehicleTag.TRUCK -> R.drawable.ic_vehicle_48_van
            else -> R.drawable.ic_vehicle_48_none
        }

        binding.routeCourierButton.setImageResource(image)
    }

    override fun showFabCourierRoute() {
        // While the popup is still up, the request is only recorded, and setupDetailsPanel shows
        // the button later.
        if (presenter.isPopupDismissed()) {
            binding.routeCourierButton.show()
        } else {
            showCourierRouteButton = true
        }
    }

    override fun setBottomPanelPosition(position: BottomPanelPosition) {
        when (position) {
            BottomPanelPosition.EXPANDED -> binding.detailsBottomPanel.moveToExpanded(false)
            BottomPanelPosition.MIDDLE -> binding.detailsBottomPanel.moveToMiddle(false)
            BottomPanelPosition.COLLAPSED -> binding.detailsBottomPanel.moveToCollapsed(false)
        }
    }

    /**
     * Old markers are removed before the new ones are added, so the map and mapMarkers hold only
     * this list.
     */
    override fun showViewItemList(viewItemList: List<MarkerViewItem>) {
        viewItems = viewItemList
        clearMarkers()
        addMarkers(viewItemList)
    }

    override fun centerCamera() {
        // Fits the camera around every shown marker with a 28dp margin. If that call throws, it
        // tries again with no margin.
        try {
            mapWrapper.fitBounds(
                mapMarkers.map {
                    LatLng(it.lat, it.lon)
                },
                wholeRouteMapPadding,
                false
            )
        } catch (e: Exception) {
            mapWrapper.fitBounds(
                mapMarkers.map {
                    LatLng(it.lat, it.lon)
                },
                0,
                false
            )
        }

    }
    // endregion

    private fun setupDetailsPanel(middleBlockHeight: Int) {
        // Sets up the three panel stops: collapsed at 32dp, a middle stop at the measured block
        // height, and expanded.
        with(binding.detailsBottomPanel) {
            middlePositionEnabled = true
            minHeight = minDetailsHeight
            middleHeight = middleBlockHeight
        }

        binding.detailsBottomPanel.show()

        // Looks the scroll view up inside the panel. If it is absent, the value stays null and the
        // callbacks that use it do nothing.
        detailsScrollView = binding.detailsBottomPanel.findViewById(R.id.flow_detail_order_host_scroll)
        // If we are waiting for route to be constructed or the details panel is in the middle position...
        if (!presenter.isPopupDismissed() || binding.detailsBottomPanel.position == BottomPanel.Position.MIDDLE) {
            binding.detailsBottomPanel.moveToMiddle(false)

            if (showCourierRouteButton) {
                binding.routeCourierButton.show()
            }

            detailsScrollView?.let {
                binding.shadow.decorate(it)
            }

            presenter.dismissPopup()
        }
    }

    private fun clearMarkers() {
        // Clears both the map and the local cache, so that centerCamera never fits bounds around
        // stale markers.
        mapWrapper.clearMarkers()
        mapMarkers.clear()
    }

    private fun addMarkers(viewItemList: List<MarkerViewItem>) {
        // An item is skipped when the mapper is missing or returns no marker. That item then
        // appears neither on the map nor in mapMarkers.
        viewItemList.forEach { viewItem ->
            markerOptionsMapper?.toMapMarker(viewItem)?.let { marker ->
                // Show address marker on map
                mapWrapper.showMarker(marker)

                // Add recipient point marker to the list
                mapMarkers.add(marker)
            }
        }
    }

    private fun canChildScrollUp(ev: MotionEvent, scrollView: NestedScrollView?): Boolean {
        scrollView?.let {
            // canScrollVertically(-1) is true when the content is scrolled down from its top. Both
            // conditions must hold before the panel gives up the drag.
            return it.canScrollVertically(-1) && isEventInsideView(ev, scrollView)
        }

        // With no scroll view, the panel always handles the drag itself.
        return false
    }

    companion object Factory {
        /**
         * Builds the fragment with no arguments, since everything it shows comes from the
         * presenter.
         */
        fun create(): DetailRecipientPointMapFlowFragment {
            return DetailRecipientPointMapFlowFragment()
        }
    }

}
