package com.talledor.base.ui.compose.components

/**
 * Цвета переключателя: обычные или позитивный/негативный для включённого/выключенного.
 */
enum class SwitchColorScheme {
    DEFAULT,
    POSITIVE_NEGATIVE
}
