/*
 * Runs the orders screen: a collapsing app bar with a title, a search field and tabs above a
 * ViewPager2 of order pages, acting only as the view for OrdersListPresenter. The presenter drives
 * setup through initPages and the other view calls, and supplies the page count, types and titles
 * to the pager adapter and the tab mediator. The fragment sends tab changes, debounced search
 * text, clear clicks and page shown, hidden and loaded events back to it. Child pages are found
 * through the pager's "f<position>" fragment tags so they can receive search queries and app bar
 * offsets. The search subscription lives from onViewCreated to onDestroyView.
 */
package ru.mibetec.client.ui.orders_list.orders

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.disposables.Disposable
import orderpage.OrderPageListener
import moxy.ktx.moxyPresenter
import app.ui.resources.ColorResources
import app.ui.resources.DrawableResources
import app.ui.resources.StyleResources
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.addScrollListenerTo
import ru.mibetec.base.utils.getRecyclerView
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.textChanges
import ru.mibetec.base.utils.viewBinding
import app.view.binding.CaptionBinding
import ru.mibetec.client.ui.orders_list.databinding.FragmentOrdersListBinding
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.client.ui.orders_list.page.order.OrdersPageFragment
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageFragment
import java.util.concurrent.TimeUnit
import rx.Schedulers
import kotlin.math.abs

class OrdersListFragment : BaseMoxyFragment<OrdersListPresenter>(), OrdersListView, OrderPageListener {

    /**
     * Moxy creates the presenter from presenterProvider on first access and attaches this fragment
     * as its view.
     */
    override val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Read lazily from the arguments. A missing value, or one that is not an OrderPageType, falls
     * back to ACTIVE. A fragment with no arguments bundle at all makes requireArguments throw.
     */
    val initialPageType by lazy {
        requireArguments().getSerializable(ARGUMENT_INITIAL_PAGE_TYPE) as? OrderPageType ?: OrderPageType.ACTIVE
    }

    private val binding by viewBinding(FragmentOrdersListBinding::inflate)

    private var disposable: Disposable? = null

    companion object {
        private const val ARGUMENT_INITIAL_PAGE_TYPE = "ARGUMENT_INITIAL_PAGE_TYPE"

        /**
         * Stores the starting page in the arguments so it survives fragment recreation and can be
         * read back through initialPageType.
         */
        fun create(initialPageType: OrderPageType) = OrdersListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARGUMENT_INITIAL_PAGE_TYPE, initialPageType)
            }
        }
    }

    /**
     * Returns the root from the view binding delegate; the declared return type narrows View to
     * the layout's CoordinatorLayout root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorLayout = binding.root

    /**
     * OrderPageListener callbacks go to the presenter unchanged, and the presenter decides whether
     * the search field, the title behaviour and the buyout button change.
     */
    override fun showOrders(items: List<Any>) = presenter.onOrdersLoaded(items)

    override fun onPageShown(pageType: OrderPageType) = presenter.onPageSelected(pageType)

    override fun onPageHidden(pageType: OrderPageType) = presenter.onPageDeselected(pageType)

    /**
     * Disposes the search-text subscription together with the view, because every onViewCreated
     * creates a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        binding.viewPager.getRecyclerView().addScrollListenerTo()

        // Typed text is sent only after 600 ms of no further changes, so each keystroke does not
        // reach the presenter; the result is delivered on the scheduler from Schedulers.main().
        disposable = binding.searchEditText.textChanges()
            .debounce(600, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.main())
            .subscribe { presenter.onSearchQueryChanged(it.toString()) }

        binding.clearSearchContainer.setOnClickListener { presenter.onSearchCleared() }

        // disable ripple background effect for tabs
        binding.tabLayout.tabRippleColor = null

        // Runs on every app bar scroll. verticalOffset is 0 when the bar is fully expanded and
        // reaches -totalScrollRange when it is fully collapsed.
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val abs = abs(verticalOffset)

            // FragmentStateAdapter tags each page fragment as "f" plus its item id, which by
            // default equals its position, so this finds the visible page. Each page type receives
            // the positive offset through its own method.
            val currentFragment = childFragmentManager.findFragmentByTag(
                "f${binding.viewPager.currentItem}"
            )
            (currentFragment as? OrdersPageFragment)?.onScrollOffset(abs)
            (currentFragment as? RecipientPointsPageFragment)?.onOffsetChanged(abs)

            (
                childFragmentManager.findFragmentByTag(
                    "f${binding.viewPager.currentItem}"
                ) as? OrdersPageFragment
                )?.onScrollOffset(abs)

            // Bottom padding equals the part of the collapsible range still on screen. With a
            // range of 200 px and an offset of -50, the padding is 150; fully collapsed it is 0.
            // The pager and the no-internet view are inset by the same amount the app bar still
            // takes up.
            binding.viewPager.setPadding(0, 0, 0, appBarLayout.totalScrollRange + verticalOffset)
            binding.noInternetContainer.setPadding(0, 0, 0, appBarLayout.totalScrollRange + verticalOffset)
        }
    }

    // ---------------------------------------------------------------------------------------------------------------
    // OrdersListView
    // ---------------------------------------------------------------------------------------------------------------

    override fun hideTitle() {
        (binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior
            .let { it as AppBarLayout.Behavior }
            .setDragCallback(null)
    }

    override fun showTabs() {
        binding.tabLayout.visibility = View.VISIBLE
    }

    override fun showSearch() = binding.searchContainer.show()

    override fun hideSearch() = binding.searchContainer.hide()

    /**
     * Rebinds a tab view made by the tab mediator and gives it the selected look.
     * setTextAppearance(int) exists only from API 23 (M), so older devices use the Context
     * overload. The colour is set after the appearance so it overrides any colour the style
     * carries.
     */
    private fun styleSelectedTab(customView: View) {
        val binding = CaptionBinding.bind(customView)
        binding.root.setBackgroundResource(DrawableResources.selectedTabBackground)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.captionText.setTextAppearance(StyleResources.selectedTabTextStyle)
        } else {
            binding.captionText.setTextAppearance(requireContext(), StyleResources.selectedTabTextStyle)
        }
        binding.captionText.setTextColor(ContextCompat.getColor(requireContext(), ColorResources.colorDivider))
    }

    override fun setTitle(text: String) {
        binding.titleView.text = text
    }

    override fun setNoConnectionCaption(text: String) {
        binding.noConnectionCaption.text = text
    }

    /**
     * Snaps the app bar fully open without animation and installs a drag callback that refuses
     * every drag, so the bar cannot be dragged by touching it; hideTitle reverses this by clearing
     * the callback. Both casts need the app bar's behavior to be an AppBarLayout.Behavior, or they
     * throw.
     */
    override fun showTitle() {
        binding.appBarLayout.setExpanded(true, false)
        (binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior
            .let {
                it as AppBarLayout.Behavior
            }.setDragCallback(
                object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        return false
                    }
                }
            )
    }

    override fun clearSearchQuery() {
        binding.searchEditText.setText("")
    }

    override fun showBuyoutOrderButton() {
        binding.createBuyoutOrderView.show()
    }

    override fun hideBuyoutOrderButton() {
        binding.createBuyoutOrderView.hide()
    }

    override fun expandAppBar() {
        binding.appBarLayout.setExpanded(true, true)
    }

    override fun setNewYearMode() {
        binding.createBuyoutOrderView.setImageResource(DrawableResources.newYearIcon)
    }

    override fun setDiwaliMode() {
        binding.createBuyoutOrderView.setImageResource(DrawableResources.diwaliIcon)
    }

    override fun showClearSearchQuery() {
        binding.clearSearchContainer.show()
    }

    override fun hideClearSearchQuery() {
        binding.clearSearchContainer.hide()
    }

    /**
     * Only an OrdersPageFragment takes a query. When the current page is a
     * RecipientPointsPageFragment or has not been created yet, the cast yields null and nothing
     * happens.
     */
    override fun setCurrentPageSearchQuery(query: String) {
        (
            childFragmentManager.findFragmentByTag(
                "f${binding.viewPager.currentItem}"
            ) as? OrdersPageFragment
            )?.onSearchQueryChanged(query)
    }

    /**
     * Resets every tab to the unselected style, then styles only the tab at position. Tabs without
     * a custom view, and positions with no tab, are skipped.
     */
    override fun selectTab(position: Int) {
        for (index in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(index)?.let {
                it.customView?.let { customView ->
                    styleUnselectedTab(customView)
                }
            }
        }
        binding.tabLayout.getTabAt(position)?.let {
            it.customView?.let { customView ->
                styleSelectedTab(customView)
            }
        }
    }

    /**
     * Called from the presenter's onFirstViewAttach. With the presenter's three pages, an
     * offscreen limit of 2 keeps every page fragment alive once created. Disabling state saving
     * leaves the choice of starting page to the presenter instead of restored pager state.
     */
    override fun initPages() {
        binding.viewPager.apply {
            offscreenPageLimit = 2
            isSaveEnabled = false
            adapter = object : FragmentStateAdapter(this@OrdersListFragment) {

                override fun getItemCount(): Int {
                    return presenter.getPageCount()
                }

                // The when covers every OrderPageType, so the active and completed pages use the
                // same fragment class and differ only by the type passed in.
                override fun createFragment(position: Int): Fragment {
                    return when (val pageType = presenter.getPageType(position)) {
                        OrderPageType.ACTIVE -> OrdersPageFragment.newInstance(pageType)
                        OrderPageType.COMPLETED -> OrdersPageFragment.newInstance(pageType)
                        OrderPageType.RECIPIENT_POINTS -> RecipientPointsPageFragment.create()
                    }
                }
            }
        }

        // Gives each tab an inflated caption view titled by the presenter; selectTab restyles
        // these same views later.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val customTabBinding = CaptionBinding.inflate(layoutInflater, null, false)
            customTabBinding.captionText.text = presenter.getPageTitle(position)
            tab.customView = customTabBinding.root
        }.attach()

        // Runs once, before the pager's next draw, when the adapter is attached and its items
        // exist, so selecting the presenter's current page can take effect. The page change
        // callback is registered only after that selection request.
        OneShotPreDrawListener.add(binding.viewPager) {
            presenter.selectCurrentPage()
            binding.viewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        presenter.onPageChanged(position)
                    }
                }
            )
        }
    }

    /**
     * Counterpart of styleSelectedTab: removes the background and applies the unselected text
     * style and the soft accent colour, in the same API-level split.
     */
    private fun styleUnselectedTab(customView: View) {
        val binding = CaptionBinding.bind(customView)
        binding.root.background = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.captionText.setTextAppearance(StyleResources.unselectedTabTextStyle)
        } else {
            binding.captionText.setTextAppearance(requireContext(), StyleResources.unselectedTabTextStyle)
        }
        binding.captionText.setTextColor(ContextCompat.getColor(requireContext(), ColorResources.colorAccentSoft))
    }

    override fun hideNoConnection() {
        binding.noInternetContainer.hide()
    }

    /**
     * The one-argument setCurrentItem animates the scroll to the page.
     */
    override fun selectPage(position: Int) {
        binding.viewPager.setCurrentItem(position)
    }
}
