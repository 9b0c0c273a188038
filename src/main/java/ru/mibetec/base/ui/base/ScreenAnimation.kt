/*
 * Holds the enter, exit, pop-enter and pop-exit animation ids, in the order a fragment transaction
 * takes them.
 */
package ru.mibetec.base.ui.base

import androidx.annotation.AnimRes
import com.zenberel.delivery.client.R

/** Transition of a screen inside a flow, as the four animations of a fragment transaction. */
enum class ScreenAnimation(
    @AnimRes val enter: Int,
    @AnimRes val exit: Int,
    @AnimRes val popEnter: Int,
    @AnimRes val popExit: Int,
) {
    /**
     * A zero id means no animation in that slot.
     */
    NONE(0, 0, 0, 0),
    /**
     * Going forward slides from right to left; going back reverses the direction.
     */
    SLIDE(R.anim.base_slide_in_right, R.anim.base_slide_out_left, R.anim.base_slide_in_left, R.anim.base_slide_out_right),
    FADE(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out),
}
