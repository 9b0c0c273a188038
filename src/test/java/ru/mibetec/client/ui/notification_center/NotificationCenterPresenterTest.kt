package ru.mibetec.client.ui.notification_center

import app.translations.StatusFormatter
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.translations.Translations
import ru.mibetec.base.translations.local.Translation
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.notification_center.NotificationCenterProviderFactory
import ru.mibetec.model.SignedInApis

/** B22: the notification centre over the stand-in: its category tabs, everything marked read, a push opening its message. */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterPresenterTest {

    private val apis = SignedInApis().signIn()
    private val shown = mutableListOf<Pair<String, List<Any?>>>()

    private val user = User(userId = 1, phone = "919000000001", isPerson = true, unreadNotificationsCategoryIds = emptyList(),
        isCashVoucherIssueAllowed = false, defaultMotoboxFlagValue = null)

    private val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthProviderContract::class.java)) { _, method, _ ->
        when (method.name) {
            "getCurrentUser" -> user
            "isLoggedIn" -> true
            else -> throw UnsupportedOperationException(method.name)
        }
    } as AuthProviderContract

    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NotificationCenterView::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args!![0]
            else -> { synchronized(shown) { shown += method.name to args.orEmpty().toList() }; null }
        }
    } as NotificationCenterView

    @After
    fun stop() = apis.backend.stop()

    private fun open(notificationId: Long?): NotificationCenterPresenter {
        val strings = StatusFormatter(object : Translations {
            override val translations = emptyList<Translation>()
            override val translationsResource: NetworkResource get() = throw UnsupportedOperationException()
        }, RuntimeEnvironment.getApplication(), Locale.ENGLISH)
        val presenter = NotificationCenterPresenter(auth, NotificationCenterProviderFactory().create(apis), strings, notificationId, null)
        presenter.attachView(view)
        repeat(500) {
            if (synchronized(shown) { shown.any { it.first == "initPages" } } && apis.backend.received("mark-notifications-as-read").isNotEmpty()
                && (notificationId == null || calls("openNotificationDetails").isNotEmpty())) {
                return presenter
            }
            Thread.sleep(20)
        }
        return presenter
    }

    private fun calls(name: String) = synchronized(shown) { shown.filter { it.first == name }.map { it.second } }

    @Test
    fun categoriesBecomeTabsAndAreMarkedRead() {
        val presenter = open(null)
        assertEquals(listOf("system", "promo"), (0 until presenter.categoryCount).map { presenter.getCategory(it).id })
        assertEquals(1, apis.backend.received("mark-notifications-as-read").size)
        assertEquals(emptyList<List<Any?>>(), calls("openNotificationDetails"))
    }

    @Test
    fun aPushOpensItsMessage() {
        open(2L)
        assertEquals(listOf(listOf<Any?>(2L)), calls("openNotificationDetails"))
    }
}
