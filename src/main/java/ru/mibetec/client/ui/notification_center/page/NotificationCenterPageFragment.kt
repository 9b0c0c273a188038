/*
 * Hosts one page of the notification list and turns its UI events into presenter calls. The
 * presenter renders through the NotificationCenterPageView methods this fragment implements. The
 * presenter comes from an injected Provider through a Moxy delegate keyed by class name. Adapter
 * item clicks, swipe to refresh, scroll pagination, resume and pause are all forwarded to it. The
 * factory stores the page's category and unread flag as arguments.
 */
package ru.mibetec.client.ui.notification_center.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import javax.inject.Provider
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.model.notification_center.local.NotificationCategory
import ru.mibetec.client.ui.notification_center.NotificationActionListener
import ru.mibetec.client.ui.notification_center.databinding.FragmentNotificationCenterPageBinding
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment
import com.zenberel.delivery.client.ui.BaseFragment
import app.ui.ScrollPaginator

class NotificationCenterPageFragment : BaseFragment(), NotificationCenterPageView {

    @Inject
    lateinit var presenterProvider: Provider<NotificationCenterPagePresenter>

    /**
     * The key, the presenter class name plus ".presenter", names the presenter in Moxy's storage.
     * The lambda builds an instance from the injected provider.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        NotificationCenterPagePresenter::class.java.name + ".presenter",
    ) {
        presenterProvider.get() as NotificationCenterPagePresenter
    }

    private val presenter by presenterDelegate

    /**
     * The paginator is created in onViewCreated and is null before then. onLoadingFinished uses a
     * safe call, so it does nothing while the paginator is null.
     */
    private var scrollTracker: ScrollPaginator? = null

    /**
     * Each callback receives an adapter position, and the presenter maps that position to its own
     * item.
     */
    private val adapter = NotificationListAdapter(
        { pos -> presenter.onItemClicked(pos) },
        { pos -> presenter.onUsePromocodeClicked(pos) },
        { pos -> presenter.onCopyPromocodeClicked(pos) }
    )

    private val bindingDelegate = viewBinding(FragmentNotificationCenterPageBinding::inflate)

    private val binding by bindingDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SwipeRefreshLayout {
        // The binding root is a SwipeRefreshLayout, which matches the narrowed return type of
        // onCreateView.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener {
            presenter.refresh()
        }
        // The cast depends on the LinearLayoutManager assigned a few lines above, so that
        // assignment must come first.
        scrollTracker = ScrollPaginator(binding.recycler, binding.recycler.layoutManager as LinearLayoutManager)
        // Each emission asks the presenter for the next page. If loadMoreSubject is null, no
        // pagination is wired.
        scrollTracker!!.loadMoreSubject?.subscribe {
            presenter.loadNextPage()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onPageShown()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the page notifies the presenter through onEmptyMessageAction.
        presenter.onEmptyMessageAction()
    }

    override fun showErrorMessage(text: String) {
        SnackbarPlus
            .make(requireActivity(), SnackbarPlus.Style.ERROR, text)
            .show()
    }

    override fun showMessage(text: String) {
        SnackbarPlus
            .make(requireActivity(), SnackbarPlus.Style.SUCCESS, text)
            .show()
    }

    override fun setEmptyCaptionText(text: String) {
        binding.titleText.text = text
    }

    override fun hideEmpty() {
        binding.emptyContainer.hide()
    }

    override fun showEmpty() {
        binding.emptyContainer.show()
    }

    override fun showLoadingMore() {
        // The load-more state is shown by setting the adapter's sortDescending flag, and
        // hideLoadingMore clears it.
        adapter.sortDescending = true
    }

    override fun hideLoadingMore() {
        adapter.sortDescending = false
    }

    override fun showRefreshing() {
        binding.swipeRefresh.isRefreshing = true
    }

    override fun hideRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun setItems(items: List<NotificationListItem>) {
        adapter.submitItems(items)
    }

    override fun openNotificationDetails(notificationId: Long) {
        NotificationDetailsFragment.newInstance(this, "NotificationDetailsFragment", notificationId)
    }

    override fun openOrderFormWithPromocode(orderFormType: OrderFormType?, promocode: String) {
        (requireActivity() as NotificationActionListener).onOrderFormAction(orderFormType, promocode)
    }

    override fun disableScrolling() {
        // These two methods toggle nested scrolling on the list; the presenter decides when to
        // call them.
        binding.recycler.isNestedScrollingEnabled = false
    }

    override fun enableScrolling() {
        binding.recycler.isNestedScrollingEnabled = true
    }

    override fun onLoadingFinished() {
        // This clears the paginator's loading flag once the presenter finishes a load.
        scrollTracker?.setLoading(false)
    }

    companion object {

        /**
         * The keys "category" and "unreadExists" must match the ones used to read these arguments.
         * The category is stored with putParcelable, so it must be Parcelable.
         */
        fun newInstance(category: NotificationCategory, unreadExists: Boolean): NotificationCenterPageFragment {
            val fragment = NotificationCenterPageFragment()
            val arguments = Bundle()
            arguments.putParcelable("category", category)
            arguments.putBoolean("unreadExists", unreadExists)
            fragment.arguments = arguments
            return fragment
        }
    }
}
