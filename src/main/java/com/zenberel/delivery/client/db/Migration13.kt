/*
 * Changes the isDoorToDoorEnabled column of ComposeOrderFormRecord in two helper calls.
 * dropColumns runs first with a table definition that omits the column. addColumns then runs with
 * a definition that declares it as a plain INTEGER instead of INTEGER NOT NULL. One
 * createTableQuery variable carries each definition in turn, so the order of the two calls is what
 * decides which definition each helper receives.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns
import ru.mibetec.base.utils.dropColumns

internal object Migration13 : (SupportSQLiteDatabase) -> Unit {

    override fun invoke(migrationTool: SupportSQLiteDatabase) {

        // remove column isDoorToDoorEnabled

        var createTableQuery = "CREATE TABLE IF NOT EXISTS `ComposeOrderFormRecord` (`localId` INTEGER " +
                "PRIMARY KEY AUTOINCREMENT NOT NULL, `origin` TEXT NOT NULL, " +
                "`referenceOrderId` INTEGER, `lastUpdate` INTEGER NOT NULL, `orderId` TEXT, " +
                "`formType` TEXT NOT NULL, `vehicleTypeId` INTEGER NOT NULL, " +
                "`hyperLocalVehicleTypeId` INTEGER NOT NULL, " +
                "`isCustomWeightChangedByUser` INTEGER NOT NULL, `totalWeight` INTEGER, " +
                "`isMatterChangedByUser` INTEGER NOT NULL, `matter` TEXT, " +
                "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, `cargoDimensions` TEXT, " +
                "`promoCode` TEXT, `unverifiedPromoCode` TEXT, `isInsuranceChangedByUser` INTEGER NOT NULL, " +
                "`insurance` TEXT, `insuranceTemplateCode` TEXT, `maxInsurance` TEXT, `backPaymentInfo` TEXT, " +
                "`paymentType` TEXT, `bankCardId` INTEGER, `isRouteOptimized` INTEGER NOT NULL, `optimizedRoute` " +
                "TEXT NOT NULL, `isClientPhoneChangedByUser` INTEGER NOT NULL, `clientPhone` TEXT, " +
                "`isSmsNotificationEnabled` INTEGER NOT NULL, `isRecipientsSmsNotificationsEnabled` INTEGER NOT " +
                "NULL, `isMotoboxRequired` INTEGER NOT NULL, `isLoadingRequired` INTEGER NOT NULL, " +
                "`isThermoboxRequired` INTEGER NOT NULL)"
        // Both definitions are identical apart from isDoorToDoorEnabled. This one leaves it out,
        // and every other NOT NULL constraint is kept as before.
        migrationTool.dropColumns("ComposeOrderFormRecord", createTableQuery, "isDoorToDoorEnabled")

        // add column isDoorToDoorEnabled again

        createTableQuery = "CREATE TABLE IF NOT EXISTS `ComposeOrderFormRecord` (`localId` INTEGER PRIMARY KEY " +
                "AUTOINCREMENT NOT NULL, `origin` TEXT NOT NULL, `referenceOrderId` INTEGER, `lastUpdate` INTEGER NOT " +
                "NULL, `orderId` TEXT, `formType` TEXT NOT NULL, `vehicleTypeId` INTEGER NOT NULL, " +
                "`hyperLocalVehicleTypeId` INTEGER NOT NULL, `isCustomWeightChangedByUser` INTEGER NOT NULL, " +
                "`totalWeight` INTEGER, `isMatterChangedByUser` INTEGER NOT NULL, `matter` TEXT, " +
                "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, `cargoDimensions` TEXT, `promoCode` TEXT, " +
                "`unverifiedPromoCode` TEXT, `isInsuranceChangedByUser` INTEGER NOT NULL, `insurance` TEXT, " +
                "`insuranceTemplateCode` TEXT, `maxInsurance` TEXT, `backPaymentInfo` TEXT, `paymentType` TEXT, " +
                "`bankCardId` INTEGER, `isRouteOptimized` INTEGER NOT NULL, `optimizedRoute` TEXT NOT NULL, " +
                "`isClientPhoneChangedByUser` INTEGER NOT NULL, `clientPhone` TEXT, `isSmsNotificationEnabled` " +
                "INTEGER NOT NULL, `isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, `isDoorToDoorEnabled` " +
                "INTEGER, `isMotoboxRequired` INTEGER NOT NULL, `isLoadingRequired` INTEGER NOT NULL, " +
                "`isThermoboxRequired` INTEGER NOT NULL)"

        // The re-added column is declared without NOT NULL, which allows the null paired with its
        // name. Existing rows can therefore hold no value here, so code that reads the form must
        // accept a missing door-to-door flag.
        migrationTool.addColumns(
            "ComposeOrderFormRecord",
            createTableQuery,
            "isDoorToDoorEnabled" to null
        )
    }
}
