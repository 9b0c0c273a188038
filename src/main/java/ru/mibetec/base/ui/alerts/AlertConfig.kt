/*
 * Each kind is a singleton carrying one drawable id, which DAlertDialog shows as the alert icon.
 * An alert with no config gets no icon view.
 */
package ru.mibetec.base.ui.alerts

import androidx.annotation.DrawableRes
import com.zenberel.delivery.client.R

/**
 * Вид алерта: иконка над заголовком, по которой отличаются успех, ошибка, предупреждение и справка.
 */
sealed class AlertConfig(@DrawableRes val resId: Int) {
    object Success : AlertConfig(R.drawable.ic_alert_success)
    object Error : AlertConfig(R.drawable.ic_alert_error)
    object Warning : AlertConfig(R.drawable.ic_alert_warning)
    object Info : AlertConfig(R.drawable.ic_alert_info)
    /**
     * Notice has its own icon, separate from Info's.
     */
    object Notice : AlertConfig(R.drawable.ic_alert_notice)
}
