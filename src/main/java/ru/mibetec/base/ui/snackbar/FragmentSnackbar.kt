/*
 * Shows a styled snackbar over this fragment's view.
 */
package ru.mibetec.base.ui.snackbar

import androidx.fragment.app.Fragment

fun Fragment.showSnackbar(message: CharSequence, style: SnackbarPlus.Style) {
    SnackbarPlus.makeOnViewInLayout(requireView(), style, message).show()
}
