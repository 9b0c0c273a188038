package ru.mibetec.model.analytics

/** Names the analytics parameter that an event's field is sent as (read by Event.parameters). */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class AnalyticsParam(val value: String)
