/*
 * Stores the main-page list of vehicle types in one SQLite table through Room and reads it back as
 * objects. Writes go through a prepared insert adapter whose bind step maps each object field to
 * one of thirteen placeholders. A shared delete statement clears the table. Reads run one SELECT
 * and rebuild each object from its columns in orderIndex order. Every method opens its own
 * transaction on the shared RoomDatabase, so each call commits or rolls back as a unit.
 */
package ru.mibetec.model.vehicle_form_type.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import converters.ListConverter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MainPageVehicleFormTypeDaoImpl implements MainPageVehicleFormTypeDao {
    /**
     * Database shared by all three operations; every method begins and ends a transaction on it.
     */
    private final RoomDatabase database;

    /**
     * Prepared insert for one table, reused for each object in the list passed to
     * insertMainPageVehicleTypes.
     */
    private final EntityInsertionAdapter<VehicleTypeNewForMainPage> vehicleTypeInsertionAdapter;

    /**
     * Turns the tag list into one string column on write and back into a list on read; it is
     * created here rather than supplied by the caller.
     */
    private final ListConverter listConverter = new ListConverter();

    /**
     * Compiled once and reused: acquire hands out the cached statement, and release returns it for
     * the next clear.
     */
    private final SharedSQLiteStatement deleteVehicleTypesMainPageStatement;

    /**
     * Wires the insert adapter and the delete statement to the given database.
     */
    public MainPageVehicleFormTypeDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.vehicleTypeInsertionAdapter = new EntityInsertionAdapter<VehicleTypeNewForMainPage>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes with a stored row on a primary or unique key
                // replaces it instead of failing the batch; the thirteen columns here must stay in
                // the same order as the bind indices below.
                return "INSERT OR REPLACE INTO `VehicleTypeNewForMainPage` (`vehicleTypeId`,`name`,`description`,`extraDescription`,`isDefault`,`rawTags`,`maxWeightKg`,`defaultShippingWeightKg`,`isTotalWeightEditable`,`isRequireLoadingEnabled`,`isMotoboxRequiredEnabled`,`isCargoDimensionEnabled`,`orderIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    VehicleTypeNewForMainPage value) {
                // Indices start at 1 and follow the column list above; null strings are bound as
                // SQL NULL rather than passed to bindString.
                statement.bindLong(1, value.getVehicleTypeId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDescription());
                }
                if (value.getExtraDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getExtraDescription());
                }
                // Booleans are stored as 1 or 0, and the reader treats any non-zero value as true.
                statement.bindLong(5, value.isDefault() ? 1L : 0L);
                // The tag list becomes one string, and a null result from the converter is stored
                // as NULL.
                String _tmp = listConverter.fromList(value.getRawTags());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
                // Weights and orderIndex are always bound as numbers, with no null branch.
                statement.bindLong(7, value.getMaxWeightKg());
                statement.bindLong(8, value.getDefaultShippingWeightKg());
                statement.bindLong(9, value.isTotalWeightEditable() ? 1L : 0L);
                statement.bindLong(10, value.isRequireLoadingEnabled() ? 1L : 0L);
                statement.bindLong(11, value.isMotoboxRequiredEnabled() ? 1L : 0L);
                statement.bindLong(12, value.isCargoDimensionEnabled() ? 1L : 0L);
                statement.bindLong(13, value.getOrderIndex());
            }
        };
        this.deleteVehicleTypesMainPageStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM VehicleTypeNewForMainPage";
            }
        };
    }

    @Override
    public void insertMainPageVehicleTypes(final List<VehicleTypeNewForMainPage> vtnList) {
        // Room's guard that this blocking call is not made from inside a suspending transaction;
        // it runs before the transaction starts.
        this.database.assertNotSuspendingTransaction();
        // One transaction covers the whole list: if any row fails, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of this call. An empty list commits with
        // no rows written.
        this.database.beginTransaction();
        try {
            this.vehicleTypeInsertionAdapter.insert(vtnList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clearMainPageVehicleTypes() {
        this.database.assertNotSuspendingTransaction();
        // The statement is taken before the transaction and released only after endTransaction in
        // the finally block, so it is returned for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteVehicleTypesMainPageStatement.acquire();
        this.database.beginTransaction();
        try {
            // There is no WHERE clause, so every row is removed.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteVehicleTypesMainPageStatement.release(_stmt);
        }
    }

    @Override
    public List<VehicleTypeNewForMainPage> loadMainPageVehicleTypes() throws JSONException {
        // Rows come back ascending by orderIndex; rows with equal orderIndex have no guaranteed
        // order among them.
        final String _sql = "SELECT * FROM VehicleTypeNewForMainPage ORDER BY orderIndex ASC";
        // Zero bound arguments, because the SQL has no placeholders; the query object is released
        // in the inner finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // The read runs inside a transaction that is marked successful only after every row has
        // been converted; a failure while building objects ends it without that mark.
        this.database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
                // Looking up each column by name throws at once if the table lacks one, before any
                // row is read.
                final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeId");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfExtraDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "extraDescription");
                final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
                final int _cursorIndexOfRawTags = CursorUtil.getColumnIndexOrThrow(_cursor, "rawTags");
                final int _cursorIndexOfMaxWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "maxWeightKg");
                final int _cursorIndexOfDefaultShippingWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultShippingWeightKg");
                final int _cursorIndexOfIsTotalWeightEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "isTotalWeightEditable");
                final int _cursorIndexOfIsRequireLoadingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequireLoadingEnabled");
                final int _cursorIndexOfIsMotoboxRequiredEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMotoboxRequiredEnabled");
                final int _cursorIndexOfIsCargoDimensionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCargoDimensionEnabled");
                final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
                // Sized from the row count; an empty table yields an empty list, not null.
                final List<VehicleTypeNewForMainPage> _result = new ArrayList<VehicleTypeNewForMainPage>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final VehicleTypeNewForMainPage _item;
                    final long _tmpVehicleTypeId;
                    _tmpVehicleTypeId = _cursor.getLong(_cursorIndexOfVehicleTypeId);
                    final String _tmpName;
                    // Each nullable text column is checked with isNull first, so SQL NULL becomes
                    // a Java null.
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final String _tmpExtraDescription;
                    if (_cursor.isNull(_cursorIndexOfExtraDescription)) {
                        _tmpExtraDescription = null;
                    } else {
                        _tmpExtraDescription = _cursor.getString(_cursorIndexOfExtraDescription);
                    }
                    final boolean _tmpIsDefault;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                    // Any non-zero integer reads as true, matching the 1/0 written by bind.
                    _tmpIsDefault = _tmp != 0;
                    final List<String> _tmpRawTags;
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfRawTags)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfRawTags);
                    }
                    // The stored string, or null when the column is NULL, goes back through the
                    // converter to rebuild the tag list.
                    _tmpRawTags = listConverter.toList(_tmp_1);
                    final long _tmpMaxWeightKg;
                    _tmpMaxWeightKg = _cursor.getLong(_cursorIndexOfMaxWeightKg);
                    final long _tmpDefaultShippingWeightKg;
                    _tmpDefaultShippingWeightKg = _cursor.getLong(_cursorIndexOfDefaultShippingWeightKg);
                    final boolean _tmpIsTotalWeightEditable;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsTotalWeightEditable);
                    _tmpIsTotalWeightEditable = _tmp_2 != 0;
                    final boolean _tmpIsRequireLoadingEnabled;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsRequireLoadingEnabled);
                    _tmpIsRequireLoadingEnabled = _tmp_3 != 0;
                    final boolean _tmpIsMotoboxRequiredEnabled;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsMotoboxRequiredEnabled);
                    _tmpIsMotoboxRequiredEnabled = _tmp_4 != 0;
                    final boolean _tmpIsCargoDimensionEnabled;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsCargoDimensionEnabled);
                    _tmpIsCargoDimensionEnabled = _tmp_5 != 0;
                    final int _tmpOrderIndex;
                    _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
                    // Constructor arguments follow the same column order as the insert,
                    // vehicleTypeId first and orderIndex last.
                    _item = new VehicleTypeNewForMainPage(_tmpVehicleTypeId,_tmpName,_tmpDescription,_tmpExtraDescription,_tmpIsDefault,_tmpRawTags,_tmpMaxWeightKg,_tmpDefaultShippingWeightKg,_tmpIsTotalWeightEditable,_tmpIsRequireLoadingEnabled,_tmpIsMotoboxRequiredEnabled,_tmpIsCargoDimensionEnabled,_tmpOrderIndex);
                    _result.add(_item);
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the query released before the outer finally ends the
                // transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns an empty list; the converter this class uses is the listConverter field built above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
