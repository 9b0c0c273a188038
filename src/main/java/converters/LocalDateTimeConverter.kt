/*
 * Both directions use UTC, so a local 10:00 is stored as the millis of 10:00 UTC and read back as
 * 10:00 whatever the device zone.
 */
package converters

import androidx.room.TypeConverter
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

/** Room converter: a local date/time stored as its milliseconds read on a UTC clock. */
class LocalDateTimeConverter {

    @TypeConverter
    fun fromLocalDateTime(value: LocalDateTime?): Long? = value?.toDateTime(DateTimeZone.UTC)?.millis

    @TypeConverter
    fun toLocalDateTime(value: Long?): LocalDateTime? = value?.let { LocalDateTime(it, DateTimeZone.UTC) }
}
