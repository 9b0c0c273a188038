package ru.mibetec.base.utils

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlin.math.roundToInt

fun Int.dpToPx(): Int = DisplayDensity.dpToPx(this)

/**
 * Переводит dp во float px
 * \*аккуратно со знаками после запятой*
 */
fun Float.dpToPx(): Float = DisplayDensity.dpToPx(roundToInt()).toFloat()

/**
 * Переводит px во float dp
 * \*аккуратно со знаками после запятой*
 */
fun Float.pxToDp(): Float = DisplayDensity.pxToDp(roundToInt()).toFloat()

/**
 * Переводит dp во int px
 */
fun View.dpToPx(number: Int): Int = resources.dpToPx(number)

fun Context.dpToPx(dp: Int): Int = resources.dpToPx(dp)

/**
 * Получение пикселей из dp
 * @param dp - расстояние в dp для перевода
 * @return отступ в px
 */
fun Resources.dpToPx(dp: Int): Int = (displayMetrics.density * dp).roundToInt()

val Int.dp: Int get() = dpToPx()

fun Fragment.dp(value: Int): Int = resources.dpToPx(value)

fun Dialog.dpToPixels(dp: Int): Int = context.resources.dpToPx(dp)

@ColorInt
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

object DisplayUtils {
    @JvmStatic
    fun dpToPx(resources: Resources, dp: Int): Int = resources.dpToPx(dp)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = context.resources.dpToPx(dp)

    @JvmStatic
    fun dpToPx(fragment: Fragment, dp: Int): Int = fragment.resources.dpToPx(dp)

    @JvmStatic
    fun dpToPx(view: View, dp: Int): Int = view.resources.dpToPx(dp)
}
