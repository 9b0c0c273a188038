/*
 * Drops the isAvailableRightNow column from SameDayTariff through dropColumns, then makes sure the
 * parentId index exists.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.dropColumns
import kotlin.Function1

object Migration28 : Function1<SupportSQLiteDatabase, Unit> {
    /**
     * Each tariff row refers to an AppServerConfig row through parentId. With ON DELETE CASCADE,
     * deleting that config row also removes its tariffs when foreign keys are enforced.
     */
    override fun invoke(database: SupportSQLiteDatabase){
        // SameDayTariff
        database.dropColumns(
            "SameDayTariff",
            "CREATE TABLE IF NOT EXISTS `SameDayTariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `maxInsuranceAmount` TEXT, `insurancePercent` REAL, `insurancePerAddressAmount` TEXT, `deliveryIntervalHours` INTEGER, `isContactlessDeliveryEnabled` INTEGER NOT NULL, `maxContactlessDeliveryInsuranceAmount` TEXT, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "isAvailableRightNow"
        )
        // The CREATE statement handed to dropColumns declares no index, so the parentId index is
        // created here. IF NOT EXISTS makes this step do nothing if the index is already present.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_SameDayTariff_parentId` ON `SameDayTariff` (`parentId`)")
    }
}
