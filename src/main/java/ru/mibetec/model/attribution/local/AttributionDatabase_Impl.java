/*
 * Room database implementation for schema version 2, holding the single Attribution table.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates the table, drops it on
 * destructive migration and wires the invalidation tracker on open. On each open the delegate also
 * checks that the on-disk table matches the expected columns. clearAllTables empties the table and
 * compacts the file. attributionDao lazily creates one shared AttributionDao_Impl. Registered
 * callbacks are forwarded on create, on open and on destructive migration.
 */
package ru.mibetec.model.attribution.local;

import androidx.annotation.NonNull;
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

public final class AttributionDatabase_Impl extends AttributionDatabase {
    /**
     * volatile so the double-checked lazy initialisation in attributionDao publishes a fully built
     * DAO to other threads.
     */
    private volatile AttributionDao _attributionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 2 is the schema version Room compares with the file's stored version to choose
        // between creating, migrating or just opening.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // attributionSource is the primary key, so there is one row per source;
                // mediaSource and installTime are NOT NULL, and campaign may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Attribution` (`attributionSource` TEXT NOT NULL, `mediaSource` TEXT NOT NULL, `campaign` TEXT, `installTime` INTEGER NOT NULL, PRIMARY KEY(`attributionSource`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the identity hash that Room checks on later opens; it must equal the
                // first hash string passed to RoomOpenHelper below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '688c408f6b5ea2a2b063de4092d2e328')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Attribution`");
                // Callbacks are told about the destructive migration after the table is dropped,
                // in registration order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the opened connection and sets up invalidation tracking on it before user
                // callbacks run, so the callbacks see a ready database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops full-text sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // In each Column, the boolean is NOT NULL and the following number is the primary
                // key position: 1 for attributionSource, 0 for the rest.
                final HashMap<String, TableInfo.Column> _columnsAttribution = new HashMap<String, TableInfo.Column>(4);
                _columnsAttribution.put("attributionSource", new TableInfo.Column("attributionSource", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAttribution.put("mediaSource", new TableInfo.Column("mediaSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAttribution.put("campaign", new TableInfo.Column("campaign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAttribution.put("installTime", new TableInfo.Column("installTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAttribution = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAttribution = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAttribution = new TableInfo("Attribution", _columnsAttribution, _foreignKeysAttribution, _indicesAttribution);
                final TableInfo _existingAttribution = TableInfo.read(db, "Attribution");
                // Any difference, such as a missing column or changed nullability, makes Room
                // reject the open with a message listing both the expected and found schemas.
                if (!_infoAttribution.equals(_existingAttribution)) {
                    return new RoomOpenHelper.ValidationResult(false, "Attribution(ru.mibetec.model.attribution.local.Attribution).\n"
                            + " Expected:\n" + _infoAttribution + "\n"
                            + " Found:\n" + _existingAttribution);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "688c408f6b5ea2a2b063de4092d2e328", "ac7086fb0777c24d911e32ea28d2e816");
        // The file name and context come from the builder's config; the helper factory supplies
        // the SQLite implementation.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so only the Attribution table is tracked for change
        // notifications.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Attribution");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the delete, checkpoint and VACUUM all block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Attribution`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the changes into the main
            // file; VACUUM runs only when no transaction is open, since SQLite does not allow it
            // inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the DAO to its list of required converters, which is empty.
        _typeConvertersMap.put(AttributionDao.class, AttributionDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public AttributionDao attributionDao() {
        // Fast path without locking once the DAO exists; the second null check inside the lock
        // stops two threads from each creating one.
        if (_attributionDao != null) {
            return _attributionDao;
        } else {
            synchronized(this) {
                if(_attributionDao == null) {
                    _attributionDao = new AttributionDao_Impl(this);
                }
                return _attributionDao;
            }
        }
    }
}
