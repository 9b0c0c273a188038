/*
 * Rebuilds TopUpBalanceProvider empty under AppServerConfig, then creates the detail tables if
 * they are missing. RoomSyveViaHeader and RoomSyveViaEntry each carry a detailsId, the header also
 * carries an optional headerIconId, and RoomEntryIconCrossRef pairs entries with icons. None of
 * these links is declared as a foreign key. RoomSyveVia starts with only id and formType.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress("ClassName")
internal object StaticDatabaseMigration9 : (SupportSQLiteDatabase) -> Unit {

    @Suppress("ClassName")
    override fun invoke(migration: SupportSQLiteDatabase) {
        // TopUpBalanceProvider
        migration.execSQL("DROP TABLE `TopUpBalanceProvider`")
        // The table was dropped just above, so this CREATE always builds it fresh with no rows.
        // Its parentId cascade ties each provider to an AppServerConfig row.
        migration.execSQL("CREATE TABLE IF NOT EXISTS `TopUpBalanceProvider` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`parentId` INTEGER NOT NULL, " +
            "`billProvider` TEXT NOT NULL, " +
            "`minAmount` TEXT NOT NULL, " +
            "`defaultAmount` TEXT NOT NULL, " +
            "`isEmailRequired` INTEGER NOT NULL, " +
            "FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_TopUpBalanceProvider_parentId` ON `TopUpBalanceProvider` (`parentId`)")

        // Tariff Details
        migration.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaIcon` (" +
            "`iconId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`iconName` TEXT NOT NULL, " +
            "`badgeIndicated` INTEGER NOT NULL)")

        migration.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaHeader` (" +
            "`headerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`primaryBadgeText` TEXT, " +
            "`secondaryBadgeText` TEXT, " +
            "`title` TEXT NOT NULL, " +
            "`subtitle` TEXT NOT NULL, " +
            "`primaryAmountText` TEXT, " +
            "`secondaryAmountText` TEXT, " +
            "`headerIconId` INTEGER, " +
            "`detailsId` INTEGER NOT NULL)")

        migration.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaEntry` (" +
            "`entryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`title` TEXT NOT NULL, " +
            "`detailsId` INTEGER NOT NULL)")

        // The composite primary key rejects a repeated entry-icon pair, and its index already
        // serves lookups that start from entryId. Lookups by iconId need the separate index
        // created next.
        migration.execSQL("CREATE TABLE IF NOT EXISTS `RoomEntryIconCrossRef` (" +
            "`entryId` INTEGER NOT NULL, " +
            "`iconId` INTEGER NOT NULL, " +
            "PRIMARY KEY(`entryId`, `iconId`))")
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_RoomEntryIconCrossRef_iconId` ON `RoomEntryIconCrossRef` (`iconId`)")

        // IF NOT EXISTS without a prior drop means an existing RoomSyveVia keeps its shape, while
        // a new one gets just these two columns.
        migration.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveVia` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`formType` TEXT NOT NULL)")
    }
}
