/*
 * Room converters that write lists to JSON with Gson and read them back through a TypeToken, so
 * the element type survives the round trip.
 */
package converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Room converter: a list of strings stored as a JSON array. */
class ListConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromList(list: List<String>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toList(json: String?): List<String>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type) }

    /** The same for a list of numbers, such as the user's unread notification categories. */
    fun fromIntList(list: List<Int?>?): String? = list?.let { gson.toJson(it) }

    /**
     * The TypeToken makes Gson build Integers rather than Doubles, and JSON nulls stay null
     * entries.
     */
    fun toIntList(json: String?): List<Int?>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<Int?>>() {}.type) }
}
