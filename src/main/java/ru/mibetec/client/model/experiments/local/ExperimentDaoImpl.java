/*
 * Room DAO over the Experiment table, holding its code, segment and priority columns. Reads run a
 * SELECT of all rows through a cursor and map each row to a new Experiment, keeping SQL NULL as
 * Java null. Writes go through an insertion adapter that issues INSERT OR REPLACE for each item,
 * inside one transaction. Both paths first assert they are not inside a suspending transaction, so
 * they are meant for blocking callers only.
 */
package ru.mibetec.client.model.experiments.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.mibetec.client.model.shared.experiments.Experiment;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ExperimentDaoImpl implements ExperimentDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Experiment> __insertionAdapterOfExperiment;

    private final SharedSQLiteStatement __preparedStmtOfClearExperiments;

    public ExperimentDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // With INSERT OR REPLACE, a row that clashes with an existing key replaces the old row
        // instead of making the insert fail.
        this.__insertionAdapterOfExperiment = new EntityInsertionAdapter<Experiment>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Experiment` (`code`,`segment`,`priority`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Experiment value) {
                if (value.getCode() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getCode());
                }

                if (value.getSegment() == null) {
                    statement.bindNull(2);
                } else {
                    // The Integer is widened to long for bindLong. For example, a segment of 3 is
                    // stored as the integer 3.
                    statement.bindLong(2, value.getSegment().intValue());
                }

                if (value.getPriority() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getPriority().intValue());
                }
            }
        };
        this.__preparedStmtOfClearExperiments = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Experiment";
            }
        };
    }

    // This DAO uses no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Experiment> getExperiments() {
        final String _sql = "SELECT * FROM Experiment";
        // No arguments are bound, so the pooled query is acquired with 0 argument slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each getColumnIndexOrThrow throws if the column is missing, so a schema mismatch
            // fails before any row is read.
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "segment");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            // The list is presized to the row count. An empty table gives an empty list, never
            // null.
            final List<Experiment> _result = new ArrayList<Experiment>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Experiment _item;
                final String _tmpCode;
                // isNull is checked first because getInt returns 0 for NULL, which would make a
                // missing segment or priority look like 0.
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                final Integer _tmpSegment;
                if (_cursor.isNull(_cursorIndexOfSegment)) {
                    _tmpSegment = null;
                } else {
                    _tmpSegment = _cursor.getInt(_cursorIndexOfSegment);
                }
                final Integer _tmpPriority;
                if (_cursor.isNull(_cursorIndexOfPriority)) {
                    _tmpPriority = null;
                } else {
                    _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                }
                _item = new Experiment(_tmpCode,_tmpSegment,_tmpPriority);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when mapping throws, so the cursor is always closed and the pooled query
            // released.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void saveExperiments(List<Experiment> items) {
        __db.assertNotSuspendingTransaction();
        // All items go in under one transaction. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls everything back. For example, with 3 items where the
        // 2nd fails, none of the 3 are kept.
        __db.beginTransaction();
        try {
            __insertionAdapterOfExperiment.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
