/*
 * Shows an order's route on a map beneath a draggable details panel and serves as the Moxy view
 * for DetailOrderMapV2FlowPresenter. The presenter drives the screen through view callbacks:
 * marker items, camera targets, popup text, unread counts and courier-button state. In the other
 * direction, the fragment reports panel moves, clicks and hint dismissals back to the presenter.
 * The panel is set up only after the presenter reports the measured height of the top block. Until
 * the route is marked loaded, a request to show the courier button is kept in a flag and applied
 * during that setup.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.google.android.gms.maps.model.LatLng
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentOrderDetailMapV2Binding
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import com.zenberel.delivery.client.ui.orders.utils.MarkerOptionsV2Mapper
import com.zenberel.utils.fadeIn
import com.zenberel.utils.fadeOut
import io.reactivex.disposables.CompositeDisposable
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.ui.views.SupportScrollView
import ru.mibetec.base.utils.dp
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.isEventInsideView
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.map.base.MapMarker
import ru.mibetec.map.base.lazyMapWrapper
import ru.mibetec.model.vehicle_type.local.VehicleTag

class DetailOrderMapV2FlowFragment : BaseMoxyFlowFragment<DetailOrderMapV2FlowPresenter>(), DetailOrderMapV2FlowView {

    companion object {
        fun newInstance(): DetailOrderMapV2FlowFragment = DetailOrderMapV2FlowFragment()
    }

    override val containerId: Int
        get() = R.id.orderMapChatContainer

    override val presenter: DetailOrderMapV2FlowPresenter by moxyPresenter { presenterProvider.get() }
    private val binding by viewBinding(FragmentOrderDetailMapV2Binding::inflate)
    private val mapWrapper by lazyMapWrapper(R.id.mapFragment)
    private var viewItems: List<MarkerViewItem>? = null
    /**
     * Mirrors the markers currently drawn on the map, so centerCamera can fit the camera to their
     * coordinates. It is cleared together with the map's markers in resetMarkers.
     */
    private val markers = ArrayList<MapMarker>()
    private var markerOptionsMapper: MarkerOptionsV2Mapper? = null
    private val wholeRouteMapPadding by lazy {
        dp(40)
    }

    private val disposables = CompositeDisposable()
    private var innerScrollView: SupportScrollView? = null

    /**
     * Collapsed panel height. It also serves as the panel-top fallback when centering the camera.
     */
    private val minDetailsHeight by lazy {
        dp(32)
    }

    /**
     * Records whether the touch-blocking listener is attached to innerScrollView, so it is
     * attached or removed only once per position change.
     */
    private var isTouchListenerSet = false
    /**
     * Set when showFabCourierRoute arrives before the route is loaded; setupDetailsPanel then
     * shows the button.
     */
    private var isCourierRouteRequested = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The mapper is created here because it needs resources, which require an attached
        // context.
        markerOptionsMapper = MarkerOptionsV2Mapper(resources)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener { presenter.onMapBack() }
        binding.messagesContainer.setOnClickListener { presenter.openOrderDetails() }
        binding.mapRefreshedInfoButton.setOnClickListener { presenter.openCourierInfo() }
        binding.moreButton.setOnClickListener { presenter.onHintDismissed() }
        binding.routeCourierButton.setOnClickListener { presenter.onFabClick() }

        // Returning true when the touch is inside the inner scroll view and that view can still
        // scroll up lets the list scroll instead of the panel being dragged.
        binding.detailsBottomPanel.canChildScrollUpCallback = { _, ev ->
            isInnerScrollTouch(ev, innerScrollView)
        }

        // The value is the panel's scroll fraction. Up to 0.5, the route button tracks the panel
        // top 56dp above it. Above 0.5, overlay alpha is (it - 0.5) * 2 * 0.5, so 0.75 gives 0.25
        // and 1.0 gives 0.5, never more than half opaque.
        binding.detailsBottomPanel.onScrollPercentageChange = {
            mapWrapper.setMapTranslationY(0f)

            if (it <= 0.5f) {
                binding.routeCourierButton.translationY =
                    binding.detailsBottomPanel.y - dp(56)
            }

            if (it > 0.5f) {
                binding.mapDimmingOverlay.show()
                binding.mapDimmingOverlay.alpha = (it - 0.5f)
                    .times(2.0f)
                    .times(0.5f)
            } else {
                binding.mapDimmingOverlay.hide()
            }
        }

        // In MIDDLE or COLLAPSED, the inner list is reset to the top (once the route is loaded)
        // and every touch on it is consumed, so it cannot scroll. In EXPANDED, the blocking
        // listener is removed.
        binding.detailsBottomPanel.onPositionChangedCallback = { position, _ ->
            if (position == BottomPanel.Position.MIDDLE || position == BottomPanel.Position.COLLAPSED) {
                if (presenter.isRouteLoaded())
                    innerScrollView?.scrollTo(0, 0)

                if (!isTouchListenerSet) {
                    innerScrollView?.setOnTouchListener { _, _ ->
                        // true - значит событие обработано, иначе оно уйдет дальше
                        true
                    }
                    isTouchListenerSet = true
                }
            } else if (isTouchListenerSet) {
                innerScrollView?.setOnTouchListener(null)
                isTouchListenerSet = false
            }

            mapWrapper.setMapTranslationY(0f)
            when (position) {
                BottomPanel.Position.EXPANDED -> {
                    presenter.onBottomPanelMoved(BottomPanelPosition.EXPANDED)
                }
                BottomPanel.Position.MIDDLE -> {
                    presenter.onBottomPanelMoved(BottomPanelPosition.MIDDLE)
                }
                BottomPanel.Position.COLLAPSED -> {
                    presenter.onBottomPanelMoved(BottomPanelPosition.COLLAPSED)
                }
            }
        }
    }

    override fun onDetailsTopBlockHeightMeasured(height: Int) {
        setupDetailsPanel(height)
    }

    /**
     * canScrollVertically(-1) checks for room to scroll upward. A null view or a touch outside it
     * yields false, so the panel handles the drag.
     */
    private fun isInnerScrollTouch(event: MotionEvent, innerScroll: NestedScrollView?): Boolean {
        return innerScroll?.run {
            canScrollVertically(-1) &&
                isEventInsideView(event, innerScroll)
        } ?: false
    }

    /**
     * middleBlockHeight becomes the middle snap height. Calling this again only refreshes the
     * heights unless the branch below runs.
     */
    private fun setupDetailsPanel(middleBlockHeight: Int) {
        binding.detailsBottomPanel.middlePositionEnabled = true
        binding.detailsBottomPanel.minHeight = minDetailsHeight
        binding.detailsBottomPanel.middleHeight = middleBlockHeight
        binding.detailsBottomPanel.show()

        // Looked up here rather than in onViewCreated, so innerScrollView is null until the first
        // measurement and the touch callbacks do nothing before then.
        innerScrollView = binding.detailsBottomPanel.findViewById(R.id.messagesScrollView)

        // Runs on the first setup (route not yet loaded) or when re-measured while sitting in
        // MIDDLE. It snaps to middle without animation, applies a pending courier-button request,
        // attaches the shadow to the list and marks the route loaded.
        if (!presenter.isRouteLoaded() ||
            binding.detailsBottomPanel.position == BottomPanel.Position.MIDDLE
        ) {
            binding.detailsBottomPanel.moveToMiddle(false)
            // Posted so the map translation is reset after the panel move has been laid out.
            binding.fragmentContainer.post {
                mapWrapper.setMapTranslationY(0f)
            }

            if (isCourierRouteRequested) {
                binding.routeCourierButton.show()
            }

            innerScrollView?.let {
                binding.shadowView.decorate(it)
            }
            presenter.markRouteLoaded()
        }
    }

    override fun hidePopup() {
        binding.helloPopup.fadeOut()
        binding.popupTail.fadeOut()
    }

    /**
     * Replaces the popup title rather than appending to it, then fades in the popup and its tail
     * together.
     */
    override fun appendPopup(text: String) {
        binding.titleText.setText(text)
        binding.helloPopup.fadeIn()
        binding.popupTail.fadeIn()
    }

    override fun setMapPosition(lat: Double, lng: Double, zoom: Float, animated: Boolean) {
        mapWrapper.moveCamera(lat, lng, zoom, animated)
    }

    override fun setMessagesCount(count: Int) {
        binding.messagesView.setUnread(count)
    }

    /**
     * Moves are applied without animation. The panel's position callback then reports the new
     * position back to the presenter.
     */
    override fun setBottomPanelPosition(position: BottomPanelPosition) {
        when (position) {
            BottomPanelPosition.EXPANDED -> binding.detailsBottomPanel.moveToExpanded(false)
            BottomPanelPosition.MIDDLE -> binding.detailsBottomPanel.moveToMiddle(false)
            BottomPanelPosition.COLLAPSED -> binding.detailsBottomPanel.moveToCollapsed(false)
        }
    }

    override fun setUpdateTime(updateTimeString: String) {
        binding.mapRefreshedInfoButton.fadeIn()
        binding.mapRefreshedInfoButton.text = updateTimeString
    }

    override fun hideUpdateTime() {
        binding.mapRefreshedInfoButton.fadeOut()
    }

    override fun makeFabRoute() {
        binding.routeCourierButton.setImageResource(R.drawable.ic_fab_route)
    }

    override fun makeFabCourier(vehicleTag: VehicleTag) {
        // All truck-like vehicle tags share one icon; any tag not listed gets the generic courier
        // icon.
        val iconId = when (vehicleTag) {
            VehicleTag.CAR -> R.drawable.ic_fab_car
            VehicleTag.MOTORBIKE -> R.drawable.ic_fab_motorbike
            VehicleTag.BICYCLE -> R.drawable.ic_fab_bicycle
            VehicleTag.VAN -> R.drawable.ic_fab_truck
            VehicleTag.PORTER -> R.drawable.ic_fab_truck
            VehicleTag.MINIVAN -> R.drawable.ic_fab_truck
            VehicleTag.PICKUP -> R.drawable.ic_fab_truck
            VehicleTag.TRUCK -> R.drawable.ic_fab_truck
            else -> R.drawable.ic_fab_courier
        }
        binding.routeCourierButton.setImageResource(iconId)
    }

    override fun showFabCourierRoute() {
        // Before the route is loaded, only the flag is set; the button appears when
        // setupDetailsPanel runs.
        if (presenter.isRouteLoaded()) {
            binding.routeCourierButton.show()
        } else {
            isCourierRouteRequested = true
        }
    }

    override fun hideFabCourierRoute() {
        binding.routeCourierButton.hide()
    }

    /**
     * Replaces the whole marker set: the map and the local list are cleared, then repopulated from
     * the new items.
     */
    override fun onViewItemListUpdate(viewItemList: List<MarkerViewItem>) {
        this.viewItems = viewItemList
        resetMarkers()
        addMarkers(viewItemList)
        binding.fragmentContainer.post {
            mapWrapper.setMapTranslationY(0f)
        }
    }

    private fun resetMarkers() {
        mapWrapper.clearMarkers()
        markers.clear()
    }

    /**
     * The second padding value is the visible panel height plus 40dp, so markers stay above the
     * panel. For example, with middleHeight 300px at density 2, it is 300 + 80 = 380px. If
     * anything in the padding step throws, the bounds are fitted with the previous padding.
     */
    override fun centerCamera() {
        try {
            val panelTop = when (binding.detailsBottomPanel.position) {
                BottomPanel.Position.EXPANDED -> binding.detailsBottomPanel.height
                BottomPanel.Position.MIDDLE -> binding.detailsBottomPanel.middleHeight
                BottomPanel.Position.COLLAPSED -> binding.detailsBottomPanel.minHeight
                else -> binding.detailsBottomPanel.minHeight
            }

            mapWrapper.setMapPadding(
                dp(60),
                panelTop + dp(40)
            )

            mapWrapper.fitBounds(
                markers.map { LatLng(it.lat, it.lon) },
                dp(40),
                false
            )
        } catch (e: Exception) {
            mapWrapper.fitBounds(
                markers.map { LatLng(it.lat, it.lon) },
                dp(40),
                false
            )
        }
    }

    /**
     * Works like centerCamera but on the given lat/lng pairs and with an animated move. An empty
     * list returns before any padding or camera change.
     */
    override fun centerOnPoints(points: List<Pair<Double, Double>>) {
        if (points.isEmpty()) return

        try {
            val panelTop = when (binding.detailsBottomPanel.position) {
                BottomPanel.Position.EXPANDED -> binding.detailsBottomPanel.height
                BottomPanel.Position.MIDDLE -> binding.detailsBottomPanel.middleHeight
                BottomPanel.Position.COLLAPSED -> binding.detailsBottomPanel.minHeight
                else -> binding.detailsBottomPanel.minHeight
            }

            mapWrapper.setMapPadding(
                dp(60),
                panelTop + dp(40)
            )

            mapWrapper.fitBounds(
                points.map { LatLng(it.first, it.second) },
                dp(40),
                true
            )
        } catch (e: Exception) {
            mapWrapper.fitBounds(
                points.map { LatLng(it.first, it.second) },
                dp(40),
                true
            )
        }
    }

    /**
     * Items the mapper returns null for are skipped. While the mapper is still null, nothing is
     * drawn or recorded.
     */
    private fun addMarkers(viewItemList: List<MarkerViewItem>) {
        viewItemList.forEach { viewItem ->
            markerOptionsMapper?.toMarkerOptions(viewItem)?.let {
                mapWrapper.showMarker(it)
                markers.add(it)
            }
        }
    }
}
