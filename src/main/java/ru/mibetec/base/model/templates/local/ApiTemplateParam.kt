/*
 * Models a keyed template parameter whose value is one of a closed set of typed variants, and
 * converts it between the remote DTO form and an org.json object. fromDto reads the DTO's type
 * string, picks a Value subclass, and that subclass's JsonElement constructor parses the raw Gson
 * value. toJsonObject goes the other way: it writes the key, the variant's own type tag and
 * whatever toJsonValue returns. Each class is both Parcelable and Serializable, so every variant
 * must keep serializable fields.
 */
package ru.mibetec.base.model.templates.local

import android.os.Parcelable
import com.google.gson.JsonElement
import dateformat.DateTimeJsonFormat
import java.io.Serializable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import ru.mibetec.base.model.templates.remote.ApiTemplateParamDto
import ru.mibetec.base.utils.jsonObject

/**
 * A template param: a key together with a typed [Value].
 */
@Parcelize
data class ApiTemplateParam(val key: String, val value: Value) : Parcelable, Serializable {

    /** Convenience method that converts this [ApiTemplateParam] to a [org.json.JSONObject] */
    fun toJsonObject() = jsonObject {
        put("key", key)
        // The tag comes from the subclass constructor argument, not from the DTO, so a param read
        // as "integer" is written back as "float".
        put("type", value.type)
        put("value", value.toJsonValue())
    }

    /** A value that can be stored in [ApiTemplateParam] */
    sealed class Value(val type: String) : Parcelable, Serializable {

        /**
         * Returns a String, a Double or a nested JSON object for the interval types, stored as the
         * "value" field.
         */
        abstract fun toJsonValue(): Any

        @Parcelize
        data class StringValue(val string: String) : Value("string"), Serializable {
            constructor(json: JsonElement) : this(json.asString)

            override fun toJsonValue() = string
        }

        @Parcelize
        data class Text(val string: String) : Value("text"), Serializable {
            constructor(json: JsonElement) : this(json.asString)

            override fun toJsonValue() = string
        }

        @Parcelize
        data class Number(val number: BigDecimal) : Value("float"), Serializable {
            constructor(int: Int) : this(number = BigDecimal(int))
            constructor(double: Double) : this(number = BigDecimal(double))
            /**
             * Keeps the decimal text exactly, so "12.50" keeps scale 2 until output.
             */
            constructor(string: String) : this(number = BigDecimal(string))

            /**
             * Written as a JSON number, so 12.50 comes out as 12.5.
             */
            override fun toJsonValue() = number.toDouble()
        }

        @Parcelize
        data class Money(val money: BigDecimal) : Value("money"), Serializable {
            constructor(json: JsonElement) : this(money = BigDecimal(json.asString))

            /**
             * Stays a string, and plain form avoids exponent notation, so 1E+3 is written as
             * "1000".
             */
            override fun toJsonValue() = money.toPlainString()
        }

        @Parcelize
        data class DatePrecise(val dateTime: DateTime) : Value("date"), Serializable {
            /**
             * Joda's DateTime(Object) constructor parses the string as ISO 8601 and throws on
             * other formats.
             */
            constructor(json: JsonElement) : this(dateTime = DateTime(json.asString))

            override fun toJsonValue() = DateTimeJsonFormat.format(dateTime)
        }

        @Parcelize
        data class Time(val time: DateTime) : Value("time"), Serializable {
            companion object {
                private fun parseTime(s: String): DateTime {
                    // Order matters: "12:30" fails the seconds pattern and then parses with
                    // "HH:mm". Joda fills the missing date fields with 1970-01-01.
                    val formats = listOf("HH:mm:ss", "HH:mm")
                    for (format in formats) {
                        try {
                            return DateTime.parse(s, DateTimeFormat.forPattern(format))
                        } catch (_: IllegalArgumentException) {
                            // Try the next format
                        }
                    }
                    // Reached only when neither pattern matches the input.
                    throw IllegalArgumentException("Invalid time format: $s")
                }
            }

            constructor(json: JsonElement) : this(parseTime(json.asString))

            /**
             * Always includes seconds, so an input of "12:30" is written back as "12:30:00".
             */
            override fun toJsonValue() = time.toString("HH:mm:ss")
        }

        @Parcelize
        data class DateTimePrecise(val dateTime: DateTime) : Value("datetime"), Serializable {
            companion object {}

            constructor(json: JsonElement) : this(dateTime = DateTime(json.asString))

            override fun toJsonValue() = DateTimeJsonFormat.format(dateTime)
        }

        @Parcelize
        data class DateTimeInterval(val from: DateTime, val to: DateTime) :
            Value("datetime_interval"), Serializable {
            /**
             * The value must be a JSON object with both "from" and "to" strings; a missing key
             * yields null and the asString call then throws.
             */
            constructor(json: JsonElement) : this(
                from = DateTime(json.asJsonObject["from"].asString),
                to = DateTime(json.asJsonObject["to"].asString)
            )

            override fun toJsonValue() = jsonObject {
                put("from", DateTimeJsonFormat.format(from))
                put("to", DateTimeJsonFormat.format(to))
            }
        }

        @Parcelize
        data class TimeInterval(val from: DateTime, val to: DateTime) : Value("time_interval"), Serializable {
            companion object {
                /**
                 * Same two-pattern fallback as Time, first with seconds and then without.
                 */
                private fun parseTime(s: String): DateTime {
                    val formats = listOf("HH:mm:ss", "HH:mm")
                    for (format in formats) {
                        try {
                            return DateTime.parse(s, DateTimeFormat.forPattern(format))
                        } catch (_: IllegalArgumentException) {
                            // Try the next format
                        }
                    }
                    throw IllegalArgumentException("Invalid date-time format: $s")
                }
            }

            constructor(json: JsonElement) : this(
                parseTime(json.asJsonObject["from"].asString),
                parseTime(json.asJsonObject["to"].asString)
            )

            /**
             * Uses the date-time formatter rather than the "HH:mm:ss" form used by Time, so the
             * output carries the parsed date part as well.
             */
            override fun toJsonValue() = jsonObject {
                put("from", DateTimeJsonFormat.format(from))
                put("to", DateTimeJsonFormat.format(to))
            }
        }
    }

    companion object {
        /** Creates an [ApiTemplateParam] from an [ApiTemplateParamDto] */
        fun fromDto(dto: ApiTemplateParamDto): ApiTemplateParam {
            // Any missing DTO field throws here, before the type is dispatched.
            val key = dto.key!!
            val type = dto.type!!
            val value = dto.value!!
            return ApiTemplateParam(
                key = key,
                value = when (type) {
                    "string" -> Value.StringValue(value)
                    "text" -> Value.Text(value)
                    "integer" -> Value.Number(value.asInt)
                    "float" -> Value.Number(value.asString)
                    "money" -> Value.Money(value)
                    "date" -> Value.DatePrecise(value)
                    "time" -> Value.Time(value)
                    "datetime" -> Value.DateTimePrecise(value)
                    "datetime_interval" -> Value.DateTimeInterval(value)
                    "time_interval" -> Value.TimeInterval(value)
                    else -> error("Unknown value type: $type")
                }
            )
        }
    }
}
