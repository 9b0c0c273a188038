/*
 * Static helpers, visible to Java through @JvmStatic, that show or hide the soft keyboard through
 * the view's own InputMethodManager, plus a check of whether the active network is connected.
 */
package com.zenberel.utils

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard for a view, as BaseActivity does for its screens. */
object KeyboardUtils {

    @JvmStatic
    fun showKeyboard(view: View) {
        // SHOW_IMPLICIT marks the request as not made directly by the user, so the system may
        // decline to show the keyboard.
        inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        inputMethodManager(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** True while the device has a connected network. */
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the call gives null, and the == true comparison turns that into
        // false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    private fun inputMethodManager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
