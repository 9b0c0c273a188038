/*
 * Stores RoomNetworkResource.State rows in a Room table and looks them up by owner class name and
 * owner id. insert hands a State to an EntityInsertionAdapter, which binds it into an INSERT OR
 * REPLACE statement. find runs a SELECT for the pair and builds a State from the first row. Both
 * methods go through the same RoomDatabase, and the DateTimeConverter field maps
 * lastSuccessfulUpdate between DateTime and the long kept in the column.
 */
package app.model.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import converters.DateTimeConverter;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import ru.mibetec.base.model.base.RoomNetworkResource;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NetworkResourceRoomDao implements NetworkResourceDao {
    /**
     * The same converter instance is used for writing and reading lastSuccessfulUpdate, so both
     * directions agree.
     */
    private final DateTimeConverter converter = new DateTimeConverter();
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;

    public NetworkResourceRoomDao(RoomDatabase database) {
        this.database = database;
        // The adapter is built once, in the constructor. Room takes its SQL from createQuery and
        // calls bind for every entity passed to insert.
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // On a conflict with a unique or primary key, OR REPLACE deletes the old row and
                // writes the new one, so inserting the same owner pair again overwrites it.
                return "INSERT OR REPLACE INTO `RoomNetworkResource` (`ownerClassName`,`ownerId`,`lastSuccessfulUpdate`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // The entity arrives as Object and is cast to State. Passing anything else through
                // insert throws ClassCastException here.
                bindState(statement, (RoomNetworkResource.State) entity);
            }

            public void bindState(SupportSQLiteStatement statement, RoomNetworkResource.State state) {
                // Null owner fields are stored as SQL NULL. The 1-based indexes match the column
                // list: class name, owner id, update time.
                if (state.getOwnerClassName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, state.getOwnerClassName());
                }
                if (state.getOwnerId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, state.getOwnerId());
                }
                statement.bindLong(3, converter.fromDateTime(state.getLastSuccessfulUpdate()));
            }
        };
    }

    /**
     * Returns an empty list because this DAO needs no extra type converters.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public RoomNetworkResource.State find(String ownerClassName, String ownerId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RoomNetworkResource WHERE RoomNetworkResource.ownerClassName = ? AND RoomNetworkResource.ownerId = ?",
                2);
        // Binding NULL here means the WHERE clause compares with NULL, which is never true in SQL,
        // so a null owner class name or id yields no row.
        if (ownerClassName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, ownerClassName);
        }
        if (ownerId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, ownerId);
        }
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        DateTime noUpdate = null;
        RoomNetworkResource.State state = null;
        // The arguments ask Room not to copy the cursor and pass no cancellation signal. The
        // finally block closes the cursor.
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int ownerClassNameIndex = CursorUtil.getColumnIndex(cursor, "ownerClassName");
            int ownerIdIndex = CursorUtil.getColumnIndex(cursor, "ownerId");
            int lastUpdateIndex = CursorUtil.getColumnIndex(cursor, "lastSuccessfulUpdate");
            // Reads at most one row. With an empty result the null initial value of state is
            // returned.
            if (cursor.moveToFirst()) {
                String foundClassName = cursor.isNull(ownerClassNameIndex) ? null : cursor.getString(ownerClassNameIndex);
                String foundOwnerId = cursor.isNull(ownerIdIndex) ? null : cursor.getString(ownerIdIndex);
                Long timestamp;
                if (cursor.isNull(lastUpdateIndex)) {
                    timestamp = null;
                } else {
                    timestamp = cursor.getLong(lastUpdateIndex);
                }
                // A NULL timestamp column gives a null DateTime, and a stored long is converted
                // back with toDateTime.
                DateTime lastUpdate = timestamp != null ? converter.toDateTime(timestamp.longValue()) : noUpdate;
                state = new RoomNetworkResource.State(foundClassName, foundOwnerId, lastUpdate);
            }
        } finally {
            // Runs even if reading fails: the cursor is closed and the query is released to Room's
            // pool for reuse.
            cursor.close();
            query.release();
        }
        return state;
    }

    @Override
    public void insert(RoomNetworkResource.State state) {
        // Room's check against making this blocking call from within a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(state);
            // Success has to be marked before endTransaction for the insert to commit. An
            // exception skips this line, and endTransaction then rolls the insert back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
