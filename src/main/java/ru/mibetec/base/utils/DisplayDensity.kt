package ru.mibetec.base.utils

import android.content.Context
import core.AppContextHolder

/**
 * Скейл между dp и px. Используется при конвертации размеров в px в dp и обратно
 */
object DisplayDensity {
    
    /**
     * Zero means the density has not been read yet and makes the next conversion read it.
     */
    private var density: Float = 0f
    
    fun setDensity(context: Context) {
        density = context.resources.displayMetrics.density
    }
    
    private fun initDensity() {
        try {
            setDensity(AppContextHolder.context)
        } catch (e: UninitializedPropertyAccessException) {
            // When no app context is available yet, a density of 1 is used, so dp equals px. It is
            // not retried later.
            density = 1f
        }
    }
    
    @JvmStatic
    fun dpToPx(dp: Int): Int {
        if (density == 0f) initDensity()
        return Math.round(dp * density)
    }

    @JvmStatic
    fun pxToDp(px: Int): Int {
        if (density == 0f) initDensity()
        // Division by density cannot divide by zero here, because the zero case is replaced just
        // above.
        return Math.round(px / density)
    }

    /**
     * Размер сетки визуальных элементов
     */
    const val GRID_STEP = 8
}
