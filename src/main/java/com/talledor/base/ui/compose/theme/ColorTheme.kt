/*
 * Three-value enum with no data; only the constant names distinguish the choices.
 */
package com.talledor.base.ui.compose.theme

/**
 * Светлая или тёмная тема: по системной настройке или принудительно.
 */
enum class ColorTheme {
    AUTO,
    FORCE_LIGHT,
    FORCE_DARK
}
