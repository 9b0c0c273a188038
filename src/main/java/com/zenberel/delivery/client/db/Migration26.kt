/*
 * Replaces the Region table with an empty one keyed by regionId, in which the timezone name, map
 * center and zoom columns may be null.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.Function1

object Migration26 : Function1<SupportSQLiteDatabase, Unit> {
    /**
     * The DROP has no IF EXISTS, so Region must exist; all stored regions are discarded.
     */
    override fun invoke(database: SupportSQLiteDatabase){
        // Region
        database.execSQL("DROP TABLE `Region`")
        database.execSQL("CREATE TABLE IF NOT EXISTS `Region` (`regionId` INTEGER NOT NULL, `regionName` TEXT NOT NULL, `timezoneOffsetSeconds` INTEGER NOT NULL, `timezoneName` TEXT, `mapCenterLat` REAL, `mapCenterLng` REAL, `initialZoom` INTEGER, `current` INTEGER NOT NULL, PRIMARY KEY(`regionId`))")
    }
}
