package ru.mibetec.base.utils

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** True while the context's configuration is in night (dark) mode. */
val Context.isDarkTheme: Boolean
    get() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/** The colour [colorRes] has in this context's theme (night or day). */
fun Context.getThemeColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)
