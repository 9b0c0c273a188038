/*
 * Room data-access implementation for PushStatus rows keyed by a string id. Two adapters built
 * once in the constructor hold the insert and delete statements and bind an entity's fields to
 * them. Insert and delete each run in their own transaction on the shared RoomDatabase. getAll
 * reads every row through a pooled query and maps the status column back through StatusConverter,
 * the same converter used when writing.
 */
package ru.mibetec.model.analytics.systems.mibetec.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PushStatusDaoImpl implements dao.PushStatusDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter insertAdapter;

    private final EntityDeletionOrUpdateAdapter deleteAdapter;

    /**
     * One converter instance serves writes through the insert adapter and reads in getAll, so
     * status strings round-trip through the same mapping.
     */
    private final StatusConverter converter = new StatusConverter();

    public PushStatusDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // INSERT OR REPLACE means inserting an id that already exists overwrites that row's status
        // instead of failing.
        this.insertAdapter = new EntityInsertionAdapter<PushStatus>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `PushStatus` (`id`,`status`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PushStatus value) {
                // A null id is bound as SQL NULL instead of throwing.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // The status enum is turned into its stored string first; if the converter returns
                // null the column is written as NULL.
                String tmp = converter.toDatabaseValue(value.getStatus());
                if (tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, tmp);
                }
            }
        };
        // Deletion matches on id alone, so the status of the passed entity is ignored.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PushStatus>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `PushStatus` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PushStatus value) {
                // With a null id the clause becomes id = NULL, which in SQL matches no row.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
    }

    /**
     * Returns an empty list because the converter is created directly in this class rather than
     * supplied by the database.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(PushStatus pushStatus) {
        database.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back.
        database.beginTransaction();
        try {
            insertAdapter.insert(pushStatus);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(PushStatus pushStatus) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle runs the DELETE for this one entity; deleting an id that is not stored
            // changes nothing.
            deleteAdapter.handle(pushStatus);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<PushStatus> getAll() {
        final String sql = "SELECT * FROM PushStatus";
        // The query has no bind arguments, hence 0; the pooled statement is returned by release in
        // finally.
        final RoomSQLiteQuery roomSQL = RoomSQLiteQuery.acquire(sql, 0);

        database.assertNotSuspendingTransaction();
        // Passing false returns the live cursor without copying it, and null means no cancellation
        // signal.
        final Cursor cursor = DBUtil.query(database, roomSQL, false, null);
        try {
            // Column positions are looked up by name once, and a missing column throws before any
            // row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            // Capacity is sized to the row count, so an empty table yields an empty list rather
            // than null.
            final List<PushStatus> _result = new ArrayList<PushStatus>(cursor.getCount());
            while (cursor.moveToNext()) {
                final PushStatus _entity;
                final String _tmpId;
                if (cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = cursor.getString(_cursorIndexOfId);
                }
                final PushStatus.Status _tmpStatus;
                final String _tmp_1;
                if (cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = cursor.getString(_cursorIndexOfStatus);
                }
                // A NULL status column, or a string the converter maps to null, ends the whole
                // read with the exception below, so one bad row means no rows are returned.
                _tmpStatus = converter.fromDatabaseValue(_tmp_1);
                if (_tmpStatus == null) {
                    throw new IllegalStateException("Expected non-null ru.mibetec.model.analytics.systems.mibetec.local.PushStatus.Status, but it was null.");
                }
                _entity = new PushStatus(_tmpId, _tmpStatus);
                _result.add(_entity);
            }
            //noinspection UnnecessaryLocalVariable
            List<PushStatus> result = _result;
            return result;
        } finally {
            // Closing the cursor and releasing the statement run even when mapping throws.
            cursor.close();
            roomSQL.release();
        }
    }
}
