/*
 * Room data access for the RoomNetworkResource table, written directly against Room's runtime
 * helpers. find looks up one row by owner class name and owner id and rebuilds it as a
 * RoomNetworkResource.State. insert writes a State through an EntityInsertionAdapter, which holds
 * the INSERT statement and binds the State's fields to its three placeholders. Both methods use
 * the one RoomDatabase and the one DateTimeConverter, which turns the update time into the stored
 * long and back.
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

public final class LegacyNetworkResourceRoomDao implements NetworkResourceDao {
    /**
     * Used both by the adapter's binding and by find, so a time written by insert is read back
     * through the same conversion.
     */
    private final DateTimeConverter converter = new DateTimeConverter();
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;

    public LegacyNetworkResourceRoomDao(RoomDatabase database) {
        this.database = database;
        // Created once per DAO. Room's EntityInsertionAdapter prepares the statement from
        // createQuery and calls bind for each entity it inserts.
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes with an existing one on a unique or primary
                // key replaces it instead of failing, so insert also serves as an update.
                return "INSERT OR REPLACE INTO `RoomNetworkResource` (`ownerClassName`,`ownerId`,`lastSuccessfulUpdate`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // The raw Object is cast to State, so any other type passed to insert fails here
                // with a ClassCastException.
                bindState(statement, (RoomNetworkResource.State) entity);
            }

            public void bindState(SupportSQLiteStatement statement, RoomNetworkResource.State state) {
                // Placeholder indexes are 1-based and follow the column order of the INSERT: 1 is
                // the class name, 2 the owner id and 3 the update time.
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
     * This DAO needs no extra type converters, so the list is empty.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public RoomNetworkResource.State find(String ownerClassName, String ownerId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RoomNetworkResource WHERE RoomNetworkResource.ownerClassName = ? AND RoomNetworkResource.ownerId = ?",
                2);
        // A null argument binds SQL NULL, and NULL = NULL is not true in SQL, so such a lookup
        // matches no row and find returns null.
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
        // false tells Room not to copy the cursor into memory, and null gives no cancellation
        // signal. The cursor has to be closed in the finally block.
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int ownerClassNameIndex = CursorUtil.getColumnIndex(cursor, "ownerClassName");
            int ownerIdIndex = CursorUtil.getColumnIndex(cursor, "ownerId");
            int lastUpdateIndex = CursorUtil.getColumnIndex(cursor, "lastSuccessfulUpdate");
            // Only the first row is read. When there are no rows, state stays null and null is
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
                // A NULL column gives a null DateTime. Otherwise the stored long goes through
                // converter.toDateTime.
                DateTime lastUpdate = timestamp != null ? converter.toDateTime(timestamp.longValue()) : noUpdate;
                state = new RoomNetworkResource.State(foundClassName, foundOwnerId, lastUpdate);
            }
        } finally {
            // The cursor is closed and the query returned to Room's shared pool even when reading
            // throws.
            cursor.close();
            query.release();
        }
        return state;
    }

    @Override
    public void insert(RoomNetworkResource.State state) {
        // Room's guard against running this blocking call inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(state);
            // Marking success before endTransaction commits the write. If insert throws, this line
            // is skipped and endTransaction rolls the write back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
