/*
 * Serializable time window in which both start and end are required.
 */
package ru.mibetec.model.brivavan.local

import java.io.Serializable

import org.joda.time.LocalDateTime

data class SameDayDeliveryInterval(
    val start: LocalDateTime,
    val end: LocalDateTime
) : Serializable
