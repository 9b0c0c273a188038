/*
 * Implements the client config DAO over the AppClientConfigEntry table with Room. Writes go
 * through an insertion adapter and a shared delete statement, both created once in the
 * constructor, and getAll maps every row to a new entry. Each write runs in its own transaction
 * after asserting that no suspending transaction is active, while getAll runs a plain query.
 */
package ru.mibetec.model.appconfig.client.local;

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

/**
 * Room access to client config as key/value rows; replacing the whole set takes deleteAll then
 * insertAll, which are separate transactions.
 */
public final class AppClientConfigDao_Impl implements AppClientConfigDao {
  private final RoomDatabase database;

  /**
   * Reused for every insertAll and built once, because its SQL never changes.
   */
  private final EntityInsertionAdapter insertAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public AppClientConfigDao_Impl(RoomDatabase roomDatabase) {
    this.database = roomDatabase;
    this.insertAdapter = new EntityInsertionAdapter<AppClientConfigEntry>(roomDatabase) {
      @Override
      public String createQuery() {
        // Rows with the same key are overwritten, so a list with duplicate keys keeps the last
        // value.
        return "INSERT OR REPLACE INTO `AppClientConfigEntry` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppClientConfigEntry value) {
        // Positions 1 and 2 follow the key and value placeholders. bindString rejects null, so
        // null fields are bound as SQL NULL instead.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(roomDatabase) {
      @Override
      public String createQuery() {
        // No WHERE clause: every config entry is removed.
        String _query = "DELETE FROM AppClientConfigEntry";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because both columns are plain strings that need no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Room throws here if a suspending transaction is active off this thread; insertAll and getAll
    // open with the same check.
    database.assertNotSuspendingTransaction();
    // The shared statement is reused between calls and must be released after use, done in
    // finally.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    database.beginTransaction();
    try {
      // The delete and the commit mark both sit inside try, so an exception skips
      // setTransactionSuccessful and endTransaction rolls the delete back.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public void insertAll(List<AppClientConfigEntry> entities) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // All entities are written in one transaction, so a failure partway leaves none of them
      // stored.
      insertAdapter.insert(entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<AppClientConfigEntry> getAll() {
    final String _sql = "SELECT * FROM AppClientConfigEntry";
    // Uses zero bind arguments because the SQL has no placeholders; the pooled query object is
    // released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // Null key or value columns come back as null fields rather than failing; an empty table
    // yields an empty list.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are found by name, and a missing column throws instead of reading the wrong index.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // The list is sized to the row count, so adding the rows never makes it grow.
      final List<AppClientConfigEntry> _result = new ArrayList<AppClientConfigEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppClientConfigEntry _item;
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new AppClientConfigEntry(_tmpKey,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is returned, even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
