/*
 * Stores and reads Region rows in a Room database. Writes use an INSERT OR REPLACE statement
 * filled by the nested adapter, and deleteAll reuses one shared DELETE statement. Every operation
 * runs inside a transaction on the same RoomDatabase and ends it in a finally block. A failure
 * before setTransactionSuccessful therefore rolls the work back.
 */
package ru.mibetec.model.region.local;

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

public final class RegionDaoImpl implements RegionDao {
    /**
     * The adapter and delete statement are built on this same database, so they take part in the
     * transactions opened here.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Because the statement uses OR REPLACE, a row that conflicts with a unique key is replaced
     * instead of making the insert fail.
     */
    public class RegionInsertionAdapter extends EntityInsertionAdapter {
        public RegionInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override // androidx.room.SharedSQLiteStatement
        public String createQuery() {
            return "INSERT OR REPLACE INTO `Region` (`regionId`,`regionName`,`timezoneOffsetSeconds`,`timezoneName`,`mapCenterLat`,`mapCenterLng`,`initialZoom`,`current`) VALUES (?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement supportSQLiteStatement, Object region) {
            bindRegion(supportSQLiteStatement, (Region) region);
        }

        /**
         * Placeholder indexes are 1-based and follow the column list in createQuery; changing one
         * without the other writes values into the wrong columns.
         */
        public void bindRegion(SupportSQLiteStatement supportSQLiteStatement, Region region) {
            supportSQLiteStatement.bindLong(1, region.getRegionId());
            if (region.getRegionName() == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, region.getRegionName());
            }
            supportSQLiteStatement.bindLong(3, region.getTimezoneOffsetSeconds());
            if (region.getTimezoneName() == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, region.getTimezoneName());
            }
            // The null checks must come first: unboxing a null Double or Integer for bindDouble or
            // bindLong would throw NullPointerException.
            if (region.getMapCenterLat() == null) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindDouble(5, region.getMapCenterLat());
            }
            if (region.getMapCenterLng() == null) {
                supportSQLiteStatement.bindNull(6);
            } else {
                supportSQLiteStatement.bindDouble(6, region.getMapCenterLng());
            }
            if (region.getInitialZoom() == null) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindLong(7, region.getInitialZoom().intValue());
            }
            // SQLite has no boolean type, so current is stored as 1 or 0; getAll reads any nonzero
            // value back as true.
            supportSQLiteStatement.bindLong(8, region.getCurrent() ? 1L : 0L);
        }
    }

    public class DeleteAllRegionsStatement extends SharedSQLiteStatement {
        public DeleteAllRegionsStatement(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override // androidx.room.SharedSQLiteStatement
        public String createQuery() {
            return "DELETE FROM Region";
        }
    }

    public RegionDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new RegionInsertionAdapter(roomDatabase);
        this.deleteAllStatement = new DeleteAllRegionsStatement(roomDatabase);
    }

    // This DAO needs no type converters.
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // ru.mibetec.model.region.local.RegionDao
    public void deleteAll() {
        // Fails fast if called from a suspending transaction, because every method here blocks on
        // the database.
        this.database.assertNotSuspendingTransaction();
        // The shared statement is released in the finally block, so it goes back for reuse even
        // when the delete throws.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Without this call, endTransaction rolls the delete back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }

    @Override // ru.mibetec.model.region.local.RegionDao
    public List getAll() {
        // The zero is the bind-argument count, since the query has no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Region", 0);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.database, query, false, null);
            try {
                // Indexes are looked up by name once before the loop, so column order in SELECT *
                // does not matter; a missing column throws IllegalArgumentException.
                int regionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regionId");
                int regionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regionName");
                int timezoneOffsetSecondsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneOffsetSeconds");
                int timezoneNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneName");
                int mapCenterLatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mapCenterLat");
                int mapCenterLngIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mapCenterLng");
                int initialZoomIndex = CursorUtil.getColumnIndexOrThrow(cursor, "initialZoom");
                int currentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "current");
                // Sized to the row count; an empty table gives an empty list rather than null.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Nullable columns are checked with isNull first, because getDouble or getInt
                    // on a NULL would give 0 and turn a missing coordinate or zoom into a real
                    // zero.
                    arrayList.add(new Region(cursor.getLong(regionIdIndex), cursor.isNull(regionNameIndex) ? null : cursor.getString(regionNameIndex), cursor.getInt(timezoneOffsetSecondsIndex), cursor.isNull(timezoneNameIndex) ? null : cursor.getString(timezoneNameIndex), cursor.isNull(mapCenterLatIndex) ? null : Double.valueOf(cursor.getDouble(mapCenterLatIndex)), cursor.isNull(mapCenterLngIndex) ? null : Double.valueOf(cursor.getDouble(mapCenterLngIndex)), cursor.isNull(initialZoomIndex) ? null : Integer.valueOf(cursor.getInt(initialZoomIndex)), cursor.getInt(currentIndex) != 0));
                }
                this.database.setTransactionSuccessful();
                cursor.close();
                query.release();
                return arrayList;
            } catch (Throwable throwable) {
                cursor.close();
                query.release();
                throw throwable;
            }
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(List list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(Region region) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(region);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
