/*
 * Serializable time window whose start and end may each be absent.
 */
package ru.mibetec.model.brivavan.local

import java.io.Serializable

import org.joda.time.LocalDateTime

data class DeliveryInterval(
    val start: LocalDateTime? = null,
    val end: LocalDateTime? = null
) : Serializable
