package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns

/**
 * Adds the nullable `stubBannerBadgeApiTemplate` column to `RoomSyveVia`; the createSql
 * lists the full target schema the table should end up with.
 */
internal object StaticDatabaseMigration40 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // A null default is allowed here because the new column is declared TEXT without NOT NULL.
        migration.addColumns(
            "RoomSyveVia",
            "CREATE TABLE IF NOT EXISTS `RoomSyveVia` (" +
                "`formType` TEXT NOT NULL, `availability` TEXT NOT NULL, " +
                "`isInsuranceVisible` INTEGER NOT NULL, " +
                "`stubBannerTitleApiTemplate` TEXT, " +
                "`stubBannerTextApiTemplate` TEXT, " +
                "`stubBannerBadgeApiTemplate` TEXT, " +
                " `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "stubBannerBadgeApiTemplate" to null,
        )
    }
}
