/*
 * Room-backed store for UpdateInfo rows in the UpdateInfo table, with the columns id, status,
 * newVersionCode and newVersionStalenessDays. Saving goes through an insertion adapter that writes
 * with INSERT OR REPLACE, and clearing runs a reusable DELETE statement. Reading maps the first
 * row of a SELECT back into an UpdateInfo. Each operation runs in its own transaction after
 * asserting it is not inside a suspending transaction, and status is stored as text through
 * UpdateStatusConverter.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class UpdateInfoDaoImpl implements UpdateInfoDao {
    /**
     * Shared by the insert binding and the read path, so stored text and parsed status use the
     * same form.
     */
    private final UpdateStatusConverter converter = new UpdateStatusConverter();
    private final RoomDatabase database;
    private final EntityInsertionAdapter<UpdateInfo> insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;

    public UpdateInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<UpdateInfo>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so an UpdateInfo with id 0 is
                // written with a NULL id, while id 5 is written as 5 and replaces any row that
                // conflicts on a unique key.
                return "INSERT OR REPLACE INTO `UpdateInfo` (`id`,`status`,`newVersionCode`,`newVersionStalenessDays`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UpdateInfo value) {
                bindUpdateInfo(statement, value);
            }

            public void bindUpdateInfo(SupportSQLiteStatement statement, UpdateInfo value) {
                // Bind indexes 1 to 4 follow the column order in the INSERT text; reordering
                // either side shifts values into the wrong columns.
                statement.bindLong(1, value.getId());
                String stringStatus = UpdateInfoDaoImpl.this.converter.statusToString(value.getStatus());
                if (stringStatus == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, stringStatus);
                }
                // newVersionCode is a nullable Integer written as SQL NULL when absent, while
                // staleness days is a primitive and always bound.
                if (value.getNewVersionCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getNewVersionCode().intValue());
                }
                statement.bindLong(4, value.getNewVersionStalenessDays());
            }
        };
        // SharedSQLiteStatement compiles the DELETE once and lends it out through acquire and
        // release.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM UpdateInfo";
            }
        };
    }

    // This DAO needs no type converters from the database.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void saveUpdateInfo(UpdateInfo info) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // setTransactionSuccessful is reached only if the insert does not throw; otherwise
            // endTransaction rolls the insert back.
            this.insertionAdapter.insert(info);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after the transaction ends, even on failure, so the shared statement can be
            // acquired again.
            this.deleteStatement.release(stmt);
        }
    }

    @Override
    public UpdateInfo getUpdateInfo() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UpdateInfo", 0);
        this.database.assertNotSuspendingTransaction();
        UpdateInfo _result = null;
        this.database.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
            try {
                int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
                int _cursorIndexOfNewVersionCode = CursorUtil.getColumnIndex(_cursor, "newVersionCode");
                int _cursorIndexOfNewVersionStalenessDays = CursorUtil.getColumnIndex(_cursor, "newVersionStalenessDays");
                // Only the first row is read, and an empty table leaves _result null, so the
                // caller gets null.
                if (_cursor.moveToFirst()) {
                    long _tmpId = _cursor.getLong(_cursorIndexOfId);
                    String _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
                    UpdateStatus _tmpStatus2 = this.converter.stringToStatus(_tmpStatus);
                    // A NULL status in the row makes the read throw instead of returning an
                    // UpdateInfo without a status.
                    if (_tmpStatus2 == null) {
                        throw new IllegalStateException("Expected non-null com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateStatus, but it was null.");
                    }
                    Integer _tmpNewVersionCode = _cursor.isNull(_cursorIndexOfNewVersionCode) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfNewVersionCode));
                    int _tmpNewVersionStalenessDays = _cursor.getInt(_cursorIndexOfNewVersionStalenessDays);
                    _result = new UpdateInfo(_tmpId, _tmpStatus2, _tmpNewVersionCode, _tmpNewVersionStalenessDays);
                }
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor and query are freed in the inner finally, before the outer finally
                // ends the transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }
}
