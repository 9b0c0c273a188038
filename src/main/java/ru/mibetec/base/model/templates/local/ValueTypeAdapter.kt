/*
 * Converts ApiTemplateParam.Value to and from a Gson object of the shape {"type": tag, "value":
 * payload}. The deserializer chooses a subclass from the tag. The serializer chooses the payload
 * shape from the subclass: a string for single values, or a {"from", "to"} object for the two
 * interval kinds. Dates are written with DateTimeJsonFormat and read back with Joda's
 * DateTime(String). A date round trip therefore depends on that format being one DateTime can
 * parse.
 */
package ru.mibetec.base.model.templates.local

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.math.BigDecimal
import org.joda.time.DateTime
import dateformat.DateTimeJsonFormat

class ValueTypeAdapter : JsonDeserializer<ApiTemplateParam.Value>, JsonSerializer<ApiTemplateParam.Value?> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ApiTemplateParam.Value {
            // asJsonObject throws IllegalStateException before the elvis is reached when the
            // element is not an object; only a null element takes the elvis path.
            val jobject = json?.asJsonObject ?: throw JsonParseException("Invalid JSON for Value")
            val type = jobject["type"]?.asString ?: throw JsonParseException("Missing 'type' in JSON")
            // This may be absent here; each branch below checks it on its own.
            val value = jobject["value"]

            // Nine tags are recognised; any other tag throws. For example,
            // {"type":"money","value":"12.50"} gives Money(12.50).
            return when (type) {
                "date" -> {
                    // DateTime(String) parses a plain day as well as the full date-time the
                    // serializer writes, so "date" comes back as DatePrecise.
                    val date = value?.asString?.let { DateTime(it) }
                        ?: throw JsonParseException("Missing or invalid 'value' for daTE")
                    ApiTemplateParam.Value.DatePrecise(date)
                }
                "datetime" -> {
                    val dateTime = value?.asString?.let { DateTime(it) }
                        ?: throw JsonParseException("Missing or invalid 'value' for datetime")
                    ApiTemplateParam.Value.DateTimePrecise(dateTime)
                }

                "float" -> {
                    // asString also accepts a JSON number primitive, so both "1.5" and 1.5 are
                    // read as BigDecimal 1.5. Text that is not a number throws
                    // NumberFormatException from BigDecimal, not JsonParseException.
                    val number = value?.asString?.let { BigDecimal(it) }
                        ?: throw JsonParseException("Missing or invalid 'value' for float")
                    ApiTemplateParam.Value.Number(number)
                }
                "money" -> {
                    // A missing value throws JsonParseException, while non-numeric text throws
                    // NumberFormatException from BigDecimal.
                    val money = BigDecimal(value?.asString ?: throw JsonParseException("Missing 'value' for money"))
                    ApiTemplateParam.Value.Money(money)
                }
                "text" -> {
                    // "text" and "string" read the same string but produce different subclasses,
                    // and the serializer keeps them apart.
                    val v = value?.asString ?: throw JsonParseException("Missing 'value' for text")
                    ApiTemplateParam.Value.Text(v)
                }
                "string" -> {
                    val v = value?.asString ?: throw JsonParseException("Missing 'value' for string")
                    ApiTemplateParam.Value.StringValue(v)
                }
                "time" -> {
                    val time = value?.asString?.let { DateTime(it) }
                        ?: throw JsonParseException("Missing or invalid 'value' for time")

                    ApiTemplateParam.Value.Time(time)
                }
                "time_interval" -> {
                    // The value must be an object with "from" and "to" date strings.
                    val interval = value?.asJsonObject
                        ?: throw JsonParseException("Missing 'value' for time_interval")
                    val from = interval["from"]?.asString?.let { DateTime(it) }
                    val to = interval["to"]?.asString?.let { DateTime(it) }
                    // If either bound is missing, the whole value is rejected; no half-open
                    // interval is built.
                    if (from != null && to != null) {
                        ApiTemplateParam.Value.TimeInterval(from, to)
                    } else {
                        throw JsonParseException("Missing 'from' or 'to' in time_interval")
                    }
                }
                "datetime_interval" -> {
                    val interval = value?.asJsonObject
                        ?: throw JsonParseException("Missing 'value' for datetime_interval")
                    val from = interval["from"]?.asString?.let { DateTime(it) }
                    val to = interval["to"]?.asString?.let { DateTime(it) }
                    if (from != null && to != null) {
                        ApiTemplateParam.Value.DateTimeInterval(from, to)
                    } else {
                        throw JsonParseException("Missing 'from' or 'to' in datetime_interval")
                    }
                }
                else -> throw JsonParseException("Unknown type: $type")
            }
        }

        override fun serialize(
            src: ApiTemplateParam.Value?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            val obj = JsonObject()
            // The tag comes from the value's own type property rather than from the branch below.
            // Reading the output back only works if that property holds one of the tags matched in
            // deserialize. When src is null, this adds a null type and the when falls through to
            // the else branch.
            obj.addProperty("type", src?.type)
            when (src) {
                is ApiTemplateParam.Value.Text -> obj.addProperty("value", src.string)

                is ApiTemplateParam.Value.StringValue -> obj.addProperty("value", src.string)

                is ApiTemplateParam.Value.Money -> obj.addProperty("value", src.money.toPlainString())

                is ApiTemplateParam.Value.DateTimePrecise -> obj.addProperty("value", src.dateTime.let { DateTimeJsonFormat.format(it) })

                is ApiTemplateParam.Value.DatePrecise -> obj.addProperty("value", src.dateTime.let { DateTimeJsonFormat.format(it) })

                is ApiTemplateParam.Value.DateTimeInterval -> obj.add("value", JsonObject().apply {
                    // Both bounds use the same formatter as single dates, so each reads back
                    // through DateTime(String) in deserialize.
                    addProperty("from", src.from.let { DateTimeJsonFormat.format(it) })
                    addProperty("to", src.to.let { DateTimeJsonFormat.format(it) })
                })

                is ApiTemplateParam.Value.TimeInterval -> obj.add("value", JsonObject().apply {
                    addProperty("from", src.from.let { DateTimeJsonFormat.format(it) })
                    addProperty("to", src.to.let { DateTimeJsonFormat.format(it) })
                })

                is ApiTemplateParam.Value.Time -> obj.addProperty("value", src.time.let { DateTimeJsonFormat.format(it) })

                is ApiTemplateParam.Value.Number -> obj.addProperty("value", src.number.toPlainString())

                else -> throw JsonParseException("Unknown Value subclass")
            }
            // Every branch that returns here has set both "type" and "value".
            return obj
        }
    }
