/*
 * Works per order id and reports the outcome as a Completable.
 */
package ru.mibetec.client.model.white_label

import io.reactivex.Completable

/** Turns on the SMS notifications of an order once its sender name is set. */
interface SmsNotificationManager {
    fun enableSmsForOrder(orderId: Long): Completable
}
