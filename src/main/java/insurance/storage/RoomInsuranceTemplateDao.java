/*
 * Stores insurance template rows in a Room-managed SQLite table and turns each
 * RoomInsuranceTemplate into a row and back. Inserts go through an adapter that binds the fields
 * to an insert-or-replace statement. Money amounts pass through a BigDecimalConverter as text in
 * both directions. Reads map every column of a full-table select back into objects and set the row
 * id afterwards. Writes and the delete run inside a transaction that commits only if the statement
 * finishes without throwing, and every entry point first asserts that it is not inside a
 * suspending transaction.
 */
package insurance.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import converters.BigDecimalConverter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import ru.mibetec.model.insurance_templates.storage.RoomInsuranceTemplate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomInsuranceTemplateDao extends InsuranceTemplateDao {

    private final RoomDatabase __db;

    // Reused for every insert; its bind step maps one template onto the statement's seven
    // placeholders in column order.
    private final EntityInsertionAdapter __insertionAdapterOfRoomInsuranceTemplate;

    // Shared by writes and reads, so amounts are stored as text and parsed back with the same
    // rules.
    private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

    // Statement object that deleteAll acquires and releases on each call.
    private final SharedSQLiteStatement __deleteStatement;

    public RoomInsuranceTemplateDao(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRoomInsuranceTemplate = new EntityInsertionAdapter<RoomInsuranceTemplate>(__db) {
            @Override
            public String createQuery() {
                // Rows that clash on a unique key are replaced. A row id of 0 is inserted as NULL
                // through nullif, so a template without an assigned row id does not store 0 as its
                // id.
                return "INSERT OR REPLACE INTO `RoomInsuranceTemplate` (`templateId`,`templateCode`,`amout`,`absoluteFeeAmount`,`relativeFeePercent`,`title`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final RoomInsuranceTemplate value) {
                statement.bindLong(1, value.getTemplateId());
                if (value.getTemplateCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTemplateCode());
                }
                final String _tmp;
                // The amount is stored in the converter's string form, and a null result becomes
                // SQL NULL.
                _tmp = __bigDecimalConverter.fromBigDecimal(value.getAmout());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = __bigDecimalConverter.fromBigDecimal(value.getAbsoluteFeeAmount());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                // The Float percentage is bound with bindDouble, so it widens to double on the way
                // in and is read back with getFloat.
                if (value.getRelativeFeePercent() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, value.getRelativeFeePercent());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getTitle());
                }
                // Bound to the seventh placeholder, which is the nullif(?, 0) slot for the id
                // column.
                statement.bindLong(7, value.getRowId());
            }
        };
        this.__deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM RoomInsuranceTemplate";
                return _query;
            }
        };
    }

    @Override
    public void deleteAll() {
        // This is a blocking call, so it must not run inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteStatement.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released only after the transaction ends, so the next call can
            // reuse it.
            __deleteStatement.release(_stmt);
        }
    }

    @Override
    protected void insertRows(final List<RoomInsuranceTemplate> templates) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure on any row commits none
            // of them.
            __insertionAdapterOfRoomInsuranceTemplate.insert(templates);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected List<RoomInsuranceTemplate> getRows() {
        final String _sql = "SELECT * FROM RoomInsuranceTemplate";
        // Takes zero bind arguments because the select has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name once, before iterating, so a missing column throws
            // here rather than on each row.
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
            final int _cursorIndexOfTemplateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "templateCode");
            final int _cursorIndexOfAmout = CursorUtil.getColumnIndexOrThrow(_cursor, "amout");
            final int _cursorIndexOfAbsoluteFeeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "absoluteFeeAmount");
            final int _cursorIndexOfRelativeFeePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeFeePercent");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Sized from the cursor's row count; an empty table gives an empty list, not null.
            final List<RoomInsuranceTemplate> _result = new ArrayList<RoomInsuranceTemplate>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RoomInsuranceTemplate _item;
                final long _tmpTemplateId;
                _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
                final String _tmpTemplateCode;
                if (_cursor.isNull(_cursorIndexOfTemplateCode)) {
                    _tmpTemplateCode = null;
                } else {
                    _tmpTemplateCode = _cursor.getString(_cursorIndexOfTemplateCode);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAmout)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAmout);
                }
                final java.math.BigDecimal _tmpAmout;
                _tmpAmout = __bigDecimalConverter.toBigDecimal(_tmp);
                // The amount is required: if the converter yields null for the stored value,
                // including a NULL column, the whole read fails with IllegalStateException.
                if (_tmpAmout == null) {
                    throw new IllegalStateException("Expected non-null java.math.BigDecimal, but it was null.");
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAbsoluteFeeAmount)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfAbsoluteFeeAmount);
                }
                final java.math.BigDecimal _tmpAbsoluteFeeAmount;
                // Unlike the amount, the absolute fee may stay null.
                _tmpAbsoluteFeeAmount = __bigDecimalConverter.toBigDecimal(_tmp_1);
                final Float _tmpRelativeFeePercent;
                if (_cursor.isNull(_cursorIndexOfRelativeFeePercent)) {
                    _tmpRelativeFeePercent = null;
                } else {
                    _tmpRelativeFeePercent = _cursor.getFloat(_cursorIndexOfRelativeFeePercent);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                // The constructor takes every field except the row id, which is set separately
                // from the id column.
                _item = new RoomInsuranceTemplate(_tmpTemplateId,_tmpTemplateCode,_tmpAmout,_tmpAbsoluteFeeAmount,_tmpRelativeFeePercent,_tmpTitle);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setRowId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the query are released in finally, so an exception partway through
            // the read does not leak them.
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
