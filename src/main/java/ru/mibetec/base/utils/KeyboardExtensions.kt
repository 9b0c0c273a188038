package ru.mibetec.base.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Opens the soft keyboard for [view]. */
fun Context.showKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/** Closes the soft keyboard opened for [view]'s window. */
fun Context.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}
