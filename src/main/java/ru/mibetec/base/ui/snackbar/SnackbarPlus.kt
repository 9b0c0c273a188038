package ru.mibetec.base.ui.snackbar

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.joda.time.Duration
import com.zenberel.delivery.client.R

/**
 * A snackbar that is shown and dismissed through [SnackbarManager].
 */
class SnackbarPlus private constructor(
    val activity: Activity,
    val layout: FrameLayout,
    private val style: Style,
    title: CharSequence
) {

    /**
     * Each style fixes a background, a default icon shown when no action is set, and the text
     * color of the action button as an ARGB value.
     */
    enum class Style(
        @DrawableRes internal val background: Int,
        @DrawableRes internal val defaultIcon: Int?,
        @ColorInt internal val actionButtonColor: Int
    ) {
        SUCCESS(
            R.drawable.bg_snackbar_success,
            R.drawable.ic_snackbar_check,
            0xFF53BB01.toInt()
        ),
        ERROR(
            R.drawable.bg_snackbar_error,
            R.drawable.ic_snackbar_error,
            0xFFFF3800.toInt()
        ),
        NEUTRAL(
            R.drawable.bg_snackbar_neutral,
            R.drawable.ic_snackbar_neutral,
            0xFF2D2928.toInt()
        )
    }

    /**
     * An action to be performed when the action item of the snackbar is clicked.
     * When the action is performed, the snackbar gets dismissed with [DismissEvent.ACTION].
     *
     * @param title A title of the action displayed in the snackbar.
     * @param onClickListener The callback that is invoked when the action item is clicked.
     */
    data class Action(val title: CharSequence, val onClickListener: () -> Unit)

    /**
     * The reason passed to onDismissed, telling apart a swipe, an action click, a timeout, an
     * explicit dismiss call and the CONSECUTIVE event.
     */
    enum class DismissEvent {
        SWIPE,
        ACTION,
        TIMEOUT,
        MANUAL,
        CONSECUTIVE
    }

    /**
     * The snackbar view.
     */
    val view = SnackbarPlusView(activity, style, title)

    /**
     * The title of the snackbar message.
     */
    val title: CharSequence = title

    /**
     * A subtitle for the snackbar message.
     */
    var subtitle: CharSequence? = null
        set(value) {
            // The view keeps no state of its own beyond what it renders, so the value is stored
            // here and pushed to the view on every assignment.
            field = value
            view.subtitle = value
        }

    /**
     * If non-null, this action will be called when the action item of the snackbar view is clicked.
     * When the action is performed, the snackbar gets dismissed with [DismissEvent.ACTION].
     */
    var action: Action? = null
        set(value) {
            field = value

            // The wrapper dismisses through the manager before running the caller's listener, so
            // the listener always runs after the snackbar has been dismissed with ACTION.
            view.action = if (value == null) {
                null
            } else {
                Action(value.title) {
                    manager.dismiss(this, DismissEvent.ACTION)
                    value.onClickListener()
                }
            }
        }

    /**
     * The manager of the activity, obtained on first use.
     */
    private val manager by lazy { SnackbarManager.of(activity) }

    /**
     * The callback that is invoked when the snackbar is shown on the screen.
     */
    var onShown: () -> Unit = {}

    /**
     * The callback that is invoked when the snackbar is dismissed.
     */
    var onDismissed: (DismissEvent) -> Unit = {}

    /**
     * The duration of displaying the snackbar.
     */
    var duration: Duration? = null

    /**
     * It is `true` if snackbar is displayed and `false` if it is not.
     */
    var shown: Boolean = false

    /**
     * Displays the snackbar.
     * It does nothing if the [shown] is already `true`.
     */
    fun show() {
        // Repeated calls while the snackbar is visible are ignored, so the manager never gets the
        // same snackbar twice.
        if (shown) return

        manager.show(this)
    }

    /**
     * Dismisses the snackbar.
     * It does nothing if the [shown] is already `false`.
     */
    fun dismiss() {
        // Only a visible snackbar reaches the manager, so dismissing twice reports MANUAL at most
        // once.
        if (!shown) return

        manager.dismiss(this, DismissEvent.MANUAL)
    }

    companion object {
        @JvmStatic
        fun make(
            activity: Activity,
            style: Style,
            title: CharSequence
        ) = makeInLayout(activity, style, title)

        /**
         * Without an explicit layout, the host is looked up when the snackbar is created, not when
         * it is shown.
         */
        fun makeInLayout(
            activity: Activity,
            style: Style,
            title: CharSequence,
            layout: FrameLayout?  = null,
        ): SnackbarPlus {
            return SnackbarPlus(activity, layout ?: findLayout(activity), style, title)
        }

        @JvmStatic
        fun makeFromResId(
            parent: View,
            style: Style,
            @StringRes resId: Int
        ) = makeFromResIdInLayout(parent, style, resId)

        fun makeFromResIdInLayout(
            parent: View,
            style: Style,
            @StringRes resId: Int,
            layout: FrameLayout? = null,
        ): SnackbarPlus {
            val title = parent.context.getString(resId)
            return makeOnViewInLayout(parent, style, title, layout)
        }

        @JvmStatic
        fun makeOnView(
            parent: View,
            style: Style,
            title: CharSequence
        ) = makeOnViewInLayout(parent, style, title)

        fun makeOnViewInLayout(
            parent: View,
            style: Style,
            title: CharSequence,
            layout: FrameLayout?  = null,
        ): SnackbarPlus {
            // A view whose context is only wrapped around an activity fails here, because the
            // check is a direct cast and not an unwrap.
            val activity = parent.context as? Activity
                ?: error("Can only show snackbar from activity context")

            return makeInLayout(activity, style, title, layout)
        }

        /**
         * Depth-first, parent before its children, so the first matching fragment in this order
         * wins.
         */
        private fun collectFragments(manager: FragmentManager): List<Fragment> {
            val result = mutableListOf<Fragment>()
            val fragments = manager.fragments
            fragments.forEach {
                result += it
                result += collectFragments(it.childFragmentManager)
            }

            return result
        }

        /**
         * A visible fragment frame with the activity_frame id is preferred over the window
         * content. Fragments without a view are skipped, and the window content is the fallback.
         */
        private fun findLayout(activity: Activity): FrameLayout {
            val fragmentManager = (activity as? AppCompatActivity)?.supportFragmentManager
            val layoutInActiveFragment = fragmentManager?.let {
                val fragments = collectFragments(it)
                fragments
                    .filter { fragment -> !fragment.isHidden }
                    .mapNotNull { fragment ->
                        fragment.view?.findViewById<FrameLayout?>(R.id.activity_frame)
                    }
                    .firstOrNull()
            }

            return layoutInActiveFragment
                ?: activity.window.decorView.requireViewById(android.R.id.content)
        }
    }
}
