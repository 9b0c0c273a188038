/*
 * Swaps SameDayTariff for an empty table in which the single isAvailable flag becomes two flags,
 * isEnabled and isAvailableRightNow. The other columns and the cascading link to AppServerConfig
 * are kept.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress("ClassName")
internal object StaticDatabaseMigration7 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        migration.execSQL("DROP TABLE `SameDayTariff`")

        // Настройки тарифа Same-Day
        migration.execSQL("CREATE TABLE IF NOT EXISTS `SameDayTariff` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`parentId` INTEGER NOT NULL, " +
            "`isEnabled` INTEGER NOT NULL, " +
            "`isAvailableRightNow` INTEGER NOT NULL, " +
            "`maxInsuranceAmount` TEXT, " +
            "`insurancePercent` REAL, " +
            "`insurancePerAddressAmount` TEXT, " +
            "`deliveryIntervalHours` INTEGER, " +
            "FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // SQLite drops a table's indexes along with the table, so the parentId index from the
        // earlier layout is gone and must be created again.
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_SameDayTariff_parentId` ON `SameDayTariff` (`parentId`)")
    }
}
