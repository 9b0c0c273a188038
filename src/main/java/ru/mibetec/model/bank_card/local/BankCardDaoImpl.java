/*
 * Backs the bank-card table with Room, keeping each BankCard as one row of six columns. Three
 * converters turn the card type, expiration date and card provider into column values and back;
 * the insert adapter and getAll share them. insertAll, deleteAll and getAll each run inside their
 * own database transaction. A transaction commits only if its body reaches
 * setTransactionSuccessful, so an exception part way rolls back the whole batch.
 */
package ru.mibetec.model.bank_card.local;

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

public final class BankCardDaoImpl implements BankCardDao {
  private final RoomDatabase __db;

  /**
   * Because the query uses INSERT OR REPLACE, a card whose id already exists overwrites the stored
   * row instead of failing.
   */
  private final EntityInsertionAdapter<BankCard> __insertionAdapterOfBankCard;

  private final BankCardTypeConverter __bankCardTypeConverter = new BankCardTypeConverter();

  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  private final BankCardProviderConverter __providerConverter = new BankCardProviderConverter();

  /**
   * One compiled DELETE statement is shared across deleteAll calls and borrowed with
   * acquire/release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BankCardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBankCard = new EntityInsertionAdapter<BankCard>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BankCard` (`id`,`bankCardNumberMask`,`type`,`isLastUsed`,`expirationDate`,`provider`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BankCard value) {
        // The placeholders are bound in column order 1 to 6, matching the INSERT column list.
        // Reordering either side would store values in the wrong columns.
        statement.bindLong(1, value.getId());
        if (value.getBankCardNumberMask() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBankCardNumberMask());
        }
        final String _tmp;
        _tmp = __bankCardTypeConverter.fromType(value.getType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final int _tmp_1;
        // The boolean is stored as 1 or 0, and getAll reads back any non-zero value as true.
        _tmp_1 = value.isLastUsed() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final long _tmp_2;
        // The converter returns a primitive long that is bound directly, so column 5 is never
        // written as null on insert.
        _tmp_2 = __dateTimeConverter.fromDateTime(value.getExpirationDate());
        statement.bindLong(5, _tmp_2);
        final String _tmp_3;
        _tmp_3 = __providerConverter.fromProvider(value.getProvider());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BankCard";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the finally block, so it returns to the shared pool even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marking success before endTransaction is what commits. If executeUpdateDelete throws, this
      // line is skipped and the delete is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<BankCard> bankCards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every card is stored or none is.
      // An empty list commits without writing anything.
      __insertionAdapterOfBankCard.insert(bankCards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BankCard> getAll() {
    final String _sql = "SELECT * FROM BankCard";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reading inside a transaction gives getAll a consistent view of the table while it walks the
    // cursor.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column indexes are looked up once, before the row loop. A missing column throws at this
        // point, before any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfBankCardNumberMask = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCardNumberMask");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfIsLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastUsed");
        final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
        final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
        // Sizing the list to the cursor's row count avoids growing the list while rows are added.
        final List<BankCard> _result = new ArrayList<BankCard>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final BankCard _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpBankCardNumberMask;
          if (_cursor.isNull(_cursorIndexOfBankCardNumberMask)) {
            _tmpBankCardNumberMask = null;
          } else {
            _tmpBankCardNumberMask = _cursor.getString(_cursorIndexOfBankCardNumberMask);
          }
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType);
          }
          final BankCardType _tmpType;
          _tmpType = __bankCardTypeConverter.toType(_tmp);
          final boolean _tmpIsLastUsed;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsLastUsed);
          // For example, a stored 1 becomes true and a stored 0 becomes false.
          _tmpIsLastUsed = _tmp_1 != 0;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfExpirationDate);
          }
          final DateTime _tmpExpirationDate;
          // A null expiration column stays null and is never passed to the converter.
          if (_tmp_2 == null) {
            _tmpExpirationDate = null;
          } else {
            _tmpExpirationDate = __dateTimeConverter.toDateTime(_tmp_2);
          }
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfProvider)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfProvider);
          }
          final BankCard.Provider _tmpProvider;
          final BankCard.Provider _tmp_4;
          _tmp_4 = __providerConverter.toProvider(_tmp_3);
          // A card provider must convert to a non-null value. A null or unconvertible column
          // throws here, which aborts the whole read and skips setTransactionSuccessful.
          if (_tmp_4 == null) {
            throw new IllegalStateException("Expected non-null ru.mibetec.model.bank_card.local.BankCard.Provider, but it was null.");
          } else {
            _tmpProvider = _tmp_4;
          }
          _item = new BankCard(_tmpId,_tmpBankCardNumberMask,_tmpType,_tmpIsLastUsed,_tmpExpirationDate,_tmpProvider);
          _result.add(_item);
        }
        // Success is marked only after every row has been converted, so a failure on any row ends
        // the transaction without it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query returned to its pool before the outer finally ends
        // the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list: this DAO declares no converters that must be provided from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
