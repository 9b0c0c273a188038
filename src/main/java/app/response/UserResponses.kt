/*
 * Gson response shapes for the client field.
 */
package app.response

import app.user.UserDto
import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/** Answers of the auth API that carry the client's profile. */
class UserResponse(@SerializedName("client") val user: UserDto) : ApiResponse()

/**
 * The same field but nullable, for answers where client may be missing or null.
 */
class NullableUserResponse(@SerializedName("client") val user: UserDto?) : ApiResponse()
