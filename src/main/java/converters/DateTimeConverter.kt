/*
 * Only the instant is kept, so a DateTime read back carries the default time zone, not the one it
 * was saved with.
 */
package converters

import androidx.room.TypeConverter
import org.joda.time.DateTime

/**
 * Room converter between a DateTime and its epoch milliseconds; null stays null both ways.
 */
class DateTimeConverter {
    @TypeConverter
    fun fromDateTime(value: DateTime?): Long? = value?.millis

    @TypeConverter
    fun toDateTime(value: Long?): DateTime? = value?.let { DateTime(it) }
}
