/*
 * Room uses the two methods as inverses: it writes a constant's name and maps that name back with
 * valueOf.
 */
package ru.mibetec.model.analytics.systems.mibetec.local

import androidx.room.TypeConverter

/**
 * Room converter for PushStatus.Status, stored by its constant name; null stays null both ways.
 */
class StatusConverter {
    @TypeConverter
    fun toDatabaseValue(status: PushStatus.Status?): String? = status?.name

    @TypeConverter
    fun fromDatabaseValue(value: String?): PushStatus.Status? = value?.let { PushStatus.Status.valueOf(it) }
}
