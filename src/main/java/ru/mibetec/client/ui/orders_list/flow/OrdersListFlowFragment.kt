/*
 * Hosts the orders list flow and shows the bottom sheets that the presenter asks for: maintenance,
 * order cancel and order menu. Each sheet is built from a BaseFlowHost and shown in the child
 * fragment manager. Its screen key is kept as a tag, so the matching hide method can find it again
 * and collapse it. The fragment also shows alerts and snackbars, places phone calls and opens
 * external links. A call or link that fails is reported back through presenter.showLoadError. In
 * onCreate, the presenter gets its router listener from the parent fragment or, failing that, from
 * the activity.
 */
package ru.mibetec.client.ui.orders_list.flow

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import moxy.ktx.moxyPresenter
import ordersbinding.FragmentOrdersListFlowBinding
import app.ui.resources.IdResources
import app.ui.resources.OrdersScreenContract
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.base.BaseFlowHost
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.ui.base.ScreenAnimation
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.callPhone
import ru.mibetec.base.utils.alert
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.orders_list.page.OrderPageType

class OrdersListFlowFragment : BaseMoxyFlowFragment<OrdersListFlowPresenter>(),
    OrdersListFlowView {

    companion object {

        /**
         * Creates the fragment without arguments.
         */
        fun create() = OrdersListFlowFragment()
    }

    private val binding: FragmentOrdersListFlowBinding by viewBinding(
        FragmentOrdersListFlowBinding::inflate
    )

    override val containerId = IdResources.ordersListFlowContainer

    // Presenter

    override val presenter: OrdersListFlowPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Lets outside code switch the shown page through the presenter.
     */
    fun openPageType(pageType: OrderPageType) {
        presenter.openPage(pageType)
    }

    // Navigation

    override fun resolveAnimation(currentFragment: Fragment?, nextFragment: Fragment) =
        ScreenAnimation.NONE

    /**
     * Holds the tag of the last maintenance sheet and stays null until one is shown, so
     * hideMaintenance does nothing before then.
     */
    private var pageTag: String? = null

    override fun showMaintenance(screen: BaseFlowHost) {
        // The tag is stored before the sheet is shown, so a later hide call can look the sheet up
        // by that same key.
        pageTag = screen.screenKey
        val sheet = screen.createRouter(childFragmentManager.fragmentFactory)
        sheet.show(childFragmentManager, pageTag!!)
    }

    override fun hideMaintenance() {
        // Collapses only when a fragment with the stored tag exists and is a
        // TrivialBottomPanelFlowFragment; otherwise nothing happens.
        findPageSheet()?.collapse()
    }

    private var panelTag: String? = null

    override fun showOrderCancel(screen: BaseFlowHost) {
        panelTag = screen.screenKey
        val sheet = screen.createRouter(childFragmentManager.fragmentFactory)
        // Uses screen.screenKey directly, which is the same value just stored in panelTag.
        sheet.show(childFragmentManager, screen.screenKey)
    }

    override fun hideOrderCancel() {
        findPanelSheet()?.collapse()
    }

    /**
     * Holds the tag of the order menu sheet that showOrderMenu opens.
     */
    private var alertTag: String? = null // Alert

    override fun showOrderMenu(screen: BaseFlowHost) {
        alertTag = screen.screenKey
        val sheet = screen.createRouter(childFragmentManager.fragmentFactory)
        sheet.show(childFragmentManager, alertTag!!)
    }

    override fun hideOrderMenu() {
        findAlertSheet()?.collapse()
    }

    // Dialogs

    override fun showRefundInfo(title: String, message: String, buttonText: String) {
        // Shows a single neutral button with the primary style, with the message aligned to the
        // start edge.
        alert(
            title = title,
            message = message,
            messageGravity = Gravity.START,
            neutralOption = AlertMessageOption(buttonText, AlertMessageOption.Style.PRIMARY)
        )
    }

    override fun showSuccessMessage(text: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.SUCCESS, text)
            .show()
    }

    override fun showFailMessage(text: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, text)
            .show()
    }

    // Calls

    override fun callPhone(phone: String) {
        // The callPhone extension returns false when the call cannot be started, and in that case
        // the presenter's load error is shown.
        if (!requireActivity().callPhone(phone)) presenter.showLoadError()
    }

    // Sheets

    fun findAlertSheet(): TrivialBottomPanelFlowFragment? {
        // A null tag skips the lookup, and a fragment of another type becomes null through the
        // safe cast.
        val fragment = alertTag
            ?.let {
                childFragmentManager.findFragmentByTag(alertTag)
            }
        return fragment as? TrivialBottomPanelFlowFragment
    }

    fun findPageSheet(): TrivialBottomPanelFlowFragment? {
        val fragment = pageTag
            ?.let {
                childFragmentManager.findFragmentByTag(pageTag)
            }
        return fragment as? TrivialBottomPanelFlowFragment
    }

    fun findPanelSheet(): TrivialBottomPanelFlowFragment? {
        // Applies the same lookup as the other find methods, written as a chain.
        return panelTag?.let {
            childFragmentManager.findFragmentByTag(panelTag)
        }
            ?.let {
                it as? TrivialBottomPanelFlowFragment
            }
    }

    // Fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (parentFragment as? OrdersScreenContract.ViewRouter)?.let {
            presenter.setListener(it)
            return
        }
        (requireActivity() as? OrdersScreenContract.ViewRouter)?.let {
            presenter.setListener(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {

        // The viewBinding delegate inflates the layout, and its root becomes the fragment's view.
        return binding.root
    }

    /**
     * Opens the link with any app that handles ACTION_VIEW for this URI; if no app can handle it,
     * the presenter shows its load error.
     */
    override fun openExternal(link: String) {
        val emailIntent = Intent(Intent.ACTION_VIEW)
        // Uri.parse does not validate the string, so a malformed link reaches startActivity and
        // ends in the same catch.
        val uri = Uri.parse(link)
        emailIntent.data = uri
        try {
            startActivity(emailIntent)
        } catch (e: ActivityNotFoundException) {
            presenter.showLoadError()
        }
    }
}
