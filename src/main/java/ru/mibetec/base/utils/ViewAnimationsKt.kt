package ru.mibetec.base.utils

import android.animation.Animator
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible

fun View.fadeIn(force: Boolean = false) {
    // Without force, an already visible view is not animated again.
    if (!force && isVisible && alpha == 1f) return
    // A hidden view, or a forced one, starts from fully transparent; a visible view that is still
    // fading continues from its current alpha.
    if (force || !isVisible) alpha = 0f
    animate()
        .setDuration(300)
        .alpha(1f)
        .setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The view is made visible only when the animation starts, so it never appears at
                // full opacity first.
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        .start()
}

fun View.fadeOut(force: Boolean = false) {
    // Without force, a view that is already gone is not animated again.
    if (!force && isGone) return
    alpha = 1f
    animate()
        .setDuration(300)
        .alpha(0f)
        .setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // The alpha check keeps the view on screen if a later fade-in changed the alpha before
            // this animation ended.
            override fun onAnimationEnd(animation: Animator) {
                // set View visibility depending on 'alpha' at the end of animation
                if (alpha == 0f)
                    visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                // set View visibility depending on 'alpha' at the end of animation
                if (alpha == 0f)
                    visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        .start()
}
