/*
 * Checks the welcome-back flow at two levels. The first test works directly on
 * MessengerStateStore, over a namespace of the app's JSON storage, and on the presenter from
 * WelcomeBackPresenterFactory with a recording view. The other two tests open MainActivity, mark
 * the panel as needed through its private store before the activity starts, and then drive the
 * secondary bottom panel. The StringProvider is a dynamic proxy that answers every call with the
 * app string for its first argument. The store's flag persists: prepare() sets it, onPanelClosed()
 * clears it, and a second store on the same namespace reads the same value.
 */
package com.zenberel.delivery.client.ui.welcome_back

import android.os.Looper
import android.view.View
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.storage.StorageModule
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.client.ui.orders_list.StandIn
import strings.StringProvider
import welcome.MessengerStateStore

/** E4: a restored session asks for the welcome-back panel, which shows its texts and is not asked again once closed. */
@RunWith(RobolectricTestRunner::class)
class WelcomeBackTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    private val context = RuntimeEnvironment.getApplication()
    private val storage = StorageModule().run { provideJsonStorage(provideJsonFileAccess(provideRawDataAccess(context))) }
    /**
     * Every method called on the proxy reaches getString with its first argument cast to Int.
     */
    private val strings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StringProvider::class.java)) { _, _, args ->
        context.getString(args[0] as Int)
    } as StringProvider

    @Test
    fun theRestoredSessionGetsThePanelOnce() {
        val store = MessengerStateStore(storage.namespace("welcome_back"))
        // Fresh storage: nothing asks for the panel yet.
        assertFalse(store.isWelcomeBackNeeded())
        store.prepare()
        // A new store on the same namespace sees the flag, so prepare() writes it to storage and
        // not only to the instance.
        assertTrue(MessengerStateStore(storage.namespace("welcome_back")).isWelcomeBackNeeded())

        val shown = mutableListOf<CharSequence>()
        var confirmed = false
        val presenter = WelcomeBackPresenterFactory().create(strings)
        presenter.attachView(object : WelcomeBackView {
            override fun setTitle(title: CharSequence) { shown += title }
            override fun setSubtitle(title: String) { shown += title }
            override fun setBody(body: String) { shown += body }
            override fun notifyListener() { confirmed = true }
        })
        // Attaching sets the title, subtitle and body, one entry each.
        assertEquals(3, shown.size)
        presenter.onConfirmClicked()
        // Confirm reaches the listener through the view.
        assertTrue(confirmed)

        // Closing the panel clears the stored flag.
        store.onPanelClosed()
        assertFalse(store.isWelcomeBackNeeded())
    }

    /** The main screen started after the restore screen has taken the old app's session, which asks for the panel. */
    private fun mainWithThePanel(): Pair<MainActivity, MessengerStateStore> {
        // The activity is only created here, so the flag is set before start and resume run.
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch()).create()
        val main = controller.get()
        // The store is MainActivity's private field, read by reflection so the flag goes into the
        // instance the screen itself uses.
        val store = MainActivity::class.java.getDeclaredField("messengerStateStore").apply { isAccessible = true }.get(main) as MessengerStateStore
        store.prepare()
        controller.start().resume().visible()
        idle()
        // A second of looper time lets the panel finish opening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return main to store
    }

    @Test
    fun theMainScreenShowsThePanelAndConfirmClosesIt() {
        val (main, store) = mainWithThePanel()
        assertEquals(View.VISIBLE, main.secondaryBottomPanel.visibility)
        assertEquals(BottomPanel.Position.EXPANDED, main.secondaryBottomPanel.position)

        // Clicks the confirm button inside the panel.
        main.secondaryBottomPanel.findViewById<View>(R.id.welcome_back_confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(BottomPanel.Position.COLLAPSED, main.secondaryBottomPanel.position)
        // Closing removes the panel's fragment from its container.
        assertNull(main.supportFragmentManager.findFragmentById(R.id.secondaryBottomPanel))
        // The flag is cleared too, so the panel is not asked for again.
        assertFalse(store.isWelcomeBackNeeded())
    }

    /** A panel dragged halfway down and then closed leaves the main screen running. */
    @Test
    fun thePanelMovedToTheMiddleAndThenClosedLeavesTheScreenRunning() {
        val main = mainWithThePanel().first
        assertEquals(BottomPanel.Position.EXPANDED, main.secondaryBottomPanel.position)

        // Each move is passed false and runs in turn, with idling in between.
        main.secondaryBottomPanel.moveToMiddle(false)
        idle()
        main.secondaryBottomPanel.moveToCollapsed(false)
        idle()
        assertEquals(BottomPanel.Position.COLLAPSED, main.secondaryBottomPanel.position)
        // Closing from the middle position also removes the fragment.
        assertNull(main.supportFragmentManager.findFragmentById(R.id.secondaryBottomPanel))
    }
}
