/*
 * Gives design-system drawables names. Each value is a drawable resource id.
 */
package design

import com.zenberel.delivery.client.R

/**
 * Иконки дизайн-системы.
 */
object DesignIcons {
    val ArrowDown = R.drawable.ic_arrow_down
}
