/*
 * Shows one notification's details in a full-screen bottom-sheet dialog that acts as a passive
 * Moxy view. The presenter fills in the title, HTML body, image, promo code, discount, expiration
 * and buttons through the show and hide methods. Button clicks, link taps, the back key and the
 * panel settling anywhere but expanded are all passed back to the presenter. The panel starts
 * collapsed and is expanded by a short timer once the dialog is up. newInstance puts the
 * notification id into the arguments and shows the sheet at once.
 */
package ru.mibetec.client.ui.notification_center.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.logging.logError
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import moxy.ktx.moxyPresenter
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.DisplayUtils
import ru.mibetec.base.utils.ImageLoader
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import ru.mibetec.base.utils.isEventInsideView
import ru.mibetec.base.utils.CrashReporter.logException
import ru.mibetec.base.utils.makeInvisible
import ru.mibetec.base.utils.setHtmlText
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.notification_center.NotificationActionListener
import ru.mibetec.client.ui.notification_center.NotificationCenterStyleIds
import ru.mibetec.client.ui.notification_center.databinding.FragmentNotificationDetailsBinding
import base.BaseBottomSheetFragment
import javax.inject.Provider
import rx.Schedulers
import java.util.concurrent.TimeUnit

class NotificationDetailsFragment : BaseBottomSheetFragment(), NotificationDetailsView {

    /**
     * Moxy creates the presenter lazily from presenterProvider, so the provider must be assigned
     * before the presenter is first read; otherwise the lateinit access throws.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }
    lateinit var presenterProvider: Provider<NotificationDetailsPresenter>

    private val binding by viewBinding(FragmentNotificationDetailsBinding::inflate)

    /**
     * Holds the expand timer so onDestroyView can cancel it before it touches a destroyed binding;
     * clear() rather than dispose() keeps the container usable if the view is created again.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the middle stop disabled and the panel placed collapsed without animation, the
        // later timed expand animates from collapsed straight to expanded.
        binding.bottomPanel.middlePositionEnabled = false
        binding.bottomPanel.moveToCollapsed(animated = false)
        // While a touch is inside the scroll view and the content is not at its top, the panel
        // leaves the drag to the scroll view instead of moving itself.
        binding.bottomPanel.canChildScrollUpCallback = { _, event ->
            canScrollUpForEvent(event)
        }
        // Runs for any settled position other than EXPANDED, so both a user drag down and
        // collapse() end with onDismissClick once the animation finishes.
        binding.bottomPanel.onPositionChangeAnimationEndedCallback = { position ->
            if (position != BottomPanel.Position.EXPANDED) {
                presenter.onDismissClick()
            }
        }
        // Expand the panel shortly after the dialog has been laid out
        Observable.timer(100, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.mainThread())
            .subscribe {
                binding.bottomPanel.moveToExpanded(animated = true)
            }
            .addTo(disposables)
        binding.secondaryButton.setOnClickListener {
            presenter.onUsePromocodeClick()
        }
        binding.backButton.setOnClickListener {
            presenter.onHelpClick()
        }
        binding.footerFrame.setOnClickListener {
            presenter.onBackClick()
        }
        binding.closeIcon.setOnClickListener {
            presenter.onCloseClick()
        }
        binding.closeButton.setOnClickListener {
            presenter.onCloseClick()
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is stretched to fill the screen so the panel can move over its full height;
        // the dialog and window are asserted non-null here because onStart runs after show() has
        // created them.
        dialog!!.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
        // Only the key-up of BACK is consumed and sent to the presenter; returning true stops the
        // dialog's own back handling, while other keys and the key-down pass through.
        dialog!!.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                presenter.onOkClick()
                true
            } else {
                false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun collapse() {
        binding.bottomPanel.moveToCollapsed(animated = true)
    }

    override fun hideLoading() {
        binding.loadingProgressBar.makeInvisible()
    }

    /**
     * The corner radius is 8 dp converted to pixels with a zero margin; fit() makes Picasso wait
     * until the image view is measured before resizing.
     */
    override fun loadImage(url: String) {
        ImageLoader
            .createPicasso(requireContext())
            .load(url)
            .fit()
            .centerCrop()
            .transform(
                RoundedCornersTransformation(
                    DisplayUtils.dpToPx(requireContext(), 8),
                    0,
                    RoundedCornersTransformation.CornerType.ALL
                )
            )
            .into(binding.imageView)
    }

    override fun setTitle(text: String) {
        binding.detailsText.text = text
    }

    override fun setBody(text: String) {
        // Taps on links inside the HTML go to the presenter, which may answer by calling openLink.
        binding.bodyView.setHtmlText(text) { link ->
            presenter.onLinkClick(link)
        }
    }

    override fun openLink(link: String) {
        // If no installed app handles the ACTION_VIEW intent, the failure is logged locally and to
        // the crash reporter with the URL, and the presenter's onCopyPromocodeClick is then
        // called.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            logError(e) { "Failed to open url" }
            logException(Exception("Couldn't resolve url: $link"))
            presenter.onCopyPromocodeClick()
        }
    }

    override fun showPromoCode(promoCodeText: CharSequence) {
        binding.promocodeTextView.show()
        binding.promocodeTextView.text = promoCodeText
    }

    override fun hidePromoCode() {
        binding.promocodeTextView.makeInvisible()
    }

    override fun showMessage(text: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.SUCCESS, text).show()
    }

    override fun showError(error: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, error).show()
    }

    override fun showDiscount(discountText: CharSequence) {
        binding.discountBadge.show()
        binding.discountBadge.text = discountText
    }

    override fun hideDiscount() {
        binding.discountBadge.makeInvisible()
    }

    override fun showCloseButton(title: CharSequence) {
        binding.closeButton.show()
        binding.closeButton.text = title
    }

    override fun hideCloseButton() {
        binding.closeButton.makeInvisible()
    }

    override fun showPromocodeButtons(title: CharSequence) {
        binding.promoCodeControlsContainer.show()
        binding.secondaryButton.text = title
    }

    override fun hidePromocodeButtons() {
        binding.promoCodeControlsContainer.makeInvisible()
    }

    override fun showExpiration(expirationText: CharSequence) {
        binding.endDateTextView.show()
        binding.endDateTextView.text = expirationText
    }

    override fun hideImage() {
        binding.imageView.makeInvisible()
    }

    override fun hideExpiration() {
        binding.endDateTextView.makeInvisible()
    }

    override fun showLoading() {
        binding.loadingProgressBar.show()
    }

    /**
     * Throws ClassCastException if the host activity does not implement
     * NotificationActionListener.
     */
    override fun openOrderFormWithPromocode(orderFormType: OrderFormType?, promocode: String) {
        (requireActivity() as NotificationActionListener).onOrderFormAction(orderFormType, promocode)
    }

    private fun canScrollUpForEvent(event: MotionEvent): Boolean {
        // canScrollVertically(-1) is true only when the content is scrolled down from its top;
        // touches outside the scroll view always report false.
        return if (isEventInsideView(event, binding.scrollView)) {
            binding.scrollView.canScrollVertically(-1)
        } else {
            false
        }
    }

    override fun getTheme() = NotificationCenterStyleIds.baseStyle

    companion object {

        /**
         * The id is stored under the key "notificationId", and the fragment is shown in the
         * parent's child fragment manager under the given tag before it is returned.
         */
        fun newInstance(
            parent: Fragment,
            tag: String,
            notificationId: Long
        ): NotificationDetailsFragment {
            return NotificationDetailsFragment().apply {
                arguments = Bundle().apply { putLong("notificationId", notificationId) }
            }.also {
                it.show(parent.childFragmentManager, tag)
            }
        }
    }
}
