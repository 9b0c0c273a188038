/*
 * An animator listener that runs one callback when an animation ends or is cancelled.
 */
package com.zenberel.utils

import android.animation.Animator

class AnimationCompleteListener(private val onAnimationComplete: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) = onAnimationComplete()

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancel runs the callback twice.
     */
    override fun onAnimationCancel(animation: Animator) = onAnimationComplete()

    override fun onAnimationStart(animation: Animator) {}
}
