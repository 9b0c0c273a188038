/*
 * Shows two snackbars on a freshly set-up activity and records each dismissal, with its event, in
 * a list. Showing the second must dismiss the first as CONSECUTIVE and detach its view, while the
 * second's view sits in its own layout. Advancing the main looper by the second's three-second
 * duration must then dismiss it with TIMEOUT and mark it not shown.
 */
package ru.mibetec.base.ui.snackbar

import android.app.Activity
import android.os.Looper
import org.joda.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One snackbar at a time: a new one closes the shown one; one with a duration closes on its own. */
@RunWith(RobolectricTestRunner::class)
class SnackbarManagerTest {

    @Test
    fun newSnackbarReplacesTheShownOneAndTimesOut() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<Pair<String, SnackbarPlus.DismissEvent>>()
        // The first snackbar is given no duration, so in this test only the second can time out.
        val first = SnackbarPlus.make(activity, SnackbarPlus.Style.ERROR, "first").apply {
            onDismissed = { events += "first" to it }
        }
        val second = SnackbarPlus.make(activity, SnackbarPlus.Style.SUCCESS, "second").apply {
            duration = Duration.standardSeconds(3)
            onDismissed = { events += "second" to it }
        }

        first.show()
        assertTrue(first.shown)
        second.show()
        assertEquals(listOf("first" to SnackbarPlus.DismissEvent.CONSECUTIVE), events)
        assertNull(first.view.parent)
        assertEquals(second.layout, second.view.parent)

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertEquals("second" to SnackbarPlus.DismissEvent.TIMEOUT, events.last())
        assertFalse(second.shown)
    }
}
