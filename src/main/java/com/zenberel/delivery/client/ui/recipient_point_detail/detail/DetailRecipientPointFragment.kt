/*
 * Shows a recipient point's status, courier details, contact buttons and an expandable order-info
 * list as the Moxy view of DetailRecipientPointPresenter. Clicks are forwarded to the presenter,
 * which answers by calling the show and hide methods here. The fullscreen flag comes from the
 * arguments that newInstance writes. The last loaded avatar URL is kept between avatar calls so a
 * repeat URL is not loaded again. applyTopBlockOffset reports the top block's position back to the
 * presenter once layout is done.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.delivery.client.ui.openWhatsApp
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo.OrderInfoDiffCallback
import com.zenberel.delivery.client.ui.recipient_point_detail.map.MarkerOptionsMapper
import com.zenberel.delivery.client.ui.recipient_point_detail.map.MarkerOptionsProvider
import com.squareup.picasso.Callback
import app.ui.binding.FragmentRecipientPointDetailsBinding
import order.info.OrderInfoAdapter
import moxy.ktx.moxyPresenter
import app.res.ResourceIds
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.ImageLoader
import ru.mibetec.base.utils.callPhone
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import jp.wasabeef.picasso.transformations.CropCircleTransformation

class DetailRecipientPointFragment : BaseMoxyFragment<DetailRecipientPointPresenter>(), DetailRecipientPointView {

    override val presenter: DetailRecipientPointPresenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(FragmentRecipientPointDetailsBinding::inflate)

    private var markerOptionsMapper: MarkerOptionsProvider? = null

    /**
     * Read once on first access; requireArguments throws when the fragment has no arguments, so it
     * must be built with newInstance, and a missing key reads as false, giving bottom sheet mode.
     */
    private val fullscreenModeLazy = lazy {
        requireArguments().getBoolean("fullscreenMode")
    }

    /**
     * URL последнего успешно загруженного аватара курьера.
     */
    private var loadedAvatarUrl: String = ""

    val isFullscreenMode: Boolean
        get() = fullscreenModeLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        markerOptionsMapper = MarkerOptionsMapper(resources)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spacer is only shown in bottom sheet mode and is collapsed when the details fill the
        // screen.
        if (!isFullscreenMode) {
            binding.bottomSheetModeSpace.show()
        } else {
            binding.bottomSheetModeSpace.hide()
        }

        binding.whatsappButton.setOnClickListener(this::onWhatsappClick)
        binding.callButton.setOnClickListener(this::onCallClick)
        binding.copyCourierPhoneButton.setOnClickListener(this::onCopyPhoneClick)
        binding.expandDetailsHeader.setOnClickListener(this::onDetailsHeaderClick)
    }

    private fun onCallClick(view: View) {
        presenter.showPhoneNumber()
    }

    private fun onCopyPhoneClick(view: View) {
        presenter.copyPhoneNumber()
    }

    private fun onDetailsHeaderClick(view: View) {
        // If the block is expanded, a tap asks the presenter to hide it. Otherwise onRetryClicked
        // expands it again.
        if (binding.expandableOrderInfo.isExpanded()) {
            presenter.hideContent()
        } else {
            presenter.onRetryClicked()
        }
    }

    private fun onWhatsappClick(view: View) {
        presenter.onWhatsappClicked()
    }

    private fun onCourierImageClick(view: View) {
        // Нажатие на картинку по умолчанию ничего не делает.
    }

    override fun showStatus(statusText: String, backgroundResource: Int) {
        binding.statusLabel.text = statusText
        binding.statusLabel.setBackgroundResource(backgroundResource)
    }

    override fun showCourierAvatar(avatarUrl: String) {
        binding.courierImage.show()

        // Skips loading when this URL already loaded successfully, so a presenter repeating the
        // same URL neither reloads the image nor touches the existing click listener.
        if (loadedAvatarUrl != avatarUrl) {
            ImageLoader.createPicasso(context)
                .load(avatarUrl)
                .transform(CropCircleTransformation())
                .placeholder(
                    ResourceIds.courierAvatarPlaceholder
                )
                .into(binding.courierImage, object : Callback {

                    // Clearing the remembered URL makes a later call with the same URL try the
                    // load again instead of being skipped.
                    override fun onError(e: Exception) {
                        loadedAvatarUrl = ""
                    }

                    // The photo only becomes tappable once it has actually loaded; before that a
                    // tap does whatever listener was set last.
                    override fun onSuccess() {
                        loadedAvatarUrl = avatarUrl
                        binding.courierImage.setOnClickListener {
                            presenter.openPhoto()
                        }
                    }
                })
        }
    }

    override fun showDefaultCourierImage() {
        binding.courierImage.show()

        binding.courierImage.setImageResource(
            ResourceIds.courierAvatarPlaceholder
        )

        // Replaces any openPhoto listener left from an earlier avatar, so the placeholder does not
        // open a photo.
        binding.courierImage.setOnClickListener(this::onCourierImageClick)
    }

    override fun showCourierName(name: String) {
        binding.courierName.show()
        binding.courierName.text = name
    }

    override fun showCourierPhone(phone: String) {
        binding.courierPhone.show()
        binding.courierPhone.text = phone
    }

    override fun showCourierNotAssigned(text: String) {
        binding.courierNotAssignedLabel.text = text
        binding.courierNotAssignedLabel.show()
    }

    override fun showCourierLabel(label: String) {
        binding.courierLabel.show()
        binding.courierLabel.text = label
    }

    override fun hideCourierName() = binding.courierName.hide()

    override fun hideCourierPhone() = binding.courierPhone.hide()

    override fun hideCourierImage() = binding.courierImage.hide()

    override fun hideCourierDeafMute() = binding.courierDeafMute.hide()

    override fun hideCourierLabel() = binding.courierLabel.hide()

    override fun hideCourierNotAssignedLabel() = binding.courierNotAssignedLabel.hide()

    override fun hideFoundCouriersLabel() = binding.foundCouriersLabel.hide()

    /**
     * The spacer sits between the call and WhatsApp buttons, so it goes away as soon as either one
     * is hidden.
     */
    override fun hideCallButton() {
        binding.callButton.hide()
        binding.callAndWhatsappSpace.hide()
    }

    override fun showCallButton() {
        binding.callButton.show()

        // The spacer is shown only when both buttons end up visible; for example, with WhatsApp
        // hidden, showing the call button leaves the spacer hidden.
        if (binding.whatsappButton.visibility == View.VISIBLE) {
            binding.callAndWhatsappSpace.show()
        }
    }

    override fun hideCopyPhoneButton() = binding.copyCourierPhoneButton.hide()

    override fun showCopyPhoneButton() = binding.copyCourierPhoneButton.show()

    override fun hideWhatsappButton() {
        binding.whatsappButton.hide()
        binding.callAndWhatsappSpace.hide()
    }

    override fun showWhatsappButton() {
        binding.whatsappButton.show()

        // Same rule as showCallButton, checked from the other side so the order of the two show
        // calls does not matter.
        if (binding.callButton.visibility == View.VISIBLE) {
            binding.callAndWhatsappSpace.show()
        }
    }

    override fun hideOrderId() = binding.orderId.hide()

    override fun showOrderId(number: String) {
        binding.orderId.text = number
        binding.orderId.show()
    }

    override fun collapseOrderInfo() {
        binding.expandableOrderInfo.setExpanded(false)
        // The arrow is flipped while the block is collapsed and upright while expanded, matching
        // the state set on the expandable layout.
        binding.expandArrow.rotationX = 180f
    }

    override fun expandOrderInfo() {
        binding.expandableOrderInfo.setExpanded(true)
        binding.expandArrow.rotationX = 0f
    }

    override fun callCourier(phone: String) {
        // callPhone reports false when the call could not be started, and the presenter is then
        // asked to show a tooltip instead.
        if (!BaseActivity.getCurrentActivity().callPhone(phone)) {
            presenter.showTooltip()
        }
    }

    override fun openWhatsApp(phone: String) {
        requireContext().openWhatsApp(phone)
    }

    override fun hideCourierAssignmentPhotos() = binding.courierAssignmentPhotosLayout.hide()

    override fun hideWillAssignCourierLabel() = binding.willAssignCourierLabel.hide()

    override fun showCourierDeafMute() = binding.courierDeafMute.show()

    override fun hideCourierAssignmentPrecision() = binding.courierAssignmentPrecision.hide()

    override fun showOrderInfo(items: List<Any>, headerTitle: String) {
        binding.expandDetailsHeader.show()
        binding.expandableOrderInfo.show()
        binding.detailsHeaderTitle.text = headerTitle

        // Init adapter if not exist
        if (binding.orderInfoList.adapter == null) {
            binding.orderInfoList.adapter = OrderInfoAdapter()
        }

        // Apply new items or not calculating difference first time
        var diffResult: DiffUtil.DiffResult? = null
        // On the first call the adapter has no items yet, so nothing is diffed and the list is
        // simply filled.
        if ((binding.orderInfoList.adapter as OrderInfoAdapter).items != null) {
            // The diff must be computed before setItems replaces the adapter's list, because it
            // compares the old items with the new ones.
            diffResult = DiffUtil.calculateDiff(OrderInfoDiffCallback(
                (binding.orderInfoList.adapter as OrderInfoAdapter).items!!,
                items
            ))
        }

        (binding.orderInfoList.adapter as OrderInfoAdapter).setItems(items)
        // Dispatched after setItems so the adapter already reports the new item count when the
        // change notifications arrive.
        diffResult?.dispatchUpdatesTo(binding.orderInfoList.adapter!!)
    }

    override fun hideDetailsHeader() {
        // Header and expandable block are hidden together so the block never shows without the
        // header that toggles it.
        binding.expandDetailsHeader.hide()
        binding.expandableOrderInfo.hide()
    }

    /**
     * Передаёт презентеру координату Y верхней границы блока, как только view будет размечена.
     */
    override fun applyTopBlockOffset() {
        // Forces a fresh layout so the position reported reflects the current content of the view.
        binding.topBlockBorder.let { topBlockBorder ->
            topBlockBorder.requestLayout()

            // If the border has not been laid out or a layout is pending, its position is not
            // final yet, so the report waits for the next layout pass.
            if (!topBlockBorder.isLaidOut || topBlockBorder.isLayoutRequested) {
                topBlockBorder.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first so each call to applyTopBlockOffset
                        // reports exactly once, rather than on every later layout change.
                        view.removeOnLayoutChangeListener(this)
                        presenter.onHeightChanged(computeTopBlockY())
                    }
                })
            } else {
                presenter.onHeightChanged(computeTopBlockY())
            }
        }
    }

    private fun computeTopBlockY(): Int {
        // View.y is the top edge plus translation relative to the parent, truncated to whole
        // pixels.
        return binding.topBlockBorder.y.toInt()
    }

    companion object {
        /**
         * Создаёт [DetailRecipientPointFragment].
         *
         * @param fullscreen `true` — полноэкранный режим, `false` — режим bottom sheet.
         */
        fun newInstance(fullscreen: Boolean): DetailRecipientPointFragment {
            val fragment = DetailRecipientPointFragment()
            val args = Bundle()
            // The key must match the one read by fullscreenModeLazy, otherwise the fragment falls
            // back to bottom sheet mode.
            args.putBoolean("fullscreenMode", fullscreen)
            fragment.arguments = args
            return fragment
        }
    }
}
