/*
 * Null maps to null both ways. toUserType's valueOf throws IllegalArgumentException for a stored
 * name that no constant matches, such as one that was renamed.
 */
package usertype

import androidx.room.TypeConverter
import ru.mibetec.client.model.shared.survey.UserType

/** Stores a user type by its constant's name. */
class UserTypeConverter {
    @TypeConverter
    fun fromUserType(type: UserType?): String? = type?.name

    @TypeConverter
    fun toUserType(value: String?): UserType? = value?.let { UserType.valueOf(it) }
}
