/*
 * Rebuilds the five SyveVia tables from scratch and adds one column to AppServerConfig on a
 * SupportSQLiteDatabase. The body drops all five tables first, which discards their rows, and then
 * creates them again with new column sets, so no SyveVia data carries over. The AppServerConfig
 * change goes through the addColumns helper, which gets the table name, the full target CREATE
 * statement and the new column's name paired with the Kotlin value false.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.addColumns
import kotlin.Function1

/**
 * Typed as Function1 and holding no state, so it is run by calling it with the database as its
 * only argument.
 */
object Migration23 : Function1<SupportSQLiteDatabase, Unit> {
    /**
     * None of the DROP TABLE statements has IF EXISTS, so all five SyveVia tables must exist;
     * otherwise execSQL throws and the statements after it never run.
     */
    override fun invoke(database: SupportSQLiteDatabase){
        // SyveVia
        database.execSQL("DROP TABLE `RoomSyveViaIcon`")
        database.execSQL("DROP TABLE `RoomSyveViaHeader`")
        database.execSQL("DROP TABLE `RoomSyveViaEntry`")
        database.execSQL("DROP TABLE `RoomEntryIconCrossRef`")
        database.execSQL("DROP TABLE `RoomSyveVia`")
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted icon rows.
        database.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaIcon` (`iconId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iconName` TEXT NOT NULL, `badgeIndicated` INTEGER NOT NULL)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaHeader` (`headerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `primaryBadgeText` TEXT, `secondaryBadgeText` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `primaryAmountText` TEXT, `secondaryAmountText` TEXT, `headerIconId` INTEGER, `detailsId` INTEGER NOT NULL)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaEntry` (`entryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `detailsId` INTEGER NOT NULL)")
        // The composite primary key lets each entry and icon pair appear once; a plain insert of
        // the same pair again fails.
        database.execSQL("CREATE TABLE IF NOT EXISTS `RoomEntryIconCrossRef` (`entryId` INTEGER NOT NULL, `iconId` INTEGER NOT NULL, PRIMARY KEY(`entryId`, `iconId`))")
        // The primary key's leading column is entryId, so lookups by iconId alone need this
        // separate index.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_RoomEntryIconCrossRef_iconId` ON `RoomEntryIconCrossRef` (`iconId`)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveVia` (`formType` TEXT NOT NULL, `availability` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")

        // AppServerConfig
        database.addColumns(
            "AppServerConfig",
            "CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `isApiBasedReverseGeocodingEnabled` INTEGER NOT NULL, `isApiBasedDirectGeocodingEnabled` INTEGER NOT NULL, `minAddressLenghtForGeocode` INTEGER NOT NULL, `isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, `minBalanceAmountForCreatingBuyout` TEXT, `isOrderPointApartmentNumberRequired` INTEGER NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `minPrices_duringDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)",
            "isOrderPointApartmentNumberRequired" to false
        )
    }
}
