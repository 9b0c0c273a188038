/*
 * Persists vehicle types, the order form types owned by each vehicle type, and the weight-fee
 * settings owned by each order form type in three SQLite tables through Room, and reads them back
 * as a three-level tree. Each insert and delete method runs its own transaction on the shared
 * RoomDatabase, using a prepared insert adapter or a shared delete statement per table.
 * loadVehicleTypes reads the vehicle types, collects their ids, and calls a helper that queries
 * order form types by owner id. That helper in turn collects order form type ids and queries
 * weight-fee settings by owner id. Both helpers fill lists the caller already holds, so the caller
 * must create those keyed lists before calling them.
 */
package ru.mibetec.model.vehicle_form_type.local;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import converters.ListConverter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class VehicleFormTypeDaoImpl implements VehicleFormTypeDao {
    /**
     * Shared by every method: each public method begins and ends a transaction on it, and the
     * relation helpers query it inside the transaction opened by loadVehicleTypes.
     */
    private final RoomDatabase database;

    /**
     * Prepared insert for vehicle types, reused for each element of the list given to
     * insertVehicleTypes.
     */
    private final EntityInsertionAdapter<VehicleTypeNew> vehicleTypeInsertionAdapter;

    /**
     * Converts the vehicle-type tag list to one string column and back; it is created here rather
     * than supplied by the caller.
     */
    private final ListConverter listConverter = new ListConverter();

    /**
     * Prepared insert for a single order form type, used by insertOrderFormType to get back the
     * row id.
     */
    private final EntityInsertionAdapter<OrderFormTypeEntity> orderFormTypeInsertionAdapter;

    /**
     * Prepared insert for weight-fee settings, reused for each element of the list given to
     * insertWeightFeeSettings.
     */
    private final EntityInsertionAdapter<WeightFeeSettingEntity> weightFeeSettingInsertionAdapter;

    /**
     * Each of the three delete statements is compiled once and handed out by acquire, then
     * returned by release after the delete's transaction ends.
     */
    private final SharedSQLiteStatement deleteWeightFeeSettingsStatement;

    private final SharedSQLiteStatement deleteOrderFormTypesStatement;

    private final SharedSQLiteStatement deleteVehicleTypesStatement;

    /**
     * Only wires each adapter and delete statement to the given database; the tables are touched
     * only when a method runs.
     */
    public VehicleFormTypeDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.vehicleTypeInsertionAdapter = new EntityInsertionAdapter<VehicleTypeNew>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets a row that clashes on a primary or unique key replace the stored
                // row; the thirteen columns must stay in step with bind indices 1 to 13.
                return "INSERT OR REPLACE INTO `VehicleTypeNew` (`vehicleTypeId`,`name`,`description`,`extraDescription`,`isDefault`,`rawTags`,`maxWeightKg`,`defaultShippingWeightKg`,`isTotalWeightEditable`,`isRequireLoadingEnabled`,`isMotoboxRequiredEnabled`,`isCargoDimensionEnabled`,`orderIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VehicleTypeNew value) {
                // Null strings become SQL NULL, booleans are written as 1 or 0, and weights and
                // orderIndex are always written as numbers.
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
                statement.bindLong(5, value.isDefault() ? 1L : 0L);
                // The tag list is written as the converter's string, or as NULL when the converter
                // returns null.
                String _tmp = listConverter.fromList(value.getRawTags());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
                statement.bindLong(7, value.getMaxWeightKg());
                statement.bindLong(8, value.getDefaultShippingWeightKg());
                statement.bindLong(9, value.isTotalWeightEditable() ? 1L : 0L);
                statement.bindLong(10, value.isRequireLoadingEnabled() ? 1L : 0L);
                statement.bindLong(11, value.isMotoboxRequiredEnabled() ? 1L : 0L);
                statement.bindLong(12, value.isCargoDimensionEnabled() ? 1L : 0L);
                statement.bindLong(13, value.getOrderIndex());
            }
        };
        this.orderFormTypeInsertionAdapter = new EntityInsertionAdapter<OrderFormTypeEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 gets a row id
                // chosen by SQLite if id is the table's integer primary key. A non-zero id is
                // written as given and replaces any row with that key. Example: id 0 is inserted
                // as NULL, SQLite might assign 7, and insertAndReturnId passes 7 back.
                return "INSERT OR REPLACE INTO `OrderFormTypeEntity` (`id`,`vehicleTypeOwnerId`,`formType`,`title`,`shortText`,`minPrice`,`defaultPaymentPoint`,`isInsuranceSettingVisible`,`isTotalWeightEditable`,`maxWeightKg`,`defaultShippingWeightKg`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    OrderFormTypeEntity value) {
                // Binding the raw id covers both cases, because the SQL, not this code, maps 0 to
                // NULL.
                statement.bindLong(1, value.getId());
                // The owner id links this row to a vehicle type;
                // __fetchRelationshipOrderFormTypeEntity groups rows by this column.
                statement.bindLong(2, value.getVehicleTypeOwnerId());
                if (value.getFormType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getFormType());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getTitle());
                }
                if (value.getShortText() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getShortText());
                }
                if (value.getMinPrice() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getMinPrice());
                }
                if (value.getDefaultPaymentPoint() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getDefaultPaymentPoint());
                }
                statement.bindLong(8, value.isInsuranceSettingVisible() ? 1L : 0L);
                statement.bindLong(9, value.isTotalWeightEditable() ? 1L : 0L);
                // Unlike the vehicle-type table, these two weights are nullable boxed Longs and
                // are stored as NULL when absent.
                if (value.getMaxWeightKg() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.getMaxWeightKg());
                }
                if (value.getDefaultShippingWeightKg() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, value.getDefaultShippingWeightKg());
                }
            }
        };
        this.weightFeeSettingInsertionAdapter = new EntityInsertionAdapter<WeightFeeSettingEntity>(__db) {
            @Override
            public String createQuery() {
                // Same nullif(?, 0) rule as for order form types: an id of 0 lets SQLite assign
                // one.
                return "INSERT OR REPLACE INTO `WeightFeeSettingEntity` (`id`,`orderFormTypeOwnerId`,`defaultWeightKg`,`maxWeightKg`,`weightFeeAmount`,`isDefault`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    WeightFeeSettingEntity value) {
                statement.bindLong(1, value.getId());
                // The owner id is matched against order form type ids by
                // __fetchRelationshipWeightFeeSettingEntity.
                statement.bindLong(2, value.getOrderFormTypeOwnerId());
                statement.bindLong(3, value.getDefaultWeightKg());
                statement.bindLong(4, value.getMaxWeightKg());
                // The fee amount is kept as text, or as NULL when absent.
                if (value.getWeightFeeAmount() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getWeightFeeAmount());
                }
                statement.bindLong(6, value.isDefault() ? 1L : 0L);
            }
        };
        this.deleteWeightFeeSettingsStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM WeightFeeSettingEntity";
            }
        };
        this.deleteOrderFormTypesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM OrderFormTypeEntity";
            }
        };
        this.deleteVehicleTypesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM VehicleTypeNew";
            }
        };
    }

    @Override
    public void insertVehicleTypes(final List<VehicleTypeNew> vtnList) {
        this.database.assertNotSuspendingTransaction();
        // One transaction for the whole list: a failing row skips setTransactionSuccessful, so
        // endTransaction rolls back every row of this call; an empty list writes nothing.
        this.database.beginTransaction();
        try {
            this.vehicleTypeInsertionAdapter.insert(vtnList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteVehicleTypes() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns to the shared slot even if the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteVehicleTypesStatement.acquire();
        this.database.beginTransaction();
        try {
            // There is no WHERE clause, so every vehicle-type row is removed.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteVehicleTypesStatement.release(_stmt);
        }
    }

    @Override
    public void insertWeightFeeSettings(final List<WeightFeeSettingEntity> settings) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Inserts all settings in one transaction, with the same rollback rule as
            // insertVehicleTypes.
            this.weightFeeSettingInsertionAdapter.insert(settings);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteWeightFeeSettings() {
        this.database.assertNotSuspendingTransaction();
        // Same acquire, transaction and release order as deleteVehicleTypes; every fee-setting row
        // is removed.
        final SupportSQLiteStatement _stmt = this.deleteWeightFeeSettingsStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteWeightFeeSettingsStatement.release(_stmt);
        }
    }

    @Override
    public void deleteOrderFormTypes() {
        this.database.assertNotSuspendingTransaction();
        // Same pattern again; every order form type row is removed.
        final SupportSQLiteStatement _stmt = this.deleteOrderFormTypesStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteOrderFormTypesStatement.release(_stmt);
        }
    }

    @Override
    public long insertOrderFormType(final OrderFormTypeEntity type) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the row id of the inserted row. With an input id of 0 this is the id SQLite
            // assigned, which is the value fee settings must carry in orderFormTypeOwnerId to be
            // loaded under this form type.
            long _result = this.orderFormTypeInsertionAdapter.insertAndReturnId(type);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void resetAll() {
        // Delegates to the interface helper, which runs the three deletes one after another, each
        // in its own transaction; no transaction spans all three here.
        VehicleFormTypeDao.DefaultImpls.resetAll(this);
    }

    @Override
    public List<NewVehicleTypeData> loadVehicleTypes() throws JSONException {
        // Vehicle types come back ascending by orderIndex; their order form type lists are
        // attached afterwards.
        final String _sql = "SELECT * FROM VehicleTypeNew ORDER BY orderIndex ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // The transaction keeps the vehicle-type rows and the relation queries run by the helpers
        // on one consistent view. It is marked successful only after the whole tree is built.
        this.database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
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
                // Maps each vehicleTypeId to the list that will receive its order form types;
                // LongSparseArray keeps keys sorted and holds one entry per distinct id.
                final LongSparseArray<ArrayList<VehicleFormTypeItem>> _collectionByVehicleTypeId = new LongSparseArray<ArrayList<VehicleFormTypeItem>>();
                // The first pass only registers ids with empty lists; no objects are built yet.
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfVehicleTypeId);
                    ArrayList<VehicleFormTypeItem> _tmpRelation = _collectionByVehicleTypeId.get(_tmpKey);
                    if (_tmpRelation == null) {
                        _tmpRelation = new ArrayList();
                        _collectionByVehicleTypeId.put(_tmpKey, _tmpRelation);
                    }
                }
                // Rewinds to before the first row so the second pass sees every row again; without
                // it, the second loop would start past the end and return an empty result.
                _cursor.moveToPosition(-1);
                // Fills the lists in the map in place from the order form type table, so each list
                // must exist before this call.
                __fetchRelationshipOrderFormTypeEntity(_collectionByVehicleTypeId);
                final List<NewVehicleTypeData> _result = new ArrayList<NewVehicleTypeData>(_cursor.getCount());
                // The second pass builds each vehicle type from the same columns the insert
                // adapter writes.
                while (_cursor.moveToNext()) {
                    final VehicleTypeNew _tmpVehicleType;
                    final long _tmpVehicleTypeId;
                    _tmpVehicleTypeId = _cursor.getLong(_cursorIndexOfVehicleTypeId);
                    final String _tmpName;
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
                    // Any non-zero integer reads as true.
                    _tmpIsDefault = _tmp != 0;
                    final List<String> _tmpRawTags;
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfRawTags)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfRawTags);
                    }
                    // Restores the tag list from the stored string, passing null when the column
                    // is NULL.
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
                    _tmpVehicleType = new VehicleTypeNew(_tmpVehicleTypeId,_tmpName,_tmpDescription,_tmpExtraDescription,_tmpIsDefault,_tmpRawTags,_tmpMaxWeightKg,_tmpDefaultShippingWeightKg,_tmpIsTotalWeightEditable,_tmpIsRequireLoadingEnabled,_tmpIsMotoboxRequiredEnabled,_tmpIsCargoDimensionEnabled,_tmpOrderIndex);
                    final ArrayList<VehicleFormTypeItem> _tmpOrderFormTypeItemsList;
                    final long _tmpKey_1;
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfVehicleTypeId);
                    // Looks up the list the helper filled; a vehicle type with no order form types
                    // keeps the empty list registered in the first pass.
                    _tmpOrderFormTypeItemsList = _collectionByVehicleTypeId.get(_tmpKey_1);
                    final List<VehicleFormTypeItem> _tmpOrderFormTypeItemsCollection;
                    if (_tmpOrderFormTypeItemsList != null) {
                        _tmpOrderFormTypeItemsCollection = _tmpOrderFormTypeItemsList;
                    } else {
                        _tmpOrderFormTypeItemsCollection = new ArrayList<VehicleFormTypeItem>();
                    }
                    final NewVehicleTypeData _item;
                    // Pairs the vehicle type with its order form type items.
                    _item = new NewVehicleTypeData(_tmpVehicleType,_tmpOrderFormTypeItemsCollection);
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
     * Loads order form types whose vehicleTypeOwnerId is a key of _map and appends each one,
     * wrapped with its weight-fee settings, to the list stored under that key. Results go only
     * into the caller's lists, and nothing is returned. Keys with no matching rows leave their
     * lists untouched, so those vehicle types keep empty lists.
     */
    private void __fetchRelationshipOrderFormTypeEntity(
            final LongSparseArray<ArrayList<VehicleFormTypeItem>> _map) {
        // With no keys there is nothing to ask for, and no empty IN list is built.
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are processed in batches of 999.
        if (_map.size() > 999) {
            // Example: 2,500 keys are copied into batches of 999, 999 and 502. Each batch is
            // passed back into this method and takes the single-query path below. It fills the
            // same list objects the caller holds, because the lists themselves are shared, not
            // copied.
            LongSparseArray<ArrayList<VehicleFormTypeItem>> _tmpInnerMap = new LongSparseArray<ArrayList<VehicleFormTypeItem>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    __fetchRelationshipOrderFormTypeEntity(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<VehicleFormTypeItem>>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the last partial batch; when the key count is an exact multiple of 999, the
            // loop has already sent everything and _tmpIndex is 0.
            if (_tmpIndex > 0) {
                __fetchRelationshipOrderFormTypeEntity(_tmpInnerMap);
            }
            // The large map itself is never queried directly.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Builds WHERE vehicleTypeOwnerId IN (...) with one placeholder per key; for example,
        // three keys give IN (?,?,?).
        _stringBuilder.append("SELECT `id`,`vehicleTypeOwnerId`,`formType`,`title`,`shortText`,`minPrice`,`defaultPaymentPoint`,`isInsuranceSettingVisible`,`isTotalWeightEditable`,`maxWeightKg`,`defaultShippingWeightKg` FROM `OrderFormTypeEntity` WHERE `vehicleTypeOwnerId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // There is one bound argument per key.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's sorted order, starting at index 1.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // There is no ORDER BY, so form types within one vehicle's list follow whatever order
        // SQLite returns them in.
        final Cursor _cursor = DBUtil.query(this.database, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vehicleTypeOwnerId");
            // If the owner column is absent from the result, no rows are attached and the lists
            // stay empty.
            if (_itemKeyIndex == -1) {
                return;
            }
            // These fixed positions match the SELECT column list above, so any change to that list
            // must move these indices too.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfVehicleTypeOwnerId = 1;
            final int _cursorIndexOfFormType = 2;
            final int _cursorIndexOfTitle = 3;
            final int _cursorIndexOfShortText = 4;
            final int _cursorIndexOfMinPrice = 5;
            final int _cursorIndexOfDefaultPaymentPoint = 6;
            final int _cursorIndexOfIsInsuranceSettingVisible = 7;
            final int _cursorIndexOfIsTotalWeightEditable = 8;
            final int _cursorIndexOfMaxWeightKg = 9;
            final int _cursorIndexOfDefaultShippingWeightKg = 10;
            // Column 0 is the order form type id, the key under which its weight-fee settings are
            // grouped.
            final int _cursorIndexOfId_1 = 0;
            // Maps each order form type id in this result to a list that the weight-fee helper
            // fills.
            final LongSparseArray<ArrayList<WeightFeeSettingEntity>> _collectionWeightFeeSettings = new LongSparseArray<ArrayList<WeightFeeSettingEntity>>();
            // The first pass over the order form types only registers their ids, mirroring the
            // vehicle-type pass in loadVehicleTypes.
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId_1);
                ArrayList<WeightFeeSettingEntity> _tmpRelation = _collectionWeightFeeSettings.get(_tmpKey);
                if (_tmpRelation == null) {
                    _tmpRelation = new ArrayList();
                    _collectionWeightFeeSettings.put(_tmpKey, _tmpRelation);
                }
            }
            // Rewinds so the next loop starts at the first row again.
            _cursor.moveToPosition(-1);
            // Fills every registered list with its fee settings before any item is built, which
            // the second loop relies on.
            __fetchRelationshipWeightFeeSettingEntity(_collectionWeightFeeSettings);
            while (_cursor.moveToNext()) {
                // Finds the caller's list for this row's vehicle type; a row whose owner id is not
                // a key in this batch is skipped.
                final ArrayList<VehicleFormTypeItem> _tmpRelation_1 = _map.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation_1 != null) {
                    final OrderFormTypeEntity _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpVehicleTypeOwnerId;
                    _tmpVehicleTypeOwnerId = _cursor.getLong(_cursorIndexOfVehicleTypeOwnerId);
                    final String _tmpFormType;
                    if (_cursor.isNull(_cursorIndexOfFormType)) {
                        _tmpFormType = null;
                    } else {
                        _tmpFormType = _cursor.getString(_cursorIndexOfFormType);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpShortText;
                    if (_cursor.isNull(_cursorIndexOfShortText)) {
                        _tmpShortText = null;
                    } else {
                        _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
                    }
                    final String _tmpMinPrice;
                    if (_cursor.isNull(_cursorIndexOfMinPrice)) {
                        _tmpMinPrice = null;
                    } else {
                        _tmpMinPrice = _cursor.getString(_cursorIndexOfMinPrice);
                    }
                    final String _tmpDefaultPaymentPoint;
                    if (_cursor.isNull(_cursorIndexOfDefaultPaymentPoint)) {
                        _tmpDefaultPaymentPoint = null;
                    } else {
                        _tmpDefaultPaymentPoint = _cursor.getString(_cursorIndexOfDefaultPaymentPoint);
                    }
                    final boolean _tmpIsInsuranceSettingVisible;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsInsuranceSettingVisible);
                    // Non-zero reads as true.
                    _tmpIsInsuranceSettingVisible = _tmp != 0;
                    final boolean _tmpIsTotalWeightEditable;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsTotalWeightEditable);
                    _tmpIsTotalWeightEditable = _tmp_1 != 0;
                    // Both weights stay null when the column is NULL, matching the nullable
                    // binding on insert.
                    final Long _tmpMaxWeightKg;
                    if (_cursor.isNull(_cursorIndexOfMaxWeightKg)) {
                        _tmpMaxWeightKg = null;
                    } else {
                        _tmpMaxWeightKg = _cursor.getLong(_cursorIndexOfMaxWeightKg);
                    }
                    final Long _tmpDefaultShippingWeightKg;
                    if (_cursor.isNull(_cursorIndexOfDefaultShippingWeightKg)) {
                        _tmpDefaultShippingWeightKg = null;
                    } else {
                        _tmpDefaultShippingWeightKg = _cursor.getLong(_cursorIndexOfDefaultShippingWeightKg);
                    }
                    _item_1 = new OrderFormTypeEntity(_tmpId,_tmpVehicleTypeOwnerId,_tmpFormType,_tmpTitle,_tmpShortText,_tmpMinPrice,_tmpDefaultPaymentPoint,_tmpIsInsuranceSettingVisible,_tmpIsTotalWeightEditable,_tmpMaxWeightKg,_tmpDefaultShippingWeightKg);
                    final ArrayList<WeightFeeSettingEntity> _tmpWeightFeeSettingsCollection;
                    final long _tmpKey_1;
                    // Reads the id again from column 0 to find this form type's fee-setting list.
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfId_1);
                    final ArrayList<WeightFeeSettingEntity> _tmpRelation_2;
                    _tmpRelation_2 = _collectionWeightFeeSettings.get(_tmpKey_1);
                    if (_tmpRelation_2 != null) {
                        _tmpWeightFeeSettingsCollection = _tmpRelation_2;
                    } else {
                        _tmpWeightFeeSettingsCollection = new ArrayList<WeightFeeSettingEntity>();
                    }
                    final VehicleFormTypeItem _item_2;
                    // Wraps the form type with its fee settings and appends it to the vehicle
                    // type's list.
                    _item_2 = new VehicleFormTypeItem(_item_1,_tmpWeightFeeSettingsCollection);
                    _tmpRelation_1.add(_item_2);
                }
            }
        } finally {
            // The cursor is closed here even on the early return above.
            _cursor.close();
        }
    }

    /**
     * Loads weight-fee settings whose orderFormTypeOwnerId is a key of _map and appends each to
     * the list under that key; ids with no settings keep empty lists. It queries this one table
     * and goes no deeper.
     */
    private void __fetchRelationshipWeightFeeSettingEntity(
            final LongSparseArray<ArrayList<WeightFeeSettingEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are processed in batches of 999.
        if (_map.size() > 999) {
            // Same batching as the order-form helper: more than 999 keys are split into groups of
            // at most 999, and each group re-enters this method.
            LongSparseArray<ArrayList<WeightFeeSettingEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<WeightFeeSettingEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    __fetchRelationshipWeightFeeSettingEntity(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<WeightFeeSettingEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshipWeightFeeSettingEntity(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The query gets one placeholder per order form type id inside IN (...).
        _stringBuilder.append("SELECT `id`,`orderFormTypeOwnerId`,`defaultWeightKg`,`maxWeightKg`,`weightFeeAmount`,`isDefault` FROM `WeightFeeSettingEntity` WHERE `orderFormTypeOwnerId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // There is no ORDER BY, so settings within one list follow SQLite's return order.
        final Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orderFormTypeOwnerId");
            // Without the owner column, no settings are attached.
            if (_itemKeyIndex == -1) {
                return;
            }
            // These positions follow the SELECT column list; keep them in step with it.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfOrderFormTypeOwnerId = 1;
            final int _cursorIndexOfDefaultWeightKg = 2;
            final int _cursorIndexOfMaxWeightKg = 3;
            final int _cursorIndexOfWeightFeeAmount = 4;
            final int _cursorIndexOfIsDefault = 5;
            while (_cursor.moveToNext()) {
                // Groups rows by owner id; rows for ids outside this batch are skipped.
                final ArrayList<WeightFeeSettingEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final WeightFeeSettingEntity _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpOrderFormTypeOwnerId;
                    _tmpOrderFormTypeOwnerId = _cursor.getLong(_cursorIndexOfOrderFormTypeOwnerId);
                    final long _tmpDefaultWeightKg;
                    _tmpDefaultWeightKg = _cursor.getLong(_cursorIndexOfDefaultWeightKg);
                    final long _tmpMaxWeightKg;
                    _tmpMaxWeightKg = _cursor.getLong(_cursorIndexOfMaxWeightKg);
                    final String _tmpWeightFeeAmount;
                    if (_cursor.isNull(_cursorIndexOfWeightFeeAmount)) {
                        _tmpWeightFeeAmount = null;
                    } else {
                        _tmpWeightFeeAmount = _cursor.getString(_cursorIndexOfWeightFeeAmount);
                    }
                    final boolean _tmpIsDefault;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                    // Non-zero reads as true.
                    _tmpIsDefault = _tmp != 0;
                    _item_1 = new WeightFeeSettingEntity(_tmpId,_tmpOrderFormTypeOwnerId,_tmpDefaultWeightKg,_tmpMaxWeightKg,_tmpWeightFeeAmount,_tmpIsDefault);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns an empty list; the converter used here is the listConverter field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
