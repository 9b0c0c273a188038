/*
 * Room data access for the stored migration popup. insert writes a MigrationPopup row through a
 * prepared INSERT OR REPLACE statement, and loadPopup reads the first row of the table back into a
 * MigrationPopup. The phase enum is kept in the phase column as its constant name: phaseToString
 * converts it on write and stringToPhase on read, so the two mappings must stay in step. Both
 * operations assert that no suspending transaction is active on the shared RoomDatabase before
 * touching it.
 */
package ru.mibetec.model.migration_popup.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

import ru.mibetec.model.appconfig.client.local.MigrationPopupPhase;

public final class MigrationPopupRoomDao extends MigrationPopupDao {
    private final RoomDatabase database;
    /**
     * Built once in the constructor and reused by every insert call.
     */
    private final EntityInsertionAdapter insertionAdapter;

    public MigrationPopupRoomDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that conflicts with a unique constraint overwrites the
                // old row instead of failing. bindPopup binds the nine placeholders by position.
                return "INSERT OR REPLACE INTO `MigrationPopup` (`id`,`phase`,`showingPeriodHours`,`title`,`message`,`downloadButtonTitle`,`skipButtonTitle`,`logoUrl`,`newAppPackageName`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
                bindPopup(statement, (MigrationPopup) value);
            }

            // Binds values in the same order as the column list: 1 id, 2 phase, 3
            // showingPeriodHours, 4 title, 5 message, 6 downloadButtonTitle, 7 skipButtonTitle, 8
            // logoUrl, 9 newAppPackageName. Nullable fields get bindNull, so the column stores SQL
            // NULL. id and showingPeriodHours are bound as longs with no null check.
            public void bindPopup(androidx.sqlite.db.SupportSQLiteStatement statement, MigrationPopup popup) {
                statement.bindLong(1, popup.getId());
                if (popup.getPhase() == null) {
                    statement.bindNull(2);
                } else {
                    // The phase is stored as its name; for example, ANNOUNCED is written as the
                    // text ANNOUNCED.
                    statement.bindString(2, MigrationPopupRoomDao.this.phaseToString(popup.getPhase()));
                }
                statement.bindLong(3, popup.getShowingPeriodHours());
                if (popup.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, popup.getTitle());
                }
                if (popup.getMessage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, popup.getMessage());
                }
                if (popup.getDownloadButtonTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, popup.getDownloadButtonTitle());
                }
                if (popup.getSkipButtonTitle() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, popup.getSkipButtonTitle());
                }
                if (popup.getLogoUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, popup.getLogoUrl());
                }
                if (popup.getNewAppPackageName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, popup.getNewAppPackageName());
                }
            }
        };
    }

    /**
     * Maps each of the four known phases to its name. Any other non-null constant throws
     * IllegalArgumentException, so a new enum value makes inserts fail until it is added here and
     * in stringToPhase.
     */
    private String phaseToString(MigrationPopupPhase value) {
        if (value == null) {
            return null;
        }
        if (value == MigrationPopupPhase.HIDDEN) {
            return "HIDDEN";
        }
        if (value == MigrationPopupPhase.ANNOUNCED) {
            return "ANNOUNCED";
        }
        if (value == MigrationPopupPhase.AVAILABLE) {
            return "AVAILABLE";
        }
        if (value == MigrationPopupPhase.REQUIRED) {
            return "REQUIRED";
        }
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }

    /**
     * Inverse of phaseToString. Null passes through as null. Any text outside the four names, such
     * as a lowercase announced, throws IllegalArgumentException, which makes loadPopup fail on
     * that row.
     */
    private MigrationPopupPhase stringToPhase(String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "ANNOUNCED":
                return MigrationPopupPhase.ANNOUNCED;
            case "REQUIRED":
                return MigrationPopupPhase.REQUIRED;
            case "AVAILABLE":
                return MigrationPopupPhase.AVAILABLE;
            case "HIDDEN":
                return MigrationPopupPhase.HIDDEN;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    @Override
    public void insert(MigrationPopup popup) {
        this.database.assertNotSuspendingTransaction();
        // The insert runs inside its own transaction. setTransactionSuccessful is reached only if
        // the adapter call returns, so an exception leaves the transaction unmarked and
        // endTransaction rolls it back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(popup);
            this.database.setTransactionSuccessful();
        } finally {
            // Sitting in finally, endTransaction closes the transaction on every path and commits
            // only when it was marked successful.
            this.database.endTransaction();
        }
    }

    @Override
    public MigrationPopup loadPopup() {
        String newAppPackageName;
        // The query has no bind arguments, hence the count of 0. The release call in finally hands
        // the acquired query object back to Room.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MigrationPopup", 0);
        this.database.assertNotSuspendingTransaction();
        // The third argument, false, asks for the cursor without copying it, and no cancellation
        // signal is passed.
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            // Column indexes are looked up by name, so the column order of SELECT * does not
            // matter. A missing column throws IllegalArgumentException before any row is read.
            int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int phaseColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "phase");
            int showingPeriodHoursColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "showingPeriodHours");
            int titleColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int messageColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int downloadButtonTitleColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "downloadButtonTitle");
            int skipButtonTitleColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "skipButtonTitle");
            int logoUrlColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
            int newAppPackageNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "newAppPackageName");
            MigrationPopup migrationPopup = null;
            // Only the first row is read. An empty table leaves migrationPopup null, and any
            // further rows are ignored.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idColumn);
                // phase is read without an isNull check and handed to stringToPhase, which returns
                // null for a null string.
                MigrationPopupPhase phase = stringToPhase(cursor.getString(phaseColumn));
                int showingPeriodHours = cursor.getInt(showingPeriodHoursColumn);
                // Each text column is checked with isNull first, so SQL NULL becomes a Java null.
                String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                String message = cursor.isNull(messageColumn) ? null : cursor.getString(messageColumn);
                String downloadButtonTitle = cursor.isNull(downloadButtonTitleColumn) ? null : cursor.getString(downloadButtonTitleColumn);
                String skipButtonTitle = cursor.isNull(skipButtonTitleColumn) ? null : cursor.getString(skipButtonTitleColumn);
                String logoUrl = cursor.isNull(logoUrlColumn) ? null : cursor.getString(logoUrlColumn);
                if (cursor.isNull(newAppPackageNameColumn)) {
                    newAppPackageName = null;
                } else {
                    newAppPackageName = cursor.getString(newAppPackageNameColumn);
                }
                migrationPopup = new MigrationPopup(id, phase, showingPeriodHours, title, message, downloadButtonTitle, skipButtonTitle, logoUrl, newAppPackageName);
            }
            return migrationPopup;
        } finally {
            // Runs on every exit, including a conversion exception, so the cursor is always closed
            // and the query released.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the immutable empty list from Collections; adding to it throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }
}
