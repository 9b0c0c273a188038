/*
 * Keeps the state of the orders screen: the current page, whether the last loaded orders list was
 * non-empty, and a fixed ordered list of three pages with their titles. On first attach it fills
 * the view's texts, sets up the pages, applies holiday icons and picks the starting tab. After
 * that, the fragment's page, orders and search events update this state. They decide whether the
 * view shows the search field, the clear button, the title drag lock and the buyout button. The
 * search field appears only on the completed page once orders exist.
 */
package ru.mibetec.client.ui.orders_list.orders

import holiday.HolidayPresenter
import moxy.InjectViewState
import app.ui.resources.OrdersScreenContract
import app.ui.resources.StringResources
import strings.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.holiday.Holiday

@InjectViewState
class OrdersListPresenter(
    private val coordinator: OrdersScreenContract.EmptyEvents,
    private val initialPageType: OrderPageType,
    private val configProvider: AppConfigRepository,
    private val strings: StringProvider,
    private val holidayProvider: HolidayPresenter
) : BaseMoxyPresenter<OrdersListView>() {
    private var hasOrders = false

    private var currentPageType = OrderPageType.ACTIVE

    /**
     * Insertion order fixes the page positions: 0 is active, 1 is completed and 2 is recipient
     * points. Position lookups convert the map to a list, so a position outside 0..2 throws.
     */
    private val pages = linkedMapOf(
        OrderPageType.ACTIVE to strings.getString(StringResources.activeTabTitle),
        OrderPageType.COMPLETED to strings.getString(StringResources.completedTabTitle),
        OrderPageType.RECIPIENT_POINTS to strings.getString(StringResources.recipientPointsTabTitle)
    )

    override fun onFirstViewAttach() {
        viewState.setTitle(strings.getString(StringResources.ordersTitle))
        viewState.setNoConnectionCaption(strings.getString(StringResources.noConnectionCaption))
        viewState.showTabs()
        viewState.hideNoConnection()
        viewState.initPages()
        when (holidayProvider.currentHoliday()) {
            Holiday.NEW_YEAR -> viewState.setNewYearMode()
            Holiday.DIWALI -> viewState.setDiwaliMode()
            else -> Unit
        }
        // Sets only the current type and the tab styling here; the pager itself moves later, when
        // the fragment calls selectCurrentPage.
        pages.toList().indexOfFirst { it.first == initialPageType }.let { index ->
            if (index != -1) {
                currentPageType = pages.toList()[index].first
                viewState.selectTab(index)
            }
        }
        if (currentPageType == OrderPageType.COMPLETED && hasOrders) {
            viewState.showSearch()
        } else {
            viewState.hideSearch()
        }
    }

    fun getPageCount() = pages.size

    /**
     * This only ever shows the search field. An empty result clears hasOrders but leaves the
     * field's visibility as it is.
     */
    fun onOrdersLoaded(orders: List<Any>) {
        hasOrders = orders.isNotEmpty()
        if (hasOrders && currentPageType == OrderPageType.COMPLETED) {
            viewState.showSearch()
        }
    }

    fun onPageSelected(pageType: OrderPageType) {
        if (pageType == currentPageType) {
            viewState.showTitle()
        }
        if (pageType == OrderPageType.ACTIVE) {
            viewState.hideBuyoutOrderButton()
        }
    }

    /**
     * The buyout button appears when the active page is hidden and the server config allows
     * buyouts. onPageSelected hides it again when the active page comes back.
     */
    fun onPageDeselected(pageType: OrderPageType) {
        if (pageType == currentPageType) {
            viewState.hideTitle()
        }
        if (pageType == OrderPageType.ACTIVE && configProvider.serverConfigDao.isBuyoutAllowed) {
            viewState.showBuyoutOrderButton()
        }
    }

    fun selectCurrentPage() {
        val position = pages.toList().indexOfFirst { it.first == currentPageType }
        viewState.selectPage(position)
    }

    /**
     * On the completed page with no orders, the search field's visibility is left unchanged.
     */
    fun onPageChanged(position: Int) {
        currentPageType = pages.toList()[position].first
        viewState.selectTab(position)
        when (currentPageType) {
            OrderPageType.ACTIVE -> viewState.hideSearch()
            OrderPageType.COMPLETED -> if (hasOrders) {
                viewState.showSearch()
            }
            OrderPageType.RECIPIENT_POINTS -> viewState.hideSearch()
        }
    }

    fun getPageTitle(position: Int) = pages.toList()[position].second

    fun getPageType(position: Int) = pages.toList()[position].first

    fun onSearchQueryChanged(query: String) {
        // queries of one or two characters are ignored
        if (query.length <= 2 && query.isNotEmpty()) {
            return
        }
        // Empty text passes the length check and clears the page filter. A query of three spaces
        // is still sent, but the clear button stays hidden because the query is blank.
        viewState.setCurrentPageSearchQuery(query)
        if (query.isNotBlank()) {
            viewState.showClearSearchQuery()
        } else {
            viewState.hideClearSearchQuery()
        }
    }

    fun onSearchCleared() {
        viewState.clearSearchQuery()
        viewState.setCurrentPageSearchQuery("")
    }
}
