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
}
