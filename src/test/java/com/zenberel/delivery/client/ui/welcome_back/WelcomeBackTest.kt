package com.zenberel.delivery.client.ui.welcome_back

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.engagement.EngagementStandIn
import welcome.MessengerStateStore

/** E4: a restored session asks for the welcome-back panel, which shows its texts and is not asked again once closed. */
@RunWith(RobolectricTestRunner::class)
class WelcomeBackTest {
    private val stand = EngagementStandIn()

    @After
    fun tearDown() = stand.stop()

    @Test
    fun theRestoredSessionGetsThePanelOnce() {
        val store = MessengerStateStore(stand.storage.namespace("welcome_back"))
        assertFalse(store.isWelcomeBackNeeded())
        store.prepare()
        assertTrue(MessengerStateStore(stand.storage.namespace("welcome_back")).isWelcomeBackNeeded())

        val shown = mutableListOf<CharSequence>()
        var confirmed = false
        val presenter = WelcomeBackPresenterFactory().create(stand.strings)
        presenter.attachView(object : WelcomeBackView {
            override fun setTitle(title: CharSequence) { shown += title }
            override fun setSubtitle(title: String) { shown += title }
            override fun setBody(body: String) { shown += body }
            override fun notifyListener() { confirmed = true }
        })
        assertEquals(3, shown.size)
        presenter.onConfirmClicked()
        assertTrue(confirmed)

        store.onPanelClosed()
        assertFalse(store.isWelcomeBackNeeded())
    }
}
