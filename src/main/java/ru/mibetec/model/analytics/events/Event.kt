/*
 * Serves as the base for analytics events: a subclass passes its name, and optionally alternative
 * names, systems and behavior, and marks its properties with AnalyticsParam or AnalyticsListField.
 * On first access, parameters reads those fields by reflection, turns enums into their names
 * through toLowerCaseUs and Joda dates through DateTimeJsonFormat, drops nulls and adds a non-null
 * country. parametersBundle then copies that map into an Android Bundle. Names over 40 characters
 * are reported to CrashReporter at construction.
 */
package ru.mibetec.model.analytics.events

import android.os.Bundle
import dateformat.DateTimeJsonFormat
import org.joda.time.DateTime
import org.joda.time.LocalDate
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.base.utils.toLowerCaseUs
import ru.mibetec.model.analytics.AnalyticsListField
import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

abstract class Event(
    val name: String,
    // Event names that replace [name] for specific analytics systems
    val alternativeNames: Map<AnalyticsSystemType, String> = emptyMap(),

    val systems: List<AnalyticsSystemType> = listOf(AnalyticsSystemType.FIREBASE),

    val behavior: Behavior = Behavior.REPEATABLE
) {

    enum class Behavior {
        REPEATABLE,
        SINGLE,
        SINGLE_PER_LAUNCH
    }

    /**
     * The form the Java events call: a set bit 1, 2 or 3 of [mask] takes the default of
     * alternativeNames, systems or behavior.
     */
    constructor(
        name: String,
        alternativeNames: Map<AnalyticsSystemType, String>?,
        systems: List<AnalyticsSystemType>?,
        behavior: Behavior?,
        mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: Void?
    ) : this(
        name,
        if (mask and 2 != 0) emptyMap() else alternativeNames!!,
        if (mask and 4 != 0) listOf(AnalyticsSystemType.FIREBASE) else systems!!,
        if (mask and 8 != 0) Behavior.REPEATABLE else behavior!!
    )

    /**
     * Both lazy properties read this once. A value assigned after parameters or parametersBundle
     * is first read does not appear in that cached result.
     */
    var country: String? = null

    open val parameters: Map<String, Any> by lazy {
        val parameters = hashMapOf<String, Any>()

        // declaredFields covers only the runtime class's own fields, so annotated properties
        // declared in an intermediate superclass are not collected.
        javaClass.declaredFields.forEach { field ->
            field.annotations.firstOrNull { it is AnalyticsParam }?.also { annotation ->
                val paramName = (annotation as AnalyticsParam).value
                // Kotlin backing fields are private, so access must be opened before field[this]
                // can read them.
                field.isAccessible = true
                val value = convertValue(field[this])
                // Null values, such as an absent orderSource, are skipped rather than stored.
                if (value != null) {
                    parameters[paramName] = value
                }
            }
            field.annotations.firstOrNull { it is AnalyticsListField }?.also { annotation ->
                val listField = annotation as AnalyticsListField
                val paramNamePrefix = listField.value
                val startIndex = listField.startIndex
                field.isAccessible = true
                (field[this] as List<Any>).forEachIndexed { index, item ->
                    val paramName = paramNamePrefix + (index + startIndex)
                    val value = convertValue(item)
                    if (value != null) {
                        parameters[paramName] = value
                    }
                }
            }
        }

        country?.let {
            parameters["country"] = it
        }

        parameters
    }

    open val parametersBundle: Bundle by lazy {
        val bundle = Bundle()
        // Only the six types below are accepted. Any other converted value makes error() throw
        // IllegalStateException when the bundle is first built.
        parameters.forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Float -> bundle.putFloat(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                else -> error("Unknown value type: ${value::class}")
            }
        }
        country?.let {
            bundle.putString("country", it)
        }

        bundle
    }

    init {
        // An overlong name is only logged as an exception; the event is still created.
        if (name.length > 40) {
            CrashReporter.logException(Exception("Event name is too long ($name)"))
        }
    }

    private fun convertValue(value: Any?): Any? {
        return value.let {
            when (it) {
                is Enum<*> -> it.name.toLowerCaseUs()
                is LocalDate -> DateTimeJsonFormat.formatLocalDate(it)
                is DateTime -> DateTimeJsonFormat.formatDateTime(it)
                else -> it
            }
        }
    }
}
