/*
 * Implements the DAO on Room. One insertion adapter and one shared delete statement are built in
 * the constructor and reused by every call. Writes commit only when their statement finishes
 * without throwing. loadRecord builds the record from the id and JSON columns.
 */
package volumediscount;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.mibetec.model.volume_discount.storage.VolumeDiscountStateRecord;

/**
 * Room access to the VolumeDiscountStateRecord table (id, volumeDiscountStateJson).
 */
public final class VolumeDiscountDaoImpl implements VolumeDiscountDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<VolumeDiscountStateRecord> __insertionAdapter;

    private final SharedSQLiteStatement __preparedStmtOfClear;

    public VolumeDiscountDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<VolumeDiscountStateRecord>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a save with an existing id overwrite that row instead of
                // failing, so saving under a fixed id keeps a single row.
                return "INSERT OR REPLACE INTO `VolumeDiscountStateRecord` (`id`,`volumeDiscountStateJson`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VolumeDiscountStateRecord value) {
                stmt.bindLong(1, value.getId());
                // bindString rejects null, so the record's JSON must be non-null.
                stmt.bindString(2, value.getVolumeDiscountStateJson());
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM VolumeDiscountStateRecord";
            }
        };
    }

    /**
     * No type converters are needed because both columns are a plain long and a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public VolumeDiscountStateRecord loadRecord() {
        // There is no ORDER BY, so when several rows exist SQLite decides which one comes back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM VolumeDiscountStateRecord LIMIT 1", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // An empty table gives null.
            if (!_cursor.moveToFirst()) return null;
            return new VolumeDiscountStateRecord(
                    _cursor.getLong(_cursor.getColumnIndexOrThrow("id")),
                    _cursor.getString(_cursor.getColumnIndexOrThrow("volumeDiscountStateJson")));
        } finally {
            // The cursor is closed and the query returned to Room's pool even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void saveRecord(VolumeDiscountStateRecord record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // setTransactionSuccessful is reached only if insert did not throw; otherwise
            // endTransaction rolls the insert back.
            __insertionAdapter.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearRecords() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired once per call and released in finally, so the next call
        // can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }
}
