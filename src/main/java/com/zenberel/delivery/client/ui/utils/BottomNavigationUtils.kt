/*
 * Static helper, JvmStatic for Java callers, that turns one BottomNavigationView property off and
 * keeps no state.
 */
package com.zenberel.delivery.client.ui.utils

import com.google.android.material.bottomnavigation.BottomNavigationView

/** Bottom navigation helpers of the main screen. */
object BottomNavigationUtils {
    /** Items keep their place when selected instead of shifting sideways. */
    @JvmStatic
    fun disableShiftMode(view: BottomNavigationView) {
        view.isItemHorizontalTranslationEnabled = false
    }
}
