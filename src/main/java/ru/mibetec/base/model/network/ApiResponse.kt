/*
 * Gson-mapped base for server replies: subclasses add their payload, while the success flag,
 * errors, parameter errors, session and server time come from shared JSON keys.
 */
package ru.mibetec.base.model.network

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Общий 'хэдер' для всех ответов сервера
 */
open class ApiResponse {
  @SerializedName("is_successful")
  private var isSuccessful: Boolean = false
  @SerializedName("errors")
  val errors: List<String>? = null
  @SerializedName("parameter_errors")
  val parameterErrors: JsonElement? = null
  @SerializedName("session")
  val session: String? = null
  @SerializedName("server_datetime")
  val serverDateTime: String? = null

  fun isSuccessful(): Boolean = isSuccessful
}
