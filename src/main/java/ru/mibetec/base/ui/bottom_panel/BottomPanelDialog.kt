package ru.mibetec.base.ui.bottom_panel

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import databinding.BottomPanelBinding
import ru.mibetec.base.utils.isEventInsideView
import com.zenberel.delivery.client.R

/**
 * Full-screen dialog hosting a BottomPanel whose content comes from subclasses. When the panel
 * finishes animating to COLLAPSED, the dialog dismisses, or cancels if back or an outside tap hid it.
 */
abstract class BottomPanelDialog(context: Context) : AppCompatDialog(context, R.style.bottomPanelDialogTheme) {
    private lateinit var binding: BottomPanelBinding

    // Dialog does not expose its cancelable flag, so the back and outside-tap handlers read it here
    private var cancellable = true

    // Set by the back and outside-tap handlers so the COLLAPSED callback cancels instead of dismissing
    private var cancelOnCollapse = false

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        cancellable = flag
    }

    protected abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // -1 is MATCH_PARENT in both directions, so the root covers the whole window and can
        // receive taps outside the panel.
        window?.setLayout(-1, -1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Starts collapsed without animation so that onStart can animate it up to expanded.
        binding.panel.moveToCollapsed(false)
        // Set before the content is created, so a subclass may make the panel non-cancellable there.
        setCancelable(true)
        val inflater = LayoutInflater.from(context)
        val contentView = createContentView(inflater, binding.contentContainer)
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT.
        binding.contentContainer.addView(contentView, -1, -2)
        binding.panel.middlePositionEnabled = false
        binding.panel.canChildScrollUpCallback = { _, event -> canChildScrollUp(event) }
        // Animated hides end here. Dismissal waits until the slide-down has finished.
        binding.panel.onPositionChangeAnimationEndedCallback = {
            if (it == BottomPanel.Position.COLLAPSED) {
                if (cancelOnCollapse) cancel() else dismiss()
            }
        }
        // Back slides the panel down and cancels once it is down, and does nothing when the panel is
        // not cancellable. Returning true consumes the key so the default cancel does not run at once.
        setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (cancellable) { cancelOnCollapse = true; hidePanel(true) }
                return@setOnKeyListener true
            }
            false
        }
        // Taps that reach the root, outside the panel's content, hide and then cancel a cancellable panel.
        binding.root.setOnClickListener { if (cancellable) { cancelOnCollapse = true; hidePanel(true) } }
    }

    override fun onStart() {
        super.onStart()
        // Posted to the main looper with a 10 ms delay instead of being called directly, so the
        // expand starts after onStart returns.
        Handler(Looper.getMainLooper()).postDelayed({ binding.panel.moveToExpanded(true) }, 10L)
    }

    /**
     * When animated, dismissal (or cancellation after back or an outside tap) happens later through
     * the COLLAPSED callback. Otherwise the dialog closes immediately.
     */
    fun hidePanel(animated: Boolean) {
        if (animated) {
            binding.panel.moveToCollapsed(animated)
        } else {
            super.dismiss()
        }
    }

    // Lets the panel know whether the touched content can still scroll up before the panel is dragged
    private fun canChildScrollUp(event: MotionEvent): Boolean {
        val touchedView = findTouchedView(binding.root, event) ?: return false
        return canScrollUpUntilRoot(touchedView, binding.root)
    }

    // Descends to the deepest view that contains the touch point
    private fun findTouchedView(view: View, event: MotionEvent): View? {
        var curView = view
        // Returns null when the root itself does not contain the touch. Among overlapping
        // children, the lowest index wins, not the one drawn on top.
        while (isEventInsideView(event, curView)) {
            if (curView !is ViewGroup) {
                return curView
            }
            var found = false
            for (i in 0 until curView.childCount) {
                val child = (curView as ViewGroup).getChildAt(i)
                if (isEventInsideView(event, child)) {
                    curView = child
                    found = true
                    break
                }
            }
            if (!found) {
                return curView
            }
        }
        return null
    }

    // Walks up to the root and checks the first scrollable container on the way
    private fun canScrollUpUntilRoot(view: View, root: View): Boolean {
        var curView = view

        while (curView != root) {
            val parent = curView.parent as? View

            // Only the first scroll container met on the way up decides the result; -1 asks about
            // upward scrolling. Reaching the root or a view without a View parent gives false.
            return when (curView) {
                is RecyclerView -> curView.canScrollVertically(-1)
                is ScrollView -> curView.canScrollVertically(-1)
                is androidx.core.widget.NestedScrollView -> curView.canScrollVertically(-1)
                else -> {
                    if (parent != null) {
                        curView = parent
                        continue
                    } else {
                        break
                    }
                }
            }
        }

        return false
    }
}
