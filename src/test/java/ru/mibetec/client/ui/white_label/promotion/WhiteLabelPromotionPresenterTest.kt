/*
 * Runs the white-label promotion popup presenter on real storage-backed config. A remote-config
 * field override turns the promotion on, and WhitelabelModule builds the promotion control and
 * provider from that config. The presenter fills a proxy view and forwards its two buttons to a
 * lambda listener. The view proxy stores each method's single argument under the method name, so
 * shown ends with one entry per distinct view method. AppConfig.debugEnabled is global, so it is
 * switched on for the test and put back afterwards.
 */
package ru.mibetec.client.ui.white_label.promotion

import buildinfo.AppConfig
import clock.DefaultClock
import com.zenberel.delivery.client.R
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.storage.StorageModule
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.white_label.WhitelabelModule
import ru.mibetec.model.order.TestStrings
import ru.mibetec.model.remoteconfig.RemoteConfigFactory

/** B16: the SMS sender name popup is filled, counts as shown, and hands its buttons to the listener. */
@RunWith(RobolectricTestRunner::class)
class WhiteLabelPromotionPresenterTest {
    /**
     * Captured when the instance is built so restore can put the global flag back whatever the
     * test changed.
     */
    private val debug = AppConfig.debugEnabled
    private val shown = mutableMapOf<String, Any?>()

    private val user = User(userId = 1, phone = "919000000001", isPerson = true, unreadNotificationsCategoryIds = emptyList(),
        isCashVoucherIssueAllowed = false, defaultMotoboxFlagValue = null)

    /**
     * Answers only getCurrentUser; any other call throws, which fails the test if the provider
     * asks auth for anything else.
     */
    private val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthProviderContract::class.java)) { _, method, _ ->
        if (method.name == "getCurrentUser") user else throw UnsupportedOperationException(method.name)
    } as AuthProviderContract

    /**
     * hashCode and equals are answered by identity so the proxy behaves as an ordinary object when
     * compared or hashed; args?.single() stores null for calls without arguments, and a repeated
     * call overwrites the earlier value.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WhiteLabelPromotionView::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args!![0]
            else -> { shown[method.name] = args?.single(); null }
        }
    } as WhiteLabelPromotionView

    @After
    fun restore() {
        AppConfig.debugEnabled = debug
    }

    @Test
    fun thePopupIsFilledMarkedShownAndItsButtonsReachTheListener() {
        AppConfig.debugEnabled = true
        val storage = StorageModule().run { provideJsonStorage(provideJsonFileAccess(provideRawDataAccess(RuntimeEnvironment.getApplication()))) }
        val remote = RemoteConfigFactory()
        // The override is written before the config provider is built from it.
        val overrides = remote.createFieldStorage(storage).apply { put("shouldShowWhiteLabelPromotion", true) }
        val module = WhitelabelModule()
        val control = module.createPromotionControl(storage, remote.createConfigProvider(storage, remote.createFieldCustomizer(overrides)), DefaultClock)
        val config = module.createWhitelabelProvider(auth, control)
        val events = mutableListOf<Any>()
        // Precondition: the promotion is offered before the presenter shows it.
        assertEquals(true, config.shouldShowPromotion())

        val presenter = WhiteLabelPromotionPresenter(TestStrings, config) { events += it }
        presenter.attachView(view)
        presenter.onPrimaryAction()
        presenter.onSecondaryAction()

        // Seven distinct view methods were called; each counts once, however often it ran.
        assertEquals(7, shown.size)
        // TestStrings renders a resource id as "#" followed by the id, so the expected text is
        // built the same way.
        assertEquals("#${R.string.white_label_promotion_title}", shown["setTitle"])
        assertEquals("#${R.string.white_label_promotion_ok_button}", shown["setOkButtonText"])
        // Showing the popup marks it shown, so the provider stops offering it.
        assertEquals(false, config.shouldShowPromotion())
        // One listener event per button, in the order the buttons were pressed.
        assertEquals(listOf("PrimaryAction", "SecondaryAction"), events.map { it.javaClass.simpleName })
    }
}
