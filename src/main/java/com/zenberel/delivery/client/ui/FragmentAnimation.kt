/*
 * Each value bundles four animation resource ids, for enter, exit, pop enter and pop exit; NONE
 * holds 0 in all four.
 */
package com.zenberel.delivery.client.ui

import com.zenberel.delivery.client.R

/** Animations of a fragment transaction: none, or sliding in from the end. */
enum class FragmentAnimation(val enter: Int, val exit: Int, val popEnter: Int, val popExit: Int) {
    NONE(0, 0, 0, 0),
    SLIDE(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
}
