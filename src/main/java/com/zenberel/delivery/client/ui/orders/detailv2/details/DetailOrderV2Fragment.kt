/*
 * Shows one order's details as a Moxy view. The presenter drives it through many show, hide and
 * set calls, each of which switches one binding view, and the click listeners send user actions
 * back to the presenter. Several spacer views sit between pairs of buttons, so each show or hide
 * method checks the other button's visibility before it touches the shared spacer. Two
 * RecyclerViews, order info and addresses, get their adapters the first time they are used and are
 * then updated with DiffUtil. Avatars load through Picasso with a circle crop, and the top block's
 * y offset is reported to the presenter once the block has been laid out.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.google.android.gms.maps.model.LatLng
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import com.zenberel.delivery.client.ui.openWhatsApp
import com.zenberel.delivery.client.ui.orders.detailv2.details.items.AddressAdapter
import com.zenberel.delivery.client.ui.orders.detailv2.details.items.address.AddressItemsDiffCallback
import com.zenberel.delivery.client.ui.orders.detailv2.details.items.address.AddressViewItem
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DownloadDocumentItem
import com.zenberel.delivery.client.ui.orders.detailv2.flow.SignatureResultMapper
import com.zenberel.delivery.client.ui.orders.utils.MarkerOptionsV2Mapper
import order.info.OrderInfoAdapter
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo.OrderInfoDiffCallback
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo.OrderInfoItem
import com.squareup.picasso.Callback
import app.ui.binding.FragmentOrderDetailsV2Binding
import jp.wasabeef.picasso.transformations.CropCircleTransformation
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import app.res.ColorIds
import app.res.ResourceIds
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.CodeSelectionDialog
import ru.mibetec.base.utils.ImageLoader
import ru.mibetec.base.utils.LabeledText
import ru.mibetec.base.utils.PhraseColorizer
import ru.mibetec.base.utils.callPhone
import ru.mibetec.base.utils.dp
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.makeInvisible
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import androidx.core.content.res.ResourcesCompat

/**
 * Holds no order state of its own beyond the last loaded avatar URL and the marker mapper;
 * everything shown comes from presenter calls through the OrderDetailsView methods.
 */
class DetailOrderV2Fragment : BaseMoxyFragment<DetailOrderV2Presenter>(), OrderDetailsView {

    companion object Factory {
        private const val ARG_FULLSCREEN_MODE = "fullscreenMode"

        /**
         * Build the fragment through this method, because fullscreenModeLazy calls
         * requireArguments and that call throws if the fragment was created without arguments.
         */
        fun create(fullscreenMode: Boolean): DetailOrderV2Fragment {
            return DetailOrderV2Fragment().also {
                it.arguments = Bundle().apply {
                    putBoolean(ARG_FULLSCREEN_MODE, fullscreenMode)
                }
            }
        }
    }

    // region Resources
    override val presenter: DetailOrderV2Presenter by moxyPresenter { presenterProvider.get() }

    /**
     * The view-binding delegate inflates the layout, and onCreateView returns its root.
     */
    private val binding: FragmentOrderDetailsV2Binding by viewBinding(FragmentOrderDetailsV2Binding::inflate)

    /**
     * Read once on first access and cached after that, so changing the arguments later has no
     * effect.
     */
    private val fullscreenModeLazy by lazy {
        requireArguments().getBoolean(ARG_FULLSCREEN_MODE)
    }

    /**
     * Built lazily because it reads colors from resources, which the fragment can only do while
     * attached; setEstimatedTime and the address adapter share this one instance.
     */
    private val twoColorTextLazy by lazy {
        PhraseColorizer(
            ResourcesCompat.getColor(resources, ColorIds.phraseColor, null),
            ResourcesCompat.getColor(resources, ColorIds.substringColor, null)
        )
    }

    // endregion

    // region Helpers
    private var loadedAvatarUrl: String = ""
    private var markerOptionsMapper: MarkerOptionsV2Mapper? = null
    // endregion

    // region Helpers
    @Inject
    lateinit var downloadDocumentsMapper: SignatureResultMapper
    // endregion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The mapper is built here because it needs resources. Until onCreateView has run it is
        // null, and setActivePoint then sets no bitmap.
        markerOptionsMapper = MarkerOptionsV2Mapper(resources)
        // Every view used below, such as the spacers, the lists and the buttons, belongs to this
        // root.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In bottom-sheet mode, meaning not fullscreen, an extra space is shown; in fullscreen it
        // is hidden.
        if (!getFullscreenMode()) {
            binding.bottomSheetModeSpace.show()
        } else {
            binding.bottomSheetModeSpace.hide()
        }

        // Each click listener only forwards to one presenter method, and any decision about what
        // happens next is made there.
        binding.editButton.setOnClickListener {
            presenter.openOrderEditor()
        }

        binding.additionalActionsButton.setOnClickListener {
            presenter.openRoute()
        }

        binding.repeatButton.setOnClickListener {
            presenter.openHelp()
        }

        binding.whatsappButton.setOnClickListener {
            presenter.callCourier()
        }

        binding.callButton.setOnClickListener {
            presenter.dialOrderPhone()
        }

        binding.copyCourierPhoneButton.setOnClickListener {
            presenter.copyPhoneNumber()
        }

        binding.rateCourierButton.setOnClickListener {
            presenter.openChat()
        }

        binding.downloadDocumentsButton.setOnClickListener {
            presenter.buildDocumentItems()
        }

        binding.shareTrackingLinkButton.setOnClickListener {
            presenter.navigateBack()
        }

        binding.expandDetailsHeader.setOnClickListener {
            // The branch depends on the expandable block's current state: when it is already
            // expanded, a click calls showOrderDetails, otherwise onRetryClicked.
            if (binding.expandableOrderInfo.isExpanded()) {
                presenter.showOrderDetails()
            } else {
                presenter.onRetryClicked()
            }
        }
    }

    override fun setCourierName(name: String) {
        binding.courierName.text = name
        binding.courierName.show()
    }

    override fun setCourierAvatar(avatarUrl: String) {
        binding.courierImage.show()

        // A URL that already loaded once is not fetched again. For example, a successful load of
        // "a" stores "a", so a second call with "a" skips Picasso and keeps the click listener in
        // place.
        if (loadedAvatarUrl != avatarUrl) {
            ImageLoader.createPicasso(context)
                .load(avatarUrl)
                .transform(CropCircleTransformation())
                .placeholder(ResourceIds.courierAvatarPlaceholder)
                .into(
                    binding.courierImage,
                    object : Callback {
                        override fun onSuccess() {
                            // The Picasso callback can arrive after the fragment has detached, so
                            // the URL and listener are stored only while it is still attached; a
                            // load that finishes after detaching is tried again on the next call.
                            if (isAdded && context != null) {
                                loadedAvatarUrl = avatarUrl
                                // The avatar becomes clickable only after a real photo has loaded.
                                binding.courierImage.setOnClickListener {
                                    presenter.openPhotoUrl()
                                }
                            }
                        }

                        override fun onError(e: Exception) {
                            // Clearing the stored URL makes the next call with the same URL try
                            // the load again.
                            loadedAvatarUrl = ""
                        }
                    }
                )
        }
    }

    override fun setCourierPhone(phone: String) {
        binding.courierPhone.show()
        binding.courierPhone.text = phone
    }

    override fun appendEditButton(editButtonText: String) {
        binding.editButton.text = editButtonText
        binding.editButton.show()
    }

    override fun setOrderPrice(price: String) {
        binding.orderPrice.text = price
        binding.orderPrice.show()
    }

    override fun showWillAssignDateTime(willAssign: String) {
        binding.courierAssignmentPrecision.text = willAssign
        binding.courierAssignmentPrecision.show()
    }

    override fun showCourierNotAssignedLabel(text: String) {
        binding.courierNotAssignedLabel.text = text
        binding.courierNotAssignedLabel.show()
    }

    override fun showRateButton(text: String) {
        binding.rateCourierButton.text = text
        binding.rateCourierButton.show()
        // The bottom space under the buttons is shown together with the rate button.
        binding.buttonsBottomSpace.show()
    }

    override fun setReturnInProgress(statusText: String?) {
        // A null or empty status hides the return badge rather than showing an empty one.
        if (!statusText.isNullOrEmpty()) {
            binding.returnBadge.text = statusText
            binding.returnBadge.show()
        } else {
            binding.returnBadge.hide()
        }
    }

    override fun showShareTrackingLinkButton(text: String) {
        binding.shareTrackingLinkButton.text = text
        // The gap between the download and share buttons appears only when both are visible, and
        // the download button's state decides it here.
        if (binding.downloadDocumentsButton.visibility == View.VISIBLE) {
            binding.downloadAndLinkSpace.show()
        }
        binding.shareTrackingLinkButton.show()
    }

    override fun setOrderStatus(statusText: String, backgroundResouce: Int) {
        binding.orderStatus.text = statusText
        binding.orderStatus.setBackgroundResource(backgroundResouce)
    }

    /**
     * The icon is shown even if no bitmap is produced: when the mapper is still null or the legend
     * list is empty, setImageBitmap receives null.
     */
    override fun setActivePoint(pointNumber: Int?) {
        binding.nextPointIcon.show()

        binding.nextPointIcon.setImageBitmap(
            markerOptionsMapper
                ?.let {
                    // A one-off marker item at a zero LatLng is built only so that the mapper's
                    // toLegendItems can draw its bitmap, and the first legend item's bitmap is
                    // used.
                    MarkerViewItem(
                        LatLng(0.0, 0.0),
                        0,
                        ResourceIds.nextPointMarker,
                        46,
                        39,
                        MarkerViewItem.Type.ORDER_ADDRESS_STARTED
                    ).apply {
                        // A null point number leaves the title unset; for example, 3 sets
                        // titleText to "3".
                        pointNumber?.let {
                            this.titleText = pointNumber.toString()
                        }
                    }.let { markerViewItem ->
                        it.toLegendItems(listOf(markerViewItem))
                    }?.firstOrNull()
                }?.bitmap
        )
    }

    override fun showRateLabel(tipAndRate: String) {
        binding.courierTipsAndRate.show()
        binding.courierTipsAndRate.text = tipAndRate
    }

    override fun showPreassignedCouriersLabel(label: String) {
        binding.foundCouriersLabel.text = label
        binding.foundCouriersLabel.show()
    }

    override fun showPreassignedCouriers(courierPhotoUrls: List<String>, plusText: String) {
        binding.courierAssignmentPhotosLayout.let {
            // Old photo views are removed first so that repeated calls do not stack up; an empty
            // list adds nothing and leaves the layout's visibility as it was.
            it.removeAllViews()
            if (courierPhotoUrls.isNotEmpty()) {
                // The first photo gets no margin and each later one gets -8dp so they overlap;
                // three URLs give margins 0, -8dp and -8dp. Each image load is posted so it runs
                // after the view has been added.
                courierPhotoUrls
                    .forEachIndexed { index, string ->
                        createPhotoView(margin = if (index == 0) dp(0) else -dp(8))
                            .also { imageView -> binding.courierAssignmentPhotosLayout.addView(imageView) }
                            .also { imageView -> imageView.post { loadImageInto(imageView, string) } }
                    }

                // The plus view is always added after the photos, also with -8dp overlap, whenever
                // the list is non-empty.
                createPlusView(plusText)
                    .also { binding.courierAssignmentPhotosLayout.addView(it) }

                binding.courierAssignmentPhotosLayout.show()
            }
        }
    }

    override fun setEstimatedTime(estimatedTime: LabeledText) {
        binding.orderCourierArrivalTime.show()
        // The label is colored as a substring within the full text using the shared two-color
        // colorizer.
        binding.orderCourierArrivalTime.text = getTwoColorText().colorizeSubstring(
            fullText = estimatedTime.text.toString(),
            textToStyle = estimatedTime.label.toString()
        )
    }

    override fun showDownloadDocumentsButton(text: String) {
        binding.downloadDocumentsButton.text = text

        // This mirrors showShareTrackingLinkButton: the shared gap is shown only if the share
        // button is already visible.
        if (binding.shareTrackingLinkButton.visibility == View.VISIBLE) {
            binding.downloadAndLinkSpace.show()
        }

        binding.downloadDocumentsButton.show()
    }

    override fun setCourierPhoneHint(hint: String) {
        binding.courierPhoneHint.show()
        binding.courierPhoneHint.text = hint
    }

    override fun hideCourierPhone() {
        binding.courierPhone.hide()
    }

    override fun hideWillAssignDateTime() {
        binding.courierAssignmentPrecision.hide()
    }

    override fun hideDeafMuteIcon() {
        binding.courierDeafMute.hide()
    }

    override fun hideRateButton() {
        binding.rateCourierButton.hide()
        // Both the rate button and the bottom button space are hidden here, without checking the
        // call or WhatsApp buttons.
        binding.buttonsBottomSpace.hide()
    }

    override fun hideShareTrackingLinkButton() {
        binding.shareTrackingLinkButton.hide()
        // The shared gap is hidden only when the download button is not visible either.
        if (binding.downloadDocumentsButton.visibility != View.VISIBLE) {
            binding.downloadAndLinkSpace.hide()
        }
    }

    override fun hideDownloadDocumentsButton() {
        binding.downloadDocumentsButton.hide()
        // The shared gap is hidden only when the share button is not visible either.
        if (binding.shareTrackingLinkButton.visibility != View.VISIBLE) {
            binding.downloadAndLinkSpace.hide()
        }
    }

    override fun hideWillAssignLabel() {
        binding.willAssignCourierLabel.hide()
    }

    override fun showDeafMuteIcon() {
        binding.courierDeafMute.show()
    }

    override fun setCourierLabel(label: String) {
        binding.courierLabel.text = label
        binding.courierLabel.show()
    }

    override fun showWillAssignLabel(label: String) {
        binding.willAssignCourierLabel.text = label
        binding.willAssignCourierLabel.show()
    }

    override fun setOrderNumber(number: String) {
        binding.orderId.text = number
        binding.orderId.show()
    }

    override fun openWhatsApp(phone: String) {
        requireContext().openWhatsApp(phone)
    }

    override fun setNoEstimatedTime() {
        binding.orderCourierArrivalTime.hide()
    }

    override fun hideCopyPhoneButton() {
        binding.copyCourierPhoneButton.hide()
    }

    override fun showDocumentLoadingProgress() {
        binding.documentsProgressBar.show()
        // The button is switched with makeInvisible rather than hide while the progress bar shows,
        // and hideDocumentLoadingProgress reverses both changes.
        binding.downloadDocumentsButton.makeInvisible()
    }

    override fun expandOrderInfo() {
        binding.expandableOrderInfo.setExpanded(true)
        // An X rotation of 180 flips the arrow vertically; collapseOrderInfo sets it back to 0.
        binding.expandArrow.rotationX = 180f
    }

    override fun hidePreassignedCouriersLabel() {
        binding.foundCouriersLabel.hide()
    }

    override fun hideRateLabel() {
        binding.courierTipsAndRate.hide()
    }

    override fun hideOrderInfo() {
        binding.expandDetailsHeader.hide()
        binding.expandableOrderInfo.hide()
    }

    override fun hidePreassignedCouriers() {
        binding.courierAssignmentPhotosLayout.hide()
    }

    override fun hideWhatsAppButton() {
        binding.whatsappButton.hide()
        // The gap between call and WhatsApp only separates the two buttons, so it always goes; the
        // bottom space goes only if the call button is also gone.
        binding.callAndWhatsappSpace.hide()
        if (binding.callButton.visibility != View.VISIBLE) {
            binding.buttonsBottomSpace.hide()
        }
    }

    override fun appendAdditionalActionsButton() {
        binding.additionalActionsButton.show()
    }

    override fun hideEditButton() {
        binding.editButton.hide()
    }

    override fun hideDocumentLoadingProgress() {
        binding.documentsProgressBar.hide()
        binding.downloadDocumentsButton.show()
    }

    override fun hideCourierLabel() {
        binding.courierLabel.hide()
    }

    override fun showCourierAvatarPlaceholder() {
        binding.courierImage.show()
        binding.courierImage.setImageResource(ResourceIds.courierAvatarPlaceholder)
        // The placeholder avatar is not clickable
        binding.courierImage.setOnClickListener { }
    }

    override fun hideRepeatButton() {
        binding.repeatButton.hide()
    }

    override fun hideOrderNumber() {
        binding.orderId.hide()
    }

    override fun hideCurrentAddress() {
        binding.orderAddress.hide()
    }

    override fun showCallButton() {
        binding.callButton.show()
        binding.buttonsBottomSpace.show()
        // The gap between the two buttons is shown only once both are visible, and
        // showWhatsappButton uses the same rule from the other side.
        if (binding.whatsappButton.visibility == View.VISIBLE) {
            binding.callAndWhatsappSpace.show()
        }
    }

    override fun showWhatsappButton() {
        binding.whatsappButton.show()
        binding.buttonsBottomSpace.show()
        if (binding.callButton.visibility == View.VISIBLE) {
            binding.callAndWhatsappSpace.show()
        }
    }

    override fun openDial(phone: String) {
        // The call goes through the current activity, and callPhone returning false makes the
        // presenter show an error.
        if (!BaseActivity.getCurrentActivity().callPhone(phone)) {
            presenter.showError()
        }
    }

    override fun showOrderInfo(items: List<OrderInfoItem>, headerTitle: String) {
        binding.expandDetailsHeader.show()
        binding.expandableOrderInfo.show()
        binding.expandDetailsTitle.text = headerTitle

        // The adapter is created once and reused by every later call.
        if (binding.orderInfoList.adapter == null) {
            binding.orderInfoList.adapter = OrderInfoAdapter()
        }

        (binding.orderInfoList.adapter as OrderInfoAdapter).let {
            // The diff is computed against the old list before the items are replaced. When the
            // adapter has no items yet, no diff is calculated and no update is dispatched.
            val diffResult = it.items?.let { oldItems ->
                DiffUtil.calculateDiff(OrderInfoDiffCallback(oldItems, items))
            }

            it.items = items

            // Updates are dispatched after the assignment, so the adapter already holds the new
            // list when the notifications run.
            diffResult?.dispatchUpdatesTo(binding.orderInfoList.adapter!!)
        }
    }

    override fun showCopyPhoneButton() {
        binding.copyCourierPhoneButton.show()
    }

    override fun hideCourierAvatar() {
        binding.courierImage.hide()
    }

    override fun hideAdditionalActionsButton() {
        binding.additionalActionsButton.hide()
    }

    override fun setNoActivePoint() {
        binding.nextPointIcon.hide()
    }

    override fun hideCourierName() {
        binding.courierName.hide()
    }

    override fun hideCallButton() {
        binding.callButton.hide()
        binding.callAndWhatsappSpace.hide()
        if (binding.whatsappButton.visibility != View.VISIBLE) {
            binding.buttonsBottomSpace.hide()
        }
    }

    override fun hideCourierNotAssignedLabel() {
        binding.courierNotAssignedLabel.hide()
    }

    override fun showDownloadDocumentsDialog(items: List<DownloadDocumentItem>) {
        // Each item is converted for display, and the selected index points back into the original
        // list, which relies on map keeping the same order.
        CodeSelectionDialog(
            context = requireContext(),
            items = ArrayList(items.map { downloadDocumentsMapper.convert(it) }),
            onItemCodeSelected = { presenter.onDocumentClicked(items[it]) }
        ).show()
    }

    override fun measureTopSectionHeight() {
        // A layout is requested so that the offset is read after any pending size changes.
        binding.topBlockBorder.requestLayout()

        // If the block is laid out with no layout pending, the offset is reported at once;
        // otherwise a one-time listener reports it after the next layout pass.
        if (binding.topBlockBorder.isLaidOut && !binding.topBlockBorder.isLayoutRequested) {
            presenter.setBottomSheetHeight(getTopBlockOffset())
        } else {
            binding.topBlockBorder.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first so that it reports only once, not on every
                    // later layout change.
                    v.removeOnLayoutChangeListener(this)
                    presenter.setBottomSheetHeight(getTopBlockOffset())
                }
            })
        }
    }

    override fun collapseOrderInfo() {
        binding.expandableOrderInfo.setExpanded(false)
        // Resetting the rotation to 0 points the arrow back to its collapsed direction.
        binding.expandArrow.rotationX = 0f
    }

    override fun appendRepeatButton(repeatButtonText: String) {
        binding.repeatButton.text = repeatButtonText
        binding.repeatButton.show()
    }

    override fun setCurrentAddress(address: String) {
        binding.orderAddress.text = address
        binding.orderAddress.show()
    }

    private fun getTwoColorText(): PhraseColorizer {
        return twoColorTextLazy
    }

    /**
     * This public getter only returns the cached argument value.
     */
    fun getFullscreenMode(): Boolean {
        return fullscreenModeLazy
    }

    private fun getTopBlockOffset(): Int {
        // The y value is the position relative to the parent, including translation, and is
        // truncated; for example, 412.7 becomes 412.
        return binding.topBlockBorder.y.toInt()
    }

    private fun loadImageInto(imageView: ImageView, url: String) {
        // Unlike setCourierAvatar, there is no URL cache and no callback here, so every call
        // starts a new load.
        ImageLoader.createPicasso(context)
            .load(url)
            .transform(CropCircleTransformation())
            .placeholder(ResourceIds.courierAvatarPlaceholder)
            .into(imageView)
    }

    /**
     * Makes a 32dp square photo view with a generated id, using the given left margin for overlap.
     */
    private fun createPhotoView(margin: Int): ImageView {
        return ImageView(context)
            .apply {
                id = View.generateViewId()

                layoutParams = LinearLayout.LayoutParams(dp(32), dp(32))
                    .apply { setMargins(margin, 0, 0, 0) }
            }
    }

    private fun createPlusView(count: String): TextView {
        return TextView(context)
            .apply {
                id = View.generateViewId()

                // The plus view reuses the avatar placeholder as its background, with the count
                // text centered on top.
                setBackgroundResource(ResourceIds.courierAvatarPlaceholder)

                text = count
                gravity = Gravity.CENTER

                // Same 32dp size as the photos, with -8dp left margin so it overlaps the last
                // photo.
                layoutParams = LinearLayout.LayoutParams(dp(32), dp(32))
                    .apply { setMargins(-dp(8), 0, 0, 0) }
            }
    }

    override fun refreshAddressSection(addresses: List<AddressViewItem>) {
        // An empty list hides the section and leaves the adapter's items as they were.
        if (addresses.isEmpty()) {
            binding.addressList.hide()
        } else {
            if (binding.addressList.adapter == null) {
                // The adapter is created once, and its callbacks send address actions to the
                // presenter.
                binding.addressList.adapter = AddressAdapter(
                    priceColorizer = getTwoColorText(),
                    onShowMore = { presenter.expandAddressItem(it) },
                    onShowLess = { presenter.collapseAddressItem(it) },
                    onViewMap = { presenter.onAddressClicked(it) },
                    onViewPhoneNumber = { presenter.dialAddressPhone(it) },
                    // Scroll the details down shortly after an address item changes its size
                    updateBottomSheetPosition = { binding.detailsScrollView.postDelayed({ binding.detailsScrollView.fullScroll(View.FOCUS_DOWN) }, 300) }
                )
            }

            (binding.addressList.adapter as AddressAdapter).let {
                // Same diff order as in showOrderInfo: the old list is diffed before the swap, and
                // nothing is dispatched when the adapter has no items yet.
                val diffResult = it.items?.let { items ->
                    DiffUtil.calculateDiff(AddressItemsDiffCallback(items, addresses))
                }

                it.items = addresses

                diffResult?.dispatchUpdatesTo(binding.addressList.adapter!!)
            }

            // The list is shown only after its items are in place.
            binding.addressList.show()
        }
    }
}
