/*
 * Room converter pair that turns a GeoLocation into Gson JSON and back through one Gson instance
 * owned by the converter, passing null through unchanged.
 */
package converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import ru.mibetec.base.utils.GeoLocation

/** Room converter: a location stored as JSON. */
class GeoLocationConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromGeoLocation(value: GeoLocation?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toGeoLocation(value: String?): GeoLocation? = value?.let { gson.fromJson(it, GeoLocation::class.java) }
}
