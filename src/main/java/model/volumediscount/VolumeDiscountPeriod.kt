package model.volumediscount

import org.joda.time.DateTime

/**
 * Period in which a volume discount works.
 */
data class VolumeDiscountPeriod(
    val start: DateTime,
    val end: DateTime
)
