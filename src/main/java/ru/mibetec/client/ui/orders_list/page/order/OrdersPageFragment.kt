/*
 * Shows a paged, pull-to-refresh list of orders and, when the presenter asks, replaces it with a
 * list of available services and promotional action cards. Taps, swipe refresh, scrolling and
 * reaching the list end are all forwarded to OrdersPagePresenter. The presenter drives the screen
 * back through the OrdersPageView methods, which only change widgets, adapters or child fragments.
 * The recycler holds one of two adapters at a time: enableEmptyActions installs the services
 * adapter, and setItems puts the order adapter back once it gets a non-empty list. A
 * ScrollPaginator built in onViewCreated reports the list end, and loadingFinished passes false to
 * its setLoading.
 */
package ru.mibetec.client.ui.orders_list.page.order

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.properties.Delegates
import moxy.ktx.moxyPresenter
import orderpage.OrderOption
import app.ui.ScrollPaginator
import ru.mibetec.base.ui.alerts.AlertMessage
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.bottom_panel.BottomPanelAlertDialog
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.dp
import ru.mibetec.base.utils.fadeIn
import ru.mibetec.base.utils.fadeOut
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.setPaddings
import ru.mibetec.base.utils.setThrottledClickListener
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import com.zenberel.delivery.client.R
import app.view.binding.FragmentOrdersPageBinding
import listitems.ListItem
import order.form.OrderFormParams
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.client.ui.orders_list.page.list.order.OrderListAdapter
import ru.mibetec.client.ui.orders_list.page.order.available_service.AvailableServiceAdapter
import ru.mibetec.ui.volume_discount.VolumeDiscountFragment

class OrdersPageFragment : BaseMoxyFragment<OrdersPagePresenter>(), OrdersPageView {


    companion object {
        /**
         * Stores the page type under the key "pageType" as a Serializable, so any code that reads
         * it back must use that same key and a Serializable lookup.
         */
        fun newInstance(pageType: OrderPageType): OrdersPageFragment {
            val fragment = OrdersPageFragment()
            val args = Bundle().apply {
                putSerializable("pageType", pageType)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Moxy's moxyPresenter delegate creates the presenter from presenterProvider and keeps it
     * across configuration changes, so presenter state outlives each view instance.
     */
    override val presenter: OrdersPagePresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Nullable because the paginator exists only after onViewCreated; loadingFinished uses a safe
     * call, so a call made before the view exists does nothing.
     */
    private var scrollPaginator: ScrollPaginator? = null

    /**
     * Assigned in onViewCreated; Delegates.notNull throws IllegalStateException if setItems,
     * showLoadingMore, showLoadingTop or the other adapter-touching methods run before then.
     */
    var adapter: OrderListAdapter by Delegates.notNull()

    private val binding by viewBinding(FragmentOrdersPageBinding::inflate)

    /**
     * Built once with the fragment rather than with each view. Its items come from
     * updateEmptyActions, and enableEmptyActions puts it on the recycler.
     */
    private val availableServiceAdapter = AvailableServiceAdapter(
        onFormTypeClicked = {
            presenter.openOrderForm(it)
        },
        onVehicleTypeClicked = {
           presenter.onVehicleSelected(it)
        }
    )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 42 triggers a refresh; other request codes and
        // cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 42) {
            presenter.onPullToRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onScreenResumed()
    }


    /**
     * Public entry point that is not called anywhere in this class; the query goes straight to the
     * presenter.
     */
    fun onSearchQueryChanged(query: String) {
        presenter.onSearchQueryChanged(query)
    }

    fun onScrollOffset(offset: Int) {
        presenter.setListOffset(offset)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SwipeRefreshLayout {
        // The declared return type requires the binding root to be a SwipeRefreshLayout.
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each callback unwraps the order id through .value before calling the presenter. The
        // rating callback also passes whether the order was already rated.
        adapter = OrderListAdapter(
            clickListener = {
                presenter.openOrder(it.value)
            },
            secondaryClickListener = {
                presenter.onOrderDetailsRequested(it.value)
            },
            actionListener = { orderId, rating, alreadyRated ->
                presenter.rateOrder(orderId.value, rating, alreadyRated)
            },
            fragmentManager = childFragmentManager
        )
        // Must run before the adapter is attached on the following lines, because RecyclerView
        // throws if stable ids are changed once the adapter has observers.
        adapter.setHasStableIds(true)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener {
            presenter.reloadOrders()
        }
        // Reads back the manager that was just set, so the paginator watches the same instance the
        // recycler uses.
        val layoutManager = binding.recycler.layoutManager as LinearLayoutManager
        val paginator = ScrollPaginator(binding.recycler, layoutManager)
        scrollPaginator = paginator
        // loadMoreSubject is nullable; when it is null, no end-of-list loads are ever requested.
        paginator.loadMoreSubject?.subscribe {
            presenter.onScrolledToEnd()
        }
        binding.donateContainer.setThrottledClickListener {
            presenter.showBanners()
        }
        binding.createOrderContainer.setThrottledClickListener {
            presenter.onCreateOrderClicked()
        }
        binding.connectEventCta.setThrottledClickListener {
            presenter.onBannerClicked()
        }
        binding.scrollUpButton.setOnClickListener {
            presenter.onScreenPaused()
        }
        // API 23 and above use the view's scroll-change listener, while older versions fall back
        // to a RecyclerView scroll listener. Both report the recycler height and the total
        // vertical offset, for example height 1200 and offset 2400 after scrolling two screen
        // heights.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.recycler.setOnScrollChangeListener { _, _, _, _, _ ->
                presenter.onScrolled(
                    binding.recycler.height,
                    binding.recycler.computeVerticalScrollOffset()
                )
            }
        } else {
            binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    presenter.onScrolled(
                        recyclerView.height,
                        recyclerView.computeVerticalScrollOffset()
                    )
                }
            })
        }
        binding.recycler.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun setEmptyCaptionText(text: String) {
        binding.emptyActionsTitle.text = text
    }

    override fun setConnectEventDate(text: String) {
        binding.connectDescription.text = text
    }

    override fun setConnectEventLocation(text: String) {
        binding.connectEventText.text = text
    }

    override fun setConnectEventTitle(text: String) {
        binding.connectTitle.text = text
    }

    override fun setCreateBuyoutOrderActionTitle(text: String) {
        binding.createBuyoutOrderTitle.text = text
    }

    override fun setCreateOrderActionTitle(text: String) {
        binding.createOrderTitle.text = text
    }

    override fun setDonateActionText(text: String) {
        binding.donateSubtitle.text = text
    }

    override fun setCreateOrderActionText(text: String) {
        binding.createOrderSubtitle.text = text
    }

    override fun setCreateBuyoutOrderActionText(text: String) {
        binding.createBuyoutOrderSubtitle.text = text
    }

    override fun setNewYearMode() {
        binding.createOrderImage.setImageResource(R.drawable.order_editor_placeholder_1)
        binding.createBuyoutOrderImage.setImageResource(R.drawable.order_editor_placeholder_2)
    }

    override fun showEmptyActions() {
        binding.emptyActionsScrollView.show()
    }

    override fun setDiwaliMode() {
        binding.createOrderImage.setImageResource(R.drawable.order_error_placeholder_image_1)
        binding.createBuyoutOrderImage.setImageResource(R.drawable.order_error_placeholder_image_2)
    }

    /**
     * Turns off nested scrolling only, so scroll gestures are no longer shared with a
     * nested-scrolling parent.
     */
    override fun stopScrolling() {
        binding.recycler.isNestedScrollingEnabled = false
    }

    override fun startScrolling() {
        binding.recycler.isNestedScrollingEnabled = true
    }

    override fun hideLoadingMore() {
         adapter.setFooterVisible(false)
    }

    override fun showLoadingMore() {
        adapter.setFooterVisible(true)
    }

    override fun setDonateActionTitle(text: String) {
        binding.donateTitle.text = text
    }

    override fun showErrorMessage(text: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, text).show()
    }

    override fun showProgressBar() {
        binding.progressBar.show()
    }

    override fun hideProgressBar() {
        binding.progressBar.hide()
    }

    override fun hideEmptyActions() {
        binding.emptyActionsScrollView.hide()
    }

    override fun hideEmpty() {
        binding.emptyContainer.hide()
    }

    override fun hideVolumeDiscount() {
        // Removes whatever fragment sits in topContainer and does nothing when none is attached.
        // commit is asynchronous, so the removal takes effect on a later frame.
        childFragmentManager.findFragmentById(R.id.topContainer)?.let {
            childFragmentManager
                .beginTransaction()
                .remove(it)
                .commit()
        }
    }

    override fun enableEmptyActions() {
        // the available services list does not report scroll changes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.recycler.setOnScrollChangeListener(null)
        }
        binding.recycler.adapter = availableServiceAdapter
    }

    override fun showEmpty() {
        binding.emptyContainer.show()
    }

    override fun appearScrollUpButtonIfNeeded() {
        binding.scrollUpButton.fadeIn(false)
    }

    override fun hideLoadingTop() {
        adapter.setHeaderVisible(false)
    }

    override fun scrollUp() {
        binding.recycler.scrollToPosition(0)
    }

    override fun loadingFinished() {
        scrollPaginator?.setLoading(false)
    }

    /**
     * Posted to the recycler, so the update runs on a later pass of the main loop rather than
     * inside this call. Entries that are not OrderFormParams are dropped; for example, three items
     * with one null become two.
     */
    override fun updateEmptyActions(items: List<Any?>) {
        binding.recycler.post {
            availableServiceAdapter.setItems(items.filterIsInstance<OrderFormParams>())

        }
    }

    override fun showRefreshing() {
        binding.swipeRefresh.isRefreshing = true
    }

    override fun hideRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun setConnectEventCtaText(text: String) {
        binding.connectEventCta.text = text
    }

    override fun showVolumeDiscount() {
        // Adds only when topContainer is empty, so repeated calls do not stack several discount
        // fragments.
        if (childFragmentManager.findFragmentById(R.id.topContainer) == null) {
            childFragmentManager.beginTransaction().add(R.id.topContainer,
                VolumeDiscountFragment.create(), null).commit()
        }
    }

    override fun disappearScrollUpButtonIfNeeded() {
        binding.scrollUpButton.fadeOut(false)
    }

    override fun setDonateActionVisible(visible: Boolean) {
        binding.donateContainer.setVisible(visible)
    }

    override fun hideCreateOrderAction() {
        binding.createOrderContainer.hide()
    }

    override fun setItems(items: List<Any?>) {
        // keep the scroll position while the items change
        val state = binding.recycler.layoutManager?.onSaveInstanceState()
        // Entries that are not ListItem, including nulls, are dropped before they reach the
        // adapter.
        adapter.updateItems(items.filterIsInstance<ListItem>())
        // The list adapter is reattached only when it is not already set and there is something to
        // show, so an empty result leaves the available services list in place after
        // enableEmptyActions swapped it in.
        if (binding.recycler.adapter != adapter && items.isNotEmpty()) {
            binding.recycler.adapter = adapter
        }
        // Restoring the state saved before updateItems keeps the first visible row where it was
        // instead of jumping.
        binding.recycler.layoutManager?.onRestoreInstanceState(state)
    }

    override fun hideBuyoutAction() {
        binding.createBuyoutOrderContainer.hide()
    }

    override fun disableEmptyActions() {
        binding.connectContainer.visibility = View.GONE
    }

    /**
     * If no app can handle the URI, startActivity throws ActivityNotFoundException, and this
     * method does not catch it.
     */
    override fun openUri(uri: Uri) {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    override fun showLoadingTop() {
        // Inserting the header row would otherwise shift the visible rows down; saving the layout
        // state before and restoring it after keeps them in place.
        val state = binding.recycler.layoutManager?.onSaveInstanceState()
        adapter.setHeaderVisible(true)
        binding.recycler.layoutManager?.onRestoreInstanceState(state)
    }

    /**
     * Builds a bottom-panel dialog with one equal-width button per option in a horizontal row.
     * Every entry must be an OrderOption, or the cast throws ClassCastException. An empty list
     * shows the dialog with no buttons.
     */
    override fun showDonationUriSelectionDialog(options: List<Any?>) {
        val layout = LinearLayout(requireContext())
        layout.orientation = LinearLayout.HORIZONTAL
        layout.setPadding(0, dp(8), 0, dp(24))
        val alert = BottomPanelAlertDialog(requireContext(), AlertMessage(title = null), layout, 16)
        options.forEachIndexed { index, section ->
            section as OrderOption
            val style = R.style.AppWhiteButton
            Button(ContextThemeWrapper(requireContext(), style), null, style).apply {
                setPaddings(left = dp(16), right = dp(16))
                text = section.title
                // Notifies the presenter first and then dismisses the dialog, so each tap selects
                // exactly one option.
                setOnClickListener {
                    presenter.onOptionSelected(section)
                    alert.dismiss()
                }
                // Width 0 with weight 1 splits the row evenly; for example, three options each get
                // a third of the width left after the two 16dp spacers.
                layout.addView(this, LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                ))
                // Spacers go only between buttons, so n options get n−1 spacers and the last
                // button has none after it.
                if (index != options.size - 1) {
                    layout.addView(Space(requireContext()), dp(16), 0)
                }
            }
        }
        alert.show()
    }
}
