/*
 * Adds a JsonEntity table keyed by a text id, with one JSON text column. It then drops eleven
 * earlier tables, AppServerConfig among them, without copying their rows anywhere.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object StaticDatabaseMigration35 : Function1<SupportSQLiteDatabase, Unit> {

    override fun invoke(migration: SupportSQLiteDatabase) {
        migration.execSQL("CREATE TABLE IF NOT EXISTS `JsonEntity` (`id` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // No DROP here has IF EXISTS, so if a table is missing, SQLite raises an error and the
        // drops after it in the list do not run.
        migration.execSQL("DROP TABLE `AppServerConfig`")
        migration.execSQL("DROP TABLE `DoorToDoorPrice`")
        migration.execSQL("DROP TABLE `HyperlocalTariff`")
        migration.execSQL("DROP TABLE `HyperlocalWeightFeeSettings`")
        migration.execSQL("DROP TABLE `OrderPaymentProvider`")
        migration.execSQL("DROP TABLE `SameDayTariff`")
        migration.execSQL("DROP TABLE `SameDayWeightFeeSettings`")
        migration.execSQL("DROP TABLE `SuggestedAppVersion`")
        migration.execSQL("DROP TABLE `Tariff`")
        migration.execSQL("DROP TABLE `TopUpBalanceProvider`")
        migration.execSQL("DROP TABLE `WeightFeeSettings`")
    }
}
