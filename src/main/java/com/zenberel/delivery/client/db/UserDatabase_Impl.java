/*
 * Defines the Room database behind the delivery client: it creates, drops, checks and empties
 * eight SQLite tables, and hands out one DAO object per feature. Room calls createOpenHelper once.
 * The delegate built there runs createAllTables on a new file, or migrations followed by
 * onValidateSchema when the stored version differs, and every open ends in onOpen.
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables
 * each name the same eight tables, so a table added or removed in one of them must be changed in
 * all of them. The DAO accessors share one lock on the database object and cache each instance in
 * a volatile field.
 */
package com.zenberel.delivery.client.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.model.room.LegacyNetworkResourceRoomDao;
import app.model.room.NetworkResourceDao;
import dao.PushStatusDao;
import ru.mibetec.client.model.auth.local.UserDao;
import ru.mibetec.client.model.auth.local.UserDaoImpl;
import ru.mibetec.model.analytics.systems.mibetec.local.PushStatusDaoImpl;
import ru.mibetec.model.bank_card.local.BankCardDao;
import ru.mibetec.model.bank_card.local.BankCardDaoImpl;
import ru.mibetec.model.brivavan.storage.ComposeOrderFormStorage;
import ru.mibetec.model.brivavan.storage.ComposeOrderRoomDao;
import app.survey.storage.SurveyAnswerDao;
import app.survey.storage.SurveyAnswerDaoImpl;
import volumediscount.VolumeDiscountDao;
import volumediscount.VolumeDiscountDaoImpl;

/**
 * Concrete database that extends UserDatabase. The SQL schema text and the expected TableInfo
 * shapes below have to describe exactly the same columns, keys and indexes. If they differ,
 * validation fails on the first open after a migration, even though the tables were built by this
 * same class.
 */
public final class UserDatabase_Impl extends UserDatabase {
    /**
     * Each DAO field starts null and is set at most once, inside the synchronized block of its
     * accessor. It is volatile so that a thread reading it outside the lock sees either null or a
     * fully built DAO, never a half-built one. This field holds the ComposeOrderRoomDao returned
     * by composeOrderDao.
     */
    private volatile ru.mibetec.model.brivavan.storage.ComposeOrderFormStorage _composeOrderDao;
    /**
     * Cached BankCardDaoImpl, filled by bankCardDao on its first call and reused afterwards.
     */
    private volatile ru.mibetec.model.bank_card.local.BankCardDao _bankCardDao;
    /**
     * Cached PushStatusDaoImpl, filled by pushStatusDao on its first call.
     */
    private volatile dao.PushStatusDao _pushStatusDao;
    /**
     * Cached UserDaoImpl, filled by userDao on its first call.
     */
    private volatile ru.mibetec.client.model.auth.local.UserDao _userDao;
    /**
     * Cached VolumeDiscountDaoImpl, filled by volumeDiscountDao on its first call.
     */
    private volatile volumediscount.VolumeDiscountDao _volumeDiscountDao;
    /**
     * Cached SurveyAnswerDaoImpl, filled by surveyAnswersDao on its first call.
     */
    private volatile SurveyAnswerDao _surveyAnswersDao;
    /**
     * Cached LegacyNetworkResourceRoomDao, filled by networkResourceStateDao on its first call.
     */
    private volatile NetworkResourceDao _networkResourceStateDao;

    /**
     * Builds the open helper that Room uses for every connection to this file. A RoomOpenHelper
     * wraps the anonymous delegate and the two hash strings, and it serves as the SQLite callback.
     * The platform factory in the configuration then creates the actual helper from it. No SQL
     * runs here; the delegate methods run later, when a connection is first opened.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The helper is built for schema version 36. Opening a file stored at a different version
        // runs migrations, and if none apply the tables may be dropped and recreated. Raise this
        // number whenever any table text below changes.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(36) {
            // Runs only when the database file has no tables yet, or after dropAllTables during a
            // destructive migration. Every statement uses IF NOT EXISTS, so running it against a
            // partly built file skips tables that already exist instead of failing.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // BankCard is keyed by a caller-supplied integer id with no AUTOINCREMENT.
                // Inserting an existing id therefore conflicts rather than creating a new row.
                // type and expirationDate are the only nullable columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `BankCard` (`id` INTEGER NOT NULL, `bankCardNumberMask` TEXT NOT NULL, `type` TEXT, `isLastUsed` INTEGER NOT NULL, `expirationDate` INTEGER, `provider` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Address rows belong to an order form through parentId. Because of ON DELETE
                // CASCADE, deleting a ComposeOrderFormRecord row also deletes its address rows,
                // but only on connections where foreign keys are enabled (see onOpen). The
                // interval pairs are stored as flat nullable _start and _end integer columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `addressId` TEXT, `index` INTEGER NOT NULL, `isAddressChangedByUser` INTEGER NOT NULL, `address` TEXT, `invisibleMileNavigationInstructions` TEXT, `isContactPhoneChangedByUser` INTEGER NOT NULL, `contactPhone` TEXT, `isOrderPaymentHere` INTEGER NOT NULL, `isOrderPaymentHereSelectedByUser` INTEGER NOT NULL, `isApartmentNumberChangedByUser` INTEGER NOT NULL, `isApartmentNumberAvailable` INTEGER NOT NULL, `entranceNumber` TEXT, `floorNumber` TEXT, `apartmentNumber` TEXT, `isDeliveryIntervalChangedByUser` INTEGER NOT NULL, `note` TEXT, `contactPerson` TEXT, `clientOrderId` TEXT, `moneyOperation` TEXT NOT NULL, `isCodCashVoucherRequired` INTEGER NOT NULL, `isFinished` INTEGER NOT NULL, `isContactlessDelivery` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `deliveryInterval_start` INTEGER, `deliveryInterval_end` INTEGER, `sameDayDeliveryInterval_start` INTEGER, `sameDayDeliveryInterval_end` INTEGER, `sameDayNarrowDeliveryInterval_start` INTEGER, `sameDayNarrowDeliveryInterval_end` INTEGER, `sameDayMiddleDeliveryInterval_start` INTEGER, `sameDayMiddleDeliveryInterval_end` INTEGER, `sameDayWideDeliveryInterval_start` INTEGER, `sameDayWideDeliveryInterval_end` INTEGER, FOREIGN KEY(`parentId`) REFERENCES `ComposeOrderFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Non-unique index on the foreign-key column. It lets SQLite find the child rows
                // quickly when a parent form is deleted and the cascade runs, and it must match
                // the index declared in onValidateSchema.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)");
                // Parent table for ComposeAddressDataRecord, created after its child. SQLite
                // accepts a REFERENCES clause naming a table that does not exist yet, because
                // foreign keys are only checked when rows change. localId values are assigned by
                // AUTOINCREMENT and are not reused after a delete.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ComposeOrderFormRecord` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `origin` TEXT NOT NULL, `referenceOrderId` INTEGER, `lastUpdate` INTEGER NOT NULL, `fillingId` TEXT NOT NULL, `orderId` TEXT, `formType` TEXT NOT NULL, `newVehicleTypeId` INTEGER, `vehicleTypeId` INTEGER NOT NULL, `truckVehicleTypeId` INTEGER NOT NULL, `isCustomWeightChangedByUser` INTEGER NOT NULL, `totalWeight` INTEGER, `isMatterChangedByUser` INTEGER NOT NULL, `matter` TEXT, `isCargoDimensionsChangedByUser` INTEGER NOT NULL, `cargoDimensions` TEXT, `promoCode` TEXT, `unverifiedPromoCode` TEXT, `isInsuranceChangedByUser` INTEGER NOT NULL, `insurance` TEXT, `insuranceTemplateCode` TEXT, `maxInsurance` TEXT, `backPaymentInfo` TEXT, `paymentType` TEXT, `selectedPaymentTypes` TEXT, `isPaymentTypeChangedByUser` INTEGER NOT NULL, `bankCardId` INTEGER, `isRouteOptimized` INTEGER NOT NULL, `optimizedRoute` TEXT NOT NULL, `isClientPhoneChangedByUser` INTEGER NOT NULL, `clientPhone` TEXT, `isSmsNotificationEnabled` INTEGER NOT NULL, `isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, `isDoorToDoorEnabled` INTEGER, `isMotoboxRequired` INTEGER NOT NULL, `isLoadingRequired` INTEGER NOT NULL, `isThermoboxRequired` INTEGER NOT NULL, `isOverSizedItem` INTEGER NOT NULL)");
                // Maps a text id to a text status; writing the same id again conflicts on the
                // primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PushStatus` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Composite key: one row per pair of ownerClassName and ownerId. For example,
                // ("A", "1") and ("A", "2") can both exist, but a second ("A", "1") conflicts.
                // lastSuccessfulUpdate may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `RoomNetworkResource` (`ownerClassName` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `lastSuccessfulUpdate` INTEGER, PRIMARY KEY(`ownerClassName`, `ownerId`))");
                // The primary key is the text column single, not userId. Rows are therefore unique
                // by single only: two rows with the same userId but different single values are
                // accepted, and a second row with the same single value conflicts.
                db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userId` INTEGER NOT NULL, `name` TEXT, `surname` TEXT, `middlename` TEXT, `phone` TEXT, `email` TEXT, `passportName` TEXT, `passportSurname` TEXT, `passportNumber` TEXT, `passportIssuer` TEXT, `passportAddress` TEXT, `isEmailNotificationsEnabled` INTEGER NOT NULL, `isEmailNewsEnabled` INTEGER NOT NULL, `isStripeTokenRequired` INTEGER NOT NULL, `isPerson` INTEGER NOT NULL, `balance` TEXT, `balanceAvailable` TEXT, `senderNameForRecipients` TEXT, `areNamedSmsDisabled` INTEGER NOT NULL, `userType` TEXT, `unreadNotificationsCategoryIds` TEXT NOT NULL, `isCashVoucherIssueAllowed` INTEGER NOT NULL, `defaultMotoboxFlagValue` INTEGER, `invoiceEmail` TEXT, `gstinNumber` TEXT, `hasPassword` INTEGER NOT NULL, `single` TEXT NOT NULL, PRIMARY KEY(`single`))");
                // Keyed by an integer id, with the state kept as one non-null JSON text column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `VolumeDiscountStateRecord` (`id` INTEGER NOT NULL, `volumeDiscountStateJson` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Stores one selected answer per questionId; writing an answer for the same
                // question again conflicts on the key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SurveyAnswerRecord` (`questionId` INTEGER NOT NULL, `selectedAnswer` INTEGER NOT NULL, PRIMARY KEY(`questionId`))");
                // Room's own bookkeeping table. It is not part of the entity list and is not
                // dropped by dropAllTables or cleared by clearAllTables.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single bookkeeping row, so running
                // createAllTables again overwrites it instead of adding a duplicate. The stored
                // string must equal the first hash argument given to RoomOpenHelper; otherwise
                // Room treats the file as belonging to another schema.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bddc9a54b5d46bc596e425726ff2cf51')");
            }

            // Used by Room when it falls back to rebuilding the file. It drops the eight entity
            // tables, then tells every registered callback that a destructive migration happened.
            // All stored rows are lost, and createAllTables is expected to run next.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // ComposeAddressDataRecord is dropped before its parent ComposeOrderFormRecord. If
                // foreign keys are enforced on this connection, no child row is left pointing at a
                // parent that has already been dropped.
                db.execSQL("DROP TABLE IF EXISTS `BankCard`");
                db.execSQL("DROP TABLE IF EXISTS `ComposeAddressDataRecord`");
                db.execSQL("DROP TABLE IF EXISTS `ComposeOrderFormRecord`");
                db.execSQL("DROP TABLE IF EXISTS `PushStatus`");
                db.execSQL("DROP TABLE IF EXISTS `RoomNetworkResource`");
                db.execSQL("DROP TABLE IF EXISTS `User`");
                db.execSQL("DROP TABLE IF EXISTS `VolumeDiscountStateRecord`");
                db.execSQL("DROP TABLE IF EXISTS `SurveyAnswerRecord`");
                // mCallbacks may be null when no callbacks were registered, so the check comes
                // before size(). The loop uses an index over the list captured in _size.
                if (UserDatabase_Impl.this.mCallbacks != null) {
                    int _size = UserDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback)UserDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
                    }
                }

            }

            // Runs once, after createAllTables has built a new file. It only forwards to the
            // registered callbacks, so any seed data belongs in a callback rather than here.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (UserDatabase_Impl.this.mCallbacks != null) {
                    int _size = UserDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback)UserDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
                    }
                }

            }

            // Runs on every connection open, after any create or migration step. The order
            // matters: the connection is stored first, foreign keys are switched on next, the
            // invalidation tracker is set up, and only then do user callbacks run, so they see a
            // fully prepared connection.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the connection on the database object; later base-class work on this
                // database goes through this field.
                UserDatabase_Impl.this.mDatabase = db;
                // SQLite leaves foreign-key enforcement off on each new connection. Without this
                // line, the ON DELETE CASCADE from ComposeOrderFormRecord to
                // ComposeAddressDataRecord would not fire, and orphan address rows could remain.
                db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares change tracking on this connection for the tables listed in
                // createInvalidationTracker. Observers are notified only for those tables.
                UserDatabase_Impl.this.internalInitInvalidationTracker(db);
                // User callbacks come last, so an onOpen callback already runs with foreign keys
                // on and tracking ready.
                if (UserDatabase_Impl.this.mCallbacks != null) {
                    int _size = UserDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback)UserDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
                    }
                }

            }

            // No work is needed before migrations run; the method exists because the delegate
            // requires it.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            // Runs after migrations, before validation.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Removes Room's FTS sync triggers left by older schemas. createAllTables creates
                // no FTS tables, so this finds nothing to remove unless an older file had them.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Checks the eight tables in a fixed order and returns at the first mismatch, so only
            // one faulty table is reported per failure. For each table it builds the expected
            // TableInfo from column maps, foreign-key sets and index sets, reads the live table
            // with TableInfo.read, and compares the two with equals. Only when all eight match
            // does it return success.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column gives the name, the SQL type, whether it is NOT NULL, and its
                // position in the primary key, where 0 means it is not part of the key. For
                // example, id here is ("INTEGER", true, 1): it is NOT NULL and the first key
                // column, matching PRIMARY KEY(`id`) in the CREATE statement.
                HashMap<String, TableInfo.Column> _columnsBankCard = new HashMap(6);
                _columnsBankCard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBankCard.put("bankCardNumberMask", new TableInfo.Column("bankCardNumberMask", "TEXT", true, 0, null, 1));
                _columnsBankCard.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsBankCard.put("isLastUsed", new TableInfo.Column("isLastUsed", "INTEGER", true, 0, null, 1));
                _columnsBankCard.put("expirationDate", new TableInfo.Column("expirationDate", "INTEGER", false, 0, null, 1));
                _columnsBankCard.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, 1));
                // Empty sets say that BankCard has no foreign keys and no indexes. An index added
                // to the SQL without adding it here would make validation fail.
                HashSet<TableInfo.ForeignKey> _foreignKeysBankCard = new HashSet(0);
                HashSet<TableInfo.Index> _indicesBankCard = new HashSet(0);
                TableInfo _infoBankCard = new TableInfo("BankCard", _columnsBankCard, _foreignKeysBankCard, _indicesBankCard);
                // Reads the columns, foreign keys and indexes that the table actually has in the
                // open file. For a table that does not exist, the result will not equal the
                // expected info.
                TableInfo _existingBankCard = TableInfo.read(db, "BankCard");
                if (!_infoBankCard.equals(_existingBankCard)) {
                    // The message names the table and the entity class, then prints the expected
                    // and found shapes one after the other, so a failing column can be found by
                    // comparing the two blocks.
                    return new RoomOpenHelper.ValidationResult(false, "BankCard(ru.mibetec.model.bank_card.local.BankCard).\n Expected:\n" + _infoBankCard + "\n Found:\n" + _existingBankCard);
                } else {
                    // 36 columns, matching the CREATE statement. The map is keyed by column name,
                    // so the order in which columns are listed does not affect the comparison.
                    HashMap<String, TableInfo.Column> _columnsComposeAddressDataRecord = new HashMap(36);
                    _columnsComposeAddressDataRecord.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, 1));
                    _columnsComposeAddressDataRecord.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("addressId", new TableInfo.Column("addressId", "TEXT", false, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("isAddressChangedByUser", new TableInfo.Column("isAddressChangedByUser", "INTEGER", true, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("invisibleMileNavigationInstructions", new TableInfo.Column("invisibleMileNavigationInstructions", "TEXT", false, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("isContactPhoneChangedByUser", new TableInfo.Column("isContactPhoneChangedByUser", "INTEGER", true, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("contactPhone", new TableInfo.Column("contactPhone", "TEXT", false, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("isOrderPaymentHere", new TableInfo.Column("isOrderPaymentHere", "INTEGER", true, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("isOrderPaymentHereSelectedByUser", new TableInfo.Column("isOrderPaymentHereSelectedByUser", "INTEGER", true, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("isApartmentNumberChangedByUser", new TableInfo.Column("isApartmentNumberChangedByUser", "INTEGER", true, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("isApartmentNumberAvailable", new TableInfo.Column("isApartmentNumberAvailable", "INTEGER", true, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("entranceNumber", new TableInfo.Column("entranceNumber", "TEXT", false, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("floorNumber", new TableInfo.Column("floorNumber", "TEXT", false, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("apartmentNumber", new TableInfo.Column("apartmentNumber", "TEXT", false, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("isDeliveryIntervalChangedByUser", new TableInfo.Column("isDeliveryIntervalChangedByUser", "INTEGER", true, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("contactPerson", new TableInfo.Column("contactPerson", "TEXT", false, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("clientOrderId", new TableInfo.Column("clientOrderId", "TEXT", false, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("moneyOperation", new TableInfo.Column("moneyOperation", "TEXT", true, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("isCodCashVoucherRequired", new TableInfo.Column("isCodCashVoucherRequired", "INTEGER", true, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("isFinished", new TableInfo.Column("isFinished", "INTEGER", true, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("isContactlessDelivery", new TableInfo.Column("isContactlessDelivery", "INTEGER", true, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("deliveryInterval_start", new TableInfo.Column("deliveryInterval_start", "INTEGER", false, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("deliveryInterval_end", new TableInfo.Column("deliveryInterval_end", "INTEGER", false, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("sameDayDeliveryInterval_start", new TableInfo.Column("sameDayDeliveryInterval_start", "INTEGER", false, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("sameDayDeliveryInterval_end", new TableInfo.Column("sameDayDeliveryInterval_end", "INTEGER", false, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("sameDayNarrowDeliveryInterval_start", new TableInfo.Column("sameDayNarrowDeliveryInterval_start", "INTEGER", false, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("sameDayNarrowDeliveryInterval_end", new TableInfo.Column("sameDayNarrowDeliveryInterval_end", "INTEGER", false, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("sameDayMiddleDeliveryInterval_start", new TableInfo.Column("sameDayMiddleDeliveryInterval_start", "INTEGER", false, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("sameDayMiddleDeliveryInterval_end", new TableInfo.Column("sameDayMiddleDeliveryInterval_end", "INTEGER", false, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("sameDayWideDeliveryInterval_start", new TableInfo.Column("sameDayWideDeliveryInterval_start", "INTEGER", false, 0, null, 1));
                    _columnsComposeAddressDataRecord.put("sameDayWideDeliveryInterval_end", new TableInfo.Column("sameDayWideDeliveryInterval_end", "INTEGER", false, 0, null, 1));
                    // One foreign key, matching the FOREIGN KEY clause in createAllTables.
                    HashSet<TableInfo.ForeignKey> _foreignKeysComposeAddressDataRecord = new HashSet(1);
                    // The argument order is: referenced table, ON DELETE action, ON UPDATE action,
                    // local columns, referenced columns. So this reads parentId →
                    // ComposeOrderFormRecord.localId, with CASCADE on delete and NO ACTION on
                    // update, exactly as in the SQL.
                    _foreignKeysComposeAddressDataRecord.add(new TableInfo.ForeignKey("ComposeOrderFormRecord", "CASCADE", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("localId")));
                    HashSet<TableInfo.Index> _indicesComposeAddressDataRecord = new HashSet(1);
                    // A non-unique index on parentId in ascending order. Its name must equal the
                    // one used in the CREATE INDEX statement.
                    _indicesComposeAddressDataRecord.add(new TableInfo.Index("index_ComposeAddressDataRecord_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
                    TableInfo _infoComposeAddressDataRecord = new TableInfo("ComposeAddressDataRecord", _columnsComposeAddressDataRecord, _foreignKeysComposeAddressDataRecord, _indicesComposeAddressDataRecord);
                    TableInfo _existingComposeAddressDataRecord = TableInfo.read(db, "ComposeAddressDataRecord");
                    if (!_infoComposeAddressDataRecord.equals(_existingComposeAddressDataRecord)) {
                        return new RoomOpenHelper.ValidationResult(false, "ComposeAddressDataRecord(ru.mibetec.model.brivavan.storage.ComposeAddressDataRecord).\n Expected:\n" + _infoComposeAddressDataRecord + "\n Found:\n" + _existingComposeAddressDataRecord);
                    } else {
                        // 38 columns. Only localId has a key position (1), and the empty sets
                        // below match the SQL, which declares no foreign keys or indexes for this
                        // parent table.
                        HashMap<String, TableInfo.Column> _columnsComposeOrderFormRecord = new HashMap(38);
                        _columnsComposeOrderFormRecord.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, 1));
                        _columnsComposeOrderFormRecord.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("referenceOrderId", new TableInfo.Column("referenceOrderId", "INTEGER", false, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("fillingId", new TableInfo.Column("fillingId", "TEXT", true, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("formType", new TableInfo.Column("formType", "TEXT", true, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("newVehicleTypeId", new TableInfo.Column("newVehicleTypeId", "INTEGER", false, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("vehicleTypeId", new TableInfo.Column("vehicleTypeId", "INTEGER", true, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("truckVehicleTypeId", new TableInfo.Column("truckVehicleTypeId", "INTEGER", true, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("isCustomWeightChangedByUser", new TableInfo.Column("isCustomWeightChangedByUser", "INTEGER", true, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("totalWeight", new TableInfo.Column("totalWeight", "INTEGER", false, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("isMatterChangedByUser", new TableInfo.Column("isMatterChangedByUser", "INTEGER", true, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("matter", new TableInfo.Column("matter", "TEXT", false, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("isCargoDimensionsChangedByUser", new TableInfo.Column("isCargoDimensionsChangedByUser", "INTEGER", true, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("cargoDimensions", new TableInfo.Column("cargoDimensions", "TEXT", false, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("promoCode", new TableInfo.Column("promoCode", "TEXT", false, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("unverifiedPromoCode", new TableInfo.Column("unverifiedPromoCode", "TEXT", false, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("isInsuranceChangedByUser", new TableInfo.Column("isInsuranceChangedByUser", "INTEGER", true, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("insurance", new TableInfo.Column("insurance", "TEXT", false, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("insuranceTemplateCode", new TableInfo.Column("insuranceTemplateCode", "TEXT", false, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("maxInsurance", new TableInfo.Column("maxInsurance", "TEXT", false, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("backPaymentInfo", new TableInfo.Column("backPaymentInfo", "TEXT", false, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("selectedPaymentTypes", new TableInfo.Column("selectedPaymentTypes", "TEXT", false, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("isPaymentTypeChangedByUser", new TableInfo.Column("isPaymentTypeChangedByUser", "INTEGER", true, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("bankCardId", new TableInfo.Column("bankCardId", "INTEGER", false, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("isRouteOptimized", new TableInfo.Column("isRouteOptimized", "INTEGER", true, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("optimizedRoute", new TableInfo.Column("optimizedRoute", "TEXT", true, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("isClientPhoneChangedByUser", new TableInfo.Column("isClientPhoneChangedByUser", "INTEGER", true, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("clientPhone", new TableInfo.Column("clientPhone", "TEXT", false, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("isSmsNotificationEnabled", new TableInfo.Column("isSmsNotificationEnabled", "INTEGER", true, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("isRecipientsSmsNotificationsEnabled", new TableInfo.Column("isRecipientsSmsNotificationsEnabled", "INTEGER", true, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("isDoorToDoorEnabled", new TableInfo.Column("isDoorToDoorEnabled", "INTEGER", false, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("isMotoboxRequired", new TableInfo.Column("isMotoboxRequired", "INTEGER", true, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("isLoadingRequired", new TableInfo.Column("isLoadingRequired", "INTEGER", true, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("isThermoboxRequired", new TableInfo.Column("isThermoboxRequired", "INTEGER", true, 0, null, 1));
                        _columnsComposeOrderFormRecord.put("isOverSizedItem", new TableInfo.Column("isOverSizedItem", "INTEGER", true, 0, null, 1));
                        // No foreign keys leave this table. The cascade is declared only on the
                        // child side, in ComposeAddressDataRecord.
                        HashSet<TableInfo.ForeignKey> _foreignKeysComposeOrderFormRecord = new HashSet(0);
                        HashSet<TableInfo.Index> _indicesComposeOrderFormRecord = new HashSet(0);
                        TableInfo _infoComposeOrderFormRecord = new TableInfo("ComposeOrderFormRecord", _columnsComposeOrderFormRecord, _foreignKeysComposeOrderFormRecord, _indicesComposeOrderFormRecord);
                        TableInfo _existingComposeOrderFormRecord = TableInfo.read(db, "ComposeOrderFormRecord");
                        if (!_infoComposeOrderFormRecord.equals(_existingComposeOrderFormRecord)) {
                            return new RoomOpenHelper.ValidationResult(false, "ComposeOrderFormRecord(ru.mibetec.model.brivavan.storage.ComposeOrderFormRecord).\n Expected:\n" + _infoComposeOrderFormRecord + "\n Found:\n" + _existingComposeOrderFormRecord);
                        } else {
                            // Two text columns; id is NOT NULL with key position 1.
                            HashMap<String, TableInfo.Column> _columnsPushStatus = new HashMap(2);
                            _columnsPushStatus.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                            _columnsPushStatus.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                            HashSet<TableInfo.ForeignKey> _foreignKeysPushStatus = new HashSet(0);
                            HashSet<TableInfo.Index> _indicesPushStatus = new HashSet(0);
                            TableInfo _infoPushStatus = new TableInfo("PushStatus", _columnsPushStatus, _foreignKeysPushStatus, _indicesPushStatus);
                            TableInfo _existingPushStatus = TableInfo.read(db, "PushStatus");
                            if (!_infoPushStatus.equals(_existingPushStatus)) {
                                return new RoomOpenHelper.ValidationResult(false, "PushStatus(ru.mibetec.model.analytics.systems.mibetec.local.PushStatus).\n Expected:\n" + _infoPushStatus + "\n Found:\n" + _existingPushStatus);
                            } else {
                                // Positions 1 and 2 encode the order of the composite key.
                                // Swapping them would no longer match PRIMARY
                                // KEY(`ownerClassName`, `ownerId`) and would fail validation.
                                HashMap<String, TableInfo.Column> _columnsRoomNetworkResource = new HashMap(3);
                                _columnsRoomNetworkResource.put("ownerClassName", new TableInfo.Column("ownerClassName", "TEXT", true, 1, null, 1));
                                _columnsRoomNetworkResource.put("ownerId", new TableInfo.Column("ownerId", "TEXT", true, 2, null, 1));
                                // The only nullable column in this table, since its notNull flag
                                // is false.
                                _columnsRoomNetworkResource.put("lastSuccessfulUpdate", new TableInfo.Column("lastSuccessfulUpdate", "INTEGER", false, 0, null, 1));
                                HashSet<TableInfo.ForeignKey> _foreignKeysRoomNetworkResource = new HashSet(0);
                                HashSet<TableInfo.Index> _indicesRoomNetworkResource = new HashSet(0);
                                TableInfo _infoRoomNetworkResource = new TableInfo("RoomNetworkResource", _columnsRoomNetworkResource, _foreignKeysRoomNetworkResource, _indicesRoomNetworkResource);
                                TableInfo _existingRoomNetworkResource = TableInfo.read(db, "RoomNetworkResource");
                                if (!_infoRoomNetworkResource.equals(_existingRoomNetworkResource)) {
                                    // The class named in this message is only text for the error
                                    // report; the comparison itself uses the TableInfo objects.
                                    return new RoomOpenHelper.ValidationResult(false, "RoomNetworkResource(ru.mibetec.base.model.base.RoomNetworkResource.State).\n Expected:\n" + _infoRoomNetworkResource + "\n Found:\n" + _existingRoomNetworkResource);
                                } else {
                                    // 27 columns. userId is NOT NULL but has key position 0, while
                                    // single has position 1, which matches the SQL key on `single`
                                    // alone.
                                    HashMap<String, TableInfo.Column> _columnsUser = new HashMap(27);
                                    _columnsUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                                    _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                                    _columnsUser.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, 1));
                                    _columnsUser.put("middlename", new TableInfo.Column("middlename", "TEXT", false, 0, null, 1));
                                    _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                                    _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                                    _columnsUser.put("passportName", new TableInfo.Column("passportName", "TEXT", false, 0, null, 1));
                                    _columnsUser.put("passportSurname", new TableInfo.Column("passportSurname", "TEXT", false, 0, null, 1));
                                    _columnsUser.put("passportNumber", new TableInfo.Column("passportNumber", "TEXT", false, 0, null, 1));
                                    _columnsUser.put("passportIssuer", new TableInfo.Column("passportIssuer", "TEXT", false, 0, null, 1));
                                    _columnsUser.put("passportAddress", new TableInfo.Column("passportAddress", "TEXT", false, 0, null, 1));
                                    _columnsUser.put("isEmailNotificationsEnabled", new TableInfo.Column("isEmailNotificationsEnabled", "INTEGER", true, 0, null, 1));
                                    _columnsUser.put("isEmailNewsEnabled", new TableInfo.Column("isEmailNewsEnabled", "INTEGER", true, 0, null, 1));
                                    _columnsUser.put("isStripeTokenRequired", new TableInfo.Column("isStripeTokenRequired", "INTEGER", true, 0, null, 1));
                                    _columnsUser.put("isPerson", new TableInfo.Column("isPerson", "INTEGER", true, 0, null, 1));
                                    _columnsUser.put("balance", new TableInfo.Column("balance", "TEXT", false, 0, null, 1));
                                    _columnsUser.put("balanceAvailable", new TableInfo.Column("balanceAvailable", "TEXT", false, 0, null, 1));
                                    _columnsUser.put("senderNameForRecipients", new TableInfo.Column("senderNameForRecipients", "TEXT", false, 0, null, 1));
                                    _columnsUser.put("areNamedSmsDisabled", new TableInfo.Column("areNamedSmsDisabled", "INTEGER", true, 0, null, 1));
                                    _columnsUser.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, 1));
                                    _columnsUser.put("unreadNotificationsCategoryIds", new TableInfo.Column("unreadNotificationsCategoryIds", "TEXT", true, 0, null, 1));
                                    _columnsUser.put("isCashVoucherIssueAllowed", new TableInfo.Column("isCashVoucherIssueAllowed", "INTEGER", true, 0, null, 1));
                                    _columnsUser.put("defaultMotoboxFlagValue", new TableInfo.Column("defaultMotoboxFlagValue", "INTEGER", false, 0, null, 1));
                                    _columnsUser.put("invoiceEmail", new TableInfo.Column("invoiceEmail", "TEXT", false, 0, null, 1));
                                    _columnsUser.put("gstinNumber", new TableInfo.Column("gstinNumber", "TEXT", false, 0, null, 1));
                                    _columnsUser.put("hasPassword", new TableInfo.Column("hasPassword", "INTEGER", true, 0, null, 1));
                                    // Declared last in the map but it is the key column; a key
                                    // position other than 1 here would break the match with the
                                    // CREATE statement.
                                    _columnsUser.put("single", new TableInfo.Column("single", "TEXT", true, 1, null, 1));
                                    HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet(0);
                                    HashSet<TableInfo.Index> _indicesUser = new HashSet(0);
                                    TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                                    TableInfo _existingUser = TableInfo.read(db, "User");
                                    if (!_infoUser.equals(_existingUser)) {
                                        return new RoomOpenHelper.ValidationResult(false, "User(ru.mibetec.client.model.auth.local.User).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser);
                                    } else {
                                        // The key id and the JSON text are both NOT NULL.
                                        HashMap<String, TableInfo.Column> _columnsVolumeDiscountStateRecord = new HashMap(2);
                                        _columnsVolumeDiscountStateRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                        _columnsVolumeDiscountStateRecord.put("volumeDiscountStateJson", new TableInfo.Column("volumeDiscountStateJson", "TEXT", true, 0, null, 1));
                                        HashSet<TableInfo.ForeignKey> _foreignKeysVolumeDiscountStateRecord = new HashSet(0);
                                        HashSet<TableInfo.Index> _indicesVolumeDiscountStateRecord = new HashSet(0);
                                        TableInfo _infoVolumeDiscountStateRecord = new TableInfo("VolumeDiscountStateRecord", _columnsVolumeDiscountStateRecord, _foreignKeysVolumeDiscountStateRecord, _indicesVolumeDiscountStateRecord);
                                        TableInfo _existingVolumeDiscountStateRecord = TableInfo.read(db, "VolumeDiscountStateRecord");
                                        if (!_infoVolumeDiscountStateRecord.equals(_existingVolumeDiscountStateRecord)) {
                                            return new RoomOpenHelper.ValidationResult(false, "VolumeDiscountStateRecord(ru.mibetec.model.volume_discount.storage.VolumeDiscountStateRecord).\n Expected:\n" + _infoVolumeDiscountStateRecord + "\n Found:\n" + _existingVolumeDiscountStateRecord);
                                        } else {
                                            // The last table checked; questionId is the key and
                                            // both columns are NOT NULL.
                                            HashMap<String, TableInfo.Column> _columnsSurveyAnswerRecord = new HashMap(2);
                                            _columnsSurveyAnswerRecord.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 1, null, 1));
                                            _columnsSurveyAnswerRecord.put("selectedAnswer", new TableInfo.Column("selectedAnswer", "INTEGER", true, 0, null, 1));
                                            HashSet<TableInfo.ForeignKey> _foreignKeysSurveyAnswerRecord = new HashSet(0);
                                            HashSet<TableInfo.Index> _indicesSurveyAnswerRecord = new HashSet(0);
                                            TableInfo _infoSurveyAnswerRecord = new TableInfo("SurveyAnswerRecord", _columnsSurveyAnswerRecord, _foreignKeysSurveyAnswerRecord, _indicesSurveyAnswerRecord);
                                            TableInfo _existingSurveyAnswerRecord = TableInfo.read(db, "SurveyAnswerRecord");
                                            if (!_infoSurveyAnswerRecord.equals(_existingSurveyAnswerRecord)) {
                                                return new RoomOpenHelper.ValidationResult(false, "SurveyAnswerRecord(ru.mibetec.model.survey.storage.SurveyAnswerRecord).\n Expected:\n" + _infoSurveyAnswerRecord + "\n Found:\n" + _existingSurveyAnswerRecord);
                                            } else {
                                                // Reached only after all eight tables compared
                                                // equal; a null message means there is no error to
                                                // report.
                                                return new RoomOpenHelper.ValidationResult(true, (String)null);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }, "bddc9a54b5d46bc596e425726ff2cf51", "f98144177e45676555dbf03a1c450e53");
        // The helper configuration carries the context, the file name from the Room configuration,
        // and the RoomOpenHelper as the callback. That is how the delegate methods above get
        // invoked on create, upgrade and open.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        // The factory chosen in the Room configuration builds the helper. The file is not opened
        // until a readable or writable database is first requested.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Lists the tables whose changes Room tracks for observers. Any table missing from this array
     * never triggers invalidation, so queries that observe it would not refresh.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps stay empty.
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        // The names must match the table names in createAllTables exactly, including case.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"BankCard", "ComposeAddressDataRecord", "ComposeOrderFormRecord", "PushStatus", "RoomNetworkResource", "User", "VolumeDiscountStateRecord", "SurveyAnswerRecord"});
    }

    /**
     * Deletes every row from the eight entity tables in one transaction, keeping the tables
     * themselves and room_master_table. It then checkpoints the write-ahead log and compacts the
     * file when no transaction is still open.
     */
    @Override
    public void clearAllTables() {
        // Fails fast when called on the main thread, since it does blocking disk work.
        super.assertNotMainThread();
        // Opening the writable database here also runs onOpen on a new connection, so foreign keys
        // are on before the deletes.
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

        try {
            // Starts the transaction through the database object, so the invalidation tracker can
            // see the changes when it ends.
            super.beginTransaction();
            // Postpones foreign-key checks until commit, so the order of the DELETE statements
            // cannot fail on a parent–child link. After all eight tables are emptied, no reference
            // remains to check at commit.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `BankCard`");
            // The child address rows are deleted before their parent forms, so the cascade from
            // the next statement finds nothing left to remove.
            _db.execSQL("DELETE FROM `ComposeAddressDataRecord`");
            _db.execSQL("DELETE FROM `ComposeOrderFormRecord`");
            _db.execSQL("DELETE FROM `PushStatus`");
            _db.execSQL("DELETE FROM `RoomNetworkResource`");
            _db.execSQL("DELETE FROM `User`");
            _db.execSQL("DELETE FROM `VolumeDiscountStateRecord`");
            _db.execSQL("DELETE FROM `SurveyAnswerRecord`");
            // Without this call, endTransaction rolls back and all eight tables keep their rows.
            // An exception from any DELETE skips this line.
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally, so the transaction is always closed, whether it is committed or
            // rolled back.
            super.endTransaction();
            // A FULL checkpoint copies write-ahead-log pages into the main file. The returned
            // cursor is closed right away because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller already had an outer
            // transaction open, the compaction is skipped instead of throwing.
            if (!_db.inTransaction()) {
                // Rebuilds the file so that pages freed by the deletes are returned to the
                // filesystem.
                _db.execSQL("VACUUM");
            }

        }

    }

    /**
     * Maps each of the seven DAO types to the converter classes that its implementation reports it
     * needs. Room uses the map to check that those converters were supplied when the database was
     * built. BankCard through SurveyAnswer each appear once, and RoomNetworkResource is covered
     * through NetworkResourceDao.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(NetworkResourceDao.class, LegacyNetworkResourceRoomDao.getRequiredConverters());
        _typeConvertersMap.put(ComposeOrderFormStorage.class, ComposeOrderRoomDao.getRequiredConverters());
        _typeConvertersMap.put(BankCardDao.class, BankCardDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(PushStatusDao.class, PushStatusDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(VolumeDiscountDao.class, VolumeDiscountDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SurveyAnswerDao.class, SurveyAnswerDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * No auto-migration specs are needed, so an empty mutable set is returned.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    /**
     * No auto-migrations exist, so schema upgrades depend only on migrations supplied when the
     * database is built. Arrays.asList() here yields an empty fixed-size list, and the map
     * argument is ignored.
     */
    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        List<Migration> _autoMigrations = Arrays.asList();
        return _autoMigrations;
    }

    /**
     * Double-checked lazy creation. The unlocked read returns quickly once the DAO exists;
     * otherwise the lock on this database object is taken and the field is checked again, so two
     * racing first callers still create only one BankCardDaoImpl. Every accessor below locks the
     * same object.
     */
    @Override
    public ru.mibetec.model.bank_card.local.BankCardDao bankCardDao() {
        if (this._bankCardDao != null) {
            return this._bankCardDao;
        } else {
            synchronized(this) {
                if (this._bankCardDao == null) {
                    this._bankCardDao = new BankCardDaoImpl(this);
                }

                return this._bankCardDao;
            }
        }
    }

    /**
     * Exposed as ComposeOrderFormStorage but backed by ComposeOrderRoomDao. This is the same type
     * pairing used in getRequiredTypeConverters.
     */
    @Override
    public ru.mibetec.model.brivavan.storage.ComposeOrderFormStorage composeOrderDao() {
        if (this._composeOrderDao != null) {
            return this._composeOrderDao;
        } else {
            synchronized(this) {
                if (this._composeOrderDao == null) {
                    this._composeOrderDao = new ComposeOrderRoomDao(this);
                }

                return this._composeOrderDao;
            }
        }
    }

    /**
     * Same lazy, locked creation, producing a single VolumeDiscountDaoImpl for this database
     * instance.
     */
    @Override
    public volumediscount.VolumeDiscountDao volumeDiscountDao() {
        if (this._volumeDiscountDao != null) {
            return this._volumeDiscountDao;
        } else {
            synchronized(this) {
                if (this._volumeDiscountDao == null) {
                    this._volumeDiscountDao = new VolumeDiscountDaoImpl(this);
                }

                return this._volumeDiscountDao;
            }
        }
    }

    /**
     * Same lazy, locked creation, producing a single SurveyAnswerDaoImpl cached in
     * _surveyAnswersDao.
     */
    @Override
    public SurveyAnswerDao surveyAnswersDao() {
        if (this._surveyAnswersDao != null) {
            return this._surveyAnswersDao;
        } else {
            synchronized(this) {
                if (this._surveyAnswersDao == null) {
                    this._surveyAnswersDao = new SurveyAnswerDaoImpl(this);
                }

                return this._surveyAnswersDao;
            }
        }
    }

    /**
     * Same lazy, locked creation, producing a single UserDaoImpl bound to this database.
     */
    @Override
    public ru.mibetec.client.model.auth.local.UserDao userDao() {
        if (this._userDao != null) {
            return this._userDao;
        } else {
            synchronized(this) {
                if (this._userDao == null) {
                    this._userDao = new UserDaoImpl(this);
                }

                return this._userDao;
            }
        }
    }

    /**
     * Same lazy, locked creation, producing a single PushStatusDaoImpl bound to this database.
     */
    @Override
    public dao.PushStatusDao pushStatusDao() {
        if (this._pushStatusDao != null) {
            return this._pushStatusDao;
        } else {
            synchronized(this) {
                if (this._pushStatusDao == null) {
                    this._pushStatusDao = new PushStatusDaoImpl(this);
                }

                return this._pushStatusDao;
            }
        }
    }

    /**
     * Exposed as NetworkResourceDao but backed by LegacyNetworkResourceRoomDao, the same pairing
     * used in getRequiredTypeConverters. It is created once under the shared lock, as in the other
     * accessors.
     */
    @Override
    public NetworkResourceDao networkResourceStateDao() {
        if (this._networkResourceStateDao != null) {
            return this._networkResourceStateDao;
        } else {
            synchronized(this) {
                if (this._networkResourceStateDao == null) {
                    this._networkResourceStateDao = new LegacyNetworkResourceRoomDao(this);
                }

                return this._networkResourceStateDao;
            }
        }
    }
}
