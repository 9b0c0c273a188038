/*
 * Drives one page of the orders list (active or completed) through a Moxy view state. On first
 * attach it fills in static captions and holiday mode, then subscribes to a stream of order
 * updates. Each update, like each result of loadMore, either turns the orders into list items
 * through createOrderItem or switches the page to its empty state through handleEmptyOrders. The
 * mutable flags below record loading, paging and empty-state progress, and later calls such as
 * onScreenResumed, onScrolledToEnd and onSearchQueryChanged read them. The orders list keeps the
 * raw orders so that taps, ratings and detail requests can find an order by id.
 */
package ru.mibetec.client.ui.orders_list.page.order

import androidx.annotation.StringRes
import app.logging.logError
import app.template.ApiTemplateFormatter
import app.ui.resources.OrdersScreenContract
import app.ui.resources.StringResources
import orderpage.OrderOption
import orderpage.OrderPageListener
import rx.Schedulers
import listitems.ListItem
import currency.input.CurrencyFormatProvider
import phone.PhoneFormatProvider
import io.reactivex.disposables.Disposable
import android.net.Uri
import org.joda.time.Duration
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.AppUtils
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.client.ui.orders_list.page.list.order.OrderItem
import ru.mibetec.client.ui.orders_list.page.list.order.OrdersListOrderProvider
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.ActiveOrderTapped
import ru.mibetec.model.analytics.events.ClientConferenceOpenedEvent
import ru.mibetec.model.analytics.events.ConferenceEvents
import ru.mibetec.model.analytics.events.DonationCountryChosenEvent
import ru.mibetec.model.analytics.events.DonationTappedEvent
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.analytics.events.ServiceDiscoveryButtonTapped
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.holiday.Holiday
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.order.local.Address
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.vehicle_form_type.VehicleFormTypeSource
import holiday.HolidayPresenter
import maintenance.MaintenanceInteractor
import strings.StringProvider
import services.AvailableServicesProvider

class OrdersPagePresenter(
    private val coordinator: OrdersScreenContract.OrderEvents,
    private val configProvider: AppConfigRepository,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val ordersProvider: OrderService,
    private val strings: StringProvider,
    private val type: OrderPageType,
    private val listener: OrderPageListener,
    private val dateFormatter: DateFormatterContract,
    private val phoneFormatProvider: PhoneFormatProvider,
    private val maintenanceProvider: MaintenanceInteractor,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val regionsProvider: RegionRepository,
    private val holidayProvider: HolidayPresenter,
    private val apiTemplateFormatter: ApiTemplateFormatter,
    private val stringTransformer: AppUtils,
    private val availableServicesProvider: AvailableServicesProvider,
    private val newVehicleTypesProvider: VehicleFormTypeSource
) : BaseMoxyPresenter<OrdersPageView>() {

    /**
     * True while the page shows its empty state: handleEmptyOrders sets it and every non-empty
     * result clears it; onScreenResumed reads it to report the page as hidden or shown.
     */
    private var loaded: Boolean = false
    /**
     * Extra distance added to scrollY in onScrolled, set from outside through setListOffset.
     */
    private var listOffset: Int = 0
    /**
     * Set when a load returns no orders; while set, onScrolledToEnd requests no further pages.
     */
    private var emptyShown: Boolean = false
    /**
     * Becomes true after the first non-empty load and switches loadMore from its initial requests
     * to its follow-up requests.
     */
    private var loadedOnce: Boolean = false
    /**
     * Set on subscribe and cleared in doFinally, so resume and pull-to-refresh never start a
     * second concurrent load.
     */
    private var loading: Boolean = false
    /**
     * The query of the last successful load, with null meaning an unfiltered list; also reused
     * when paging.
     */
    private var searchQuery: String? = null
    /**
     * Handle of the latest loadMore request, disposed before a new search query is loaded.
     */
    private var queryDisposable: Disposable? = null
    private var ordersDisposable: Disposable? = null
    /**
     * The raw orders behind the displayed items, replaced as a whole on every non-empty result and
     * searched by id in openOrder, rateOrder and onOrderDetailsRequested.
     */
    val orders: MutableList<Order> = mutableListOf()

    override fun onFirstViewAttach() {
        // The translation key depends on the page type, e.g. ACTIVE gives
        // "orders_page_empty_active"; any other type throws.
        val emptyStateBtnKey = "orders_page_empty_" + when (type) {
            OrderPageType.ACTIVE -> "active"
            OrderPageType.COMPLETED -> "completed"
            else -> throw RuntimeException("Wrong page type")
        }
        // A missing or blank translation falls back to showing the key itself.
        viewState.setEmptyCaptionText(
            strings.findTranslation(emptyStateBtnKey)?.takeIf { it.isNotBlank() } ?: emptyStateBtnKey
        )


        // The donate action appears only when donations are enabled and at least one donation URL
        // is configured.
        if (hasBannerLinks()) {
            viewState.setDonateActionVisible(true)
            viewState.setDonateActionTitle(strings.getString(StringResources.donationTitle))
            viewState.setDonateActionText(strings.getString(StringResources.donationDescription))
        } else {
            viewState.setDonateActionVisible(false)
        }
        viewState.setCreateOrderActionTitle(strings.getString(StringResources.addressLabel))
        viewState.setCreateOrderActionText(strings.getString(StringResources.timeLabel))
        viewState.setCreateBuyoutOrderActionTitle(strings.getString(StringResources.nameLabel))
        viewState.setCreateBuyoutOrderActionText(strings.getString(StringResources.dateLabel))
        viewState.setConnectEventDate(strings.getString(StringResources.statusLabel))
        viewState.setConnectEventCtaText(strings.getString(StringResources.messageLabel))
        viewState.setConnectEventTitle(strings.getString(StringResources.phoneLabel))
        viewState.setConnectEventLocation(strings.getString(StringResources.orderTitle))

        // Only New Year and Diwali change the page style; any other holiday or none leaves it
        // unchanged.
        when (holidayProvider.currentHoliday()) {

            Holiday.NEW_YEAR -> {
                viewState.setNewYearMode()
            }

            Holiday.DIWALI -> {
                viewState.setDiwaliMode()
            }

            else -> {}
        }

        // Each page type listens to its own update stream, and results are delivered on the main
        // scheduler because they touch the view.
        val ordersFlowable = when (type) {
            OrderPageType.ACTIVE -> ordersProvider.observeUpdates()
            OrderPageType.COMPLETED -> ordersProvider.observeActiveOrders()
            else -> throw RuntimeException("Wrong page type")
        }.observeOn(Schedulers.main())


        // Updates replace the whole list. An empty update goes to handleEmptyOrders, and a
        // non-empty one rebuilds the items, leaves the empty state and reports the page as shown.
        ordersDisposable = ordersFlowable
            .subscribe(
                { points ->
                    if (points.isEmpty()) {
                        handleEmptyOrders()
                    } else {
                        orders.clear()
                        orders.addAll(points)
                        // Orders rejected by createOrderItem are dropped, so the item count can be
                        // lower than the order count.
                        val items = orders.mapNotNull { createOrderItem(it) }.toMutableList()
                        // The active list keeps its volume-discount header, as on the first load.
                        if (type == OrderPageType.ACTIVE) {
                            items.add(0, OrdersListOrderProvider.instance)
                        }
                        viewState.setItems(items)
                        loaded = false
                        viewState.hideEmpty()
                        viewState.startScrolling()
                        listener.onPageShown(type)
                    }
                },
                { error -> logError(error) { "Failed to handle order update" } }
            )
    }

    /**
     * Stops the update subscription before the base presenter tears down.
     */
    override fun onDestroy() {
        ordersDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Switches the page to its empty state. For ACTIVE pages the actions offered depend on remote
     * and server config; COMPLETED pages hide the actions. Scrolling stops, the listener learns
     * the page is hidden, and both the stored orders and the items are cleared.
     */
    private fun handleEmptyOrders() {
        loaded = true
        if (type == OrderPageType.ACTIVE) {
            if (firebaseConfigProvider.isAvailableServicesPageEnabled) {
                // With the services page enabled, the buyout and create-order actions are hidden;
                // empty actions are disabled while the empty view is shown and enabled again
                // afterwards.
                viewState.hideBuyoutAction()
                viewState.hideCreateOrderAction()
                viewState.disableEmptyActions()
                viewState.showEmpty()
                viewState.enableEmptyActions()
                if (firebaseConfigProvider.isNewOrderPageEnabled) {
                    // Vehicle types are loaded preferring the network and mapped to services; if
                    // loading fails, the default empty actions appear instead. The subscription is
                    // tied to the view's lifetime.
                    val d = newVehicleTypesProvider.secondaryResource.load(NetworkResource.Source.PREFER_NETWORK)
                        .subscribe(
                            { getOrderProducts ->
                                val items = availableServicesProvider.getServicesForVehicleTypes(getOrderProducts)
                                viewState.updateEmptyActions(items)
                            },
                            { viewState.showEmptyActions() }
                        )

                    addViewDisposable(d)
                } else {
                    // Without the new order page, the service list comes straight from the
                    // provider with no loading.
                    viewState.updateEmptyActions(availableServicesProvider.getAvailableServices())
                }
            } else {
                viewState.showEmptyActions()
                // The buyout and connect blocks are hidden when the respective config flags are
                // off.
                if (!configProvider.serverConfigDao.isBuyoutAllowed) {
                    viewState.hideBuyoutAction()
                }
                if (!configProvider.clientConfigDao.isBorzoConnectMenuEnabled) {
                    viewState.disableEmptyActions()
                }
            }
            viewState.showVolumeDiscount()
        } else {
            viewState.hideEmptyActions()
        }
        viewState.stopScrolling()
        listener.onPageHidden(type)
        orders.clear()
        viewState.setItems(listOf<Any>())
    }

    private fun hasBannerLinks(): Boolean {
        val clientConfig = configProvider.clientConfigDao
        // Both conditions must hold: for example, donations enabled with only the Syria URL set
        // gives true, while donations disabled gives false whatever URLs are set.
        return clientConfig.isDonationsEnabled &&
            (clientConfig.donationForTurkeyUrl != null || clientConfig.donationForSyriaUrl != null)
    }

    /**
     * Builds one list row from an order, or returns null for an order without a current address so
     * the caller skips it.
     */
    private fun createOrderItem(order: Order): ListItem? {
        // Skip invalid orders
        if (!order.hasCurrentAddress) {
            logError { "Invalid order. Skipping" }
            return null
        }

        // The earliest visited point, unless the order is completed; otherwise the first point of the order
        val firstPoint = order.addresses
            .filter { it.isVisited }
            .sortedWith(OrderComparator())
            .firstOrNull()
            ?.takeIf { order.status != Order.Status.COMPLETED }
            ?: order.addresses[0]

        // Among the other not visited points prefer one whose execution has started, then any of them;
        // without such points fall back to the second point of the order
        fun getSecondPoint(): Address? {
            // minus removes only the first address equal to firstPoint, so the first point never
            // also becomes the second point.
            val notVisitedAddresses = order.addresses.minus(firstPoint).filter { !it.isVisited }
            return if (notVisitedAddresses.isEmpty()) {
                order.addresses.getOrNull(1)
            } else {
                notVisitedAddresses.firstOrNull { it.isExecutionStarted }
                    ?: notVisitedAddresses.firstOrNull()
                    ?: order.addresses.getOrNull(1)
            }
        }

        val secondPoint: Address? = getSecondPoint()

        // Any of the three conditions keeps the order's own status. Only a second point that
        // exists, is not visited and has started execution shows COURIER_IS_ON_HIS_WAY; `or`
        // evaluates every operand, and the safe calls cover a null point.
        val status = if ((secondPoint == null) or (secondPoint?.isVisited ?: false) or
            !(secondPoint?.isExecutionStarted ?: true)
        ) {
            order.status
        } else Order.Status.COURIER_IS_ON_HIS_WAY


        // Counts the points hidden after the shown pair. Two addresses give 0. With five
        // addresses, two of them visited, three remain unvisited and the result is 2, shown as
        // "+2". All visited or none visited gives 5 - 2 = 3.
        fun getNextPoint(): Int {
            val addressesSize = order.addresses.size
            if (addressesSize == 2) return 0
            val visitedAddressesSize = order.addresses.count { it.isVisited }
            if (addressesSize == visitedAddressesSize) return addressesSize - 2
            val unvisitedAddressesSize = order.addresses.count { !it.isVisited }
            if (addressesSize == unvisitedAddressesSize) return addressesSize - 2
            return unvisitedAddressesSize - 1
        }

        // Counts the points hidden before the shown pair. With five addresses and two visited the
        // result is 1, shown as "+1". All visited gives 0, and none visited gives -1, which the
        // takeIf below turns into no text.
        fun getPreviousPoint(): Int {
            val addressesSize = order.addresses.size
            if (addressesSize == 2) return 0
            val visitedAddressesSize = order.addresses.count { it.isVisited }
            if (addressesSize == visitedAddressesSize) return 0
            return visitedAddressesSize - 1
        }

        return OrderItem(
            orderId = order.id,
            price = currencyFormatProvider.formatter.format(order.payment),
            number = strings.getFormattedNamed(
                StringResources.orderNumber,
                mapOf("number" to order.name)
            ),
            status = status,
            statusText = order.statusApiTemplate?.let {
                // The status template is rendered with medium date-time and short intervals; the
                // ETA templates below use medium dates and full intervals.
                apiTemplateFormatter.format(it, DateFormatter.Format.DATE_TIME_MEDIUM, DateFormatter.IntervalFormat.SHORT, stringTransformer).toString()
            },
            returnBadgeText = strings.getString(StringResources.returnInProgress)
                .takeIf { order.isReturnInProgress },
            firstAddress = firstPoint.addressString.orEmpty(),
            secondAddress = secondPoint?.addressString,
            firstDotType =
            if (firstPoint.isVisited) OrderItem.DotType.FILLED else OrderItem.DotType.OUTLINED,
            secondDotType =
            if (secondPoint == null) OrderItem.DotType.NONE
            else if (secondPoint.isVisited) OrderItem.DotType.FILLED else OrderItem.DotType.OUTLINED,
            firstAddressEta = firstPoint.etaTemplate?.let {
                apiTemplateFormatter.formatToRanges(
                    it,
                    DateFormatter.Format.DATE_MEDIUM,
                    DateFormatter.IntervalFormat.FULL,
                    stringTransformer
                )
            },
            secondAddressEta = secondPoint?.etaTemplate?.let {
                apiTemplateFormatter.formatToRanges(
                    it,
                    DateFormatter.Format.DATE_MEDIUM,
                    DateFormatter.IntervalFormat.FULL,
                    stringTransformer
                )
            },
            recepientLabel = null,
            prevPointsCountText = getPreviousPoint().takeIf { it > 0 }?.let { "+$it" },
            nextPointsCountText = getNextPoint().takeIf { it > 0 }?.let { "+$it" },
            shouldShowRating = (order.rating ?: 0) > 0 || order.isRateable,
            rateLabelText = if (order.isRateable) strings.getString(StringResources.rateOrder) else null,
            ratingStars = order.rating ?: -1,
            isRatingClickable = order.isRateable && order.rating == null,
            courierInstructionText = null,
            shouldShowNotificaitonIndicator = order.unreadMessagesCount > 0,
        )
    }

    /**
     * Loads a page of orders and shows it. A refresh, or a first load, calls the initial request
     * for the page type; later calls use the follow-up request. Every non-empty result replaces
     * the list rather than appending to it.
     */
    fun loadMore(
        refresh: Boolean = false,
        force: Boolean = false,
        query: String? = null,
        showProgressBar: Boolean = false
    ) {
        val result = when (type) {
            OrderPageType.ACTIVE -> if (refresh || !loadedOnce) {
                ordersProvider.setAutoRefresh(force)
            } else {
                ordersProvider.getCourierCurrentOrder()
            }

            OrderPageType.COMPLETED -> {
                if (refresh || !loadedOnce) {
                    ordersProvider.getOrdersWithFilter(query, force)
                } else {
                    ordersProvider.searchOrders(query)
                }
            }

            else -> throw RuntimeException("Wrong page type")
        }

        // The first transformer lambda picks a loading indicator when loading starts, and the
        // second hides all of them.
        queryDisposable = result
            .observeOn(Schedulers.main())
            .doOnSubscribe { loading = true }
            .doFinally { loading = false }
            .compose(
                DelayedProgressSingleTransformer(
                    {
                        // A full progress bar is used when requested, or when nothing has loaded
                        // yet and no empty state is shown.
                        if (showProgressBar || !loadedOnce && !loaded) {
                            viewState.showProgressBar()
                        } else {
                            when {
                                // Refreshing an unfiltered, already loaded list, or any load over
                                // an empty list, shows the refresh indicator.
                                refresh && loadedOnce && query == null && searchQuery == null ||
                                    orders.isEmpty() -> {
                                    viewState.showRefreshing()
                                }

                                // A refresh with a new non-null query shows the loader at the top,
                                // e.g. going from null to "abc".
                                query != null && refresh && query != searchQuery -> {
                                    viewState.showLoadingTop()
                                }

                                else -> viewState.showLoadingMore()
                            }
                        }
                    },
                    {
                        viewState.hideRefreshing()
                        viewState.hideLoadingMore()
                        viewState.loadingFinished()
                        viewState.hideLoadingTop()
                        viewState.hideProgressBar()
                    },
                    Duration.ZERO
                )
            )
            .subscribe(
                { points ->
                    when (points) {
                        is OrderService.PointsResult.PointsError -> {
                            // A PointsError is only logged; the page keeps what it already shows.
                            logError(points.throwable) { "Failed to get orders" }
                        }

                        is OrderService.PointsResult.PointsSuccess -> {
                            // This local list shadows the field; the field is reached as
                            // this.orders below.
                            val orders = points.data
                            searchQuery = query
                            if (orders.isEmpty()) {
                                // A paging request that returns nothing leaves the shown items
                                // alone and only blocks further paging through emptyShown.
                                if (!loadedOnce || refresh) {
                                    handleEmptyOrders()
                                }
                                emptyShown = true
                            } else {
                                // The volume-discount block is hidden only on the switch from an
                                // empty list to results.
                                if (this.orders.isEmpty()) {
                                    viewState.hideVolumeDiscount()
                                }
                                loadedOnce = true
                                emptyShown = false
                                loaded = false
                                viewState.hideEmpty()
                                viewState.startScrolling()
                                listener.onPageShown(type)
                                val items = orders
                                    .mapNotNull { createOrderItem(it) }
                                    .toMutableList()
                                // The active page always puts the header item at the top of its
                                // list.
                                if (type == OrderPageType.ACTIVE) {
                                    items.add(0, OrdersListOrderProvider.instance)
                                }
                                this.orders.clear()
                                this.orders.addAll(orders)
                                viewState.setItems(items)
                                // Only the completed page passes its orders on to the listener.
                                if (type == OrderPageType.COMPLETED) {
                                    listener.showOrders(this.orders)
                                }
                            }
                        }
                    }
                },
                {
                    // Stream errors show a message and stop the refresh and load-more indicators.
                    logError(it) { "Failed to get notifications" }
                    viewState.showErrorMessage(strings.getString(StringResources.loadingError))
                    viewState.hideRefreshing()
                    viewState.hideLoadingMore()
                }
            )
    }

    /**
     * Puts flagEmoji in place of "{flag}" in a string resource. The character just before the
     * first placeholder becomes a non-breaking space, so "Help {flag}" becomes "Help" + U+00A0 +
     * the flag, which keeps the flag on the same line as the word before it.
     */
    private fun replaceFlagPlaceholder(
        @StringRes
        stringResId: Int,
        flagEmoji: String
    ): String {
        var string = strings.getString(stringResId)
        string.indexOf("{flag}").takeIf { it != -1 }?.let { index ->
            if (index > 0) {
                string = string.replaceRange(index - 1, index, "\u00A0")
            }
            // replace substitutes every "{flag}", but only the first placeholder received the
            // non-breaking space.
            string = string.replace(oldValue = "{flag}", newValue = flagEmoji)
        }
        return string
    }

    /**
     * Forwards the chosen form type to the coordinator and records it in analytics.
     */
    fun openOrderForm(orderFormType: OrderFormType) {
        coordinator.onFormTypeSelected(orderFormType)
        Analytics.track(ServiceDiscoveryButtonTapped(OrderFormEvents.FormType.fromOrderFormType(orderFormType)))
    }

    /**
     * Compares the scroll position plus listOffset with the content height. With a height of 1000
     * and an offset of 200, a scrollY of 1900 (2100 > 2000) shows the scroll-up button, and a
     * scrollY of 500 (700 < 1000) hides it. Sums from 1000 to 2000 change nothing.
     */
    fun onScrolled(contentHeight: Int, scrollY: Int) {
        when {
            contentHeight * 2 < (scrollY + listOffset) -> viewState.appearScrollUpButtonIfNeeded()
            contentHeight > (scrollY + listOffset) -> viewState.disappearScrollUpButtonIfNeeded()
        }
    }

    /**
     * Reports the page's visibility to the listener, then reloads with a full progress bar unless
     * a load is already running.
     */
    fun onScreenResumed() {
        if (loaded) {
            listener.onPageHidden(type)
        } else {
            listener.onPageShown(type)
        }
        if (!loading) {
            loadMore(refresh = true, showProgressBar = true)
        }
    }

    /**
     * On pause the list scrolls back to the top and the app bar expands.
     */
    fun onScreenPaused() {
        viewState.scrollUp()
        listener.expandAppBar()
    }

    fun onVehicleSelected(vehicleId: Long) {
        coordinator.onOrderIdSelected(vehicleId)
    }

    /**
     * Forces a refresh unless a load is running; force is passed on to the provider call.
     */
    fun onPullToRefresh() {
        if (!loading) {
            loadMore(refresh = true, force = true)
        }
    }

    fun openOrder(orderId: Long) {
        // first throws if no stored order has this id, so the id must come from a displayed item.
        val order = orders.first { it.orderIdValue== orderId }
        coordinator.onOrderOpened(order)
        if (type == OrderPageType.ACTIVE) {
            // Only taps on the active page are sent to analytics.
            Analytics.track(
                ActiveOrderTapped(
                    order.orderIdValue.toString(),
                    order.orderSourceApplicationType,
                    OrderFormEvents.FormType.fromOrderFormType(order.formType)
                )
            )
        }
    }

    fun rateOrder(
        orderId: Long,
        rating: Int,
        alreadyRated: Boolean
    ) {
        // first throws if the id is unknown, like in openOrder.
        val order = orders.first { it.orderIdValue== orderId }
        coordinator.onOrderChanged(order, rating, alreadyRated)
    }

    fun reloadOrders() {
        loadMore(refresh = true)
    }

    fun setListOffset(offset: Int) {
        this.listOffset = offset
    }

    /**
     * A blank query becomes null, which loads the unfiltered list. Any in-flight request is
     * disposed before the new load starts.
     */
    fun onSearchQueryChanged(query: String) {
        if (searchQuery != query) {
            queryDisposable?.dispose()
            loadMore(refresh = true, query = query.takeIf { it.isNotBlank() })
        }
    }

    fun onBannerClicked() {
        Analytics.track(ClientConferenceOpenedEvent(ConferenceEvents.SOURCE.BANNER))
        coordinator.onRefresh()
    }

    fun onCreateOrderClicked() {
        coordinator.onFormTypeSelected(null)
    }

    /**
     * Builds one option per configured donation URL, each with a flag emoji in place of "{flag}".
     * Two options open a selection dialog, while a single option opens its URI directly; indexing
     * options[0] needs at least one URL to be configured.
     */
    fun showBanners() {
        val options = listOfNotNull(
            configProvider.clientConfigDao.donationForTurkeyUrl?.let { url ->
                OrderOption(replaceFlagPlaceholder(StringResources.donationTurkey, "\uD83C\uDDF9\uD83C\uDDF7"), url)
            },
            configProvider.clientConfigDao.donationForSyriaUrl?.let { url ->
                OrderOption(replaceFlagPlaceholder(StringResources.donationSyria, "\uD83C\uDDF8\uD83C\uDDFE"), url)
            }
        )
        Analytics.track(DonationTappedEvent("orderList", options.size))
        if (options.size > 1) {
            viewState.showDonationUriSelectionDialog(options)
        } else {
            viewState.openUri(options[0].uri)
        }
    }

    /**
     * Unlike openOrder, an unknown id is silently ignored here.
     */
    fun onOrderDetailsRequested(orderId: Long) {
        orders.firstOrNull { it.orderIdValue== orderId }?.let {
            coordinator.onOrderCopied(it)
        }
    }

    /**
     * Loads the next page for the current search unless the last load came back empty.
     */
    fun onScrolledToEnd() {
        if (!emptyShown) {
            loadMore(query = searchQuery)
        }
    }

    fun onOptionSelected(option: OrderOption) {
        Analytics.track(DonationCountryChosenEvent(option.uri.toString()))
        viewState.openUri(option.uri)
    }

    /**
     * Orders addresses by visitedDateTime; compareValues puts null before any date.
     */
    private class OrderComparator : Comparator<Address> {
        override fun compare(o1: Address?, o2: Address?): Int {
            return compareValues(o1?.visitedDateTime, o2?.visitedDateTime)
        }
    }
}
