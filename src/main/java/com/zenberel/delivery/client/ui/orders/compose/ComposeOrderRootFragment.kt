/*
 * Runs an order-composition screen whose presenter drives this fragment through the
 * OrderComposeView callbacks, while this class only renders and forwards clicks back to the
 * presenter. The form is a vertical stack of child block fragments, each held in its own
 * FrameLayout wrapper: onCreateView rebuilds wrappers for fragments the child manager already
 * holds, and updateBlocks diffs the block list into one transaction. Below the blocks sit the
 * price footer, the GST info line and the form-type strip, plus dialogs, snackbars and
 * bottom-panel flows. A keyboard layout listener and a network callback live between onStart and
 * onStop, and onStop clears the cached price model so that the next updatePrice redraws.
 */
package com.zenberel.delivery.client.ui.orders.compose

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.ComposeOrderRootFragmentBinding
import com.zenberel.delivery.client.login_ui.LoginFlowFragment
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.ComposeOrderVehicleAndFormTypeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.FormTypeViewItem
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.VehicleFormTypeItemView
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ComposeOrderConfirmationFragment
import com.zenberel.delivery.client.ui.orders.geo_link_address.GeoLinkAddressScreen
import com.zenberel.delivery.client.ui.orders.gst.SelfAddGstinFragment
import com.zenberel.delivery.client.ui.orders.gst.SelfAddGstinFragmentFactory
import com.zenberel.delivery.client.ui.orders.select_delivery_type.DeliveryTypeSelectorScreen
import com.zenberel.delivery.client.ui.orders.utils.scrollToView
import com.zenberel.utils.AnimationCompleteListener
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import org.joda.time.Duration
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.ui.alerts.AlertConfig
import ru.mibetec.base.ui.alerts.AlertMessageBuilder
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.alerts.DAlertDialog
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.base.utils.dp
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.getColorCompat
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.removeUnderlineFromLinks
import ru.mibetec.base.utils.setLinkClickListener
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.AlertStyle
import ru.mibetec.base.utils.alert
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.analytics.events.OrderFormGeoLinkAddressEvent
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin
import ru.mibetec.model.order.local.Order
import ru.mibetec.ui.tariff_details.details.SyveViaNavigator
import ru.mibetec.ui.volume_discount.VolumeDiscountFragment

/**
 * Implements OrderComposeView so the presenter can call it, ParemeterErrorListener so the
 * confirmation screen can report back through onParameterErrorsFound, and SyveViaNavigator.
 */
class ComposeOrderRootFragment :
    BaseFragment(),
    OrderComposeView,
    ComposeOrderConfirmationFragment.ParemeterErrorListener, SyveViaNavigator {
    companion object {
        private const val SCREEN_NAME_PREFIX = "ComposeOrder"

        /**
         * Only non-null optional values are written to the bundle, so Parameters can tell "absent"
         * from a real value through containsKey. For example, a null vehicleTypeId leaves the key
         * out and reads back as null, while 0 is stored and reads back as 0.
         */
        fun newInstance(
            origin: ComposeOrderOrigin,
            referenceOrderId: Long?,
            orderFormType: OrderFormType?,
            vehicleTypeId: Long?,
            promocode: String?,
            latitude: Double?,
            longitude: Double?,
            placeName: String?
        ): ComposeOrderRootFragment =
            ComposeOrderRootFragment().apply {
                this.arguments = Bundle().apply {
                    // Origin is always stored, and Parameters casts it to a non-null type, so
                    // arguments without it fail on first access to parameters.
                    putSerializable("origin", origin)

                    referenceOrderId?.let { putLong("reference_order_id", it) }
                    orderFormType?.let { putSerializable("order_form_type", it) }
                    vehicleTypeId?.let { putLong("vehicle_type_id", it) }
                    promocode?.let { putString("promocode", it) }
                    latitude?.let { putDouble("latitude", it) }
                    longitude?.let { putDouble("longitude", it) }
                    placeName?.let { putString("place_name", it) }
                }
            }
    }

    /**
     * Built once, on first access, from the arguments bundle, which must be set because
     * requireArguments throws otherwise. Primitive values are guarded with containsKey because
     * getLong and getDouble return 0 for missing keys. Strings rely on getString returning null.
     */
    val parameters: Parameters by lazy {
        Parameters(
            origin = requireArguments().getSerializable("origin") as ComposeOrderOrigin,
            referenceOrderId = when {
                requireArguments().containsKey("reference_order_id") ->
                    Order.OrderId(requireArguments().getLong("reference_order_id"))
                else -> null
            },
            orderFormType = requireArguments().getSerializable("order_form_type") as? OrderFormType,
            vehicleTypeId = when {
                requireArguments().containsKey("vehicle_type_id") ->
                    requireArguments().getLong("vehicle_type_id")
                else -> null
            },
            promocode = requireArguments().getString("promocode"),
            latitude = when {
                requireArguments().containsKey("latitude") -> requireArguments().getDouble("latitude")
                else -> null
            },
            longitude = when {
                requireArguments().containsKey("longitude") -> requireArguments().getDouble("longitude")
                else -> null
            },
            placeName = requireArguments().getString("place_name")
        )
    }

    /**
     * Appends the origin's string form to the prefix, which makes this the first call that forces
     * the lazy parameters.
     */
    override fun getScreenName(): String = SCREEN_NAME_PREFIX + parameters.origin

    @Inject
    lateinit var presenterProvider: javax.inject.Provider<ComposeOrderRootPresenter>

    @Inject
    lateinit var formSharedReferenceHolder: com.zenberel.delivery.client.ui.orders.compose.ComposeOrderFormSharedReferenceHolder

    /**
     * Clears the shared holder instance cached for this screen's origin and reference order id
     * once the fragment leaves.
     */
    override fun onFragmentRemoved() {
        super.onFragmentRemoved()
        ComposeOrderFormSharedReferenceHolder.dropCachedInstance(parameters.origin, parameters.referenceOrderId)
    }

    /**
     * Last visibility result from updateGstVisibility. It starts null, so the first check always
     * applies its view changes.
     */
    private var cachedRectVisible: Boolean? = null
    /**
     * Disposed in showContent once content replaces the loading state.
     */
    private var progressDisposable: Disposable? = null

    /**
     * Last price model drawn. updatePrice skips a model equal to this one, and onStop resets it to
     * null so that an equal model is drawn again after a restart.
     */
    private var priceViewModel: ComposeOrderPriceViewModel? = null

    /**
     * The Moxy delegate owns the presenter's lifetime; the injected provider is only asked for an
     * instance when the delegate needs one.
     */
    private val presenter: ComposeOrderRootPresenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding: ComposeOrderRootFragmentBinding by viewBinding(ComposeOrderRootFragmentBinding::inflate)

    override fun hidePriceContainer() {
        binding.priceContainerView.hide()
    }

    /**
     * Clickability is dropped at once so taps during the fade no longer reach
     * onDescriptionClicked. The overlay only becomes gone when the fade-out ends.
     */
    override fun hidePriceDescriptionOverlay() {
        binding.bottomPanel.isVisible = false
        binding.priceDescriptionOverlay.isClickable = false
        binding.priceDescriptionOverlay.animate()
            .alpha(0f)
            .setListener(
                AnimationCompleteListener {
                    binding.priceDescriptionOverlay.isVisible = false
                }
            )
            .start()
    }

    override fun showPriceContainer() {
        binding.priceContainerView.show()
    }

    /**
     * Clearing the listener matters: otherwise a completion listener left by an earlier fade-out
     * would hide the overlay again when this fade-in ends.
     */
    override fun showPriceDescriptionOverlay() {
        binding.priceDescriptionOverlay.isClickable = true
        binding.priceDescriptionOverlay.isVisible = true

        binding.priceDescriptionOverlay.animate()
            .alpha(1f)
            .setListener(null)
            .start()
    }

    override fun hideOrderPriceContainer() {
        binding.orderPriceContainer.hide()
    }

    override fun showOrderPriceContainer() {
        binding.orderPriceContainer.show()
    }

    private fun onBackButtonClicked(clickedView: View) {
        requireActivity().onBackPressed()
    }

    private fun onAddPromoClicked(clickedView: View) {
        presenter.showDiscount()
    }

    /**
     * Same handler as the surge button, so both ask the presenter to update the footer state.
     */
    private fun onPriceExpandClicked(clickedView: View) {
        presenter.updateFooterState()
    }

    private fun onDescriptionClicked(clickedView: View) {
        presenter.hideFooter()
    }

    override fun showBottomPanel() {
        binding.bottomPanel.isVisible = true
        binding.bottomPanel.moveToExpanded(true)
    }

    /**
     * The bottom submit button and the toolbar submit action both lead to the same presenter call.
     */
    private fun onSubmitButtonClicked(clickedView: View) {
        presenter.onSubmitOrderClicked()
    }

    private fun onSubmitFromToolbarClicked(clickedView: View) {
        presenter.onSubmitOrderClicked()
    }

    override fun collapsePriceArrow() {
        binding.priceArrow.animate().rotation(0f).start()
    }

    override fun setSubmitButtonTitle(buttonTitle: String) {
        binding.submitButton.text = buttonTitle
    }

    override fun setCreateOrderTitle(buttonTitle: String) {
        binding.createOrderText.text = buttonTitle
    }

    /**
     * Takes the current blocks in on-screen order from attached wrappers, or from every block
     * fragment in the child manager if no wrapper holds one yet. Equal lists stop here. Otherwise
     * old blocks with no new position are removed and new blocks with no old position are added at
     * their new index; kept blocks stay put. Example: old [A,B,C] and new [A,C,D] drop B, leaving
     * [A,C], then insert D at index 2.
     */
    override fun updateBlocks(blocks: List<ComposeOrderBlock>) {
        val toRemove =
            getAttachedBlockFragments().takeIf { it.isNotEmpty() } ?: getBlockFragments()
        val toRemoveBlocks = toRemove.map { it.block }
        if (toRemoveBlocks == blocks) return

        val fm = childFragmentManager
        val transaction = fm.beginTransaction()

        val blocksDiff = calculateBlocksDiff(toRemoveBlocks, blocks)

        // NO_POSITION marks an old item that the diff dropped.
        toRemove.forEachIndexed { index, fragment ->
            if (blocksDiff.convertOldPositionToNew(index) == DiffUtil.DiffResult.NO_POSITION) {
                removeFragment(fragment, transaction)
            }
        }

        // Inserts run after all removals, so each new index refers to the container once the
        // dropped wrappers are gone.
        blocks.forEachIndexed { index, block ->
            if (blocksDiff.convertNewPositionToOld(index) == DiffUtil.DiffResult.NO_POSITION) {
                addBlockView(block, transaction, index)
            }
        }

        transaction.commit()
    }

    /**
     * The wrapper view is taken out of the container straight away, while the fragment itself goes
     * out with the transaction. A fragment without a view only has its fragment removed.
     */
    private fun removeFragment(
        fragment: Fragment,
        transaction: FragmentTransaction
    ) {
        val wrapper = fragment.view?.parent as? View
        wrapper?.let { binding.blocksContainer.removeView(it) }
        transaction.remove(fragment)
    }

    /**
     * The wrapper gets a fresh id and is put into the container before commit, so the fragment
     * manager can find the container by that id when it adds the block's fragment.
     */
    private fun addBlockView(block: ComposeOrderBlock, transaction: FragmentTransaction, index: Int) =
        FrameLayout(requireContext())
            .apply {
                id = ViewCompat.generateViewId()
                binding.blocksContainer.addView(this, index, block.createLayoutParams())
            }
            .also { view ->
                transaction.add(view.id, block.createFragment())
            }

    override fun collapseFormTypesArrow() {
        binding.priceExpandArrow.animate().rotation(0f).start()
    }

    override fun expandBottomPanel() {
        binding.bottomPanel.moveToExpanded(true)
    }

    /**
     * blockTouches set to true stops touches, so enabling touches sets it to false.
     */
    override fun enableBlockTouches() {
        binding.blocksContainer.blockTouches = false
    }

    /**
     * The router is built from the child manager's fragment factory and shown under the screen key
     * as its tag.
     */
    override fun showDeliveryTypeSelector() {
        val fragmentManager = childFragmentManager
        val screen = DeliveryTypeSelectorScreen()
        screen.createRouter(fragmentManager.fragmentFactory).show(fragmentManager, screen.screenKey)
    }

    /**
     * Ends the loading state and shows either the multi-price container or the plain bottom
     * toolbar. Elevation is applied 300 ms later, and the view check guards binding access if the
     * view is destroyed before the runnable runs.
     */
    override fun showContent(isMultiPriceEnabled: Boolean) {
        progressDisposable?.dispose()
        binding.loadingView.hide()
        binding.topToolbar.show()
        if (isMultiPriceEnabled) {
            binding.priceContainerView.show()
        } else {
            binding.bottomToolbar.show()
        }

        requireView().postDelayed({
            if (view != null) {
                if (isMultiPriceEnabled) {
                    binding.priceContainerView.elevation = 8f.dpToPx()
                } else {
                    binding.bottomToolbar.elevation = 8f.dpToPx()
                }
            }
        }, 300)

        binding.blocksContainer.show()
    }

    override fun disableBlockTouches() {
        binding.blocksContainer.blockTouches = true
    }

    /**
     * isInvisible keeps each view's layout space while it is hidden, unlike gone.
     */
    override fun showLoadingState() {
        binding.loadingView.show()
        binding.topToolbar.isInvisible = true
        binding.priceContainerView.isInvisible = true
        binding.bottomToolbar.isInvisible = true
        binding.priceContainerView.isInvisible = true
        binding.blocksContainer.isInvisible = true
    }

    /**
     * Opens a wrap-height bottom-panel flow. The factory's callback reports an added GSTIN to the
     * presenter, and the dismissal callback does nothing.
     */
    override fun showSelfAddGstinPopup() {
        TrivialBottomPanelFlowFragment.newInstance(
            { SelfAddGstinFragmentFactory { presenter.onGstinAdded() } },
            {},
            TrivialBottomPanelFlowFragment.HeightMode.WRAP,
            true
        ).show(childFragmentManager, SelfAddGstinFragment.TAG)
    }

    /**
     * The view may already be destroyed when the presenter calls this, so the binding is only
     * touched while a view exists.
     */
    override fun hideBottomToolbar() {
        if (view != null) {
            binding.bottomToolbar.hide()
        }
    }

    override fun showDiscountButton() {
        binding.discountButton.isVisible = true
    }

    /**
     * Checks the container first, so repeated calls never stack more than one volume discount
     * fragment.
     */
    override fun showVolumeDiscount() {
        if (childFragmentManager.findFragmentById(R.id.volumeDiscountContainer) == null) {
            childFragmentManager
                .beginTransaction()
                .add(R.id.volumeDiscountContainer, VolumeDiscountFragment.create(), null)
                .commit()
        }
    }

    override fun hideDiscountButton() {
        binding.discountButton.isVisible = false
    }

    /**
     * Error snackbar whose OK action has an empty handler.
     */
    override fun showSubmitOrderError(message: String) {
        SnackbarPlus.makeOnView(
            requireView(),
            SnackbarPlus.Style.ERROR,
            message
        ).apply {
            action = SnackbarPlus.Action(resources.getString(R.string.ok)) { }
            show()
        }
    }

    /**
     * A skeleton overlay covers the form while the flow is open and is hidden on dismissal. The
     * local isFlowCompleted flag is shared by both lambdas, so a dismissal without a result asks
     * the presenter for a hint. The flow's label is the place name, or the raw coordinates such as
     * "1.5,2.5" when the name is null or empty.
     */
    override fun openGeoLinkAddressFlow() {
        binding.skeletonView.isVisible = true

        var isFlowCompleted = false

        TrivialBottomPanelFlowFragment.newInstance(
            {
                GeoLinkAddressScreen(
                    parameters.placeName?.takeIf { it.isNotEmpty() }
                        ?: "${parameters.latitude},${parameters.longitude}"
                ) { position, address, selectedFormType, selectedVehicleTypeId ->
                    isFlowCompleted = true
                    // Position 0 is tracked as pickup and every other position as dropoff.
                    Analytics.track(
                        OrderFormGeoLinkAddressEvent(
                            when (position) {
                                0 -> OrderFormEvents.AddressType.PICKUP
                                else -> OrderFormEvents.AddressType.DROPOFF
                            },
                            OrderFormEvents.FormType.fromOrderFormType(selectedFormType)
                        )
                    )
                    // Needs both coordinates in the arguments, since the non-null assertions throw
                    // if either is missing.
                    presenter.changeAddress(
                        position,
                        address,
                        GeoLocation(parameters.latitude!!, parameters.longitude!!)
                    )
                    // A chosen form type takes precedence; the vehicle type is used only when no
                    // form type came back.
                    if (selectedFormType != null) {
                        presenter.selectFormType(selectedFormType)
                    } else if (selectedVehicleTypeId != null) {
                        presenter.selectVehicleType(selectedVehicleTypeId)
                    }
                }
            },
            {
                binding.skeletonView.isVisible = false
                if (!isFlowCompleted) {
                    presenter.showHint()
                }
            },
            TrivialBottomPanelFlowFragment.HeightMode.WRAP,
            true
        ).show(
            childFragmentManager,
            "locationPermissionFragment"
        )
    }

    override fun expandFormTypesArrow() {
        binding.priceExpandArrow.animate().rotation(180f).start()
    }

    override fun setScreenTitle(screenTitle: String) {
        binding.toolbarTitle.text = screenTitle
    }

    /**
     * Success snackbar shown for 3000 ms, whereas showSuccessSnackbar keeps the library default
     * duration.
     */
    override fun showSuccessMessage(message: String) {
        SnackbarPlus.makeOnView(
            requireView(),
            SnackbarPlus.Style.SUCCESS,
            message
        ).apply {
            duration = Duration(3_000)
            show()
        }
    }

    override fun openOrderForm(orderFormType: OrderFormType) {
        presenter.changeFormType(orderFormType)
    }

    /**
     * Also hides the progress indicator, which showSubmitButtonOnly leaves as it is.
     */
    override fun showSubmitButton() {
        binding.submitButton.isVisible = true
        binding.submitProgress.isInvisible = true
    }

    override fun showErrorSnackbar(message: String) {
        SnackbarPlus.makeOnView(
            requireView(),
            SnackbarPlus.Style.ERROR,
            message
        ).apply {
            duration = Duration(3_000)
            show()
        }
    }

    /**
     * Clears focus and hides the keyboard, then scrolls to the block's wrapper frame, which is the
     * parent of the fragment's view. A block with no fragment causes no scroll, but a found
     * fragment must already have a view, since requireView throws.
     */
    override fun scrollToBlock(block: ComposeOrderBlock) {
        requireView().findFocus()?.clearFocus()
        routingActivity.hideKeyboard(requireView())
        findBlockFragment(block)
            ?.requireView()
            ?.parent
            ?.let { it as View }
            ?.let { binding.blocksContainerScroll.scrollToChild(it) }
    }

    override fun showSuccessSnackbar(message: String) {
        SnackbarPlus.makeOnView(
            requireView(),
            SnackbarPlus.Style.SUCCESS,
            message
        ).show()
    }

    override fun showSubmitButtonOnly() {
        binding.submitButton.isVisible = true
    }

    /**
     * The button becomes invisible rather than gone, so the progress indicator takes its place
     * without shifting the layout.
     */
    override fun showSubmitProgress() {
        binding.submitButton.isInvisible = true
        binding.submitProgress.isVisible = true
    }

    /**
     * Pending scroll toward the selected form type. It is cancelled on every new display, so only
     * the latest list scrolls.
     */
    private var formTypesJob: Job? = null
    /**
     * Rebuilds every form-type chip. The first chip gets a 16 dp left margin and the last a 16 dp
     * right margin; because of the else-if, a one-item list gets only the left margin. After 100
     * ms the strip scrolls to the selected chip, inside the view lifecycle scope, so the scroll is
     * cancelled if the view is destroyed first.
     */
    override fun displayFormTypes(formTypes: List<FormTypeViewItem>) {
        var selectedView: View? = null

        binding.formTypesContainer.removeAllViews()
        formTypes.forEachIndexed { i, formType ->
            val formTypeSelectorView = VehicleFormTypeItemView(
                requireContext(),
                formType,
                { presenter.selectFormType(it) }
            )
            if (i == 0) {
                val params = formTypeSelectorView.formTypeContainerLl.layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = 16.dpToPx()
            } else if (i == formTypes.size - 1) {
                val params = formTypeSelectorView.formTypeContainerLl.layoutParams as ViewGroup.MarginLayoutParams
                params.rightMargin = 16.dpToPx()
            }

            // isSelected is nullable, and comparing with true treats null as not selected. If
            // several chips are selected, the last one wins.
            if (formType.isSelected == true) {
                selectedView = formTypeSelectorView
            }

            // Each chip is tagged with its form type so it can be found by tag.
            formTypeSelectorView.tag = "vehicleType_${formType.formType}"

            binding.formTypesContainer.addView(formTypeSelectorView)
        }

        formTypesJob?.cancel()
        formTypesJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            selectedView?.let {
                binding.formTypesScroll.scrollToView(it)
            }
        }
    }

    /**
     * Posting moves the show to a later message on the toolbar's queue, and
     * showBottomToolbarDelayed checks that the view still exists.
     */
    override fun updateBottomToolbarVisibility() {
        binding.bottomToolbar.post { showBottomToolbarDelayed() }
    }

    /**
     * Skips a model equal to the last one drawn. While loading, multi-price mode swaps the arrow
     * and title for a progress view, and single-price mode swaps the price text for a progress
     * bar. Once loaded, multi-price mode restores those views and pins the panel. Single-price
     * mode fills in the price, surge icon, surge text colour and expand arrow. Both modes then
     * refresh the section, report completion and rebuild the detail overlay.
     */
    override fun updatePrice(
        priceViewModel: ComposeOrderPriceViewModel,
        isMultiPriceEnabled: Boolean
    ) {
        if (this.priceViewModel == priceViewModel) return
        this.priceViewModel = priceViewModel
        if (priceViewModel.isLoading) {
            if (isMultiPriceEnabled) {
                binding.priceArrow.isInvisible = true
                binding.createOrderText.hide()
                binding.newCalculateProgress.show()
            } else {
                binding.orderPriceTextView.isInvisible = true
                binding.progressBar.isVisible = true
            }
        } else {
            if (isMultiPriceEnabled) {
                binding.priceArrow.isVisible = true
                binding.surgeButton.isVisible = true
                binding.newCalculateProgress.hide()
                binding.createOrderText.show()
                adjustPriceContainerMargin()
                presenter.refreshPriceSection()
            } else {
                binding.orderPriceTextView.isInvisible = true
                binding.orderPriceTextView.show()
                binding.progressBar.isInvisible = true
                binding.orderPriceTextView.text = priceViewModel.price
                if (priceViewModel.isSurgePricing) {
                    binding.surgedPriceIcon.show()
                } else {
                    binding.surgedPriceIcon.isVisible = false
                }

                val surgeDescription = priceViewModel.surgeDescription
                // A blank surge description is treated as none and restores the regular price
                // colour.
                if (!surgeDescription.isNullOrBlank()) {
                    binding.surgeDescriptionText.isVisible = true
                    binding.surgeDescriptionText.text = priceViewModel.surgeDescription
                    binding.orderPriceTextView.setTextColor(requireContext().getColorCompat(R.color.surge_price_text))
                } else {
                    binding.surgeDescriptionText.isVisible = false
                    binding.orderPriceTextView.setTextColor(requireContext().getColorCompat(R.color.regular_price_text))
                }

                // With no detail lines, the container stops being clickable, so taps no longer
                // reach onPriceExpandClicked and an empty list cannot be expanded.
                if (priceViewModel.priceDetailsLines.isEmpty()) {
                    binding.priceExpandArrow.hide()
                    binding.orderPriceContainer.isClickable = false
                } else {
                    binding.priceExpandArrow.show()
                    binding.orderPriceContainer.isClickable = true
                }
                presenter.refreshPriceSection()
            }
            // With the price shown, the presenter decides whether the GST line goes under it.
            presenter.onPriceDisplayAnimationComplete()

            binding.priceDescriptionInnerContainer.let { renderPriceDescription(it) }
        }
    }

    /**
     * Needs a drawn model and returns quietly without one. It clears the container, then adds an
     * optional surge header followed by one key/value row per detail line. Only the last row gets
     * an 8 dp bottom margin; with three lines, only index 2 does.
     */
    private fun renderPriceDescription(priceDescriptionInnerContainer: ViewGroup) {
        val priceVm = priceViewModel ?: return
        val priceLines = priceVm.priceDetailsLines

        priceDescriptionInnerContainer.removeAllViews()

        priceDescriptionInnerContainer.run {
            val inflater = LayoutInflater.from(this@ComposeOrderRootFragment.context)
            if (priceVm.isSurgePricing) {
                // With attachToRoot true, inflate returns the container itself, so the title
                // lookup searches the container's children.
                val view = inflater.inflate(R.layout.brivavan_surge_price_description_view, this, true)
                view.requireViewById<TextView>(R.id.txTitle).text = priceVm.surgeDescription
            }
            priceLines.forEachIndexed { index, line ->
                val view = inflater.inflate(R.layout.brivavan_price_description_item_view, this, false)
                val keyView = view.requireViewById<TextView>(R.id.textViewKey)
                val valueView = view.requireViewById<TextView>(R.id.textViewValue)
                keyView.text = line.title
                valueView.text = line.amount
                valueView.setTextColor(requireContext().getColorCompat(line.colorRes))

                if (index == priceLines.size - 1) {
                    val params = view.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = this@ComposeOrderRootFragment.dp(8)
                    view.layoutParams = params
                }

                addView(view)
            }
        }
    }

    /**
     * Both the button and dismissal report the details as displayed to the presenter.
     */
    override fun showGuestUserGstInfo(title: String, info: CharSequence, positiveText: String) {
        requireContext().alert(
            style = AlertStyle.POPUP_DIALOG,
            config = AlertConfig.Info,
            title = title,
            message = info,
            messageGravity = null,
            neutralOption = null,
            positiveOption = AlertMessageOption(
                positiveText,
                AlertMessageOption.Style.NEUTRAL,
                presenter::markGstDetailsDisplayed
            ),
            isCancellable = true,
            onCancelled = {},
            onDismissed = presenter::markGstDetailsDisplayed,
            capitalizeButton = false,
            showCloseButton = false,
            closeClickListener = null,
        )
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    override fun closeScreen() {
        requireActivity().finish()
    }

    /**
     * Uses the window token of the activity's focused view and does nothing when no view has
     * focus.
     */
    override fun hideKeyboard() {
        requireActivity().currentFocus?.windowToken?.let { windowToken ->
            val imm: InputMethodManager = requireActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * The positive button marks GST details as not required, the neutral button starts adding
     * them, and any dismissal marks them as displayed.
     */
    override fun showLoggedInUserGstInfo(
        title: String,
        info: CharSequence,
        positiveText: String,
        negativeText: String
    ) {
        requireContext().alert(
            style = AlertStyle.POPUP_DIALOG,
            config = AlertConfig.Info,
            title = title,
            message = info,
            messageGravity = null,
            positiveOption = AlertMessageOption(
                positiveText,
                AlertMessageOption.Style.NEUTRAL,
                presenter::markGstDetailsNotRequired
            ),
            neutralOption = AlertMessageOption(
                negativeText,
                AlertMessageOption.Style.FLAT,
                presenter::onAddGstDetailsClicked
            ),
            isCancellable = true,
            onCancelled = {},
            onDismissed = presenter::markGstDetailsDisplayed,
            capitalizeButton = false,
            showCloseButton = false,
            closeClickListener = null,
        )
    }

    /**
     * Edit mode hides the form-type strip, and create mode shows it again.
     */
    override fun showEditMode() {
        binding.formTypesScroll.isVisible = false
    }

    override fun showCreateMode() {
        binding.formTypesScroll.isVisible = true
    }

    override fun setHeader(header: String) {
        setCreateOrderTitle(header)
    }

    override fun setVehicleHeader(header: String) {
        setCreateOrderTitle(header)
    }

    override fun showAddressChangedMessage(message: String) {
        showSuccessSnackbar(message)
    }

    override fun showHint(hint: String) {
        showSuccessSnackbar(hint)
    }

    override fun showPriceSection() {
        showOrderPriceContainer()
    }

    override fun hidePriceSection() {
        hideOrderPriceContainer()
    }

    override fun showVehiclePriceSection() {
        showPriceContainer()
    }

    override fun hideVehiclePriceSection() {
        hidePriceContainer()
    }

    /**
     * Always passes false as the multi-price flag, so the spacer and background change in
     * showGstInfoText are not applied from here.
     */
    override fun showGstTooltip(text: String, isMultiPrice: Boolean) {
        showGstInfoText(text, false)
    }

    override fun hideGstTooltip(isMultiPrice: Boolean) {
        updateGstInfoVisibility(false)
    }

    /**
     * The button pushes the login flow onto the routing activity; cancel and dismiss do nothing.
     */
    override fun showLoginDialog(title: String, message: String, button: String) {
        requireContext().alert(
            style = AlertStyle.POPUP_DIALOG,
            config = AlertConfig.Info,
            title = title,
            message = message,
            messageGravity = null,
            neutralOption = null,
            positiveOption = AlertMessageOption(
                button,
                AlertMessageOption.Style.NEUTRAL
            ) { routingActivity.pushFragment(LoginFlowFragment.create()) },
            isCancellable = true,
            onCancelled = {},
            onDismissed = {},
            capitalizeButton = false,
            showCloseButton = false,
            closeClickListener = null,
        )
    }

    override fun openPaymentMethods() {
        // The payment block closes the form, so it is brought into view at the bottom.
        binding.blocksContainerScroll.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * Cancel has an empty handler, and only the confirm button reaches the presenter.
     */
    override fun showConfirmationDialog(title: String, message: String, confirm: String, cancel: String) {
        requireContext().alert(
            style = AlertStyle.POPUP_DIALOG,
            config = AlertConfig.Info,
            title = title,
            message = message,
            messageGravity = null,
            neutralOption = AlertMessageOption(cancel, AlertMessageOption.Style.FLAT) {},
            positiveOption = AlertMessageOption(
                confirm,
                AlertMessageOption.Style.NEUTRAL,
                presenter::onConfirmDialogAccepted
            ),
            isCancellable = true,
            onCancelled = {},
            onDismissed = {},
            capitalizeButton = false,
            showCloseButton = false,
            closeClickListener = null,
        )
    }

    override fun expandFooter() {
        showPriceDescriptionOverlay()
        expandPriceArrow()
    }

    /**
     * Fades the container to half opacity, then back to full once the first animation ends.
     */
    override fun highlightFooter() {
        binding.priceContainerView.animate().alpha(0.5f).withEndAction {
            binding.priceContainerView.animate().alpha(1f).start()
        }.start()
    }

    override fun showBottomSheet() {
        expandBottomPanel()
    }

    override fun showIntro() {
        presenter.showHint()
    }

    override fun enableSubmitButton() {
        binding.submitButton.isVisible = true
    }

    override fun hideSubmitProgress() {
        binding.submitProgress.isInvisible = true
    }

    override fun showBankCardRequired() {
        openPaymentMethods()
    }

    override fun hideFooterDetails() {
        hidePriceDescriptionOverlay()
    }

    override fun showCollapsedFooter() {
        collapsePriceArrow()
    }

    override fun showCollapsedVehicleFooter() {
        collapseFormTypesArrow()
    }

    override fun showExpandedFooter() {
        expandFooter()
    }

    override fun showExpandedVehicleFooter() {
        showPriceDescriptionOverlay()
        expandFormTypesArrow()
    }

    /**
     * Hides the button rather than disabling it, and enableSubmitButton makes it visible again.
     */
    override fun disableSubmitButton() {
        binding.submitButton.isInvisible = true
    }

    override fun setDiscountButtonText(text: String) {
        binding.discountButton.text = text
    }

    /**
     * Passes this fragment as the confirmation screen's listener, whose onParameterErrorsFound
     * clears the presenter's errors.
     */
    override fun openConfirmation() {
        routingActivity.hideKeyboard(requireView())
        routingActivity.pushFragment(ComposeOrderConfirmationFragment.newInstance(this))
    }

    /**
     * The layout listener and network callback are added here and removed in onStop, so they only
     * run while the screen is started and are never registered twice.
     */
    override fun onStart() {
        super.onStart()
        requireActivity().window.decorView.rootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        registerNetworkCallback2()
    }

    /**
     * Resetting priceViewModel makes the next updatePrice redraw even when the model is unchanged.
     */
    override fun onStop() {
        super.onStop()
        priceViewModel = null
        unregisterNetworkCallback2()
        requireActivity().window.decorView.rootView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
        presenter.onScreenStopped()
    }

    /**
     * Kept in a field because removeOnGlobalLayoutListener needs the same instance that was added.
     */
    private val keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
        onGlobalLayoutChanged(this)
    }

    /**
     * Animates block insertion and removal, wires the click handlers and strikes through the surge
     * description text. The bottom panel is moved to expanded before its position callback is
     * attached, so that first move never reaches the presenter. Both expanded and middle positions
     * count as an expanded footer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.blocksContainer.layoutTransition = LayoutTransition()
        binding.backButton.setOnClickListener { onBackButtonClicked(it) }
        binding.discountButton.setOnClickListener { onAddPromoClicked(it) }
        binding.orderPriceContainer.setOnClickListener { onPriceExpandClicked(it) }
        binding.priceDescriptionOverlay.setOnClickListener { onDescriptionClicked(it) }

        binding.surgeDescriptionText.paintFlags = binding.surgeDescriptionText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.submitButton.setOnClickListener { onSubmitButtonClicked(it) }
        binding.submitFromToolbar.setOnClickListener { onSubmitFromToolbarClicked(it) }
        binding.submitButton.tag = "submitButton"

        val bottomPanelListener = { position: BottomPanel.Position, _: Boolean ->
            when (position) {
                BottomPanel.Position.EXPANDED -> presenter.onFooterExpanded()
                BottomPanel.Position.MIDDLE -> presenter.onFooterExpanded()
                BottomPanel.Position.COLLAPSED -> presenter.onFooterCollapsed()
                else -> Unit
            }
        }
        binding.bottomPanel.moveToExpanded(false)
        binding.bottomPanel.onPositionChangedCallback = bottomPanelListener
        binding.blocksContainerScroll.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            onBlocksScrolled(scrollY, oldScrollY)
        }
        binding.surgeButton.setOnClickListener {
            onPriceContainerClicked(it)
        }
        // Sets up the inset handling that keeps the scrollable blocks clear of the keyboard and
        // system bars.
        setupWindowInsets(binding.blocksContainerScroll)
    }

    override fun onParameterErrorsFound() {
        presenter.clearErrors()
    }

    /**
     * Runs on every global layout of the window. The hidden height is the root height minus the
     * visible frame height; with a root of 2400 px and a visible frame of 1500 px that gives 900,
     * which is more than 2400 / 3 = 800, so the price section is reported hidden. Otherwise it is
     * reported shown, so the presenter receives repeated calls.
     */
    private fun onGlobalLayoutChanged(composeOrderRootFragment: ComposeOrderRootFragment) {
        val r = Rect()

        // r will be populated with the coordinates of your view that area still visible.
        composeOrderRootFragment
            .requireActivity()
            .window
            .decorView
            .rootView
            .let { rootView ->
                rootView.getWindowVisibleDisplayFrame(r)
                val screenHeight = rootView.height
                val keypadHeight = screenHeight - (r.bottom - r.top)
                if (keypadHeight > screenHeight / 3) {
                    composeOrderRootFragment.presenter.onPriceSectionHidden()
                } else {
                    composeOrderRootFragment.presenter.onPriceSectionShown()
                }
            }
    }

    /**
     * Only a move back toward the top of more than 20 px in one event asks for the keyboard to
     * hide; for example, 500 to 470 is 30 and triggers it, while scrolling down never does. GST
     * visibility is only rechecked while the price container is visible.
     */
    private fun onBlocksScrolled(scrollY: Int, oldScrollY: Int) {
        if (oldScrollY - scrollY > 20) {
            presenter.hideKeyboardRequest()
        }
        if (binding.priceContainerView.isVisible) {
            updateGstVisibility()
        }
    }

    private fun onPriceContainerClicked(clickedView: View) {
        presenter.updateFooterState()
    }

    /**
     * The posted runnable may outlive the view, hence the check.
     */
    private fun showBottomToolbarDelayed() {
        if (view == null) return
        binding.bottomToolbar.show()
    }

    /**
     * Uses a default network request. Android also reports networks already connected at
     * registration, so each onStart can lead to onFormResumed.
     */
    private fun registerNetworkCallback2() {
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            networkCallback
        )
    }

    private fun unregisterNetworkCallback2() {
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.unregisterNetworkCallback(networkCallback)
    }

    // Pins the bottom panel to the bottom of the parent.
    private fun adjustPriceContainerMargin() {
        binding.bottomPanel
            .apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                if (params.bottomToBottom != ConstraintLayout.LayoutParams.PARENT_ID) {
                    params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    params.bottomMargin = dp(70)
                }
                this.layoutParams = params
            }
    }

    /**
     * Kept in a field so that unregister receives the same instance registered in onStart.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            presenter.onFormResumed()
        }
    }

    /**
     * Blocks are the same item when equal. Two TransportAndWeight blocks with the same form type
     * count as the same content only at equal indices; any other pair compares by equality. Move
     * detection is off, so a moved block shows up as a removal plus an insertion.
     */
    private fun calculateBlocksDiff(oldBlocks: List<ComposeOrderBlock>, blocks: List<ComposeOrderBlock>) = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun areItemsTheSame(i: Int, i1: Int): Boolean = oldBlocks[i] == blocks[i1]

        override fun areContentsTheSame(i: Int, i1: Int): Boolean {
            val oldBlock = oldBlocks[i]
            val newBlock = blocks[i1]
            return if (oldBlock is ComposeOrderBlock.TransportAndWeight &&
                newBlock is ComposeOrderBlock.TransportAndWeight &&
                oldBlock.formType == newBlock.formType
            ) i == i1 else oldBlock == newBlock
        }

        override fun getNewListSize(): Int = blocks.size

        override fun getOldListSize(): Int = oldBlocks.size
    }, false)

    /**
     * The child manager may already hold block fragments whose containers were earlier wrapper
     * frames. A fragment added to a container has that container's id as its own id, so a frame is
     * recreated with each fragment's id, in manager order, letting the manager reattach the
     * fragment views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        return binding.root.also {
            val blocksFragments = getBlockFragments()
            val blocksContainer = it.requireViewById<LinearLayout>(R.id.blocksContainer)
            blocksFragments.forEachIndexed { index, fragment ->
                FrameLayout(requireContext())
                    .apply {
                        id = fragment.id
                        blocksContainer.addView(this, index, fragment.block.createLayoutParams())
                    }
            }
        }
    }

    /**
     * Looks at the attached vehicle/form-type block and checks whether any part of it is visible
     * inside the scroll. While it is visible the form-type strip is gone; otherwise the strip
     * shows. The GST spacer shows only when the GST info is visible and the block is out of view.
     * Nothing is touched unless the result changed.
     */
    private fun updateGstVisibility() {
        val gstVehicleTypeFragment = getAttachedBlockFragments().firstOrNull { it is ComposeOrderVehicleAndFormTypeFragment }
        val view = gstVehicleTypeFragment?.view ?: return
        val hitRect = Rect()
        binding.blocksContainerScroll.getHitRect(hitRect)
        val visibleRect = view.getLocalVisibleRect(hitRect)
        if (cachedRectVisible != visibleRect) {
            cachedRectVisible = visibleRect
            binding.formTypesScroll.visibility = if (visibleRect) View.GONE else View.VISIBLE
            binding.spaceForGst.visibility = if (binding.gstInfoContainer.visibility == View.VISIBLE && !visibleRect) View.VISIBLE else View.GONE
        }
    }

    /**
     * Returns the first block fragment whose block equals the given one, or null.
     */
    private fun findBlockFragment(block: ComposeOrderBlock): ComposeOrderBlockFragment<*>? = childFragmentManager.fragments
        .filter { it is ComposeOrderBlockFragment<*> }
        .map { it as ComposeOrderBlockFragment<*> }
        .find { it.block == block }

    /**
     * Every block fragment in the child manager, in the manager's order, whether or not a wrapper
     * in the container holds it.
     */
    private fun getBlockFragments(): List<ComposeOrderBlockFragment<*>> = childFragmentManager.fragments
        .filter { it is ComposeOrderBlockFragment<*> }
        .map { it as ComposeOrderBlockFragment<*> }

    /**
     * Walks the container's children in order and resolves each wrapper id to its fragment,
     * skipping wrappers that hold no block fragment.
     */
    private fun getAttachedBlockFragments(): List<ComposeOrderBlockFragment<*>> = mutableListOf<ComposeOrderBlockFragment<*>>()
        .apply {
            repeat(binding.blocksContainer.childCount) { i ->
                val childAt = binding.blocksContainer.getChildAt(i)
                val fragment = childFragmentManager.findFragmentById(childAt.id)
                if (fragment is ComposeOrderBlockFragment<*>) {
                    add(fragment)
                }
            }
        }

    /**
     * Hides the GST line and its spacer; in multi-price mode the form-type strip also gets its
     * drawable background back.
     */
    override fun updateGstInfoVisibility(isMultiPriceEnabled: Boolean) {
        binding.gstInfoContainer.setVisible(false)
        binding.spaceForGst.setVisible(false)
        if (isMultiPriceEnabled) {
            binding.formTypesScroll.setBackgroundResource(R.drawable.bg_form_types)
        }
    }

    /**
     * Builder-based dialog whose cancel button has no listener; only the primary button reaches
     * the presenter.
     */
    override fun showConfirmDialog() {
        val context = requireContext()
        val message = AlertMessageBuilder(requireContext())
            .setCancelable(true)
            .setTitleRes(R.string.brivavan_confirm_title)
            .setMessageRes(R.string.brivavan_confirm_message)
            .setFlatButtonRes(R.string.cancel, null)
            .setPrimaryButtonRes(R.string.brivavan_confirm_action) { _, _ ->
                presenter.onConfirmDialogAccepted()
            }
            .build()
        DAlertDialog(context, message).show()
    }

    override fun expandPriceArrow() {
        binding.priceArrow.animate().rotation(180f).start()
    }

    /**
     * Empty text hides the GST line and returns before any link handlers are set. Otherwise the
     * text is parsed as legacy HTML, link underlines and the tap highlight are removed, and
     * LinkMovementMethod makes the links tappable; any link tap leads to adding GST details.
     * Multi-price mode also shows the spacer and recolours the form-type strip.
     */
    override fun showGstInfoText(text: CharSequence, isMultiPriceEnabled: Boolean) {
        if (text.isEmpty()) {
            binding.gstInfoContainer.visibility = View.GONE
            return
        } else {
            binding.gstInfoContainer.setVisible(true)
        }

        binding.gstInfoText.apply {
            this.text = HtmlCompat.fromHtml(text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            removeUnderlineFromLinks()
            highlightColor = Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()
            setLinkClickListener { presenter.onAddGstDetailsClicked() }
        }
        binding.gstLink.setOnClickListener { onGstLinkClicked(it) }

        if (isMultiPriceEnabled) {
            binding.spaceForGst.setVisible(true)

            binding.formTypesScroll.setBackgroundColor(
                requireContext().getColorCompat(R.color.form_types_background)
            )
        }
    }

    private fun onGstLinkClicked(clickedView: View) {
        presenter.onGstInfoLinkClicked()
    }

    /**
     * Once the decor stops fitting system windows, content draws behind the bars, so the scroll
     * view pads itself from insets; requesting insets triggers the first pass.
     */
    private fun setupWindowInsets(scrollableContent: View) {
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)

        ViewCompat.setOnApplyWindowInsetsListener(scrollableContent) { view, windowInsets ->
            applyInsets(view, windowInsets)
        }

        ViewCompat.requestApplyInsets(scrollableContent)
    }

    /**
     * The bottom padding is the larger of the keyboard and system-bar insets. For example, a
     * keyboard of 900 and a bar of 48 gives 900, and a closed keyboard gives 48. Side padding
     * comes from the keyboard insets only, and the top stays 0. The insets are returned
     * unconsumed, so child views still receive them.
     */
    private fun applyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val insetsIme = insets.getInsets(WindowInsetsCompat.Type.ime())
        val insetsSystemBar = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        val bottom = max(insetsIme.bottom, insetsSystemBar.bottom)
        view.setPadding(
            insetsIme.left,
            0,
            insetsIme.right,
            bottom
        )

        return insets
    }

    /**
     * Optional fields mirror the optional newInstance arguments. showIntro and introShown default
     * to null and are not set by the parameters property.
     */
    data class Parameters(
        val origin: ComposeOrderOrigin,
        val referenceOrderId: ru.mibetec.model.order.local.Order.OrderId?,
        val orderFormType: OrderFormType?,
        val vehicleTypeId: Long?,
        val promocode: String?,
        val latitude: Double?,
        val longitude: Double?,
        val placeName: String?,
        val showIntro: Boolean? = null,
        val introShown: Boolean? = null,
    )
}
