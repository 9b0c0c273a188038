/*
 * Stores and reads one JSON text row in the JsonEntity table under the fixed id 'AppServerConfig',
 * through Room. saveJson writes with REPLACE, so repeated saves overwrite that row. loadJson reads
 * it back, returning null when there is no row or its json column is null.
 */
package ru.mibetec.model.appconfig.server.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class AppServerConfigDao2_Impl implements AppServerConfigDao {
    private final RoomDatabase __db;

    /**
     * Compiled once and shared across saveJson calls; each acquire must be paired with a release
     * so the statement can be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfSaveJson;

    public AppServerConfigDao2_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfSaveJson = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "REPLACE INTO JsonEntity (id, json) VALUES('AppServerConfig', ?)";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public String loadJson() {
        // Zero bind arguments, because the id is a literal inside the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT json FROM JsonEntity WHERE id == 'AppServerConfig'", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Only the first row is read; an empty result and a NULL json cell both give null.
            return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void saveJson(String json) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSaveJson.acquire();
        if (json == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, json);
        }
        // The transaction commits only if executeUpdateDelete returns normally; endTransaction
        // without setTransactionSuccessful rolls the write back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally so the shared statement is reusable by the next saveJson even
            // after a failure.
            __preparedStmtOfSaveJson.release(_stmt);
        }
    }
}
