/*
 * Android screen that shows one order's details as a Moxy view: the presenter decides what to do
 * and calls this fragment's view methods, which open activities, share a link, show snackbars and
 * alerts, or host bottom panels in the child fragment manager. Order id and flags come from the
 * arguments set by newInstance and are read lazily. The order is reloaded on every resume and
 * after a matching successful activity result. Panels are found again by tag so that the close and
 * hide calls can collapse them; cancel and maintenance tags are stored in fields, the white-label
 * tags are fixed strings.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentDetailOrderFlowV2Binding
import com.zenberel.delivery.client.model.document.DocumentHelper
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderActivity
import com.zenberel.delivery.client.ui.orders.detail.PhotoActivity
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment
import com.zenberel.delivery.client.ui.service.ServiceActivity
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment
import com.zenberel.delivery.client.ui.tracking_link_ui.ItemSelectionListener
import java.io.File
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import ru.mibetec.base.ui.alerts.AlertMessage
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.base.BaseFlowHost
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.CodeSelectionDialog
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.showAlert
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.nps_survey.NpsSurveyFragment
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureView
import ru.mibetec.client.ui.white_label.promotion.WhiteLabelPromotionFragment
import ru.mibetec.model.appconfig.server.local.NpsSurvey
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin
import ru.mibetec.model.order.local.Order
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** Screen for displaying the order details. */
class DetailOrderFlowV2Fragment :
    BaseMoxyFlowFragment<DetailOrderFlowV2Presenter>(),
    OrderDetailFlowView,
    ItemSelectionListener {

    companion object {
        /**
         * Only a result carrying this request code together with RESULT_OK makes onActivityResult
         * reload the order.
         */
        private const val REQUEST_CODE = 1

        /**
         * The bundle keys written here must match the ones read by the lazy orderId, popupsAllowed
         * and shouldOpenMessages properties.
         */
        fun newInstance(
            orderId: Long,
            popupsAllowed: Boolean,
            shouldOpenMessages: Boolean,
        ): DetailOrderFlowV2Fragment {
            return DetailOrderFlowV2Fragment().apply {
                arguments = Bundle().apply {
                    putLong("orderId", orderId)
                    putBoolean("popupsAllowed", popupsAllowed)
                    putBoolean("shouldOpenMessages", shouldOpenMessages)
                }
            }
        }
    }

    /**
     * Turns each AdditionalAction into an item for CodeSelectionDialog in
     * showAdditionalActionsDialog, so it must be injected before that dialog is requested.
     */
    @Inject
    lateinit var additonalActionsMapper: AdditionalActionConverter

    /**
     * Moxy keeps the presenter under a key built from the presenter class name; presenterProvider
     * is only asked for a new one when no instance is stored under that key.
     */
    override val presenter: DetailOrderFlowV2Presenter by MoxyKtxDelegate(
        mvpDelegate,
        DetailOrderFlowV2Presenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get()
    }

    private val binding by viewBinding(FragmentDetailOrderFlowV2Binding::inflate)

    /**
     * Computed once, on first access; requireArguments throws if the fragment was created without
     * the bundle from newInstance.
     */
    val orderId by lazy {
        Order.OrderId(requireArguments().getLong("orderId"))
    }
    val popupsAllowed by lazy { requireArguments().getBoolean("popupsAllowed") }
    val shouldOpenMessages by lazy { requireArguments().getBoolean("shouldOpenMessages") }

    /**
     * Key of the maintenance host, recorded by showMaintenance; while it is null, hideMaintenance
     * has nothing to collapse.
     */
    private var actionsScreenTag: String? = null
    /**
     * Key of the order-cancel host, recorded by showOrderCancel and read by findScreenFragment.
     */
    private var screenTag: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed: a result with another request code, or a cancelled result,
        // leaves the order as it is.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            presenter.forceUpdateOrder()
        }
    }

    /**
     * Child flow screens are placed into the innerContainer view of this layout.
     */
    override val containerId: Int
        get() = R.id.innerContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so data changed in ComposeOrderActivity, ServiceActivity or
        // other screens shows up when the user comes back.
        presenter.forceUpdateOrder()
    }

    override fun openImage(imageUrl: String) {
        PhotoActivity.start(requireContext(), imageUrl)
    }

    override fun openPdfDocument(file: File) {
        DocumentHelper.openDocument(requireContext(), file)
    }

    override fun openEditOrderScreen(order: Order) {
        ComposeOrderActivity.start(requireContext(), ComposeOrderOrigin.EDIT, order)
    }

    override fun openRepeatOrderScreen(order: Order) {
        ComposeOrderActivity.start(requireContext(), ComposeOrderOrigin.CLONE, order)
    }

    override fun openAddressesScreen(addressItems: List<Pair<Int, String>>) {
        // Passes this fragment as parent; it implements ItemSelectionListener, so a chosen address
        // comes back through onItemSelected.
        AddressesFragment.newInstance(this, "AddressesFragment", addressItems)
    }

    override fun shareTrackingLink(link: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/plain"
        }

        // A null title gives the system chooser with no custom heading.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    override fun showErrorMessage(message: String) {
        SnackbarPlus.makeInLayout(requireActivity(), SnackbarPlus.Style.ERROR, message).show()
    }

    override fun showSuccessMessage(message: String) {
        SnackbarPlus.makeInLayout(requireActivity(), SnackbarPlus.Style.SUCCESS, message).show()
    }

    override fun hideLoading() {
        binding.orderProgressBar.hide()
    }

    override fun showLoading() {
        binding.orderProgressBar.show()
    }

    override fun showNotificationPermissionDialog() {
        // Shown as a wrap-height bottom panel; its dismiss callback does nothing, so closing it
        // does not notify the presenter.
        TrivialBottomPanelFlowFragment.newInstance(
            createRootScreen = {
                FragmentScreen {
                    NotificationPermissionFragment.newInstance(CallerType.DETAILS_ORDERS_FRAGMENT)
                }
            },
            onDismissed = {},
            heightMode = TrivialBottomPanelFlowFragment.HeightMode.WRAP,
            true
        ).show(childFragmentManager, "notificationPermissionFragment")
    }

    override fun showRateScreen() {
        val serviceActivityIntent = Intent(context, ServiceActivity::class.java).apply {
            // The service type is sent as the enum ordinal, so ServiceActivity has to map the
            // number back to the same ServiceType.
            putExtra("SERVICE_TYPE", ServiceActivity.ServiceType.RATE_SERVICE.ordinal)
            putExtra("ORDER_ID", orderId.value)
        }
        requireContext().startActivity(serviceActivityIntent)
    }

    override fun showRefundInfo(title: String, message: String, buttonText: String) {
        showAlert(
            AlertMessage(
                title = title,
                message = message,
                messageGravity = Gravity.START,
                positiveOption = AlertMessageOption(buttonText, style = AlertMessageOption.Style.PRIMARY)
            )
        )
    }

    /**
     * The orderId parameter shadows the orderId property; the survey gets the value the presenter
     * passed in.
     */
    override fun showNpsSurvey(npsSurvey: NpsSurvey, orderId: Long) {
        NpsSurveyFragment.show(
            parent = this,
            tag = "NpsSurveyFragment",
            orderId = orderId,
            previousScore = npsSurvey.previousNpsSurveyScore
        )
    }

    override fun showWhiteLabelPromotion() {
        TrivialBottomPanelFlowFragment.newInstance(
            createRootScreen = {
                FragmentScreen {
                    // The promotion result goes straight to the presenter, which can then call
                    // closeWhiteLabelPromotion.
                    WhiteLabelPromotionFragment.createInstance {
                        presenter.onPromotionResult(it)
                    }
                }
            },
            onDismissed = {},
        ).show(childFragmentManager, "WhiteLabelPromotionFragment")
    }

    override fun closeWhiteLabelPromotion() {
        findWhiteLabelPromotionFragment()?.collapse()
    }

    override fun showWhiteLabelSignature(order: Order) {
        TrivialBottomPanelFlowFragment.newInstance(
            createRootScreen = {
                FragmentScreen {
                    // The signature panel fills the height and gets the order's numeric id; its
                    // result is handed to onWhiteLabelResult.
                    WhiteLabelSignatureFragment.newInstance(
                        WhiteLabelSignatureView.ShowContext.Order(order.id.value)
                    ) {
                        presenter.onWhiteLabelResult(it)
                    }
                }
            },
            onDismissed = {},
            heightMode = TrivialBottomPanelFlowFragment.HeightMode.FILL,
        ).show(childFragmentManager, "WhiteLabelSignatureFragment")
    }

    override fun closeWhiteLabelSignature() {
        findWhiteLabelSignatureFragment()?.collapse()
    }

    override fun showOrderCancel(screen: BaseFlowHost) {
        // The key is saved before showing so hideOrderCancel can find the same host by tag later.
        screenTag = screen.screenKey
        screen.createRouter(childFragmentManager.fragmentFactory).show(
            childFragmentManager, screen.screenKey
        )
    }

    override fun showMaintenance(screen: BaseFlowHost) {
        // Saved so hideMaintenance can look up the host; a newer call replaces the key of any
        // earlier one.
        actionsScreenTag = screen.screenKey
        screen.createRouter(childFragmentManager.fragmentFactory).show(
            childFragmentManager, actionsScreenTag!!
        )
    }
    override fun showAdditionalActionsDialog(additionalActionItems: List<AdditionalAction>) {
        // Dialog items keep the order of additionalActionItems, so the selected index maps back to
        // the same action that is sent to the presenter.
        CodeSelectionDialog(
            context = requireContext(),
            items = additionalActionItems.map {
                additonalActionsMapper.convert(it)
            }
        ) { index ->
            presenter.onAdditionalActionSelected(additionalActionItems[index])
        }.show()
    }

    override fun onItemSelected(position: Int) {
        // The selected position is passed on unchanged; the presenter must read it against the
        // same address list it sent to openAddressesScreen.
        presenter.onOrderItemClicked(position)
    }

    override fun hideMaintenance() {
        // Does nothing when no maintenance host was shown or it is gone from the fragment manager.
        findActionsFragment()?.collapse()
    }

    override fun hideOrderCancel() {
        findScreenFragment()?.collapse()
    }

    /**
     * Returns null when no cancel host was shown, when no fragment has that tag, or when the
     * tagged fragment is not a TrivialBottomPanelFlowFragment.
     */
    fun findScreenFragment(): TrivialBottomPanelFlowFragment? {
        return screenTag?.let {
            childFragmentManager.findFragmentByTag(it) as? TrivialBottomPanelFlowFragment
        }
    }

    fun findActionsFragment(): TrivialBottomPanelFlowFragment? {
        return actionsScreenTag?.let {
            childFragmentManager.findFragmentByTag(it) as? TrivialBottomPanelFlowFragment
        }
    }

    /**
     * Looks up the promotion panel by the fixed tag given in showWhiteLabelPromotion.
     */
    private fun findWhiteLabelPromotionFragment(): TrivialBottomPanelFlowFragment? {
        return childFragmentManager.findFragmentByTag("WhiteLabelPromotionFragment")
                as? TrivialBottomPanelFlowFragment
    }

    /**
     * Looks up the signature panel by the fixed tag given in showWhiteLabelSignature.
     */
    private fun findWhiteLabelSignatureFragment(): TrivialBottomPanelFlowFragment? {
        return childFragmentManager.findFragmentByTag("WhiteLabelSignatureFragment")
                as? TrivialBottomPanelFlowFragment
    }
}
