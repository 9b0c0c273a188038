/*
 * showAlert picks DAlertDialog for POPUP_DIALOG and BottomPanelAlertDialog for BOTTOM_PANEL.
 */
package ru.mibetec.base.utils

/**
 * Как показывается алерт: всплывающим диалогом или панелью снизу экрана.
 */
enum class AlertStyle {
    POPUP_DIALOG,
    BOTTOM_PANEL
}
