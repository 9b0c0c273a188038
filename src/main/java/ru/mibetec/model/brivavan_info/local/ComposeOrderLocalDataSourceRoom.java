/*
 * Room-backed DAO for two tables, OrderMatter and RecentAddress, supporting bulk insert,
 * delete-all and read-all for each. Inserts go through EntityInsertionAdapters that bind entity
 * fields to INSERT OR REPLACE statements, and deletes go through reusable SharedSQLiteStatements.
 * Reads map every cursor row back into a new entity. Every write runs inside its own database
 * transaction, and every call first checks it is not inside a suspending transaction.
 * RecentAddress locations pass through one GeoLocationConverter instance in both directions, so
 * its string form must round-trip.
 */
package ru.mibetec.model.brivavan_info.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.GeoLocationConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

import ru.mibetec.base.utils.GeoLocation;

public final class ComposeOrderLocalDataSourceRoom implements ComposeOrderInfoDao {
    /**
     * Database that every adapter and shared statement is bound to in the constructor.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<OrderMatter> __insertionAdapterOfOrderMatter;
    private final EntityInsertionAdapter<RecentAddress> __insertionAdapterOfRecentAddress;
    private final SharedSQLiteStatement __preparedStmtOfDeleteOrderMatters;
    private final SharedSQLiteStatement __preparedStmtOfDeleteRecentAddresses;
    /**
     * One converter instance serves both bind (GeoLocation to String) and getRecentAddresses
     * (String to GeoLocation).
     */
    private final GeoLocationConverter __geoLocationConverter = new GeoLocationConverter();

    public ComposeOrderLocalDataSourceRoom(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfOrderMatter = new EntityInsertionAdapter<OrderMatter>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds a localId of 0 as NULL, while any other value is written as
                // given; OR REPLACE means a row that conflicts on a unique key is overwritten
                // instead of failing.
                return "INSERT OR REPLACE INTO `OrderMatter` (`localId`,`matterName`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OrderMatter value) {
                // localId is a primitive long, so it is always bound; a value of 0 reaches SQL as
                // NULL through nullif.
                stmt.bindLong(1, value.getLocalId());
                // A null name is stored as SQL NULL rather than bound as a string.
                if (value.getMatterName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMatterName());
                }
            }
        };
        this.__insertionAdapterOfRecentAddress = new EntityInsertionAdapter<RecentAddress>(db) {
            @Override
            public String createQuery() {
                // Thirteen columns; bind below fills placeholders 1 to 13 in this exact order, so
                // adding or reordering a column means changing both places together.
                return "INSERT OR REPLACE INTO `RecentAddress` (`localId`,`sequence`,`address`,`phone`,`note`,`location`,`contactPerson`,`buildingNumber`,`entranceNumber`,`floorNumber`,`apartmentNumber`,`isDoorToDoor`,`invisibleMileNavigationInstructions`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecentAddress value) {
                stmt.bindLong(1, value.getLocalId());
                // sequence is a nullable Integer, so null is kept distinct from 0 in the table.
                if (value.getSequence() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getSequence());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAddress());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPhone());
                }
                if (value.getNote() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNote());
                }
                // The location is stored as whatever string the converter produces; a null string,
                // whatever caused it, becomes SQL NULL.
                final String _tmp = __geoLocationConverter.fromGeoLocation(value.getLocation());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                if (value.getContactPerson() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getContactPerson());
                }
                if (value.getBuildingNumber() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getBuildingNumber());
                }
                if (value.getEntranceNumber() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getEntranceNumber());
                }
                if (value.getFloorNumber() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getFloorNumber());
                }
                if (value.getApartmentNumber() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getApartmentNumber());
                }
                // The boolean is stored as an integer: true becomes 1, false becomes 0.
                final int _tmp_1 = value.isDoorToDoor() ? 1 : 0;
                stmt.bindLong(12, _tmp_1);
                if (value.getInvisibleMileNavigationInstructions() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getInvisibleMileNavigationInstructions());
                }
            }
        };
        // Compiled once and reused: each delete acquires the statement and releases it afterwards.
        this.__preparedStmtOfDeleteOrderMatters = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every OrderMatter row is removed.
                final String _query = "DELETE FROM OrderMatter";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteRecentAddresses = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM RecentAddress";
                return _query;
            }
        };
    }

    // No extra type converter classes are required by this DAO.
    public static List emptyList() {
        // Returns the shared immutable empty list; adding to it throws
        // UnsupportedOperationException.
        return Collections.emptyList();
    }

    @Override
    public void deleteAllOrderMatters() {
        // Room guard that throws if this blocking call is made while a suspending transaction is
        // active.
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderMatters.acquire();
        // The delete runs inside a transaction; if executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls it back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally so the shared statement returns to the pool even after a
            // failure; the transaction is ended first.
            __preparedStmtOfDeleteOrderMatters.release(_stmt);
        }
    }

    @Override
    public void deleteAllRecentAddresses() {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentAddresses.acquire();
        __db.beginTransaction();
        try {
            // Deletes every RecentAddress row in its own transaction, with the same rollback and
            // release steps as deleteAllOrderMatters.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteRecentAddresses.release(_stmt);
        }
    }

    @Override
    public void insertOrderMatters(List<OrderMatter> orderMatters) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is written in one transaction: a failure on any row rolls back those
            // inserted before it, and an empty list commits no change.
            __insertionAdapterOfOrderMatter.insert(orderMatters);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertRecentAddresses(List<RecentAddress> recentAddresses) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same all-or-nothing behavior as insertOrderMatters, with rows bound by the
            // RecentAddress adapter above.
            __insertionAdapterOfRecentAddress.insert(recentAddresses);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<OrderMatter> getOrderMatters() {
        final String _sql = "SELECT * FROM OrderMatter";
        // Acquired with zero bind arguments because the query has no placeholders; it is released
        // in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false disables copying the cursor and null means no cancellation signal; the query has
        // no ORDER BY, so row order is whatever SQLite returns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once before the loop; getColumnIndexOrThrow fails if
            // the result lacks a column, so table and entity must agree.
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfMatterName = CursorUtil.getColumnIndexOrThrow(_cursor, "matterName");
            // Sized by the row count up front; an empty table yields an empty, mutable list rather
            // than null.
            final List<OrderMatter> _result = new ArrayList<OrderMatter>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OrderMatter _item;
                final long _tmpLocalId;
                // localId is read with no null check, unlike the name column.
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final String _tmpMatterName;
                if (_cursor.isNull(_cursorIndexOfMatterName)) {
                    _tmpMatterName = null;
                } else {
                    _tmpMatterName = _cursor.getString(_cursorIndexOfMatterName);
                }
                _item = new OrderMatter(_tmpLocalId,_tmpMatterName);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query in finally keeps both from leaking if
            // reading or building an entity throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<RecentAddress> getRecentAddresses() throws JSONException {
        final String _sql = "SELECT * FROM RecentAddress";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
            final int _cursorIndexOfBuildingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingNumber");
            final int _cursorIndexOfEntranceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "entranceNumber");
            final int _cursorIndexOfFloorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "floorNumber");
            final int _cursorIndexOfApartmentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "apartmentNumber");
            final int _cursorIndexOfIsDoorToDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoorToDoor");
            final int _cursorIndexOfInvisibleMileNavigationInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "invisibleMileNavigationInstructions");
            final List<RecentAddress> _result = new ArrayList<RecentAddress>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RecentAddress _item;
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final Integer _tmpSequence;
                // sequence stays null for a NULL column instead of collapsing to 0, matching how
                // it was bound.
                if (_cursor.isNull(_cursorIndexOfSequence)) {
                    _tmpSequence = null;
                } else {
                    _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                }
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null;
                } else {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                }
                final GeoLocation _tmpLocation;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfLocation);
                }
                // The converter is called even when the column was NULL, so it receives a null
                // string and decides the resulting GeoLocation.
                _tmpLocation = __geoLocationConverter.toGeoLocation(_tmp);
                final String _tmpContactPerson;
                if (_cursor.isNull(_cursorIndexOfContactPerson)) {
                    _tmpContactPerson = null;
                } else {
                    _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
                }
                final String _tmpBuildingNumber;
                if (_cursor.isNull(_cursorIndexOfBuildingNumber)) {
                    _tmpBuildingNumber = null;
                } else {
                    _tmpBuildingNumber = _cursor.getString(_cursorIndexOfBuildingNumber);
                }
                final String _tmpEntranceNumber;
                if (_cursor.isNull(_cursorIndexOfEntranceNumber)) {
                    _tmpEntranceNumber = null;
                } else {
                    _tmpEntranceNumber = _cursor.getString(_cursorIndexOfEntranceNumber);
                }
                final String _tmpFloorNumber;
                if (_cursor.isNull(_cursorIndexOfFloorNumber)) {
                    _tmpFloorNumber = null;
                } else {
                    _tmpFloorNumber = _cursor.getString(_cursorIndexOfFloorNumber);
                }
                final String _tmpApartmentNumber;
                if (_cursor.isNull(_cursorIndexOfApartmentNumber)) {
                    _tmpApartmentNumber = null;
                } else {
                    _tmpApartmentNumber = _cursor.getString(_cursorIndexOfApartmentNumber);
                }
                final boolean _tmpIsDoorToDoor;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDoorToDoor);
                // Any non-zero integer reads as true, e.g. a stored 1 gives true and 0 gives
                // false, reversing the 1/0 mapping used on insert.
                _tmpIsDoorToDoor = _tmp_1 != 0;
                final String _tmpInvisibleMileNavigationInstructions;
                if (_cursor.isNull(_cursorIndexOfInvisibleMileNavigationInstructions)) {
                    _tmpInvisibleMileNavigationInstructions = null;
                } else {
                    _tmpInvisibleMileNavigationInstructions = _cursor.getString(_cursorIndexOfInvisibleMileNavigationInstructions);
                }
                // Arguments follow the RecentAddress constructor order, which matches the column
                // order used in the insert statement.
                _item = new RecentAddress(_tmpLocalId,_tmpSequence,_tmpAddress,_tmpPhone,_tmpNote,_tmpLocation,_tmpContactPerson,_tmpBuildingNumber,_tmpEntranceNumber,_tmpFloorNumber,_tmpApartmentNumber,_tmpIsDoorToDoor,_tmpInvisibleMileNavigationInstructions);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
