/*
 * Stores and reads vehicle types in the VehicleType table of a Room database. The constructor
 * prepares one reusable insert statement, which maps each entity field to a column, and one
 * reusable delete statement. The two query methods rebuild entities from cursor rows, column by
 * column. Every operation first asserts that no suspending transaction is active, then runs in its
 * own transaction that ends in a finally block, so an exception leaves nothing committed. Tag
 * lists go through one ListConverter both ways: to a string on write and back to a list on read.
 */
package ru.mibetec.model.vehicle_type.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.ListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public final class VehicleTypeDaoImpl implements VehicleTypeDao {
    /**
     * Database given to the constructor; every method begins, commits and ends its transactions on
     * it.
     */
    private final RoomDatabase __db;

    /**
     * Insert helper whose SQL is built once from createQuery and reused; each entity is bound to
     * it through bind.
     */
    private final EntityInsertionAdapter<VehicleType> __insertionAdapterOfVehicleType;

    /**
     * Converter shared by writes and reads, so rawTags only round-trips if fromList and toList
     * stay inverse to each other.
     */
    private final ListConverter converter = new ListConverter();

    /**
     * Shared delete statement; it must be acquired before use and released afterwards so the next
     * call can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public VehicleTypeDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfVehicleType = new EntityInsertionAdapter<VehicleType>(db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row that breaks a uniqueness constraint replace the
                // stored row instead of raising an error.
                return "INSERT OR REPLACE INTO `VehicleType` (`vehicleTypeId`,`parentId`,`isSubtype`,`name`,`clientMobileAppLocalName`,`description`,`rawTags`,`defaultWeightKg`,`maxWeightKg`,`sortOrder`,`isCreateOrderAllowed`,`isDefault`,`isRequireLoadingEnabled`,`isMotoboxRequiredEnabled`,`isCargoDimensionEnabled`,`isInsuranceVisible`,`isTotalWeightEditable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VehicleType vehicleType) {
                // Placeholders are 1-based and follow the column list in createQuery, so 1 is
                // vehicleTypeId and 17 is isTotalWeightEditable; changing one side without the
                // other writes values into the wrong columns.
                statement.bindLong(1, vehicleType.getVehicleTypeId());
                // A null parent is stored as SQL NULL, and that NULL is what getRootVehicleTypes
                // selects on.
                if (vehicleType.getParentId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, vehicleType.getParentId());
                }
                // Booleans are stored as 1 or 0, and the readers turn them back with a non-zero
                // test.
                statement.bindLong(3, (long) (vehicleType.isSubtype() ? 1 : 0));
                // Text columns bind NULL explicitly because bindString does not take a null value.
                if (vehicleType.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, vehicleType.getName());
                }
                if (vehicleType.getClientMobileAppLocalName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, vehicleType.getClientMobileAppLocalName());
                }
                if (vehicleType.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, vehicleType.getDescription());
                }
                // The shared converter serialises the tags; a null result is stored as NULL, and
                // on read toList receives that null back.
                String createFromString = VehicleTypeDaoImpl.this.converter.fromList(vehicleType.getRawTags());
                if (createFromString == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, createFromString);
                }
                // Weights and sort order are written as integers through bindLong.
                statement.bindLong(8, vehicleType.getDefaultWeightKg());
                statement.bindLong(9, vehicleType.getMaxWeightKg());
                statement.bindLong(10, vehicleType.getSortOrder());
                statement.bindLong(11, (long) (vehicleType.isCreateOrderAllowed() ? 1 : 0));
                statement.bindLong(12, (long) (vehicleType.isDefault() ? 1 : 0));
                statement.bindLong(13, (long) (vehicleType.isRequireLoadingEnabled() ? 1 : 0));
                statement.bindLong(14, (long) (vehicleType.isMotoboxRequiredEnabled() ? 1 : 0));
                statement.bindLong(15, (long) (vehicleType.isCargoDimensionEnabled() ? 1 : 0));
                statement.bindLong(16, (long) (vehicleType.isInsuranceVisible() ? 1 : 0));
                statement.bindLong(17, (long) (vehicleType.isTotalWeightEditable() ? 1 : 0));
            }
        };
        // Clears every row of the table; the statement carries no arguments, so it is acquired and
        // released as is.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM VehicleType";
            }
        };
    }

    /**
     * Returns the immutable empty list from Collections, typed as a list of classes.
     */
    public static List<Class<?>> emptyList() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        // Room check that fails at once when this blocking method is called while a suspending
        // transaction is active.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        this.__db.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Releasing in finally hands the shared statement back even after a failure, so a
            // later deleteAll can acquire it again.
            this.__preparedStmtOfDeleteAll.release(statement);
        }

    }

    @Override
    public List<VehicleType> getChildren(long parent_id) throws JSONException {
        // One bound argument. A NULL parentId never equals it, so root types never appear here.
        // There is no ORDER BY, so rows come back in whatever order SQLite yields. Example:
        // parent_id 7 returns every row whose parentId is 7.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM VehicleType WHERE VehicleType.parentId = ?", 1);
        query.bindLong(1, parent_id);
        this.__db.assertNotSuspendingTransaction();
        // The read runs in a transaction that is marked successful only after every row is mapped;
        // the outer finally ends it even when decoding throws.
        this.__db.beginTransaction();

        List vehicleTypes;
        try {
            // The false argument tells DBUtil not to copy the cursor, and the null means no
            // cancellation signal is passed.
            Cursor cursor = DBUtil.query(this.__db, query, false, null);

            try {
                // Column positions are resolved by name once, before the loop;
                // getColumnIndexOrThrow throws if the result lacks any column, so a schema
                // mismatch fails here and not partway through a row.
                int vehicleTypeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleTypeId");
                int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                int isSubtypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSubtype");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int localNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientMobileAppLocalName");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                int rawTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rawTags");
                int defaultWeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultWeightKg");
                int maxWeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxWeightKg");
                int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                int createOrderAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCreateOrderAllowed");
                int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
                int requireLoadingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRequireLoadingEnabled");
                int motoboxRequiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMotoboxRequiredEnabled");
                int cargoDimensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCargoDimensionEnabled");
                int insuranceVisibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isInsuranceVisible");
                int totalWeightEditableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTotalWeightEditable");
                // The list is presized to the row count; an empty result gives an empty list,
                // never null.
                vehicleTypes = new ArrayList(cursor.getCount());

                while (cursor.moveToNext()) {
                    long vehicleTypeId = cursor.getLong(vehicleTypeIdIndex);
                    Long parentId;

                    // isNull is checked first because getLong cannot tell a stored NULL apart from
                    // a number, and a root row must come back with a null parent.
                    if (cursor.isNull(parentIdIndex)) {
                        parentId = null;
                    } else {
                        parentId = cursor.getLong(parentIdIndex);
                    }

                    boolean isSubtype;
                    // Any non-zero integer reads as true, so a stored 2 also gives true and only 0
                    // gives false.
                    if (cursor.getInt(isSubtypeIndex) != 0) {
                        isSubtype = true;
                    } else {
                        isSubtype = false;
                    }

                    String name;
                    if (cursor.isNull(nameIndex)) {
                        name = null;
                    } else {
                        name = cursor.getString(nameIndex);
                    }

                    String localName;
                    if (cursor.isNull(localNameIndex)) {
                        localName = null;
                    } else {
                        localName = cursor.getString(localNameIndex);
                    }

                    String description;
                    if (cursor.isNull(descriptionIndex)) {
                        description = null;
                    } else {
                        description = cursor.getString(descriptionIndex);
                    }

                    String rawTagsJson;
                    if (cursor.isNull(rawTagsIndex)) {
                        rawTagsJson = null;
                    } else {
                        rawTagsJson = cursor.getString(rawTagsIndex);
                    }

                    // Decodes the stored tag string back into a list. The method declares
                    // JSONException for this step; if it is thrown, the finally blocks close the
                    // cursor, release the query and end the transaction without committing.
                    List rawTags = this.converter.toList(rawTagsJson);
                    // These columns are read with no isNull check, matching the integer values the
                    // insert binds for them.
                    long defaultWeightKg = cursor.getLong(defaultWeightIndex);
                    long maxWeightKg = cursor.getLong(maxWeightIndex);
                    long sortOrder = cursor.getLong(sortOrderIndex);
                    boolean isCreateOrderAllowed;
                    if (cursor.getInt(createOrderAllowedIndex) != 0) {
                        isCreateOrderAllowed = true;
                    } else {
                        isCreateOrderAllowed = false;
                    }

                    boolean isDefault;
                    if (cursor.getInt(isDefaultIndex) != 0) {
                        isDefault = true;
                    } else {
                        isDefault = false;
                    }

                    boolean isRequireLoadingEnabled;
                    if (cursor.getInt(requireLoadingIndex) != 0) {
                        isRequireLoadingEnabled = true;
                    } else {
                        isRequireLoadingEnabled = false;
                    }

                    boolean isMotoboxRequiredEnabled;
                    if (cursor.getInt(motoboxRequiredIndex) != 0) {
                        isMotoboxRequiredEnabled = true;
                    } else {
                        isMotoboxRequiredEnabled = false;
                    }

                    boolean isCargoDimensionEnabled;
                    if (cursor.getInt(cargoDimensionIndex) != 0) {
                        isCargoDimensionEnabled = true;
                    } else {
                        isCargoDimensionEnabled = false;
                    }

                    boolean isInsuranceVisible;
                    if (cursor.getInt(insuranceVisibleIndex) != 0) {
                        isInsuranceVisible = true;
                    } else {
                        isInsuranceVisible = false;
                    }

                    boolean isTotalWeightEditable;
                    if (cursor.getInt(totalWeightEditableIndex) != 0) {
                        isTotalWeightEditable = true;
                    } else {
                        isTotalWeightEditable = false;
                    }

                    // Constructor arguments follow the same order as the columns in createQuery.
                    vehicleTypes.add(new VehicleType(vehicleTypeId, parentId, isSubtype, name, localName, description, rawTags, defaultWeightKg, maxWeightKg, sortOrder, isCreateOrderAllowed, isDefault, isRequireLoadingEnabled, isMotoboxRequiredEnabled, isCargoDimensionEnabled, isInsuranceVisible, isTotalWeightEditable));
                }

                this.__db.setTransactionSuccessful();
            } finally {
                // Closing the cursor and releasing the pooled query happen even when mapping
                // fails, so the query object returns for reuse.
                cursor.close();
                query.release();
            }
        } finally {
            this.__db.endTransaction();
        }

        return vehicleTypes;
    }

    @Override
    public List<VehicleType> getRootVehicleTypes() throws JSONException {
        // No bound arguments. Only rows with a NULL parentId are returned, in ascending sortOrder,
        // so roots with sortOrder 3, 1 and 2 come back as 1, 2, 3; rows with equal sortOrder have
        // no defined order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM VehicleType WHERE VehicleType.parentId IS NULL ORDER BY sortOrder", 0);
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        List vehicleTypes;
        try {
            Cursor cursor = DBUtil.query(this.__db, query, false, null);

            try {
                // Column lookup and row mapping here repeat those of getChildren; change both
                // loops together so the two readers build identical entities.
                int vehicleTypeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleTypeId");
                int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                int isSubtypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSubtype");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int localNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientMobileAppLocalName");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                int rawTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rawTags");
                int defaultWeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultWeightKg");
                int maxWeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxWeightKg");
                int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                int createOrderAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCreateOrderAllowed");
                int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
                int requireLoadingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRequireLoadingEnabled");
                int motoboxRequiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMotoboxRequiredEnabled");
                int cargoDimensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCargoDimensionEnabled");
                int insuranceVisibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isInsuranceVisible");
                int totalWeightEditableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTotalWeightEditable");
                vehicleTypes = new ArrayList(cursor.getCount());

                while (cursor.moveToNext()) {
                    long vehicleTypeId = cursor.getLong(vehicleTypeIdIndex);
                    Long parentId;

                    if (cursor.isNull(parentIdIndex)) {
                        parentId = null;
                    } else {
                        parentId = cursor.getLong(parentIdIndex);
                    }

                    boolean isSubtype;
                    if (cursor.getInt(isSubtypeIndex) != 0) {
                        isSubtype = true;
                    } else {
                        isSubtype = false;
                    }

                    String name;
                    if (cursor.isNull(nameIndex)) {
                        name = null;
                    } else {
                        name = cursor.getString(nameIndex);
                    }

                    String localName;
                    if (cursor.isNull(localNameIndex)) {
                        localName = null;
                    } else {
                        localName = cursor.getString(localNameIndex);
                    }

                    String description;
                    if (cursor.isNull(descriptionIndex)) {
                        description = null;
                    } else {
                        description = cursor.getString(descriptionIndex);
                    }

                    String rawTagsJson;
                    if (cursor.isNull(rawTagsIndex)) {
                        rawTagsJson = null;
                    } else {
                        rawTagsJson = cursor.getString(rawTagsIndex);
                    }

                    // Same decoding as in getChildren: a JSONException here skips the commit, and
                    // the finally blocks still release every resource.
                    List rawTags = this.converter.toList(rawTagsJson);
                    long defaultWeightKg = cursor.getLong(defaultWeightIndex);
                    long maxWeightKg = cursor.getLong(maxWeightIndex);
                    long sortOrder = cursor.getLong(sortOrderIndex);
                    boolean isCreateOrderAllowed;
                    if (cursor.getInt(createOrderAllowedIndex) != 0) {
                        isCreateOrderAllowed = true;
                    } else {
                        isCreateOrderAllowed = false;
                    }

                    boolean isDefault;
                    if (cursor.getInt(isDefaultIndex) != 0) {
                        isDefault = true;
                    } else {
                        isDefault = false;
                    }

                    boolean isRequireLoadingEnabled;
                    if (cursor.getInt(requireLoadingIndex) != 0) {
                        isRequireLoadingEnabled = true;
                    } else {
                        isRequireLoadingEnabled = false;
                    }

                    boolean isMotoboxRequiredEnabled;
                    if (cursor.getInt(motoboxRequiredIndex) != 0) {
                        isMotoboxRequiredEnabled = true;
                    } else {
                        isMotoboxRequiredEnabled = false;
                    }

                    boolean isCargoDimensionEnabled;
                    if (cursor.getInt(cargoDimensionIndex) != 0) {
                        isCargoDimensionEnabled = true;
                    } else {
                        isCargoDimensionEnabled = false;
                    }

                    boolean isInsuranceVisible;
                    if (cursor.getInt(insuranceVisibleIndex) != 0) {
                        isInsuranceVisible = true;
                    } else {
                        isInsuranceVisible = false;
                    }

                    boolean isTotalWeightEditable;
                    if (cursor.getInt(totalWeightEditableIndex) != 0) {
                        isTotalWeightEditable = true;
                    } else {
                        isTotalWeightEditable = false;
                    }

                    vehicleTypes.add(new VehicleType(vehicleTypeId, parentId, isSubtype, name, localName, description, rawTags, defaultWeightKg, maxWeightKg, sortOrder, isCreateOrderAllowed, isDefault, isRequireLoadingEnabled, isMotoboxRequiredEnabled, isCargoDimensionEnabled, isInsuranceVisible, isTotalWeightEditable));
                }

                // The commit is marked only after the loop, so a failure on any row leaves the
                // transaction unmarked when it ends.
                this.__db.setTransactionSuccessful();
            } finally {
                cursor.close();
                query.release();
            }
        } finally {
            this.__db.endTransaction();
        }

        return vehicleTypes;
    }

    @Override
    public long insert(VehicleType vehicle_type) {
        this.__db.assertNotSuspendingTransaction();
        // A single-row write in its own transaction; on failure nothing is committed and the
        // exception propagates instead of an id being returned.
        this.__db.beginTransaction();

        long rowId;
        try {
            // insertAndReturnId returns the row id that SQLite reports for the written row.
            rowId = this.__insertionAdapterOfVehicleType.insertAndReturnId(vehicle_type);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return rowId;
    }

    @Override
    public void insertAll(List<VehicleType> vehicle_types) {
        this.__db.assertNotSuspendingTransaction();
        // All rows go in one transaction, so if any insert throws, none of the list is committed;
        // an empty list writes nothing and returns normally.
        this.__db.beginTransaction();

        try {
            // Each element is bound and run on the same prepared statement; under INSERT OR
            // REPLACE, a later element that conflicts with an earlier one in the list replaces it.
            this.__insertionAdapterOfVehicleType.insert(vehicle_types);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }
}
