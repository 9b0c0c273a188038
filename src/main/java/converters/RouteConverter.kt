/*
 * Room converter pair storing any list as a Gson JSON array.
 */
package converters

import androidx.room.TypeConverter
import com.google.gson.Gson

/** Room converter: the optimized route (address order) stored as a JSON array. */
class RouteConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromList(list: List<*>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toList(json: String?): List<*>? = json?.let { gson.fromJson(it, List::class.java) }
}
