/*
 * Drives a notification-centre page presenter for one category against the signed-in backend and
 * checks what reaches its view. The view is a dynamic proxy that records each call's name and
 * arguments in `shown`, and the clipboard appends to `copied`. `page` builds the presenter,
 * attaches the view, fires onPageShown and polls the main looper until a setItems call arrives.
 * Tests then read the latest items, press the promocode buttons by position and inspect the
 * recorded calls, so each test has to call `page` first.
 */
package ru.mibetec.client.ui.notification_center.page

import android.os.Looper
import app.translations.StatusFormatter
import clipboard.ClipboardProvider
import clock.DefaultClock
import currency.input.CurrencyFormatFactory
import java.lang.reflect.Proxy
import java.util.Locale
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.formatter.date.DateFormatterFactory
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.translations.Translations
import ru.mibetec.base.translations.local.Translation
import ru.mibetec.client.model.notification_center.NotificationCenterProviderFactory
import ru.mibetec.client.model.notification_center.local.NotificationCategory
import ru.mibetec.model.SignedInApis
import timezone.TimeZoneProvider

/** B22: a category page of the notification centre over the stand-in; a promocode is copied or opens the order form. */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterPagePresenterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val apis = SignedInApis().signIn()
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    private val copied = mutableListOf<String>()

    /**
     * hashCode and equals are answered by identity so the view behaves as a normal object if the
     * presenter stores or compares it. Every other call is recorded under the list's lock, because
     * the page may answer from another thread, and returns null, so view methods are treated as
     * returning nothing.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NotificationCenterPageView::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args!![0]
            else -> { synchronized(shown) { shown += method.name to args.orEmpty().toList() }; null }
        }
    } as NotificationCenterPageView

    @After
    fun stop() = apis.backend.stop()

    /**
     * `api` defaults to the signed-in session, and passing another SignedInApis lets a test start
     * without one. The formatter gets no translations and throws if it ever asks for
     * translationsResource. The UTC zone keeps dates independent of the machine, and the two empty
     * lambdas are callbacks that do nothing.
     */
    private fun page(category: String, api: SignedInApis = apis): NotificationCenterPagePresenter {
        val strings = StatusFormatter(object : Translations {
            override val translations = emptyList<Translation>()
            override val translationsResource: NetworkResource get() = throw UnsupportedOperationException()
        }, app, Locale.ENGLISH)
        val zone = object : TimeZoneProvider {
            override val timeZone: DateTimeZone = DateTimeZone.UTC
        }
        val presenter = NotificationCenterPagePresenter(
            NotificationCenterProviderFactory().create(api), strings, NotificationCategory(category), false,
            object : ClipboardProvider { override fun copy(text: String) { copied += text } },
            DateFormatterFactory().createDateFormatter(Country.IN, zone, DefaultClock), {}, {},
            CurrencyFormatFactory().createProvider(Country.IN),
        )
        // The view is attached before onPageShown so that the first load's answer has a view to
        // reach.
        presenter.attachView(view)
        presenter.onPageShown()
        awaitItems()
        return presenter
    }

    /** The page answers on the main thread. */
    private fun awaitItems() {
        // This makes up to 100 rounds of idling the main looper and sleeping 20 ms, and stops
        // early once setItems is recorded. If no setItems comes, it returns without failing, and a
        // later `items()` throws NoSuchElementException.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (synchronized(shown) { shown.any { it.first == "setItems" } }) return
            Thread.sleep(20)
        }
    }

    /**
     * This takes the argument list of the most recent setItems call. single() requires that call
     * to carry exactly one argument, the item list.
     */
    private fun items() = synchronized(shown) { shown.last { it.first == "setItems" }.second.single() as List<*> }

    @Test
    fun promoPageShowsItsNotificationAndItsCodeIsUsed() {
        val presenter = page("promo")
        val item = items().single() as NotificationItem
        assertEquals("Discount", item.title)

        // Position 0 is the page's only item.
        presenter.onCopyPromocodeClicked(0)
        presenter.onUsePromocodeClicked(0)

        assertEquals(listOf("FIRST50"), copied)
        // This is the argument list of the last openOrderFormWithPromocode call: null first, then
        // the code that was also copied.
        assertEquals(listOf(null, "FIRST50"), synchronized(shown) { shown.last { it.first == "openOrderFormWithPromocode" }.second })
    }

    @Test
    fun aPageWithoutPromocodeIgnoresTheCodeButtons() {
        val presenter = page("system")
        assertEquals("Welcome", (items().single() as NotificationItem).title)

        // The system page's item has no promocode, so both presses leave `copied` empty and never
        // open the order form.
        presenter.onCopyPromocodeClicked(0)
        presenter.onUsePromocodeClicked(0)

        assertEquals(emptyList<String>(), copied)
        assertEquals(0, synchronized(shown) { shown.count { it.first == "openOrderFormWithPromocode" } })
    }

    @Test
    fun aPageWhoseFirstLoadFailedLoadsWhenShownAgain() {
        // This SignedInApis shares the backend but is not signed in, so the first load ends in one
        // showErrorMessage and no setItems. As a result, `page` waits out its whole polling loop
        // here.
        val guest = SignedInApis(apis.backend)
        val presenter = page("system", guest)
        assertEquals(1, synchronized(shown) { shown.count { it.first == "showErrorMessage" } })

        // Once signed in, a second onPageShown loads the page again, which shows that a failed
        // first load is retried.
        guest.signIn()
        presenter.onPageShown()
        awaitItems()
        assertEquals("Welcome", (items().single() as NotificationItem).title)
    }
}
