package ru.mibetec.base.utils

import android.content.res.Resources
import android.view.View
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

/**
 * Получение пикселей из dp
 * @param dp - расстояние в dp для перевода
 * @return отступ в px
 */
fun Resources.dpToPx(dp: Int): Int = (displayMetrics.density * dp).roundToInt()
