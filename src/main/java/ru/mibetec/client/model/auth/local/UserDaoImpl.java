/*
 * Stores a single User row through Room on Android. The constructor builds two statements: an
 * insert adapter that binds all 27 columns by position, and a reusable DELETE. saveUser and
 * clearUser each run inside a transaction that commits only if the statement finishes without
 * throwing. getUser reads the first row back and reverses the same conversions. Money, UserType
 * and the int list are stored as strings through three converter instances shared by the write and
 * read paths, so both paths depend on the same string formats. Booleans are stored as 0 or 1, and
 * the one nullable Boolean keeps null as SQL NULL.
 */
package ru.mibetec.client.model.auth.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import converters.ListConverter;
import converter.MoneyConverter;

import org.json.JSONException;

import usertype.UserTypeConverter;

import ru.mibetec.base.model.money.Money;
import ru.mibetec.client.model.shared.survey.UserType;

/**
 * Warnings are suppressed because the adapter, the statements and List are all used as raw types.
 */
@SuppressWarnings("unchecked")
public final class UserDaoImpl extends UserDao {

    /**
     * Database that every statement here is compiled against and that owns the transactions the
     * three methods open.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor; each insert call binds a User into its statement and executes
     * it.
     */
    private final EntityInsertionAdapter __insertionAdapterOfUser;

    /**
     * Compiled once and shared, so each use must pair acquire with release, as clearUser does.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearUser;

    /**
     * One converter instance per DAO, used both when binding in bindUser and when reading in
     * getUser.
     */
    private final MoneyConverter __moneyConverter = new MoneyConverter();

    private final UserTypeConverter __userTypeConverter = new UserTypeConverter();

    private final ListConverter __listConverter = new ListConverter();

    public UserDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a save that conflicts with an existing row's key replace
                // that row instead of failing. The column order here fixes the positions 1 to 27
                // that bindUser uses, so adding a column means changing this list, the number of
                // placeholders and the indexes in bindUser together.
                return "INSERT OR REPLACE INTO `User` (`userId`,`name`,`surname`,`middlename`,`phone`,`email`,`passportName`,`passportSurname`,`passportNumber`,`passportIssuer`,`passportAddress`,`isEmailNotificationsEnabled`,`isEmailNewsEnabled`,`isStripeTokenRequired`,`isPerson`,`balance`,`balanceAvailable`,`senderNameForRecipients`,`areNamedSmsDisabled`,`userType`,`unreadNotificationsCategoryIds`,`isCashVoucherIssueAllowed`,`defaultMotoboxFlagValue`,`invoiceEmail`,`gstinNumber`,`hasPassword`,`single`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // The adapter is untyped, so the entity arrives as Object.
            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                // Delegates to bindUser, which does the binding.
                bindUser(stmt, (User) value);
            }

            // Binds every column by its 1-based position in the INSERT. Each nullable string is
            // checked first, so null is written as SQL NULL instead of being passed to bindString.
            public void bindUser(SupportSQLiteStatement stmt, User value) {
                // userId is a primitive long, so it is bound without a null check.
                stmt.bindLong(1, value.getUserId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getSurname() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSurname());
                }
                if (value.getMiddlename() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMiddlename());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPhone());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEmail());
                }
                if (value.getPassportName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPassportName());
                }
                if (value.getPassportSurname() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPassportSurname());
                }
                if (value.getPassportNumber() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPassportNumber());
                }
                if (value.getPassportIssuer() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPassportIssuer());
                }
                if (value.getPassportAddress() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPassportAddress());
                }
                final int _tmp;
                // Booleans are stored as integers: true binds 1 and false binds 0, and getUser
                // reads any nonzero value back as true.
                _tmp = value.isEmailNotificationsEnabled() ? 1 : 0;
                stmt.bindLong(12, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isEmailNewsEnabled() ? 1 : 0;
                stmt.bindLong(13, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isStripeTokenRequired() ? 1 : 0;
                stmt.bindLong(14, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isPerson() ? 1 : 0;
                stmt.bindLong(15, _tmp_3);
                final String _tmp_4;
                // The Money value is turned into a string by the converter; if the converter
                // returns null, the column gets SQL NULL.
                _tmp_4 = __moneyConverter.fromMoney(value.getBalance());
                if (_tmp_4 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_4);
                }
                if (value.getBalanceAvailable() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getBalanceAvailable());
                }
                if (value.getSenderNameForRecipients() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getSenderNameForRecipients());
                }
                final int _tmp_5;
                _tmp_5 = value.getAreNamedSmsDisabled() ? 1 : 0;
                stmt.bindLong(19, _tmp_5);
                final String _tmp_6;
                // The UserType is stored as the string the converter produces, with null written
                // as NULL; toUserType in getUser must accept the same string.
                _tmp_6 = __userTypeConverter.fromUserType(value.getUserType());
                if (_tmp_6 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_6);
                }
                final String _tmp_7;
                // The int list is stored as one string column; toIntList in getUser reverses this
                // conversion.
                _tmp_7 = __listConverter.fromIntList(value.getUnreadNotificationsCategoryIds());
                if (_tmp_7 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _tmp_7);
                }
                final int _tmp_8;
                _tmp_8 = value.isCashVoucherIssueAllowed() ? 1 : 0;
                stmt.bindLong(22, _tmp_8);
                final Integer _tmp_9;
                // This column has three states: null binds NULL, true binds 1 and false binds 0,
                // so an unset flag stays distinct from false.
                if (value.getDefaultMotoboxFlagValue() == null) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = value.getDefaultMotoboxFlagValue() ? 1 : 0;
                }
                if (_tmp_9 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, _tmp_9);
                }
                if (value.getInvoiceEmail() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getInvoiceEmail());
                }
                if (value.getGstinNumber() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getGstinNumber());
                }
                final int _tmp_10;
                // hasPassword uses the same 1/0 encoding as the other primitive booleans.
                _tmp_10 = value.getHasPassword() ? 1 : 0;
                stmt.bindLong(26, _tmp_10);
                if (value.getSingle() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getSingle());
                }
            }
        };
        // Deletes every row in User, not only the one getUser would return.
        this.__preparedStmtOfClearUser = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM User";
                return _query;
            }
        };
    }

    // Type converters this DAO expects the database to provide: none.
    public static List getRequiredConverters() {
        // The list is empty, so the database needs to supply no type converters for this DAO.
        return Collections.emptyList();
    }

    @Override
    public void saveUser(final User user) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // setTransactionSuccessful runs only after insert returns, so an exception skips it and
        // endTransaction in the finally block rolls the insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfUser.insert(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearUser() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction opens and released in the
        // finally block after the transaction ends, so it goes back for reuse even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUser.acquire();
        __db.beginTransaction();
        try {
            // The count of deleted rows is ignored, so clearing an empty table succeeds quietly.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearUser.release(_stmt);
        }
    }

    @Override
    public User getUser() throws JSONException {
        // LIMIT 1 means at most one row is read even if several exist; without ORDER BY, SQL does
        // not fix which row that is.
        final String _sql = "SELECT * FROM User LIMIT 1";
        // Pooled query object with zero bind arguments; the finally block releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name before any row is read, so a missing column
            // throws IllegalArgumentException even when the table is empty.
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfSurname = _cursor.getColumnIndexOrThrow("surname");
            final int _cursorIndexOfMiddlename = _cursor.getColumnIndexOrThrow("middlename");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
            final int _cursorIndexOfPassportName = _cursor.getColumnIndexOrThrow("passportName");
            final int _cursorIndexOfPassportSurname = _cursor.getColumnIndexOrThrow("passportSurname");
            final int _cursorIndexOfPassportNumber = _cursor.getColumnIndexOrThrow("passportNumber");
            final int _cursorIndexOfPassportIssuer = _cursor.getColumnIndexOrThrow("passportIssuer");
            final int _cursorIndexOfPassportAddress = _cursor.getColumnIndexOrThrow("passportAddress");
            final int _cursorIndexOfIsEmailNotificationsEnabled = _cursor.getColumnIndexOrThrow("isEmailNotificationsEnabled");
            final int _cursorIndexOfIsEmailNewsEnabled = _cursor.getColumnIndexOrThrow("isEmailNewsEnabled");
            final int _cursorIndexOfIsStripeTokenRequired = _cursor.getColumnIndexOrThrow("isStripeTokenRequired");
            final int _cursorIndexOfIsPerson = _cursor.getColumnIndexOrThrow("isPerson");
            final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
            final int _cursorIndexOfBalanceAvailable = _cursor.getColumnIndexOrThrow("balanceAvailable");
            final int _cursorIndexOfSenderNameForRecipients = _cursor.getColumnIndexOrThrow("senderNameForRecipients");
            final int _cursorIndexOfAreNamedSmsDisabled = _cursor.getColumnIndexOrThrow("areNamedSmsDisabled");
            final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("userType");
            final int _cursorIndexOfUnreadNotificationsCategoryIds = _cursor.getColumnIndexOrThrow("unreadNotificationsCategoryIds");
            final int _cursorIndexOfIsCashVoucherIssueAllowed = _cursor.getColumnIndexOrThrow("isCashVoucherIssueAllowed");
            final int _cursorIndexOfDefaultMotoboxFlagValue = _cursor.getColumnIndexOrThrow("defaultMotoboxFlagValue");
            final int _cursorIndexOfInvoiceEmail = _cursor.getColumnIndexOrThrow("invoiceEmail");
            final int _cursorIndexOfGstinNumber = _cursor.getColumnIndexOrThrow("gstinNumber");
            final int _cursorIndexOfHasPassword = _cursor.getColumnIndexOrThrow("hasPassword");
            final int _cursorIndexOfSingle = _cursor.getColumnIndexOrThrow("single");
            final User _result;
            // moveToFirst returns false on an empty table, and that case leads to the null result
            // below.
            if (_cursor.moveToFirst()) {
                final long _tmpUserId;
                // Read without a null check, matching the primitive long bound on insert.
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                final String _tmpName;
                // Each nullable string column is checked with isNull, so SQL NULL becomes Java
                // null instead of going through getString.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpSurname;
                if (_cursor.isNull(_cursorIndexOfSurname)) {
                    _tmpSurname = null;
                } else {
                    _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
                }
                final String _tmpMiddlename;
                if (_cursor.isNull(_cursorIndexOfMiddlename)) {
                    _tmpMiddlename = null;
                } else {
                    _tmpMiddlename = _cursor.getString(_cursorIndexOfMiddlename);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpPassportName;
                if (_cursor.isNull(_cursorIndexOfPassportName)) {
                    _tmpPassportName = null;
                } else {
                    _tmpPassportName = _cursor.getString(_cursorIndexOfPassportName);
                }
                final String _tmpPassportSurname;
                if (_cursor.isNull(_cursorIndexOfPassportSurname)) {
                    _tmpPassportSurname = null;
                } else {
                    _tmpPassportSurname = _cursor.getString(_cursorIndexOfPassportSurname);
                }
                final String _tmpPassportNumber;
                if (_cursor.isNull(_cursorIndexOfPassportNumber)) {
                    _tmpPassportNumber = null;
                } else {
                    _tmpPassportNumber = _cursor.getString(_cursorIndexOfPassportNumber);
                }
                final String _tmpPassportIssuer;
                if (_cursor.isNull(_cursorIndexOfPassportIssuer)) {
                    _tmpPassportIssuer = null;
                } else {
                    _tmpPassportIssuer = _cursor.getString(_cursorIndexOfPassportIssuer);
                }
                final String _tmpPassportAddress;
                if (_cursor.isNull(_cursorIndexOfPassportAddress)) {
                    _tmpPassportAddress = null;
                } else {
                    _tmpPassportAddress = _cursor.getString(_cursorIndexOfPassportAddress);
                }
                final boolean _tmpIsEmailNotificationsEnabled;
                final int _tmp;
                // Any nonzero integer becomes true: for example 1 gives true and 0 gives false.
                _tmp = _cursor.getInt(_cursorIndexOfIsEmailNotificationsEnabled);
                _tmpIsEmailNotificationsEnabled = _tmp != 0;
                final boolean _tmpIsEmailNewsEnabled;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsEmailNewsEnabled);
                _tmpIsEmailNewsEnabled = _tmp_1 != 0;
                final boolean _tmpIsStripeTokenRequired;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsStripeTokenRequired);
                _tmpIsStripeTokenRequired = _tmp_2 != 0;
                final boolean _tmpIsPerson;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsPerson);
                _tmpIsPerson = _tmp_3 != 0;
                final Money _tmpBalance;
                final String _tmp_4;
                // A NULL balance reaches toMoney as null, so the converter decides how a missing
                // balance is represented.
                if (_cursor.isNull(_cursorIndexOfBalance)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfBalance);
                }
                _tmpBalance = __moneyConverter.toMoney(_tmp_4);
                final String _tmpBalanceAvailable;
                if (_cursor.isNull(_cursorIndexOfBalanceAvailable)) {
                    _tmpBalanceAvailable = null;
                } else {
                    _tmpBalanceAvailable = _cursor.getString(_cursorIndexOfBalanceAvailable);
                }
                final String _tmpSenderNameForRecipients;
                if (_cursor.isNull(_cursorIndexOfSenderNameForRecipients)) {
                    _tmpSenderNameForRecipients = null;
                } else {
                    _tmpSenderNameForRecipients = _cursor.getString(_cursorIndexOfSenderNameForRecipients);
                }
                final boolean _tmpAreNamedSmsDisabled;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfAreNamedSmsDisabled);
                _tmpAreNamedSmsDisabled = _tmp_5 != 0;
                final UserType _tmpUserType;
                final String _tmp_6;
                // A NULL userType reaches toUserType as null, just as a null type was bound as
                // NULL on insert.
                if (_cursor.isNull(_cursorIndexOfUserType)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfUserType);
                }
                _tmpUserType = __userTypeConverter.toUserType(_tmp_6);
                final List _tmpUnreadNotificationsCategoryIds;
                final String _tmp_7;
                // NULL is passed to toIntList as null, so the converter decides whether the caller
                // gets null or an empty list.
                if (_cursor.isNull(_cursorIndexOfUnreadNotificationsCategoryIds)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfUnreadNotificationsCategoryIds);
                }
                _tmpUnreadNotificationsCategoryIds = __listConverter.toIntList(_tmp_7);

                final boolean _tmpIsCashVoucherIssueAllowed;

                final int _tmp_8;

                _tmp_8 = _cursor.getInt(_cursorIndexOfIsCashVoucherIssueAllowed);
                _tmpIsCashVoucherIssueAllowed = _tmp_8 != 0;

                final Boolean _tmpDefaultMotoboxFlagValue;
                final Integer _tmp_9;
                // Reverses the three-state encoding: NULL gives null, 0 gives false, and any other
                // value gives true.
                if (_cursor.isNull(_cursorIndexOfDefaultMotoboxFlagValue)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getInt(_cursorIndexOfDefaultMotoboxFlagValue);
                }
                Integer _tmp_9_final = _tmp_9;

                if (_tmp_9_final == null) {
                    _tmpDefaultMotoboxFlagValue = null;
                } else {
                    _tmpDefaultMotoboxFlagValue = _tmp_9_final != 0;
                }

                final String _tmpInvoiceEmail;

                final String _tmp_10;

                if (_cursor.isNull(_cursorIndexOfInvoiceEmail)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfInvoiceEmail);
                }
                _tmpInvoiceEmail = _tmp_10;

                final String _tmpGstinNumber;

                final String _tmp_11;

                if (_cursor.isNull(_cursorIndexOfGstinNumber)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfGstinNumber);
                }
                _tmpGstinNumber = _tmp_11;

                final boolean _tmpHasPassword;
                final int _tmp_13;
                // hasPassword is a primitive boolean, so a stored 0 or 1 is read without an isNull
                // check.
                _tmp_13 = _cursor.getInt(_cursorIndexOfHasPassword);
                _tmpHasPassword = _tmp_13 != 0;

                final String _tmpSingle;

                final String _tmp_12;

                if (_cursor.isNull(_cursorIndexOfSingle)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfSingle);
                }
                _tmpSingle = _tmp_12;

                // Arguments are positional and must follow the order of User's constructor
                // parameters; swapping two fields of the same type compiles but stores values in
                // the wrong fields.
                _result = new User(_tmpUserId, _tmpName, _tmpSurname, _tmpMiddlename, _tmpPhone, _tmpEmail, _tmpPassportName, _tmpPassportSurname, _tmpPassportNumber, _tmpPassportIssuer, _tmpPassportAddress, _tmpIsEmailNotificationsEnabled, _tmpIsEmailNewsEnabled, _tmpIsStripeTokenRequired, _tmpIsPerson, _tmpBalance, _tmpBalanceAvailable, _tmpSenderNameForRecipients, _tmpAreNamedSmsDisabled, _tmpUserType, _tmpUnreadNotificationsCategoryIds, _tmpIsCashVoucherIssueAllowed, _tmpDefaultMotoboxFlagValue, _tmpInvoiceEmail, _tmpGstinNumber, _tmpHasPassword, _tmpSingle);
            } else {
                // With no row, getUser returns null instead of throwing, so callers must handle a
                // missing user.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query object released even when reading or converting a
            // column throws.
            _cursor.close();
            _statement.release();
        }
    }
}
