/*
 * Drives OrderNotificationViewModel with proxied collaborators. An API proxy serves a fixed
 * two-message page or an IOException and records every read-mark request. An OrderService proxy's
 * refreshOrder never answers, and a date formatter returns one constant. The offline and readFails
 * flags switch failures on per test. Each test idles Robolectric's main looper for 50 rounds,
 * sleeping 20 ms while the expected effect is missing, then reads currentState.
 */
package ru.mibetec.model.order_notification

import clock.DefaultClock
import com.github.terrakok.cicerone.Cicerone
import com.google.gson.Gson
import io.reactivex.Single
import java.io.IOException
import java.lang.reflect.Proxy
import notifications.LastMessageReadRequest
import notifications.OrderMessagesPage
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.model.network.ApiResponse
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.model.ResourceStrings
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.order_notification.OrderNotificationViewState.OrderNotificationListItem
import ru.mibetec.model.order_notification.OrderNotificationViewState.OrderNotificationListState
import ru.mibetec.model.order_notification.remote.OrderNotificationApi
import resources.StringRes

/** C4: an order's messages; unread ones come first under their own header and the newest is marked read. */
@RunWith(RobolectricTestRunner::class)
class OrderNotificationViewModelTest {

    private val readRequests = mutableListOf<LastMessageReadRequest>()
    private var offline = false
    private var readFails = false

    /**
     * Message 12 is unread and newer, and message 11 is read and older. Their order_id matches the
     * one the view model is built with.
     */
    private val page = Gson().fromJson(
        """{"messages": [
            {"message_id": 12, "order_id": 345678901, "text": "Courier is near", "created_datetime": "2026-12-13T10:00:00Z", "is_read": false, "sender": "Courier"},
            {"message_id": 11, "order_id": 345678901, "text": "Order accepted", "created_datetime": "2026-12-13T09:00:00Z", "is_read": true, "sender": "Service"}
        ]}""",
        OrderMessagesPage::class.java
    )

    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderNotificationApi::class.java)) { _, method, args ->
        when (method.name) {
            "getOrderMessages" -> if (offline) Single.error(IOException("offline")) else Single.just(page)
            "setLastMessageReadId" -> {
                // The request is recorded before the outcome is chosen, so failed attempts are
                // counted too.
                readRequests += args[0] as LastMessageReadRequest
                if (readFails) Single.error(IOException("offline")) else Single.just(ApiResponse())
            }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as OrderNotificationApi

    /** The order itself is refreshed after marking; that answer never comes here. */
    private val orders = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderService::class.java)) { _, method, _ ->
        if (method.name.startsWith("refreshOrder")) Single.never<Any>() else throw UnsupportedOperationException(method.name)
    } as OrderService

    private val dates = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DateFormatterContract::class.java)) { _, _, _ ->
        "13 Dec"
    } as DateFormatterContract

    /**
     * The order id passed here is the one the page's messages and the expected read requests
     * carry.
     */
    private val vm = OrderNotificationViewModel(
        345678901L, Cicerone.create().router, ResourceStrings,
        OrderNotificationProvider(api, DefaultClock), orders, dates
    )

    @After
    fun stop() = vm.destroy()

    @Test
    fun unreadMessagesComeFirstAndTheNewestIsMarkedRead() {
        vm.attach()
        // All 50 rounds run even after the request appears, which then only idles the looper
        // without sleeping. This gives at most about one second of waiting.
        repeat(50) {
            ShadowLooper.idleMainLooper()
            if (readRequests.isEmpty()) Thread.sleep(20)
        }

        val items = (vm.currentState().listState as OrderNotificationListState.LoadedInitialPage).items
        // Headers are compared by text and messages by key. The unread header and message 12 come
        // first, then the read header and message 11.
        assertEquals(
            listOf(ResourceStrings.getString(StringRes.unreadHeader), "12", ResourceStrings.getString(StringRes.readHeader), "11"),
            items.map { if (it is OrderNotificationListItem.OrderNotificationHeaderItem) it.text else it.key }
        )
        // Exactly one read mark is expected, carrying the newest message id, 12.
        assertEquals(listOf(LastMessageReadRequest(345678901L, 12L)), readRequests)
    }

    @Test
    fun failedFirstLoadShowsTheErrorAndASnackbar() {
        offline = true
        val effects = mutableListOf<OrderNotificationViewModel.Effect>()
        // The collector starts before attach, so it is already collecting when the load fails.
        vm.launch { vm.effectsFlow.collect { effects += it } }
        vm.attach()
        repeat(50) {
            ShadowLooper.idleMainLooper()
            if (effects.isEmpty()) Thread.sleep(20)
        }

        val message = ResourceStrings.getString(StringRes.loadingError)
        // The same loading-error text appears in the list state and in the single error snackbar.
        assertEquals(OrderNotificationListState.InitialPageError(message), vm.currentState().listState)
        assertEquals(listOf(OrderNotificationViewModel.Effect.ShowSnackbar(message, SnackbarPlus.Style.ERROR)), effects)
        // A failed load sends no read mark.
        assertEquals(emptyList<LastMessageReadRequest>(), readRequests)
    }

    @Test
    fun aFailedReadMarkIsMadeAgainOnRefresh() {
        // The first read mark fails. The flag is cleared before retry, so the second attempt
        // succeeds.
        readFails = true
        vm.attach()
        repeat(50) {
            ShadowLooper.idleMainLooper()
            if (readRequests.isEmpty()) Thread.sleep(20)
        }
        readFails = false
        vm.retry()
        repeat(50) {
            ShadowLooper.idleMainLooper()
            // The wait ends early only once two requests are recorded.
            if (readRequests.size < 2) Thread.sleep(20)
        }

        // The retry repeats the same mark for message 12 rather than skipping it after the first
        // failure.
        assertEquals(List(2) { LastMessageReadRequest(345678901L, 12L) }, readRequests)
    }
}
