/*
 * Stores and reads Translation rows through Room. insertAll writes a whole list in one transaction
 * using a prepared INSERT OR REPLACE, and getAll reads every row back into Translation objects.
 * Both methods check that they are not inside a suspending transaction before touching the
 * database.
 */
package ru.mibetec.base.translations.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RoomTranslationDao implements TranslationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTranslation;

  public RoomTranslationDao(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles this statement once and binds each entity to it; a row that clashes
    // with an existing one on a unique key replaces it instead of being rejected.
    this.__insertionAdapterOfTranslation = new EntityInsertionAdapter<Translation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Translation` (`code`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Translation value) {
        // Parameters are 1-based, with 1 for code and 2 for value; a null field binds SQL NULL
        // instead of throwing.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
  }

  // Type converters required by this DAO; there are none.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(List<Translation> translations) {
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful, endTransaction rolls back, so a failure part way through
    // leaves none of the list inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTranslation.insert(translations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Translation> getAll() {
    final String _sql = "SELECT * FROM Translation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, and the lookup throws if either is missing; an empty
      // table yields an empty list.
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<Translation> _result = new ArrayList<Translation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Translation _item;
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new Translation(_tmpCode,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
