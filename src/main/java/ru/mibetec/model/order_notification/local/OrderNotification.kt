/*
 * Holds one order notification as stored locally, Serializable so it can travel through Java
 * serialization.
 */
package ru.mibetec.model.order_notification.local

import java.io.Serializable

import org.joda.time.DateTime

data class OrderNotification(
  val id: Long,
  val message: String,
  val date: DateTime,
  val isRead: Boolean,
  val orderId: Long,
  val sender: String
) : Serializable
