/*
 * Checks the migration popup end to end. provider() edits the migration_popup section of
 * EngagementStandIn's config for a phase, builds the provider from MigrationPopupModule and runs
 * update() before returning it. attach() wires a presenter to recording proxies of its navigator
 * and view, so each test reads the calls as text such as showDialog(title,message). The tests then
 * compare pendingPopup, impression counts and these calls with what the phase allows.
 */
package ru.mibetec.ui.migration_popup

import app.translations.RawResourceReader
import buildinfo.AppConfig
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.engagement.EngagementStandIn
import ru.mibetec.model.appconfig.client.local.MigrationPopupPhase
import ru.mibetec.model.migration_popup.MigrationPopupModule
import ru.mibetec.model.migration_popup.MigrationPopupProvider

/** E2: the stand-in's migration-popup config, the popup it shows and when it shows again. */
@RunWith(RobolectricTestRunner::class)
class MigrationPopupTest {
    /**
     * Null until provider() runs; tearDown stops it only if it was set.
     */
    private var stand: EngagementStandIn? = null

    @After
    fun tearDown() {
        stand?.stop()
    }

    private fun provider(phase: String): MigrationPopupProvider {
        // AppConfig.region is global state, so it is set on every call to keep the build regional
        // whatever an earlier test left.
        AppConfig.region = "" // a regional build (the App starts as the global one): it offers the move
        val stand = EngagementStandIn {
            // The lambda edits the config JSON; getAsJsonObject needs the migration_popup object
            // to exist already, and each addProperty replaces any value under that name.
            it.getAsJsonObject("migration_popup").apply {
                addProperty("phase", phase); addProperty("title", "Move to the new app"); addProperty("message", "It has everything")
                addProperty("download_button_title", "Download"); addProperty("skip_button_title", "Later")
                addProperty("new_app_package_name", "app.named.by.config")
            }
        }.also { stand = it }
        // blockingAwait makes sure the config has loaded before any test reads pendingPopup.
        return (MigrationPopupModule().create(stand.apis, stand.storage, stand.database.wrapper, RawResourceReader(stand.context.resources), stand.clock) as MigrationPopupProvider)
            .also { it.update().blockingAwait() }
    }

    /** The calls the presenter makes on its view and navigator once attached. */
    private fun attach(presenter: MigrationPopupPresenter): List<String> {
        val calls = mutableListOf<String>()
        // hashCode and equals answer by identity so the presenter can compare or store the
        // proxies; every other method is logged as name(args) with its arguments joined by commas
        // and returns null, which suits methods that return nothing.
        fun <T> recorder(type: Class<T>): T = type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { proxy, m, args ->
            when (m.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                else -> { calls += m.name + args.orEmpty().joinToString(",", "(", ")"); null }
            }
        })
        presenter.setListener(recorder(MigrationPopupNavigator::class.java))
        presenter.attach(recorder(MigrationPopupView::class.java))
        return calls
    }

    @Test
    fun anAvailableAppIsOfferedUntilTheUserSkipsIt() {
        val provider = provider("available")
        val popup = provider.pendingPopup!!
        assertEquals(MigrationPopupPhase.AVAILABLE, popup.phase)

        val presenter = MigrationPopupPresenter(popup, provider, stand!!.strings)
        val calls = attach(presenter)
        // showDialog receives the title and message set in the config.
        assertTrue(calls.contains("showDialog(Move to the new app,It has everything)"))
        presenter.onPrimaryClick()
        // The primary button opens the store for the package name from the config.
        assertTrue(calls.contains("openStore(app.named.by.config)"))

        presenter.onSecondaryClick()
        assertTrue(calls.contains("close()"))
        // One impression is counted for the AVAILABLE phase, and after the skip no popup is
        // pending.
        assertEquals(1, provider.getImpressionsCount(MigrationPopupPhase.AVAILABLE))
        assertNull(provider.pendingPopup)
    }

    @Test
    fun aRequiredMigrationShowsEveryTimeAndAHiddenOneNever() {
        val required = provider("required")
        // Marking a required popup as displayed does not clear it; it stays pending.
        required.markDisplayed(required.pendingPopup!!)
        assertNotNull(required.pendingPopup)
        // Without the server's texts the screen shows its own, and its second button goes to the chat.
        val presenter = MigrationPopupPresenter(required.pendingPopup!!.copy(title = null, message = null, downloadButtonTitle = null), required, stand!!.strings)
        val calls = attach(presenter)
        val context = stand!!.context
        // With title, message and download title null, the dialog shows the app's stringNext and
        // stringDetails texts, read through the context so the check holds in any translation.
        assertTrue(calls.contains("showDialog(${context.getString(MigrationPopupStringIds.stringNext)},${context.getString(MigrationPopupStringIds.stringDetails)})"))
        presenter.onSecondaryClick()
        // On this popup the secondary button opens the chat link path instead of closing.
        assertTrue(calls.contains("openUrl(/app-links/chat)"))
        // Stopped here because the next provider() call replaces stand, and tearDown only stops
        // the last one.
        stand!!.stop()

        assertNull(provider("hidden").pendingPopup)
    }

    @Test
    fun aDragEndingAfterTheScreenStoppedStillClosesThePopup() {
        val provider = provider("announced")
        val presenter = MigrationPopupPresenter(provider.pendingPopup!!, provider, stand!!.strings)
        val calls = attach(presenter)
        presenter.detach()
        // dismissByDrag after detach must still reach the navigator and clear pendingPopup,
        // because a drag can end after the screen has stopped.
        presenter.dismissByDrag(true)
        assertTrue(calls.contains("close()"))
        assertNull(provider.pendingPopup)
    }
}
