/*
 * Named dismissal actions for the GSTIN number flow; the enum holds no data beyond its six
 * constants.
 */
package com.zenberel.delivery.client.model.order.gstin_number

enum class DismissAction {
    ADD_GSTIN,
    GOT_IT,
    CLOSE_FOLLOW_UP,
    I_DONT_NEED_IT,
    CANCEL,
    KILL_APP
}
