/*
 * Defines the Room-backed database for the client's cached reference data. It creates the schema
 * of twenty-one tables, checks an opened file against that schema, empties or drops those tables,
 * and hands out one lazily built DAO per data area. The Room runtime calls createOpenHelper and
 * createInvalidationTracker. The open helper's delegate then builds tables on a fresh file, turns
 * on foreign keys for each opened connection, and validates the tables. Each DAO getter caches its
 * instance in a volatile field and passes this database to the DAO's constructor. The same table
 * list appears in createAllTables, dropAllTables, clearAllTables, the invalidation tracker and
 * onValidateSchema, so adding or renaming a table means editing all five in step.
 */
package com.zenberel.delivery.client.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

import app.syvevia.dao.SyveViaDaoBase;
import app.syvevia.dao.SyveViaDaoImpl;
import app.model.room.NetworkResourceDao;
import app.model.room.NetworkResourceRoomDao;
import ru.mibetec.base.translations.local.TranslationDao;
import ru.mibetec.base.translations.local.RoomTranslationDao;
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfoDao;
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfoDaoImpl;
import ru.mibetec.model.vehicle_type.local.VehicleTypeDao;
import ru.mibetec.model.vehicle_type.local.VehicleTypeDaoImpl;
import ru.mibetec.model.vehicle_form_type.local.VehicleFormTypeDao;
import ru.mibetec.model.vehicle_form_type.local.VehicleFormTypeDaoImpl;
import ru.mibetec.model.vehicle_form_type.local.MainPageVehicleFormTypeDao;
import ru.mibetec.model.vehicle_form_type.local.MainPageVehicleFormTypeDaoImpl;
import ru.mibetec.model.appconfig.client.local.AppClientConfigDao;
import ru.mibetec.model.appconfig.client.local.AppClientConfigDao_Impl;
import ru.mibetec.model.appconfig.server.local.AppServerConfigDao;
import ru.mibetec.model.appconfig.server.local.AppServerConfigDao2_Impl;
import ru.mibetec.model.brivavan_info.local.ComposeOrderInfoDao;
import ru.mibetec.model.brivavan_info.local.ComposeOrderLocalDataSourceRoom;
import ru.mibetec.client.model.experiments.local.ExperimentDao;
import ru.mibetec.client.model.experiments.local.ExperimentDaoImpl;
import insurance.storage.InsuranceTemplateDao;
import insurance.storage.RoomInsuranceTemplateDao;
import ru.mibetec.model.migration_popup.local.MigrationPopupDao;
import ru.mibetec.model.migration_popup.local.MigrationPopupRoomDao;
import ru.mibetec.model.region.local.RegionDao;
import ru.mibetec.model.region.local.RegionDaoImpl;

/**
 * Implements the abstract DAO accessors and lifecycle hooks of StaticDatabase. Its own state is
 * only the DAO cache fields, each null until its getter first runs. The open connection is held by
 * the superclass, through mDatabase (set in onOpen) and the open helper returned by
 * createOpenHelper.
 */
public final class StaticDatabase_Impl extends StaticDatabase {

  /**
   * DAO caches. Each field is written at most once, inside synchronized(this), but is read first
   * without the lock. Because the field is volatile, that unlocked read sees either null or a
   * fully constructed DAO, never a half-built one. Further cache fields are declared next to their
   * getters lower down.
   */
  private volatile TranslationDao translationsDao;

  private volatile AppClientConfigDao appClientConfigDao;

  private volatile AppServerConfigDao appServerConfigDao;

  private volatile RegionDao regionDao;

  private volatile NetworkResourceDao networkResourceStateDao;

  /**
   * Double-checked lazy initialisation. The fast path costs one volatile read once the DAO exists.
   * Two threads that both see null both enter the lock one after the other, and the second null
   * check inside it makes the later one return the instance the first built. The lock is the
   * database object itself, shared by every getter here, so first calls to different getters wait
   * on each other.
   */
  @Override
  public AppClientConfigDao appClientConfigDao() {
    if (this.appClientConfigDao != null) {
      return this.appClientConfigDao;
    } else {
      synchronized(this) {
        if (this.appClientConfigDao == null) {
          this.appClientConfigDao = new AppClientConfigDao_Impl(this);
        }
        return this.appClientConfigDao;
      }
    }
  }

  /**
   * Same lazy pattern. The interface is backed by AppServerConfigDao2_Impl, which is also the
   * class asked for its converters in getRequiredTypeConverters, so swapping the implementation
   * means changing both places.
   */
  @Override
  public AppServerConfigDao appServerConfigDao() {
    if (this.appServerConfigDao != null) {
      return this.appServerConfigDao;
    } else {
      synchronized(this) {
        if (this.appServerConfigDao == null) {
          this.appServerConfigDao = new AppServerConfigDao2_Impl(this);
        }
        return this.appServerConfigDao;
      }
    }
  }

  /**
   * Empties every entity table in one transaction, then compacts the file. The schema and
   * room_master_table are left intact, so the next open needs no re-creation or migration. Callers
   * must be off the main thread and must not be inside their own transaction if they want the file
   * compacted.
   */
  @Override
  public void clearAllTables() {
    // Room's check throws when called on the main thread unless main-thread queries were allowed
    // in the builder, because the deletes and VACUUM below can take a long time on a large file.
    super.assertNotMainThread();
    // Getting the writable database opens the file on first use, which can run the delegate's
    // createAllTables or onOpen below before any delete runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Wrapping the deletes in one transaction means a failure in any DELETE rolls back all of
      // them, so the tables are never left half cleared.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // The delete list must name the same tables as createAllTables. A table left out here keeps
      // its rows after a clear, and a name with no table makes the transaction fail and roll back.
      _db.execSQL("DELETE FROM `AppClientConfigEntry`");
      _db.execSQL("DELETE FROM `Experiment`");
      _db.execSQL("DELETE FROM `JsonEntity`");
      _db.execSQL("DELETE FROM `MigrationPopup`");
      _db.execSQL("DELETE FROM `OrderMatter`");
      _db.execSQL("DELETE FROM `RecentAddress`");
      _db.execSQL("DELETE FROM `Region`");
      _db.execSQL("DELETE FROM `RoomEntryIconCrossRef`");
      _db.execSQL("DELETE FROM `RoomNetworkResource`");
      _db.execSQL("DELETE FROM `RoomInsuranceTemplate`");
      _db.execSQL("DELETE FROM `RoomSyveVia`");
      _db.execSQL("DELETE FROM `RoomSyveViaEntry`");
      _db.execSQL("DELETE FROM `RoomSyveViaHeader`");
      _db.execSQL("DELETE FROM `RoomSyveViaIcon`");
      _db.execSQL("DELETE FROM `Translation`");
      _db.execSQL("DELETE FROM `UpdateInfo`");
      _db.execSQL("DELETE FROM `VehicleType`");
      _db.execSQL("DELETE FROM `VehicleTypeNew`");
      _db.execSQL("DELETE FROM `VehicleTypeNewForMainPage`");
      _db.execSQL("DELETE FROM `OrderFormTypeEntity`");
      _db.execSQL("DELETE FROM `WeightFeeSettingEntity`");
      // Reached only when all twenty-one deletes succeeded. If any one throws, this is skipped and
      // endTransaction below rolls the whole batch back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete threw, so the transaction is always closed before the exception
      // leaves this method.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages back into the main file so VACUUM can then
      // shrink it. The returned cursor is unused and is closed at once to free it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction. If this clear ran nested in a caller's
      // transaction, endTransaction did not end the outer one, inTransaction is still true, and
      // the compaction is skipped instead of failing.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Cache for composeOrderInfoDao, backed by ComposeOrderLocalDataSourceRoom.
   */
  private volatile ComposeOrderInfoDao composeOrderInfoDao;

  /**
   * Same lazy, locked build as the other getters. The implementation class name differs from the
   * interface, and the same class supplies the converter list in getRequiredTypeConverters.
   */
  @Override
  public ComposeOrderInfoDao composeOrderInfoDao() {
    if (this.composeOrderInfoDao != null) {
      return this.composeOrderInfoDao;
    } else {
      synchronized(this) {
        if (this.composeOrderInfoDao == null) {
          this.composeOrderInfoDao = new ComposeOrderLocalDataSourceRoom(this);
        }
        return this.composeOrderInfoDao;
      }
    }
  }

  /**
   * Cache for experimentsDao, whose getter appears further down.
   */
  private volatile ExperimentDao experimentsDao_RoomImpl;

  /**
   * Builds the tracker that tells observers which tables changed after a write. Only tables named
   * here are tracked: if a new table is missing from this list, queries that watch it get no
   * change notifications.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No entity is mapped to a full-text-search table, so no table has a shadow table to track in
    // its place.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so no view needs mapping to the tables beneath it.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Twenty-one names, in the same order as clearAllTables and dropAllTables. room_master_table
    // is left out because it is not entity data.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppClientConfigEntry","Experiment","JsonEntity","MigrationPopup","OrderMatter","RecentAddress","Region","RoomEntryIconCrossRef","RoomNetworkResource","RoomInsuranceTemplate","RoomSyveVia","RoomSyveViaEntry","RoomSyveViaHeader","RoomSyveViaIcon","Translation","UpdateInfo","VehicleType","VehicleTypeNew","VehicleTypeNewForMainPage","OrderFormTypeEntity","WeightFeeSettingEntity");
  }

  /**
   * Builds the SQLite open helper. The RoomOpenHelper delegate supplies schema creation, dropping,
   * open-time setup and validation, and the configuration's factory then creates the concrete
   * helper around it.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 57. The two strings passed after the delegate are
    // the identity hash and a legacy hash. The first one equals the value written into
    // room_master_table in createAllTables, so the hash stored in a file can be compared with the
    // one this code expects.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(57) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // CREATE TABLE IF NOT EXISTS makes each statement a no-op when the table is already there,
        // so running this method on a file that has some tables only adds the missing ones. It
        // never alters an existing table to match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppClientConfigEntry` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Experiment` (`code` TEXT NOT NULL, `segment` INTEGER, `priority` INTEGER, PRIMARY KEY(`code`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JsonEntity` (`id` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MigrationPopup` (`id` INTEGER NOT NULL, `phase` TEXT NOT NULL, `showingPeriodHours` INTEGER NOT NULL, `title` TEXT, `message` TEXT, `downloadButtonTitle` TEXT, `skipButtonTitle` TEXT, `logoUrl` TEXT NOT NULL, `newAppPackageName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT keys never reuse an id, even after the row with the highest id is deleted.
        // Example: with rows 1 to 3, deleting row 3 and inserting gives id 4, not 3. The same
        // holds for each table declared this way below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderMatter` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `matterName` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentAddress` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sequence` INTEGER, `address` TEXT NOT NULL, `phone` TEXT, `note` TEXT, `location` TEXT, `contactPerson` TEXT, `buildingNumber` TEXT, `entranceNumber` TEXT, `floorNumber` TEXT, `apartmentNumber` TEXT, `isDoorToDoor` INTEGER NOT NULL, `invisibleMileNavigationInstructions` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Region` (`regionId` INTEGER NOT NULL, `regionName` TEXT NOT NULL, `timezoneOffsetSeconds` INTEGER NOT NULL, `timezoneName` TEXT, `mapCenterLat` REAL, `mapCenterLng` REAL, `initialZoom` INTEGER, `current` INTEGER NOT NULL, PRIMARY KEY(`regionId`))");
        // The composite primary key (entryId, iconId) lets an entry link to many icons and an icon
        // to many entries, but rejects the same pair twice. Example: inserting (7, 2) a second
        // time violates the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomEntryIconCrossRef` (`entryId` INTEGER NOT NULL, `iconId` INTEGER NOT NULL, PRIMARY KEY(`entryId`, `iconId`))");
        // The primary-key index starts with entryId, so it cannot serve lookups by iconId alone.
        // This separate non-unique index covers lookups from the icon side.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RoomEntryIconCrossRef_iconId` ON `RoomEntryIconCrossRef` (`iconId`)");
        // One row per owner, keyed by both the owner's class name and its id, so two owner types
        // may reuse the same ownerId string. lastSuccessfulUpdate is nullable, so a row may exist
        // before any update has succeeded.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomNetworkResource` (`ownerClassName` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `lastSuccessfulUpdate` INTEGER, PRIMARY KEY(`ownerClassName`, `ownerId`))");
        // The primary key is the generated id, not templateId, so nothing here stops two rows from
        // sharing a templateId or templateCode.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomInsuranceTemplate` (`templateId` INTEGER NOT NULL, `templateCode` TEXT NOT NULL, `amout` TEXT NOT NULL, `absoluteFeeAmount` TEXT, `relativeFeePercent` REAL, `title` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Every column except formType, availability, isInsuranceVisible and the generated id is
        // nullable. Readers must expect null weights and null banner templates.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveVia` (`formType` TEXT NOT NULL, `availability` TEXT NOT NULL, `isInsuranceVisible` INTEGER NOT NULL, `vehicleTypes` TEXT, `weightFeeSettings` TEXT, `stubBannerTitleApiTemplate` TEXT, `stubBannerTextApiTemplate` TEXT, `stubBannerBadgeApiTemplate` TEXT, `defaultWeightKg` INTEGER, `maxWeightKg` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // detailsId links an entry to RoomSyveVia by value only. No foreign key is declared,
        // so deleting details leaves its entries in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaEntry` (`title` TEXT NOT NULL, `detailsId` INTEGER NOT NULL, `entryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // headerIconId and detailsId are plain integer columns with no declared foreign key, so
        // SQLite does not check that the referenced icon or details row exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaHeader` (`primaryBadgeText` TEXT, `secondaryBadgeText` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `additionalText` TEXT, `primaryAmountText` TEXT, `secondaryAmountText` TEXT, `notificationText` TEXT, `onboardingSubtitleText` TEXT, `headerIconId` INTEGER, `detailsId` INTEGER NOT NULL, `headerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaIcon` (`iconName` TEXT NOT NULL, `badgeIndicated` INTEGER NOT NULL, `iconId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Translation` (`code` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`code`))");
        // UpdateInfo rows get a generated id. newVersionCode may be null, while
        // newVersionStalenessDays is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UpdateInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT NOT NULL, `newVersionCode` INTEGER, `newVersionStalenessDays` INTEGER NOT NULL)");
        // parentId points back into VehicleType itself, with ON DELETE CASCADE. Example: if type 5
        // has parentId 2, deleting type 2 also deletes type 5, and in turn any type whose parentId
        // is 5. A null parentId refers to nothing and is not checked. The cascade only runs while
        // foreign keys are on, which onOpen ensures.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleType` (`vehicleTypeId` INTEGER NOT NULL, `parentId` INTEGER, `isSubtype` INTEGER NOT NULL, `name` TEXT NOT NULL, `clientMobileAppLocalName` TEXT, `description` TEXT, `rawTags` TEXT NOT NULL, `defaultWeightKg` INTEGER NOT NULL, `maxWeightKg` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isCreateOrderAllowed` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isRequireLoadingEnabled` INTEGER NOT NULL, `isMotoboxRequiredEnabled` INTEGER NOT NULL, `isCargoDimensionEnabled` INTEGER NOT NULL, `isInsuranceVisible` INTEGER NOT NULL, `isTotalWeightEditable` INTEGER NOT NULL, PRIMARY KEY(`vehicleTypeId`), FOREIGN KEY(`parentId`) REFERENCES `VehicleType`(`vehicleTypeId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing parentId lets the cascade, and any lookup of subtypes, find the children of a
        // deleted row without scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_VehicleType_parentId` ON `VehicleType` (`parentId`)");
        // VehicleTypeNew and the main-page table that follows share the same thirteen columns and
        // key. They are separate tables, so a row in one has no bearing on the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleTypeNew` (`vehicleTypeId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `extraDescription` TEXT, `isDefault` INTEGER NOT NULL, `rawTags` TEXT NOT NULL, `maxWeightKg` INTEGER NOT NULL, `defaultShippingWeightKg` INTEGER NOT NULL, `isTotalWeightEditable` INTEGER NOT NULL, `isRequireLoadingEnabled` INTEGER NOT NULL, `isMotoboxRequiredEnabled` INTEGER NOT NULL, `isCargoDimensionEnabled` INTEGER NOT NULL, `orderIndex` INTEGER NOT NULL, PRIMARY KEY(`vehicleTypeId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleTypeNewForMainPage` (`vehicleTypeId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `extraDescription` TEXT, `isDefault` INTEGER NOT NULL, `rawTags` TEXT NOT NULL, `maxWeightKg` INTEGER NOT NULL, `defaultShippingWeightKg` INTEGER NOT NULL, `isTotalWeightEditable` INTEGER NOT NULL, `isRequireLoadingEnabled` INTEGER NOT NULL, `isMotoboxRequiredEnabled` INTEGER NOT NULL, `isCargoDimensionEnabled` INTEGER NOT NULL, `orderIndex` INTEGER NOT NULL, PRIMARY KEY(`vehicleTypeId`))");
        // vehicleTypeOwnerId is indexed for lookups by owner but has no declared foreign key, so
        // deleting a vehicle type leaves its form-type rows in place. maxWeightKg and
        // defaultShippingWeightKg are nullable here, unlike in VehicleTypeNew.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderFormTypeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vehicleTypeOwnerId` INTEGER NOT NULL, `formType` TEXT NOT NULL, `title` TEXT NOT NULL, `shortText` TEXT, `minPrice` TEXT, `defaultPaymentPoint` TEXT, `isInsuranceSettingVisible` INTEGER NOT NULL, `isTotalWeightEditable` INTEGER NOT NULL, `maxWeightKg` INTEGER, `defaultShippingWeightKg` INTEGER)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_OrderFormTypeEntity_vehicleTypeOwnerId` ON `OrderFormTypeEntity` (`vehicleTypeOwnerId`)");
        // orderFormTypeOwnerId follows the same pattern: it is indexed, but nothing ties it to an
        // OrderFormTypeEntity row, so the rows have to be removed together by the code that writes
        // them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WeightFeeSettingEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderFormTypeOwnerId` INTEGER NOT NULL, `defaultWeightKg` INTEGER NOT NULL, `maxWeightKg` INTEGER NOT NULL, `weightFeeAmount` TEXT NOT NULL, `isDefault` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WeightFeeSettingEntity_orderFormTypeOwnerId` ON `WeightFeeSettingEntity` (`orderFormTypeOwnerId`)");
        // Room's bookkeeping table. It is not in the entity lists, so clearAllTables and
        // dropAllTables leave it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under id 42. Re-running creation overwrites the
        // stored hash instead of failing on the key. The hash must equal the first string passed
        // to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '303948c94226882d0420fc8a1d8fe884')");
      }

      // Drops the twenty-one entity tables, then tells each registered callback that a destructive
      // migration happened. IF EXISTS keeps a partly created or older file from failing here on a
      // table it never had.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AppClientConfigEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `Experiment`");
        _db.execSQL("DROP TABLE IF EXISTS `JsonEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MigrationPopup`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderMatter`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentAddress`");
        _db.execSQL("DROP TABLE IF EXISTS `Region`");
        _db.execSQL("DROP TABLE IF EXISTS `RoomEntryIconCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `RoomNetworkResource`");
        _db.execSQL("DROP TABLE IF EXISTS `RoomInsuranceTemplate`");
        _db.execSQL("DROP TABLE IF EXISTS `RoomSyveVia`");
        _db.execSQL("DROP TABLE IF EXISTS `RoomSyveViaEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `RoomSyveViaHeader`");
        _db.execSQL("DROP TABLE IF EXISTS `RoomSyveViaIcon`");
        _db.execSQL("DROP TABLE IF EXISTS `Translation`");
        _db.execSQL("DROP TABLE IF EXISTS `UpdateInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleType`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleTypeNew`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleTypeNewForMainPage`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderFormTypeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `WeightFeeSettingEntity`");
        // mCallbacks is null when no callbacks were added in the builder, hence the guard.
        // Callbacks are told in the order they were registered, after the drops have run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Creating tables is done in createAllTables. This hook only forwards the fresh-database
      // event to each registered callback, in registration order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open of the file, after any creation or migration. The order matters: the
      // database field is set first, foreign keys are enabled next, change tracking is set up, and
      // only then are the user callbacks run.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection in the superclass so calls made through this database, including
        // from the callbacks below, use the opened file.
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off on each new connection unless told otherwise.
        // Without this line the VehicleType cascade never fires and the deferral in clearAllTables
        // has nothing to defer.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection, so writes to the tables listed in
        // createInvalidationTracker can reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops full-text-search sync triggers before migrations run, so migrations do not trip over
      // them. No table here is such a table, so on this schema the call normally finds nothing to
      // drop.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to do after a migration. Validation happens in onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each of the twenty-one tables in turn against the shape this code expects and stops
      // at the first mismatch. A false result carries the table name, the entity class, and the
      // expected and found descriptions; RoomOpenHelper uses it to reject the open. Only after all
      // twenty-one match is a success returned.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map size hint matches the table's column count, here two. The same holds for the
        // other tables below.
        final HashMap<String, TableInfo.Column> _columnsAppClientConfigEntry = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are: name, type affinity, NOT NULL flag, position in the primary key
        // (1-based, where 0 means not part of the key), default value, and where the definition
        // came from. Example: key is TEXT, NOT NULL and first in the key; value on the next line
        // is NOT NULL with position 0.
        _columnsAppClientConfigEntry.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppClientConfigEntry.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppClientConfigEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppClientConfigEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppClientConfigEntry = new TableInfo("AppClientConfigEntry", _columnsAppClientConfigEntry, _foreignKeysAppClientConfigEntry, _indicesAppClientConfigEntry);
        // Reads the columns, foreign keys and indices that the file actually has for this table,
        // to compare with the expected shape built above.
        final TableInfo _existingAppClientConfigEntry = TableInfo.read(_db, "AppClientConfigEntry");
        // A table that exists but differs in any column's type, nullability or key position, or in
        // a foreign key or index, fails here just as a missing table does.
        if (! _infoAppClientConfigEntry.equals(_existingAppClientConfigEntry)) {
          // The message text names the entity class, which is not otherwise referenced in this
          // code, so it only helps in reading the error. The failure itself comes from the table
          // comparison.
          return new RoomOpenHelper.ValidationResult(false, "AppClientConfigEntry(ru.mibetec.model.appconfig.client.local.AppClientConfigEntry).\n"
                  + " Expected:\n" + _infoAppClientConfigEntry + "\n"
                  + " Found:\n" + _existingAppClientConfigEntry);
        }
        // segment and priority are expected to be nullable, matching the DDL, so a file where
        // either became NOT NULL fails validation.
        final HashMap<String, TableInfo.Column> _columnsExperiment = new HashMap<String, TableInfo.Column>(3);
        _columnsExperiment.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperiment.put("segment", new TableInfo.Column("segment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperiment.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExperiment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExperiment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExperiment = new TableInfo("Experiment", _columnsExperiment, _foreignKeysExperiment, _indicesExperiment);
        final TableInfo _existingExperiment = TableInfo.read(_db, "Experiment");
        if (! _infoExperiment.equals(_existingExperiment)) {
          return new RoomOpenHelper.ValidationResult(false, "Experiment(ru.mibetec.client.model.shared.experiments.Experiment).\n"
                  + " Expected:\n" + _infoExperiment + "\n"
                  + " Found:\n" + _existingExperiment);
        }
        final HashMap<String, TableInfo.Column> _columnsJsonEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsJsonEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonEntity.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJsonEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJsonEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJsonEntity = new TableInfo("JsonEntity", _columnsJsonEntity, _foreignKeysJsonEntity, _indicesJsonEntity);
        final TableInfo _existingJsonEntity = TableInfo.read(_db, "JsonEntity");
        if (! _infoJsonEntity.equals(_existingJsonEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "JsonEntity(ru.mibetec.client.model.shared.json.JsonEntity).\n"
                  + " Expected:\n" + _infoJsonEntity + "\n"
                  + " Found:\n" + _existingJsonEntity);
        }
        // Nine columns: title, message and the two button titles are expected nullable, while
        // logoUrl and newAppPackageName must be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMigrationPopup = new HashMap<String, TableInfo.Column>(9);
        _columnsMigrationPopup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMigrationPopup.put("phase", new TableInfo.Column("phase", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMigrationPopup.put("showingPeriodHours", new TableInfo.Column("showingPeriodHours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMigrationPopup.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMigrationPopup.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMigrationPopup.put("downloadButtonTitle", new TableInfo.Column("downloadButtonTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMigrationPopup.put("skipButtonTitle", new TableInfo.Column("skipButtonTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMigrationPopup.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMigrationPopup.put("newAppPackageName", new TableInfo.Column("newAppPackageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMigrationPopup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMigrationPopup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMigrationPopup = new TableInfo("MigrationPopup", _columnsMigrationPopup, _foreignKeysMigrationPopup, _indicesMigrationPopup);
        final TableInfo _existingMigrationPopup = TableInfo.read(_db, "MigrationPopup");
        if (! _infoMigrationPopup.equals(_existingMigrationPopup)) {
          return new RoomOpenHelper.ValidationResult(false, "MigrationPopup(ru.mibetec.model.migration_popup.local.MigrationPopup).\n"
                  + " Expected:\n" + _infoMigrationPopup + "\n"
                  + " Found:\n" + _existingMigrationPopup);
        }
        final HashMap<String, TableInfo.Column> _columnsOrderMatter = new HashMap<String, TableInfo.Column>(2);
        _columnsOrderMatter.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMatter.put("matterName", new TableInfo.Column("matterName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderMatter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderMatter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderMatter = new TableInfo("OrderMatter", _columnsOrderMatter, _foreignKeysOrderMatter, _indicesOrderMatter);
        final TableInfo _existingOrderMatter = TableInfo.read(_db, "OrderMatter");
        if (! _infoOrderMatter.equals(_existingOrderMatter)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderMatter(ru.mibetec.model.brivavan_info.local.OrderMatter).\n"
                  + " Expected:\n" + _infoOrderMatter + "\n"
                  + " Found:\n" + _existingOrderMatter);
        }
        // Thirteen columns with localId as the sole key. isDoorToDoor is the only NOT NULL column
        // besides localId and address.
        final HashMap<String, TableInfo.Column> _columnsRecentAddress = new HashMap<String, TableInfo.Column>(13);
        _columnsRecentAddress.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("sequence", new TableInfo.Column("sequence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("contactPerson", new TableInfo.Column("contactPerson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("buildingNumber", new TableInfo.Column("buildingNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("entranceNumber", new TableInfo.Column("entranceNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("floorNumber", new TableInfo.Column("floorNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("apartmentNumber", new TableInfo.Column("apartmentNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("isDoorToDoor", new TableInfo.Column("isDoorToDoor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("invisibleMileNavigationInstructions", new TableInfo.Column("invisibleMileNavigationInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentAddress = new TableInfo("RecentAddress", _columnsRecentAddress, _foreignKeysRecentAddress, _indicesRecentAddress);
        final TableInfo _existingRecentAddress = TableInfo.read(_db, "RecentAddress");
        if (! _infoRecentAddress.equals(_existingRecentAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentAddress(ru.mibetec.model.brivavan_info.local.RecentAddress).\n"
                  + " Expected:\n" + _infoRecentAddress + "\n"
                  + " Found:\n" + _existingRecentAddress);
        }
        // REAL is expected for the map-centre coordinates. A file that declared them with another
        // type affinity would fail here even if the data fit.
        final HashMap<String, TableInfo.Column> _columnsRegion = new HashMap<String, TableInfo.Column>(8);
        _columnsRegion.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("regionName", new TableInfo.Column("regionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("timezoneOffsetSeconds", new TableInfo.Column("timezoneOffsetSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("timezoneName", new TableInfo.Column("timezoneName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("mapCenterLat", new TableInfo.Column("mapCenterLat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("mapCenterLng", new TableInfo.Column("mapCenterLng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("initialZoom", new TableInfo.Column("initialZoom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("current", new TableInfo.Column("current", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegion = new TableInfo("Region", _columnsRegion, _foreignKeysRegion, _indicesRegion);
        final TableInfo _existingRegion = TableInfo.read(_db, "Region");
        if (! _infoRegion.equals(_existingRegion)) {
          return new RoomOpenHelper.ValidationResult(false, "Region(ru.mibetec.model.region.local.Region).\n"
                  + " Expected:\n" + _infoRegion + "\n"
                  + " Found:\n" + _existingRegion);
        }
        // Positions 1 and 2 encode the key order (entryId, iconId). A file keyed as (iconId,
        // entryId) would fail even though it has the same columns.
        final HashMap<String, TableInfo.Column> _columnsRoomEntryIconCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsRoomEntryIconCrossRef.put("entryId", new TableInfo.Column("entryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomEntryIconCrossRef.put("iconId", new TableInfo.Column("iconId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomEntryIconCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomEntryIconCrossRef = new HashSet<TableInfo.Index>(1);
        // The index is expected non-unique and ascending on iconId, matching the CREATE INDEX in
        // createAllTables. A differing name or column order fails validation.
        _indicesRoomEntryIconCrossRef.add(new TableInfo.Index("index_RoomEntryIconCrossRef_iconId", false, Arrays.asList("iconId"), Arrays.asList("ASC")));
        final TableInfo _infoRoomEntryIconCrossRef = new TableInfo("RoomEntryIconCrossRef", _columnsRoomEntryIconCrossRef, _foreignKeysRoomEntryIconCrossRef, _indicesRoomEntryIconCrossRef);
        final TableInfo _existingRoomEntryIconCrossRef = TableInfo.read(_db, "RoomEntryIconCrossRef");
        if (! _infoRoomEntryIconCrossRef.equals(_existingRoomEntryIconCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomEntryIconCrossRef(ru.mibetec.model.tariff_details.storage.RoomEntryIconCrossRef).\n"
                  + " Expected:\n" + _infoRoomEntryIconCrossRef + "\n"
                  + " Found:\n" + _existingRoomEntryIconCrossRef);
        }
        // As with the cross-reference table, key positions 1 and 2 pin the composite key order to
        // (ownerClassName, ownerId).
        final HashMap<String, TableInfo.Column> _columnsRoomNetworkResource = new HashMap<String, TableInfo.Column>(3);
        _columnsRoomNetworkResource.put("ownerClassName", new TableInfo.Column("ownerClassName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomNetworkResource.put("ownerId", new TableInfo.Column("ownerId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomNetworkResource.put("lastSuccessfulUpdate", new TableInfo.Column("lastSuccessfulUpdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomNetworkResource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomNetworkResource = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomNetworkResource = new TableInfo("RoomNetworkResource", _columnsRoomNetworkResource, _foreignKeysRoomNetworkResource, _indicesRoomNetworkResource);
        final TableInfo _existingRoomNetworkResource = TableInfo.read(_db, "RoomNetworkResource");
        if (! _infoRoomNetworkResource.equals(_existingRoomNetworkResource)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomNetworkResource(ru.mibetec.base.model.base.RoomNetworkResource.State).\n"
                  + " Expected:\n" + _infoRoomNetworkResource + "\n"
                  + " Found:\n" + _existingRoomNetworkResource);
        }
        // The id column is listed last but is the table's only key column (position 1). templateId
        // has position 0, which matches its being an ordinary column in the DDL.
        final HashMap<String, TableInfo.Column> _columnsRoomInsuranceTemplate = new HashMap<String, TableInfo.Column>(7);
        _columnsRoomInsuranceTemplate.put("templateId", new TableInfo.Column("templateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomInsuranceTemplate.put("templateCode", new TableInfo.Column("templateCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomInsuranceTemplate.put("amout", new TableInfo.Column("amout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomInsuranceTemplate.put("absoluteFeeAmount", new TableInfo.Column("absoluteFeeAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomInsuranceTemplate.put("relativeFeePercent", new TableInfo.Column("relativeFeePercent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomInsuranceTemplate.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomInsuranceTemplate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomInsuranceTemplate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomInsuranceTemplate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomInsuranceTemplate = new TableInfo("RoomInsuranceTemplate", _columnsRoomInsuranceTemplate, _foreignKeysRoomInsuranceTemplate, _indicesRoomInsuranceTemplate);
        final TableInfo _existingRoomInsuranceTemplate = TableInfo.read(_db, "RoomInsuranceTemplate");
        if (! _infoRoomInsuranceTemplate.equals(_existingRoomInsuranceTemplate)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomInsuranceTemplate(ru.mibetec.model.insurance_templates.storage.RoomInsuranceTemplate).\n"
                  + " Expected:\n" + _infoRoomInsuranceTemplate + "\n"
                  + " Found:\n" + _existingRoomInsuranceTemplate);
        }
        // Eleven columns. The generated id is the only key column, and eight of the columns are
        // expected nullable.
        final HashMap<String, TableInfo.Column> _columnsRoomSyveVia = new HashMap<String, TableInfo.Column>(11);
        _columnsRoomSyveVia.put("formType", new TableInfo.Column("formType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveVia.put("availability", new TableInfo.Column("availability", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveVia.put("isInsuranceVisible", new TableInfo.Column("isInsuranceVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveVia.put("vehicleTypes", new TableInfo.Column("vehicleTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveVia.put("weightFeeSettings", new TableInfo.Column("weightFeeSettings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveVia.put("stubBannerTitleApiTemplate", new TableInfo.Column("stubBannerTitleApiTemplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveVia.put("stubBannerTextApiTemplate", new TableInfo.Column("stubBannerTextApiTemplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveVia.put("stubBannerBadgeApiTemplate", new TableInfo.Column("stubBannerBadgeApiTemplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveVia.put("defaultWeightKg", new TableInfo.Column("defaultWeightKg", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveVia.put("maxWeightKg", new TableInfo.Column("maxWeightKg", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveVia.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomSyveVia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomSyveVia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomSyveVia = new TableInfo("RoomSyveVia", _columnsRoomSyveVia, _foreignKeysRoomSyveVia, _indicesRoomSyveVia);
        final TableInfo _existingRoomSyveVia = TableInfo.read(_db, "RoomSyveVia");
        if (! _infoRoomSyveVia.equals(_existingRoomSyveVia)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomSyveVia(ru.mibetec.model.tariff_details.storage.RoomSyveVia).\n"
                  + " Expected:\n" + _infoRoomSyveVia + "\n"
                  + " Found:\n" + _existingRoomSyveVia);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomSyveViaEntry = new HashMap<String, TableInfo.Column>(3);
        _columnsRoomSyveViaEntry.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaEntry.put("detailsId", new TableInfo.Column("detailsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaEntry.put("entryId", new TableInfo.Column("entryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomSyveViaEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomSyveViaEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomSyveViaEntry = new TableInfo("RoomSyveViaEntry", _columnsRoomSyveViaEntry, _foreignKeysRoomSyveViaEntry, _indicesRoomSyveViaEntry);
        final TableInfo _existingRoomSyveViaEntry = TableInfo.read(_db, "RoomSyveViaEntry");
        if (! _infoRoomSyveViaEntry.equals(_existingRoomSyveViaEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomSyveViaEntry(ru.mibetec.model.tariff_details.storage.RoomSyveViaEntry).\n"
                  + " Expected:\n" + _infoRoomSyveViaEntry + "\n"
                  + " Found:\n" + _existingRoomSyveViaEntry);
        }
        // Twelve columns, with headerId as the key. The foreign-key set is empty, matching the
        // DDL, so adding a foreign key on detailsId or headerIconId would also need a change here.
        final HashMap<String, TableInfo.Column> _columnsRoomSyveViaHeader = new HashMap<String, TableInfo.Column>(12);
        _columnsRoomSyveViaHeader.put("primaryBadgeText", new TableInfo.Column("primaryBadgeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaHeader.put("secondaryBadgeText", new TableInfo.Column("secondaryBadgeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaHeader.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaHeader.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaHeader.put("additionalText", new TableInfo.Column("additionalText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaHeader.put("primaryAmountText", new TableInfo.Column("primaryAmountText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaHeader.put("secondaryAmountText", new TableInfo.Column("secondaryAmountText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaHeader.put("notificationText", new TableInfo.Column("notificationText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaHeader.put("onboardingSubtitleText", new TableInfo.Column("onboardingSubtitleText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaHeader.put("headerIconId", new TableInfo.Column("headerIconId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaHeader.put("detailsId", new TableInfo.Column("detailsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaHeader.put("headerId", new TableInfo.Column("headerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomSyveViaHeader = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomSyveViaHeader = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomSyveViaHeader = new TableInfo("RoomSyveViaHeader", _columnsRoomSyveViaHeader, _foreignKeysRoomSyveViaHeader, _indicesRoomSyveViaHeader);
        final TableInfo _existingRoomSyveViaHeader = TableInfo.read(_db, "RoomSyveViaHeader");
        if (! _infoRoomSyveViaHeader.equals(_existingRoomSyveViaHeader)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomSyveViaHeader(ru.mibetec.model.tariff_details.storage.RoomSyveViaHeader).\n"
                  + " Expected:\n" + _infoRoomSyveViaHeader + "\n"
                  + " Found:\n" + _existingRoomSyveViaHeader);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomSyveViaIcon = new HashMap<String, TableInfo.Column>(3);
        _columnsRoomSyveViaIcon.put("iconName", new TableInfo.Column("iconName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaIcon.put("badgeIndicated", new TableInfo.Column("badgeIndicated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaIcon.put("iconId", new TableInfo.Column("iconId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomSyveViaIcon = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomSyveViaIcon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomSyveViaIcon = new TableInfo("RoomSyveViaIcon", _columnsRoomSyveViaIcon, _foreignKeysRoomSyveViaIcon, _indicesRoomSyveViaIcon);
        final TableInfo _existingRoomSyveViaIcon = TableInfo.read(_db, "RoomSyveViaIcon");
        if (! _infoRoomSyveViaIcon.equals(_existingRoomSyveViaIcon)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomSyveViaIcon(ru.mibetec.model.tariff_details.storage.RoomSyveViaIcon).\n"
                  + " Expected:\n" + _infoRoomSyveViaIcon + "\n"
                  + " Found:\n" + _existingRoomSyveViaIcon);
        }
        final HashMap<String, TableInfo.Column> _columnsTranslation = new HashMap<String, TableInfo.Column>(2);
        _columnsTranslation.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslation.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslation = new TableInfo("Translation", _columnsTranslation, _foreignKeysTranslation, _indicesTranslation);
        final TableInfo _existingTranslation = TableInfo.read(_db, "Translation");
        if (! _infoTranslation.equals(_existingTranslation)) {
          return new RoomOpenHelper.ValidationResult(false, "Translation(ru.mibetec.base.translations.local.Translation).\n"
                  + " Expected:\n" + _infoTranslation + "\n"
                  + " Found:\n" + _existingTranslation);
        }
        final HashMap<String, TableInfo.Column> _columnsUpdateInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsUpdateInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateInfo.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateInfo.put("newVersionCode", new TableInfo.Column("newVersionCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateInfo.put("newVersionStalenessDays", new TableInfo.Column("newVersionStalenessDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdateInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdateInfo = new TableInfo("UpdateInfo", _columnsUpdateInfo, _foreignKeysUpdateInfo, _indicesUpdateInfo);
        final TableInfo _existingUpdateInfo = TableInfo.read(_db, "UpdateInfo");
        if (! _infoUpdateInfo.equals(_existingUpdateInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "UpdateInfo(com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfo).\n"
                  + " Expected:\n" + _infoUpdateInfo + "\n"
                  + " Found:\n" + _existingUpdateInfo);
        }
        // Seventeen columns, the largest table checked here. Only parentId,
        // clientMobileAppLocalName and description are nullable.
        final HashMap<String, TableInfo.Column> _columnsVehicleType = new HashMap<String, TableInfo.Column>(17);
        _columnsVehicleType.put("vehicleTypeId", new TableInfo.Column("vehicleTypeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("isSubtype", new TableInfo.Column("isSubtype", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("clientMobileAppLocalName", new TableInfo.Column("clientMobileAppLocalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("rawTags", new TableInfo.Column("rawTags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("defaultWeightKg", new TableInfo.Column("defaultWeightKg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("maxWeightKg", new TableInfo.Column("maxWeightKg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("isCreateOrderAllowed", new TableInfo.Column("isCreateOrderAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("isRequireLoadingEnabled", new TableInfo.Column("isRequireLoadingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("isMotoboxRequiredEnabled", new TableInfo.Column("isMotoboxRequiredEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("isCargoDimensionEnabled", new TableInfo.Column("isCargoDimensionEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("isInsuranceVisible", new TableInfo.Column("isInsuranceVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("isTotalWeightEditable", new TableInfo.Column("isTotalWeightEditable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Arguments: referenced table, on-delete action, on-update action, local columns,
        // referenced columns. These must match the FOREIGN KEY clause in createAllTables, so
        // changing CASCADE there without changing it here makes every open fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleType = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVehicleType.add(new TableInfo.ForeignKey("VehicleType", "CASCADE", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("vehicleTypeId")));
        final HashSet<TableInfo.Index> _indicesVehicleType = new HashSet<TableInfo.Index>(1);
        // The parentId index must be present too. A file without it is rejected even if the
        // foreign key matches.
        _indicesVehicleType.add(new TableInfo.Index("index_VehicleType_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final TableInfo _infoVehicleType = new TableInfo("VehicleType", _columnsVehicleType, _foreignKeysVehicleType, _indicesVehicleType);
        final TableInfo _existingVehicleType = TableInfo.read(_db, "VehicleType");
        if (! _infoVehicleType.equals(_existingVehicleType)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleType(ru.mibetec.model.vehicle_type.local.VehicleType).\n"
                  + " Expected:\n" + _infoVehicleType + "\n"
                  + " Found:\n" + _existingVehicleType);
        }
        // VehicleTypeNew and VehicleTypeNewForMainPage are checked column for column against the
        // same shape, so a schema change to one table that should apply to both has to be
        // repeated.
        final HashMap<String, TableInfo.Column> _columnsVehicleTypeNew = new HashMap<String, TableInfo.Column>(13);
        _columnsVehicleTypeNew.put("vehicleTypeId", new TableInfo.Column("vehicleTypeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNew.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNew.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNew.put("extraDescription", new TableInfo.Column("extraDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNew.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNew.put("rawTags", new TableInfo.Column("rawTags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNew.put("maxWeightKg", new TableInfo.Column("maxWeightKg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNew.put("defaultShippingWeightKg", new TableInfo.Column("defaultShippingWeightKg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNew.put("isTotalWeightEditable", new TableInfo.Column("isTotalWeightEditable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNew.put("isRequireLoadingEnabled", new TableInfo.Column("isRequireLoadingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNew.put("isMotoboxRequiredEnabled", new TableInfo.Column("isMotoboxRequiredEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNew.put("isCargoDimensionEnabled", new TableInfo.Column("isCargoDimensionEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNew.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleTypeNew = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleTypeNew = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleTypeNew = new TableInfo("VehicleTypeNew", _columnsVehicleTypeNew, _foreignKeysVehicleTypeNew, _indicesVehicleTypeNew);
        final TableInfo _existingVehicleTypeNew = TableInfo.read(_db, "VehicleTypeNew");
        if (! _infoVehicleTypeNew.equals(_existingVehicleTypeNew)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleTypeNew(ru.mibetec.model.vehicle_form_type.local.VehicleTypeNew).\n"
                  + " Expected:\n" + _infoVehicleTypeNew + "\n"
                  + " Found:\n" + _existingVehicleTypeNew);
        }
        final HashMap<String, TableInfo.Column> _columnsVehicleTypeNewForMainPage = new HashMap<String, TableInfo.Column>(13);
        _columnsVehicleTypeNewForMainPage.put("vehicleTypeId", new TableInfo.Column("vehicleTypeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNewForMainPage.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNewForMainPage.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNewForMainPage.put("extraDescription", new TableInfo.Column("extraDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNewForMainPage.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNewForMainPage.put("rawTags", new TableInfo.Column("rawTags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNewForMainPage.put("maxWeightKg", new TableInfo.Column("maxWeightKg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNewForMainPage.put("defaultShippingWeightKg", new TableInfo.Column("defaultShippingWeightKg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNewForMainPage.put("isTotalWeightEditable", new TableInfo.Column("isTotalWeightEditable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNewForMainPage.put("isRequireLoadingEnabled", new TableInfo.Column("isRequireLoadingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNewForMainPage.put("isMotoboxRequiredEnabled", new TableInfo.Column("isMotoboxRequiredEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNewForMainPage.put("isCargoDimensionEnabled", new TableInfo.Column("isCargoDimensionEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTypeNewForMainPage.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleTypeNewForMainPage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleTypeNewForMainPage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleTypeNewForMainPage = new TableInfo("VehicleTypeNewForMainPage", _columnsVehicleTypeNewForMainPage, _foreignKeysVehicleTypeNewForMainPage, _indicesVehicleTypeNewForMainPage);
        final TableInfo _existingVehicleTypeNewForMainPage = TableInfo.read(_db, "VehicleTypeNewForMainPage");
        if (! _infoVehicleTypeNewForMainPage.equals(_existingVehicleTypeNewForMainPage)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleTypeNewForMainPage(ru.mibetec.model.vehicle_form_type.local.VehicleTypeNewForMainPage).\n"
                  + " Expected:\n" + _infoVehicleTypeNewForMainPage + "\n"
                  + " Found:\n" + _existingVehicleTypeNewForMainPage);
        }
        // Eleven columns, one index and no foreign key. The nullable weight columns here differ
        // from VehicleTypeNew, where they are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsOrderFormTypeEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsOrderFormTypeEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderFormTypeEntity.put("vehicleTypeOwnerId", new TableInfo.Column("vehicleTypeOwnerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderFormTypeEntity.put("formType", new TableInfo.Column("formType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderFormTypeEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderFormTypeEntity.put("shortText", new TableInfo.Column("shortText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderFormTypeEntity.put("minPrice", new TableInfo.Column("minPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderFormTypeEntity.put("defaultPaymentPoint", new TableInfo.Column("defaultPaymentPoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderFormTypeEntity.put("isInsuranceSettingVisible", new TableInfo.Column("isInsuranceSettingVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderFormTypeEntity.put("isTotalWeightEditable", new TableInfo.Column("isTotalWeightEditable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderFormTypeEntity.put("maxWeightKg", new TableInfo.Column("maxWeightKg", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderFormTypeEntity.put("defaultShippingWeightKg", new TableInfo.Column("defaultShippingWeightKg", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderFormTypeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderFormTypeEntity = new HashSet<TableInfo.Index>(1);
        _indicesOrderFormTypeEntity.add(new TableInfo.Index("index_OrderFormTypeEntity_vehicleTypeOwnerId", false, Arrays.asList("vehicleTypeOwnerId"), Arrays.asList("ASC")));
        final TableInfo _infoOrderFormTypeEntity = new TableInfo("OrderFormTypeEntity", _columnsOrderFormTypeEntity, _foreignKeysOrderFormTypeEntity, _indicesOrderFormTypeEntity);
        final TableInfo _existingOrderFormTypeEntity = TableInfo.read(_db, "OrderFormTypeEntity");
        if (! _infoOrderFormTypeEntity.equals(_existingOrderFormTypeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderFormTypeEntity(ru.mibetec.model.vehicle_form_type.local.OrderFormTypeEntity).\n"
                  + " Expected:\n" + _infoOrderFormTypeEntity + "\n"
                  + " Found:\n" + _existingOrderFormTypeEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsWeightFeeSettingEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsWeightFeeSettingEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightFeeSettingEntity.put("orderFormTypeOwnerId", new TableInfo.Column("orderFormTypeOwnerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightFeeSettingEntity.put("defaultWeightKg", new TableInfo.Column("defaultWeightKg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightFeeSettingEntity.put("maxWeightKg", new TableInfo.Column("maxWeightKg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightFeeSettingEntity.put("weightFeeAmount", new TableInfo.Column("weightFeeAmount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightFeeSettingEntity.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeightFeeSettingEntity = new HashSet<TableInfo.ForeignKey>(0);
        // The last table checked. Its single non-unique index on orderFormTypeOwnerId must match
        // createAllTables.
        final HashSet<TableInfo.Index> _indicesWeightFeeSettingEntity = new HashSet<TableInfo.Index>(1);
        _indicesWeightFeeSettingEntity.add(new TableInfo.Index("index_WeightFeeSettingEntity_orderFormTypeOwnerId", false, Arrays.asList("orderFormTypeOwnerId"), Arrays.asList("ASC")));
        final TableInfo _infoWeightFeeSettingEntity = new TableInfo("WeightFeeSettingEntity", _columnsWeightFeeSettingEntity, _foreignKeysWeightFeeSettingEntity, _indicesWeightFeeSettingEntity);
        final TableInfo _existingWeightFeeSettingEntity = TableInfo.read(_db, "WeightFeeSettingEntity");
        if (! _infoWeightFeeSettingEntity.equals(_existingWeightFeeSettingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WeightFeeSettingEntity(ru.mibetec.model.vehicle_form_type.local.WeightFeeSettingEntity).\n"
                  + " Expected:\n" + _infoWeightFeeSettingEntity + "\n"
                  + " Found:\n" + _existingWeightFeeSettingEntity);
        }
        // Reached only after all twenty-one tables matched. A null message means there is nothing
        // to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "303948c94226882d0420fc8a1d8fe884", "5e66ac4ce26c15a1bfdd9f4e0d23c144");
    // Passes the context and file name from Room's configuration, and the RoomOpenHelper built
    // above as the callback, so the helper's create, upgrade and open events are routed into the
    // delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the concrete SQLite helper can be replaced
    // there without changing this code.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lazy, locked build of ExperimentDaoImpl into experimentsDao_RoomImpl, the same pattern as the
   * other getters.
   */
  @Override
  public ExperimentDao experimentsDao() {
    if (this.experimentsDao_RoomImpl != null) {
      return this.experimentsDao_RoomImpl;
    } else {
      synchronized(this) {
        if(this.experimentsDao_RoomImpl == null) {
          this.experimentsDao_RoomImpl = new ExperimentDaoImpl(this);
        }
        return this.experimentsDao_RoomImpl;
      }
    }
  }

  /**
   * No auto-migrations are defined, so the spec map passed in is never read and an empty list is
   * returned.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * With no auto-migrations, no AutoMigrationSpec classes need to be supplied, so the set is
   * empty.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing. The
   * fourteen keys line up one-to-one with the fourteen DAO getters' return types, and each value
   * comes from the same class that getter instantiates. Room can use this map to check that the
   * needed converters were registered when the database was built.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppClientConfigDao.class, AppClientConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppServerConfigDao.class, AppServerConfigDao2_Impl.getRequiredConverters());
    // For this DAO, and for MigrationPopupDao and VehicleTypeDao below, the list comes from a
    // method named emptyList on the implementation class rather than getRequiredConverters.
    _typeConvertersMap.put(ComposeOrderInfoDao.class, ComposeOrderLocalDataSourceRoom.emptyList());
    _typeConvertersMap.put(ExperimentDao.class, ExperimentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(InsuranceTemplateDao.class, RoomInsuranceTemplateDao.getRequiredConverters());
    _typeConvertersMap.put(MigrationPopupDao.class, MigrationPopupRoomDao.emptyList());
    _typeConvertersMap.put(NetworkResourceDao.class, NetworkResourceRoomDao.getRequiredConverters());
    _typeConvertersMap.put(RegionDao.class, RegionDaoImpl.getRequiredConverters());
    // The key is SyveViaDaoBase, the return type of syveViaDao, and the list comes from
    // SyveViaDaoImpl, the class that getter builds.
    _typeConvertersMap.put(SyveViaDaoBase.class, SyveViaDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TranslationDao.class, RoomTranslationDao.getRequiredConverters());
    _typeConvertersMap.put(UpdateInfoDao.class, UpdateInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VehicleTypeDao.class, VehicleTypeDaoImpl.emptyList());
    _typeConvertersMap.put(VehicleFormTypeDao.class, VehicleFormTypeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MainPageVehicleFormTypeDao.class, MainPageVehicleFormTypeDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Cache for insuranceTemplatesDao, backed by RoomInsuranceTemplateDao.
   */
  private volatile InsuranceTemplateDao insuranceTemplatesDao_RoomImpl;

  /**
   * Same double-checked pattern. The DAO is built with this database and cached for the life of
   * this object.
   */
  @Override
  public InsuranceTemplateDao insuranceTemplatesDao() {
    if (this.insuranceTemplatesDao_RoomImpl != null) {
      return this.insuranceTemplatesDao_RoomImpl;
    } else {
      synchronized(this) {
        if(this.insuranceTemplatesDao_RoomImpl == null) {
          this.insuranceTemplatesDao_RoomImpl = new RoomInsuranceTemplateDao(this);
        }
        return this.insuranceTemplatesDao_RoomImpl;
      }
    }
  }

  /**
   * Cache for migrationPopupDao, backed by MigrationPopupRoomDao.
   */
  private volatile MigrationPopupDao migrationPopupDao_RoomImpl;

  /**
   * Same double-checked pattern as the other getters, locking on this database object.
   */
  @Override
  public MigrationPopupDao migrationPopupDao() {
    if (this.migrationPopupDao_RoomImpl != null) {
      return this.migrationPopupDao_RoomImpl;
    } else {
      synchronized(this) {
        if(this.migrationPopupDao_RoomImpl == null) {
          this.migrationPopupDao_RoomImpl = new MigrationPopupRoomDao(this);
        }
        return this.migrationPopupDao_RoomImpl;
      }
    }
  }

  /**
   * Lazily builds NetworkResourceRoomDao, cached in the networkResourceStateDao field declared at
   * the top of the class.
   */
  @Override
  public NetworkResourceDao networkResourceStateDao() {
    if (this.networkResourceStateDao != null) {
      return this.networkResourceStateDao;
    } else {
      synchronized(this) {
        if(this.networkResourceStateDao == null) {
          this.networkResourceStateDao = new NetworkResourceRoomDao(this);
        }
        return this.networkResourceStateDao;
      }
    }
  }

  /**
   * Lazily builds RegionDaoImpl, cached in the regionDao field declared at the top of the class.
   */
  @Override
  public RegionDao regionDao() {
    if (this.regionDao != null) {
      return this.regionDao;
    } else {
      synchronized(this) {
        if(this.regionDao == null) {
          this.regionDao = new RegionDaoImpl(this);
        }
        return this.regionDao;
      }
    }
  }

  /**
   * Cache for syveViaDao, typed as SyveViaDaoBase and filled with a SyveViaDaoImpl.
   */
  private volatile SyveViaDaoBase _syveViaDao;

  /**
   * Same double-checked pattern. Accessed through the field name without this, which refers to the
   * same field.
   */
  @Override
  public SyveViaDaoBase syveViaDao() {
    if (_syveViaDao != null) {
      return _syveViaDao;
    } else {
      synchronized(this) {
        if(_syveViaDao == null) {
          _syveViaDao = new SyveViaDaoImpl(this);
        }
        return _syveViaDao;
      }
    }
  }

  /**
   * Lazily builds RoomTranslationDao, cached in the translationsDao field declared at the top of
   * the class.
   */
  @Override
  public TranslationDao translationsDao() {
    if (translationsDao != null) {
      return translationsDao;
    } else {
      synchronized(this) {
        if(translationsDao == null) {
          translationsDao = new RoomTranslationDao(this);
        }
        return translationsDao;
      }
    }
  }

  /**
   * Cache for updateInfoDao, backed by UpdateInfoDaoImpl.
   */
  private volatile UpdateInfoDao _updateInfoDao;

  /**
   * Same double-checked pattern. The second null check inside the lock keeps two racing first
   * callers from each building an UpdateInfoDaoImpl.
   */
  @Override
  public UpdateInfoDao updateInfoDao() {
    if (_updateInfoDao != null) {
      return _updateInfoDao;
    } else {
      synchronized(this) {
        if(_updateInfoDao == null) {
          _updateInfoDao = new UpdateInfoDaoImpl(this);
        }
        return _updateInfoDao;
      }
    }
  }

  /**
   * Cache for vehicleTypeDao, backed by VehicleTypeDaoImpl.
   */
  private volatile VehicleTypeDao vehicleTypeDao_RoomImpl;

  /**
   * Same double-checked pattern. This DAO's table is the one with the self-referencing cascade,
   * which applies only while foreign keys are on.
   */
  @Override
  public VehicleTypeDao vehicleTypeDao() {
    if (this.vehicleTypeDao_RoomImpl != null) {
      return this.vehicleTypeDao_RoomImpl;
    } else {
      synchronized(this) {
        if(this.vehicleTypeDao_RoomImpl == null) {
          this.vehicleTypeDao_RoomImpl = new VehicleTypeDaoImpl(this);
        }
        return this.vehicleTypeDao_RoomImpl;
      }
    }
  }

  /**
   * Cache for vehicleTypeNewDao, whose interface type is VehicleFormTypeDao.
   */
  private volatile VehicleFormTypeDao vehicleTypeNewDao_RoomImpl;

  /**
   * Returns a VehicleFormTypeDao despite the getter's name, built as VehicleFormTypeDaoImpl under
   * the same lazy, locked pattern.
   */
  @Override
  public VehicleFormTypeDao vehicleTypeNewDao() {
    if (this.vehicleTypeNewDao_RoomImpl != null) {
      return this.vehicleTypeNewDao_RoomImpl;
    } else {
      synchronized(this) {
        if(this.vehicleTypeNewDao_RoomImpl == null) {
          this.vehicleTypeNewDao_RoomImpl = new VehicleFormTypeDaoImpl(this);
        }
        return this.vehicleTypeNewDao_RoomImpl;
      }
    }
  }

  /**
   * Cache for vehicleTypeNewForMainPageDao, typed as MainPageVehicleFormTypeDao.
   */
  private volatile MainPageVehicleFormTypeDao vehicleTypeNewForMainPageDao_RoomImpl;

  /**
   * Last of the fourteen getters. It follows the same pattern and builds
   * MainPageVehicleFormTypeDaoImpl with this database.
   */
  @Override
  public MainPageVehicleFormTypeDao vehicleTypeNewForMainPageDao() {
    if (this.vehicleTypeNewForMainPageDao_RoomImpl != null) {
      return this.vehicleTypeNewForMainPageDao_RoomImpl;
    } else {
      synchronized(this) {
        if(this.vehicleTypeNewForMainPageDao_RoomImpl == null) {
          this.vehicleTypeNewForMainPageDao_RoomImpl = new MainPageVehicleFormTypeDaoImpl(this);
        }
        return this.vehicleTypeNewForMainPageDao_RoomImpl;
      }
    }
  }
}
