package ru.mibetec.model.order

import backend.Backend
import clock.DefaultClock
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.server.local.AppServerConfig
import ru.mibetec.model.order.OrderService.PointsResult
import ru.mibetec.model.order.OrderService.ValidationResult
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.remote.api.OrdersApi
import ru.mibetec.model.order_notification.OrderNotificationProvider
import ru.mibetec.model.order_notification.remote.OrderNotificationApi
import ru.mibetec.model.rateorder.RateOrderProvider
import ru.mibetec.model.rateorder.remote.RateOrderApi
import ratingremote.SubmitRateOrderRequest

/** The orders list, cancel and its checks, against the backend stand-in with a signed-in person. */
@RunWith(RobolectricTestRunner::class)
class OrderProviderTest {

    private val backend = Backend()
    private val http = OkHttpClient()
    private var session: String? = null
    private lateinit var provider: OrderService
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        backend.start()
        session = call("login-person", """{"phone":"919000000001","password":"secret1"}""")["session"].asString
        val client = http.newBuilder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("X-DV-Session", session!!).build())
        }.build()
        retrofit = Retrofit.Builder().baseUrl("${backend.url}/api/client/test/").client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        val api = retrofit.create(OrdersApi::class.java)
        val serverConfig = Gson().fromJson("""{"clientOrdersManualRefreshIntervalMilliseconds":30000}""", AppServerConfig::class.java)
        val config = object : AppConfigRepository {
            override fun observeConfig() = throw UnsupportedOperationException()
            override fun observeClientConfig() = throw UnsupportedOperationException()
            override fun getServerConfigDao() = serverConfig
            override fun getServerConfigResource() = throw UnsupportedOperationException()
            override fun getClientConfigDao() = throw UnsupportedOperationException()
            override fun getClientConfigResource() = throw UnsupportedOperationException()
        }
        provider = OrderProvider(api, config, DefaultClock)
    }

    @After
    fun tearDown() {
        backend.stop()
        RxAndroidPlugins.reset()
    }

    private fun call(method: String, body: String): JsonObject {
        val request = Request.Builder().url("${backend.url}/api/client/test/$method")
            .apply { session?.let { header("X-DV-Session", it) } }
            .post(body.toRequestBody("application/json".toMediaType())).build()
        return http.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    private fun createOrder(): Long = call(
        "create-order",
        """{"matter":"Documents","points":[{"address":"Pickup street 1"},{"address":"Drop street 2"}]}"""
    ).getAsJsonObject("order")["order_id"].asLong

    private fun orders(result: PointsResult) = (result as PointsResult.PointsSuccess).data

    @Test
    fun activeListShowsTheOrdersOfTheStandIn() {
        val id = createOrder()

        val active = orders(provider.setAutoRefresh(true).blockingGet())

        assertEquals(listOf(id), active.map { it.orderIdValue })
        assertEquals(Order.Status.NEW, active.single().status)
        assertEquals(2, active.single().addresses.size)
    }

    @Test
    fun cancelMovesTheOrderFromActiveToCompleted() {
        val id = createOrder()
        provider.setAutoRefresh(true).blockingGet()
        val reason = provider.getOrderCancelReasons(id).blockingGet().first().code

        val canceled = provider.cancelOrder(Order.OrderId(id), reason).blockingGet()

        assertEquals(Order.Status.CANCELED, canceled.status)
        assertTrue(orders(provider.setAutoRefresh(true).blockingGet()).isEmpty())
        assertEquals(listOf(id), orders(provider.getOrdersWithFilter(null, true).blockingGet()).map { it.orderIdValue })
    }

    @Test
    fun aFinishedOrderCannotBeCanceled() {
        val id = createOrder()
        backend.finishOrder(id)

        val check = provider.validateCancelOrder(id).blockingGet()
        val cancel = provider.cancelOrder(Order.OrderId(id), "changed_mind").test().await()

        assertTrue(check is ValidationResult.Error)
        assertEquals(1, cancel.errorCount())
    }

    @Test
    fun aDeliveredOrderIsRatedWithTheGroundsOfferedForItsStars() {
        val id = createOrder()
        val rate = RateOrderProvider(retrofit.create(RateOrderApi::class.java))
        val early = rate.submitOrderRating(SubmitRateOrderRequest(id, 2, "", emptyList())).test().await()
        backend.finishOrder(id)

        val grounds = rate.loadRatingGrounds(2).blockingGet()
        rate.submitOrderRating(SubmitRateOrderRequest(id, 2, "Late", grounds.mapNotNull { it.code })).blockingAwait()

        assertEquals(1, early.errorCount())
        assertTrue(grounds.isNotEmpty())
        val rated = provider.refreshOrder(Order.OrderId(id)).blockingGet()
        assertEquals(2, rated.rating)
        assertFalse(rated.isRateable)
    }

    @Test
    fun orderMessagesListTheNewestFirstAndTakeTheReadMark() {
        val id = createOrder()
        backend.finishOrder(id)
        val messages = OrderNotificationProvider(retrofit.create(OrderNotificationApi::class.java), DefaultClock)

        val inbox = messages.loadNotifications(id).blockingGet()
        messages.setLastMessageReadId(id, inbox.first().id).blockingGet()

        assertEquals(listOf("Your order is delivered.", "Your order is placed."), inbox.map { it.message })
        assertEquals(0, provider.refreshOrder(Order.OrderId(id)).blockingGet().unreadMessagesCount)
    }
}
