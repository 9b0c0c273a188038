/*
 * Checks the alert extension on a themed context in its two styles, the popup dialog and the
 * bottom panel. Each test builds an alert and takes the dialog that was just shown from
 * ShadowDialog.getLatestDialog. It then acts on the dialog with clicks or a back key and runs the
 * main looper so the posted dismissal or cancel work completes. Last, it asserts on the callbacks
 * and on isShowing.
 */
package ru.mibetec.base.ui.alerts

import android.os.Looper
import android.view.KeyEvent
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.zenberel.delivery.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.mibetec.base.ui.bottom_panel.BottomPanelAlertDialog
import ru.mibetec.base.utils.AlertStyle
import ru.mibetec.base.utils.alert
import java.time.Duration

/** A popup alert shows its texts and options in order; a tapped option runs and closes the alert. */
@RunWith(RobolectricTestRunner::class)
class AlertsTest {

    @Test
    fun popupShowsTheAlertAndATappedOptionRunsAndCloses() {
        // Both flags are set only from the callbacks passed in, so they show whether the positive
        // action and the dismissal ran.
        var tapped = false
        var dismissed = false
        // The context is wrapped in AppTheme so the alert's layout can resolve its theme
        // attributes.
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme).alert(
            style = AlertStyle.POPUP_DIALOG,
            config = AlertConfig.Error,
            title = "Title",
            message = "Body",
            messageGravity = null,
            neutralOption = AlertMessageOption("Later", AlertMessageOption.Style.FLAT),
            positiveOption = AlertMessageOption("Go", AlertMessageOption.Style.PRIMARY) { tapped = true },
            isCancellable = true,
            onCancelled = {},
            onDismissed = { dismissed = true },
            capitalizeButton = false,
            showCloseButton = false,
            closeClickListener = null
        )
        // The popup style is expected to produce a DAlertDialog; if it does not, the cast fails
        // the test.
        val dialog = ShadowDialog.getLatestDialog() as DAlertDialog

        assertEquals("Body", dialog.findViewById<TextView>(R.id.messageView)!!.text.toString())
        // showCloseButton is false, so the close button must be GONE and take no space.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.closeButton)!!.visibility)
        val buttons = dialog.findViewById<LinearLayout>(R.id.buttonsContainer)!!
        // The positive option comes first and the neutral option second, even though the neutral
        // one is passed first.
        assertEquals(listOf("Go", "Later"), (0 until buttons.childCount).map { (buttons.getChildAt(it) as Button).text.toString() })

        // Child 0 is the "Go" button, whose lambda sets tapped.
        buttons.getChildAt(0).performClick()
        // The dismissal work is posted, so the looper has to run before the flags and isShowing
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tapped)
        assertTrue(dismissed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aNonCancellableBottomPanelAlertStaysOnBackAndOutsideTaps() {
        val dialog = showBottomPanelAlert(isCancellable = false) {}

        // Both ways out of the panel are tried here: the back key, and then a click on the panel's
        // parent, which is the area around the panel.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        (dialog.findViewById<View>(R.id.panel)!!.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(dialog.isShowing)
    }

    @Test
    fun backOnACancellableBottomPanelAlertCancelsIt() {
        // A counter is used instead of a flag so the test can check that the cancel callback ran
        // exactly once.
        var cancelled = 0
        val dialog = showBottomPanelAlert(isCancellable = true) { cancelled++ }

        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, cancelled)
        assertFalse(dialog.isShowing)
    }

    /**
     * Shows a bottom-panel alert with no config and only a positive option, with the cancel
     * behaviour given by the caller.
     */
    private fun showBottomPanelAlert(isCancellable: Boolean, onCancelled: () -> Unit): BottomPanelAlertDialog {
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme).alert(
            style = AlertStyle.BOTTOM_PANEL,
            config = null,
            title = "Title",
            message = "Body",
            messageGravity = null,
            neutralOption = null,
            positiveOption = AlertMessageOption("Go", AlertMessageOption.Style.PRIMARY),
            isCancellable = isCancellable,
            onCancelled = onCancelled,
            onDismissed = {},
            capitalizeButton = false,
            showCloseButton = false,
            closeClickListener = null
        )
        // The bottom-panel style is expected to produce a BottomPanelAlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as BottomPanelAlertDialog
        // The looper is run for one second so the panel's show work is done before the test sends
        // back keys or clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return dialog
    }
}
