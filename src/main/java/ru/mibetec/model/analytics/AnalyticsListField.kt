package ru.mibetec.model.analytics

/**
 * Sends each item of an event's list field as its own parameter, named [value] plus the item's
 * index counted from [startIndex] (read by Event.parameters).
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class AnalyticsListField(val value: String, val startIndex: Int = 0)
