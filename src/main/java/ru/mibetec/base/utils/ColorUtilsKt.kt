package ru.mibetec.base.utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour value of a colour resource, in the context's theme. */
fun resolveColor(context: Context, @ColorRes color: Int): Int = ContextCompat.getColor(context, color)
