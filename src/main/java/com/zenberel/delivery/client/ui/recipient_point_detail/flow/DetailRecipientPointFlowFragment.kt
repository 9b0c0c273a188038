/*
 * Hosts the recipient point detail flow, placing child screens in ViewIds.container, with the
 * point id passed as a Long argument written by create. Its presenter drives the flow through the
 * view callbacks. These show error or success snackbars, toggle the progress bar, open an image in
 * PhotoActivity and show the notification permission panel. Every resume requests a fresh reload
 * of the point.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.ViewIds
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.zenberel.delivery.client.databinding.FragmentRecipientPointDetailFlowBinding
import com.zenberel.delivery.client.ui.orders.detail.PhotoActivity
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.order.local.RecipientPoint

class DetailRecipientPointFlowFragment : BaseMoxyFlowFragment<DetailRecipientPointFlowPresenter>(),
    DetailRecipientPointFlowView {
    private val binding by viewBinding(FragmentRecipientPointDetailFlowBinding::inflate)

    // region Init

    val recipientPointId: RecipientPoint.PointId by lazy {
        // getLong yields 0 if the key is missing, giving an id of 0 rather than an error.
        // requireArguments still throws when there are no arguments at all.
        RecipientPoint.PointId(requireArguments().getLong(RECIPIENT_POINT_ID))
    }

    override val presenter: DetailRecipientPointFlowPresenter by moxyPresenter { presenterProvider.get() }

    override val containerId: Int get() = ViewIds.container

    // endregion

    // region Lifecycle and views

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onResume() {
        super.onResume()

        // Runs on each resume, not just the first, so coming back from another activity such as
        // PhotoActivity also reloads the point.
        presenter.forceUpdateRecipientPoint()
    }

    override fun showErrorMessage(message: String) {
        // requireActivity throws if the fragment is no longer attached, so these message callbacks
        // must arrive while it is attached.
        SnackbarPlus.make(
            requireActivity(),
            SnackbarPlus.Style.ERROR,
            message
        ).show()
    }

    override fun showSuccessMessage(message: String) {
        SnackbarPlus.make(
            requireActivity(),
            SnackbarPlus.Style.SUCCESS,
            message
        ).show()
    }

    override fun showLoading() {
        binding.orderProgressBar.show()
    }

    override fun hideLoading() {
        binding.orderProgressBar.hide()
    }

    // endregion

    override fun openImage(imageUrl: String) {
        PhotoActivity.start(requireContext(), imageUrl)
    }

    override fun showNotificationPermissionDialog() {
        // The panel is added to childFragmentManager under a fixed tag. Its dismissal callback
        // does nothing, so the presenter is not told when the panel closes.
        TrivialBottomPanelFlowFragment.newInstance(
            createRootScreen = { FragmentScreen { NotificationPermissionFragment.newInstance(CallerType.DETAILS_ORDERS_FRAGMENT) } },
            onDismissed = { },
            TrivialBottomPanelFlowFragment.HeightMode.WRAP,
            true
        ).show(childFragmentManager, "notificationPermissionFragment")
    }

    companion object {
        private const val RECIPIENT_POINT_ID = "recipientPointId"

        fun create(recipientPointId: Long) = DetailRecipientPointFlowFragment().apply {
            arguments = Bundle().apply {
                putLong(RECIPIENT_POINT_ID, recipientPointId)
            }
        }
    }
}
