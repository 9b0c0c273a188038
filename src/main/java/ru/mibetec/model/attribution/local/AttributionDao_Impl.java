/*
 * Room implementation of AttributionDao that maps Attribution objects to and from the Attribution
 * table. Writes go through a cached INSERT OR REPLACE adapter inside a transaction. Reads acquire
 * a RoomSQLiteQuery, open a cursor and turn each row back into an Attribution, then close the
 * cursor and release the query in finally. Two converters are shared by all methods:
 * AttributionSourceConverter turns the source into text, and DateTimeConverter turns the install
 * time into a long. Both read methods throw IllegalStateException when a row's source or install
 * time converts to null.
 */
package ru.mibetec.model.attribution.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import converters.DateTimeConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AttributionDao_Impl implements AttributionDao {
    private final RoomDatabase __db;

    // Holds the compiled INSERT OR REPLACE statement. Inserting a row whose attributionSource
    // already exists replaces the old row, because that column is the table's primary key.
    private final EntityInsertionAdapter<Attribution> __insertionAdapterOfAttribution;

    private final AttributionSourceConverter __attributionSourceConverter = new AttributionSourceConverter();

    private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public AttributionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAttribution = new EntityInsertionAdapter<Attribution>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Attribution` (`attributionSource`,`mediaSource`,`campaign`,`installTime`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Attribution value) {
                // Parameter indexes 1 to 4 follow the column order in createQuery, so changing one
                // side means changing the other.
                final String _tmp = __attributionSourceConverter.toDatabaseValue(value.getAttributionSource());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                if (value.getMediaSource() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMediaSource());
                }
                if (value.getCampaign() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCampaign());
                }
                // installTime is bound as an integer taken from DateTimeConverter, with no null
                // branch, unlike the other three columns.
                stmt.bindLong(4, __dateTimeConverter.fromDateTime(value.getInstallTime()));
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Attribution";
                return _query;
            }
        };
    }

    @Override
    public void insert(Attribution attribution) {
        // Fails fast if called inside a suspending transaction, where this blocking call is not
        // allowed.
        __db.assertNotSuspendingTransaction();
        // The transaction makes the insert atomic: without setTransactionSuccessful,
        // endTransaction rolls it back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAttribution.insert(attribution);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Attribution> getAll() {
        final String _sql = "SELECT * FROM Attribution";
        // No bind arguments; the query comes from Room's pool and is released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop, so the column order of
            // SELECT * does not matter; a missing column throws.
            final int _cursorIndexOfAttributionSource = CursorUtil.getColumnIndexOrThrow(_cursor, "attributionSource");
            final int _cursorIndexOfMediaSource = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaSource");
            final int _cursorIndexOfCampaign = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign");
            final int _cursorIndexOfInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "installTime");
            // Pre-sized to the row count; an empty table yields an empty list, not null.
            final List<Attribution> _result = new ArrayList<Attribution>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Attribution _item;
                final AttributionSource _tmpAttributionSource;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAttributionSource)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAttributionSource);
                }
                // Example: a NULL attributionSource cell gives _tmp null, the converter returns
                // null, and the read then throws below instead of building an Attribution.
                _tmpAttributionSource = __attributionSourceConverter.fromDatabaseValue(_tmp);
                if (_tmpAttributionSource == null) {
                    throw new IllegalStateException("Expected non-null ru.mibetec.model.attribution.local.AttributionSource, but it was null.");
                }
                final String _tmpMediaSource;
                if (_cursor.isNull(_cursorIndexOfMediaSource)) {
                    _tmpMediaSource = null;
                } else {
                    _tmpMediaSource = _cursor.getString(_cursorIndexOfMediaSource);
                }
                final String _tmpCampaign;
                if (_cursor.isNull(_cursorIndexOfCampaign)) {
                    _tmpCampaign = null;
                } else {
                    _tmpCampaign = _cursor.getString(_cursorIndexOfCampaign);
                }
                final DateTime _tmpInstallTime;
                final long _tmp_1;
                _tmp_1 = _cursor.getLong(_cursorIndexOfInstallTime);
                // A null result from the converter aborts the whole read, not just this row.
                _tmpInstallTime = __dateTimeConverter.toDateTime(_tmp_1);
                if (_tmpInstallTime == null) {
                    throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
                }
                _item = new Attribution(_tmpAttributionSource,_tmpMediaSource,_tmpCampaign,_tmpInstallTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Attribution findBySource(AttributionSource source) {
        final String _sql = "SELECT * FROM Attribution WHERE attributionSource = ?";
        // One bind slot, for the source in the WHERE clause.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The source is compared in the converter's text form. A null source binds NULL, and
        // because SQL's = never matches NULL, that lookup returns no row.
        final String _tmp = __attributionSourceConverter.toDatabaseValue(source);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfAttributionSource = CursorUtil.getColumnIndexOrThrow(_cursor, "attributionSource");
            final int _cursorIndexOfMediaSource = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaSource");
            final int _cursorIndexOfCampaign = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign");
            final int _cursorIndexOfInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "installTime");
            final Attribution _result;
            // Only the first match is used, and attributionSource is the primary key, so there is
            // at most one; no match gives null.
            if(_cursor.moveToFirst()) {
                final AttributionSource _tmpAttributionSource;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAttributionSource)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfAttributionSource);
                }
                _tmpAttributionSource = __attributionSourceConverter.fromDatabaseValue(_tmp_1);
                if (_tmpAttributionSource == null) {
                    throw new IllegalStateException("Expected non-null ru.mibetec.model.attribution.local.AttributionSource, but it was null.");
                }
                final String _tmpMediaSource;
                if (_cursor.isNull(_cursorIndexOfMediaSource)) {
                    _tmpMediaSource = null;
                } else {
                    _tmpMediaSource = _cursor.getString(_cursorIndexOfMediaSource);
                }
                final String _tmpCampaign;
                if (_cursor.isNull(_cursorIndexOfCampaign)) {
                    _tmpCampaign = null;
                } else {
                    _tmpCampaign = _cursor.getString(_cursorIndexOfCampaign);
                }
                final DateTime _tmpInstallTime;
                final long _tmp_2;
                _tmp_2 = _cursor.getLong(_cursorIndexOfInstallTime);
                _tmpInstallTime = __dateTimeConverter.toDateTime(_tmp_2);
                if (_tmpInstallTime == null) {
                    throw new IllegalStateException("Expected non-null org.joda.time.DateTime, but it was null.");
                }
                _result = new Attribution(_tmpAttributionSource,_tmpMediaSource,_tmpCampaign,_tmpInstallTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // No converters need to be supplied at database build time; the two used here are created
    // inside this class.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
