/*
 * Defines the Room database that holds the app's local tables, registers the type converters for
 * their column types, and exposes one generated DAO per area plus a Wrapper that hands this
 * database to AbstractRoomDaoProvider. buildDatabase is the entry point. It names the file, and
 * Room then compares the stored schema version with 57 and runs the matching entries of MIGRATIONS
 * one step at a time. Each entry comes from the private migration helper, which turns either an
 * inline SQL block or a named helper into a Migration for a fixed start and end. When no chain of
 * entries leads from the stored version to 57, the tables are recreated empty instead.
 */
package com.zenberel.delivery.client.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.model.room.AbstractRoomDaoProvider
import app.model.room.AppReportPresenterModule
import app.model.room.NetworkResourceDao
import app.syvevia.dao.SyveViaDaoBase
import insurance.storage.InsuranceTemplateDao
import converters.BigDecimalConverter
import converters.DateTimeConverter
import converters.GeoLocationConverter
import converters.ListConverter
import converters.OrderFormTypeConverter
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.base.translations.local.Translation
import ru.mibetec.client.model.shared.experiments.Experiment
import ru.mibetec.client.model.shared.json.JsonEntity
import ru.mibetec.model.appconfig.client.local.AppClientConfigEntry
import ru.mibetec.model.brivavan_info.local.OrderMatter
import ru.mibetec.model.brivavan_info.local.RecentAddress
import ru.mibetec.model.insurance_templates.storage.RoomInsuranceTemplate
import ru.mibetec.model.migration_popup.local.MigrationPopup
import ru.mibetec.model.region.local.Region
import ru.mibetec.model.tariff_details.storage.RoomEntryIconCrossRef
import ru.mibetec.model.tariff_details.storage.RoomSyveVia
import ru.mibetec.model.tariff_details.storage.RoomSyveViaEntry
import ru.mibetec.model.tariff_details.storage.RoomSyveViaHeader
import ru.mibetec.model.tariff_details.storage.RoomSyveViaIcon
import ru.mibetec.model.vehicle_form_type.local.OrderFormTypeEntity
import ru.mibetec.model.vehicle_form_type.local.VehicleTypeNew
import ru.mibetec.model.vehicle_form_type.local.VehicleTypeNewForMainPage
import ru.mibetec.model.vehicle_form_type.local.WeightFeeSettingEntity
import ru.mibetec.model.vehicle_type.local.VehicleType
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfo
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateStatusConverter
import ru.mibetec.base.translations.local.TranslationDao
import ru.mibetec.client.model.experiments.local.ExperimentDao
import ru.mibetec.model.appconfig.client.local.AppClientConfigDao
import ru.mibetec.model.appconfig.server.local.AppServerConfigDao
import ru.mibetec.model.brivavan_info.local.ComposeOrderInfoDao
import ru.mibetec.model.migration_popup.local.MigrationPopupDao
import ru.mibetec.model.region.local.RegionDao
import ru.mibetec.model.vehicle_form_type.local.MainPageVehicleFormTypeDao
import ru.mibetec.model.vehicle_form_type.local.VehicleFormTypeDao
import ru.mibetec.model.vehicle_type.local.VehicleTypeDao
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfoDao

/**
 * Each listed class becomes a table Room expects to find. Adding, removing or changing one
 * requires raising version and appending a migration whose end equals the new number. After
 * migrating, Room checks the schema against these entities and throws IllegalStateException on any
 * mismatch in columns, nullability, keys or indices.
 */
@Database(
    entities =
        [
            AppClientConfigEntry::class,
            Experiment::class,
            JsonEntity::class,
            MigrationPopup::class,
            OrderMatter::class,
            RecentAddress::class,
            Region::class,
            RoomEntryIconCrossRef::class,
            RoomNetworkResource.State::class,
            RoomInsuranceTemplate::class,
            RoomSyveVia::class,
            RoomSyveViaEntry::class,
            RoomSyveViaHeader::class,
            RoomSyveViaIcon::class,
            Translation::class,
            UpdateInfo::class,
            VehicleType::class,
            VehicleTypeNew::class,
            VehicleTypeNewForMainPage::class,
            OrderFormTypeEntity::class,
            WeightFeeSettingEntity::class
        ],
    version = 57
)
/**
 * Converters declared at database level apply to every entity and DAO in this database. A column
 * type such as BigDecimal is therefore stored through BigDecimalConverter wherever it appears, and
 * removing a converter leaves Room unable to store that type anywhere.
 */
@TypeConverters(
    BigDecimalConverter::class, DateTimeConverter::class, GeoLocationConverter::class, ListConverter::class,
    OrderFormTypeConverter::class, UpdateStatusConverter::class
)
/**
 * Room generates the concrete subclass at build time and implements every abstract getter below;
 * instances come from buildDatabase.
 */
abstract class StaticDatabase : RoomDatabase() {

    /**
     * Every DAO returned by these getters runs its queries against this same database instance.
     * Because of allowMainThreadQueries, none of them is rejected for running on the main thread.
     */
    abstract fun translationsDao(): TranslationDao

    abstract fun vehicleTypeDao(): VehicleTypeDao

    abstract fun networkResourceStateDao(): NetworkResourceDao

    abstract fun regionDao(): RegionDao

    abstract fun syveViaDao(): SyveViaDaoBase

    abstract fun insuranceTemplatesDao(): InsuranceTemplateDao

    abstract fun appClientConfigDao(): AppClientConfigDao

    abstract fun composeOrderInfoDao(): ComposeOrderInfoDao

    abstract fun updateInfoDao(): UpdateInfoDao

    abstract fun vehicleTypeNewDao(): VehicleFormTypeDao

    abstract fun vehicleTypeNewForMainPageDao(): MainPageVehicleFormTypeDao

    abstract fun appServerConfigDao(): AppServerConfigDao

    abstract fun experimentsDao(): ExperimentDao

    abstract fun migrationPopupDao(): MigrationPopupDao

    /**
     * Created once per database and kept for its lifetime. As an inner class, Wrapper holds a
     * reference to this database and also passes it to AbstractRoomDaoProvider, so anything
     * holding the wrapper keeps the database reachable.
     */
    val wrapper = Wrapper()

    inner class Wrapper : AbstractRoomDaoProvider(this@StaticDatabase), AppReportPresenterModule

    /**
     * MIGRATIONS is built once when the companion initializes and is shared by every buildDatabase
     * call.
     */
    companion object {
        /**
         * Each call builds a new StaticDatabase over the file named databaseName. Opening the file
         * and running any migration happen on first access, not here.
         */
        fun buildDatabase(context: Context, databaseName: String): StaticDatabase {
            // With destructive fallback, a stored version that has no chain to 57 has all
            // Room-managed table data deleted and rebuilt, instead of Room throwing. For example,
            // a file at version 4 finds no entry starting at 4, because the list jumps from 3 to
            // 5, so it is rebuilt empty. allowMainThreadQueries turns off the check that otherwise
            // throws when a query runs on the main thread.
            return Room.databaseBuilder(context, StaticDatabase::class.java, databaseName)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries() // TODO избавиться от этого
                .addMigrations(*MIGRATIONS.toTypedArray())
                .build()
        }

        /**
         * Room indexes these entries by start and end, so list order does not decide what runs.
         * From each start it takes the entry reaching furthest toward 57, and a repeated start/end
         * pair replaces the earlier one. A file at 54 runs 54→55, 55→56 and 56→57 in turn, while
         * one at 3 takes the single 3→5 step and continues from 5.
         */
        val MIGRATIONS: List<Migration> = listOf(
            migration(1, 2) { database ->
                database.execSQL("DROP TABLE `Region`")
                // Region is dropped and recreated rather than altered, so rows stored at version 1
                // do not survive this step. The DROP has no IF EXISTS, so a version-1 file lacking
                // Region makes SQLite raise an error and the upgrade fails.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Region` (`regionId` INTEGER NOT NULL, " +
                        "`regionName` TEXT NOT NULL, `timezoneOffset` INTEGER NOT NULL," +
                        " `mapCenterLat` REAL, `mapCenterLng` REAL, `initialZoom` INTEGER, " +
                        "`boundNorthLat` REAL, `boundSouthLat` REAL, `boundWestLng` REAL, " +
                        "`boundEastLng` REAL, PRIMARY KEY(`regionId`))"
                )
            },
            migration(2, 3, StaticDatabaseMigration2),
            migration(3, 5, Migration3),
            migration(5, 6, StaticDatabaseMigration4),
            migration(6, 7, StaticDatabaseMigration5),
            migration(7, 8, StaticDatabaseMigration6),
            migration(8, 9, StaticDatabaseMigration7),
            migration(9, 10, StaticDatabaseMigration8),
            migration(10, 11, StaticDatabaseMigration9),
            migration(11, 12) { database ->
                database.execSQL("DROP TABLE `VehicleType`")
                // VehicleType is rebuilt with a self-referencing parentId, so a subtype row points
                // at its parent row in the same table, and ON DELETE CASCADE is declared to remove
                // subtypes along with their parent. Old rows are not copied across.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS " +
                        "`VehicleType` (`vehicleTypeId` INTEGER NOT NULL, " +
                        "`parentId` INTEGER, " +
                        "`isSubtype` INTEGER NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`clientMobileAppLocalName` TEXT, " +
                        "`description` TEXT, " +
                        "`rawTags` TEXT NOT NULL, " +
                        "`maxWeightKg` INTEGER NOT NULL, " +
                        "`sortOrder` INTEGER NOT NULL, " +
                        "`isCreateOrderAllowed` INTEGER NOT NULL, " +
                        "`isDefault` INTEGER NOT NULL, " +
                        "`isRequireLoadingEnabled` INTEGER NOT NULL, " +
                        "`isMotoboxRequiredEnabled` INTEGER NOT NULL, " +
                        "`isCargoDimensionEnabled` INTEGER NOT NULL, " +
                        "`isAllowedInHyperlocalForm` INTEGER NOT NULL, " +
                        "`isDefaultInHyperlocalForm` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`vehicleTypeId`), " +
                        "FOREIGN KEY(`parentId`) " +
                        "REFERENCES `VehicleType`(`vehicleTypeId`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE )"
                )
                // The index name follows Room's index_<table>_<column> pattern, which the schema
                // check compares by name. The index on the foreign key column also lets parent
                // lookups avoid scanning the table.
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_VehicleType_parentId` " +
                        "ON `VehicleType` (`parentId`)"
                )
                // HyperlocalTariff rows hang off AppServerConfig through parentId with a cascading
                // delete. HyperlocalWeightFeeSettings, created next, in turn references
                // HyperlocalTariff(id).
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS " +
                        "`HyperlocalTariff` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`parentId` INTEGER NOT NULL, " +
                        "`isAvailable` INTEGER NOT NULL, " +
                        "`isBannerAvailable` INTEGER NOT NULL, " +
                        "FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE )"
                )
                // Each child table created in this step gets an index on its parentId, named in
                // the same pattern.
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_HyperlocalTariff_parentId` " +
                        "ON `HyperlocalTariff` (`parentId`)"
                )
                // Each row ties one vehicleTypeId to a default and a maximum weight in kilograms
                // under a HyperlocalTariff parent. Every column except id is NOT NULL, so inserts
                // must supply all of them.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `HyperlocalWeightFeeSettings` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`parentId` INTEGER NOT NULL, " +
                        "`defaultWeightKg` INTEGER NOT NULL, " +
                        "`maxWeightKg` INTEGER NOT NULL, " +
                        "`isDefault` INTEGER NOT NULL, " +
                        "`vehicleTypeId` INTEGER NOT NULL, " +
                        "FOREIGN KEY(`parentId`) REFERENCES `HyperlocalTariff`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE )"
                )
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_HyperlocalWeightFeeSettings_parentId` " +
                        "ON `HyperlocalWeightFeeSettings` (`parentId`)"
                )
                // Dropping and recreating WeightFeeSettings gives the new layout, with
                // vehicleTypeId ahead of the weight columns and parentId tied to Tariff(id). Any
                // stored settings are discarded.
                database.execSQL(
                    "DROP TABLE `WeightFeeSettings`"
                )
                // id autoincrements, and parentId, vehicleTypeId and both weights are NOT NULL, so
                // a row missing any of them is rejected by SQLite.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `WeightFeeSettings` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`parentId` INTEGER NOT NULL, " +
                        "`vehicleTypeId` INTEGER NOT NULL, " +
                        "`defaultWeightKg` INTEGER NOT NULL, " +
                        "`maxWeightKg` INTEGER NOT NULL, " +
                        "`isDefault` INTEGER NOT NULL, " +
                        "FOREIGN KEY(`parentId`) REFERENCES `Tariff`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE )"
                )
                // The index name must match the one Room derives for WeightFeeSettings.parentId,
                // or the post-migration schema check fails.
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_WeightFeeSettings_parentId` " +
                        "ON `WeightFeeSettings` (`parentId`)"
                )
            },
            migration(12, 13) { database ->
                database.execSQL("DROP TABLE `AppServerConfig`")
                // AppServerConfig is recreated instead of altered, so the stored config row is
                // lost. The money limits and minPrices_ columns hold amounts as TEXT, and each SMS
                // option keeps a show flag beside its default value.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `AppServerConfig` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`isOrderCreationAllowed` INTEGER NOT NULL, " +
                        "`isOrderStoreToGoEnabled` INTEGER NOT NULL, " +
                        "`currentRegionId` INTEGER NOT NULL, " +
                        "`appMinVersion` TEXT, " +
                        "`requiredAppVersion` TEXT, " +
                        "`isBuyoutAllowed` INTEGER NOT NULL, " +
                        "`isShowFlagSendMeSms` INTEGER NOT NULL, " +
                        "`defaultValueFlagSendMeSms` INTEGER NOT NULL, " +
                        "`isShowFlagSendSmsToRecipient` INTEGER NOT NULL, " +
                        "`defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, " +
                        "`senderNameForRecipientsMaxStringLength` INTEGER, " +
                        "`maxPointTakingAmount` TEXT, " +
                        "`maxBuyoutAmount` TEXT, " +
                        "`minPrices_standardMinPrice` TEXT, " +
                        "`minPrices_asapMinPrice` TEXT, " +
                        "`minPrices_sameDayMinPrice` TEXT)"
                )
            },
            migration(13, 14) { database ->
                database.execSQL("DROP TABLE `AppServerConfig`")
                // Same layout as the 12→13 step, plus the two nullable npsSurvey_ columns. Because
                // the table is dropped again, any row written at version 13 is discarded too.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `AppServerConfig` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`isOrderCreationAllowed` INTEGER NOT NULL, " +
                        "`isOrderStoreToGoEnabled` INTEGER NOT NULL, " +
                        "`currentRegionId` INTEGER NOT NULL, " +
                        "`appMinVersion` TEXT, " +
                        "`requiredAppVersion` TEXT, " +
                        "`isBuyoutAllowed` INTEGER NOT NULL, " +
                        "`isShowFlagSendMeSms` INTEGER NOT NULL, " +
                        "`defaultValueFlagSendMeSms` INTEGER NOT NULL, " +
                        "`isShowFlagSendSmsToRecipient` INTEGER NOT NULL, " +
                        "`defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, " +
                        "`senderNameForRecipientsMaxStringLength` INTEGER, " +
                        "`maxPointTakingAmount` TEXT, " +
                        "`maxBuyoutAmount` TEXT, " +
                        "`minPrices_standardMinPrice` TEXT, " +
                        "`minPrices_asapMinPrice` TEXT, " +
                        "`minPrices_sameDayMinPrice` TEXT, " +
                        "`npsSurvey_isTimeToShowNpsSurvey` INTEGER, " +
                        "`npsSurvey_previousNpsSurveyScore` INTEGER)"
                )
            },
            migration(14, 15) { database ->
                database.execSQL("CREATE TABLE IF NOT EXISTS `Experiment` (`code` TEXT NOT NULL, `segment` INTEGER, `priority` INTEGER, PRIMARY KEY(`code`))")
            },
            migration(15, 16) { database ->
                database.execSQL("DROP TABLE `Region`")
                // Region replaces timezoneOffset with timezoneOffsetSeconds and adds a nullable
                // timezoneName. Because the old table is dropped, no offset values are carried
                // over or converted to seconds.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Region` (`regionId` INTEGER NOT NULL, " +
                        "`regionName` TEXT NOT NULL, " +
                        "`timezoneOffsetSeconds` INTEGER NOT NULL, " +
                        "`timezoneName` TEXT, " +
                        "`mapCenterLat` REAL, " +
                        "`mapCenterLng` REAL, " +
                        "`initialZoom` INTEGER, " +
                        "`boundNorthLat` REAL, " +
                        "`boundSouthLat` REAL, " +
                        "`boundWestLng` REAL, " +
                        "`boundEastLng` REAL, " +
                        "PRIMARY KEY(`regionId`))"
                )
            },
            migration(16, 17, StaticDatabaseMigration15),
            migration(17, 18, StaticDatabaseMigration16),
            migration(18, 19, StaticDatabaseMigration17),
            migration(19, 20, StaticDatabaseMigration18),
            migration(20, 21, StaticDatabaseMigration19),
            migration(21, 22, StaticDatabaseMigration20),
            migration(22, 23, StaticDatabaseMigration21),
            migration(23, 24, StaticDatabaseMigration22),
            migration(24, 25, Migration23),
            migration(25, 26, Migration24),
            migration(26, 27, Migration25),
            migration(27, 28, Migration26),
            migration(28, 29, Migration27),
            migration(29, 30, Migration28),
            migration(30, 31, Migration29),
            migration(31, 32, StaticDatabaseMigration30),
            migration(32, 33, StaticDatabaseMigration31),
            migration(33, 34, StaticDatabaseMigration32),
            migration(34, 35, StaticDatabaseMigration33),
            migration(35, 36, StaticDatabaseMigration34),
            migration(36, 37, StaticDatabaseMigration35),
            migration(37, 38, StaticDatabaseMigration36),
            migration(38, 39, StaticDatabaseMigration37),
            migration(39, 40, StaticDatabaseMigration38),
            migration(40, 41, StaticDatabaseMigration39),
            migration(41, 42, StaticDatabaseMigration40),
            migration(42, 43, StaticDatabaseMigration41),
            migration(43, 44, StaticDatabaseMigration42),
            migration(44, 45, StaticDatabaseMigration43),
            migration(45, 46, StaticDatabaseMigration44),
            migration(46, 47, StaticDatabaseMigration45),
            migration(47, 48, StaticDatabaseMigration46),
            migration(48, 49, StaticDatabaseMigration47),
            migration(49, 50, StaticDatabaseMigration48),
            migration(50, 51, StaticDatabaseMigration49),
            migration(51, 52, StaticDatabaseMigration50),
            migration(52, 53, StaticDatabaseMigration51),
            migration(53, 54, StaticDatabaseMigration52),
            migration(54, 55, StaticDatabaseMigration53),
            migration(55, 56, StaticDatabaseMigration54),
            migration(56, 57, StaticDatabaseMigration55)
        )

        /**
         * Wraps a plain block as a Migration for the given range, so inline lambdas and the
         * migrationN() helpers share one shape. The helper number is deliberately one below its
         * start version from version 5 on, for example StaticDatabaseMigration55 covers 56→57. Follow the
         * range arguments, not the helper name.
         */
        private fun migration(
            start: Int,
            end: Int,
            block: (SupportSQLiteDatabase) -> Unit
        ): Migration {
            // The anonymous subclass fixes startVersion and endVersion from the arguments, and
            // those two numbers are all Room uses to place this step in the upgrade chain.
            return object : Migration(start, end) {
                override fun migrate(db: SupportSQLiteDatabase) {
                    // The block receives Room's own connection. An exception it throws propagates
                    // out of migrate and stops the upgrade, so Room cannot open the database at
                    // 57.
                    block(db)
                }

            }
        }
    }
}
