package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

/**
 * Adds `vehicleTypes` to `RoomSyveVia`; createSql keeps the stub banner columns from
 * migration 40 so the full current schema is described.
 */
internal object StaticDatabaseMigration43 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // `vehicleTypes` is nullable TEXT, so existing rows can be given a null default.
        migration.addColumns(
            "RoomSyveVia",
            "CREATE TABLE IF NOT EXISTS `RoomSyveVia` (" +
                "`formType` TEXT NOT NULL, `availability` TEXT NOT NULL, " +
                "`isInsuranceVisible` INTEGER NOT NULL, " +
                "`vehicleTypes` TEXT, " +
                "`stubBannerTitleApiTemplate` TEXT, " +
                "`stubBannerTextApiTemplate` TEXT, " +
                "`stubBannerBadgeApiTemplate` TEXT, " +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "vehicleTypes" to null,
        )
    }
}
