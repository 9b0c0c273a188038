/*
 * Stores SurveyAnswerRecord rows in a Room database through three operations: read all, insert a
 * list, and delete all. Each operation first asserts it is not inside a suspending transaction,
 * then works between beginTransaction and endTransaction. It calls setTransactionSuccessful only
 * after its statement finishes, so an exception leaves the transaction unmarked and endTransaction
 * rolls it back. The insert adapter and the delete statement are built once in the constructor and
 * reused across calls, while the select statement is acquired on each call and released after its
 * rows are read.
 */
package app.survey.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.mibetec.model.survey.storage.SurveyAnswerRecord;

public final class SurveyAnswerDaoImpl extends SurveyAnswerDao {
  /**
   * Database that owns the transactions and statements used by all three operations.
   */
  private final RoomDatabase __db;

  /**
   * Built once here; it binds each record into the insert statement defined below.
   */
  private final EntityInsertionAdapter<SurveyAnswerRecord> __insertionAdapterOfSurveyAnswerRecord;

  /**
   * Shared delete statement; each use must acquire it first and release it afterwards so later
   * calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SurveyAnswerDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurveyAnswerRecord = new EntityInsertionAdapter<SurveyAnswerRecord>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a record that conflicts with a stored row overwrite that row instead of
        // aborting the batch; bind fills the two placeholders by position.
        return "INSERT OR REPLACE INTO `SurveyAnswerRecord` (`questionId`,`selectedAnswer`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final SurveyAnswerRecord value) {
        // Positions 1 and 2 follow the column order in the query above; both int getters are bound
        // as long.
        stmt.bindLong(1, value.getQuestionId());
        stmt.bindLong(2, value.getSelectedAnswer());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SurveyAnswerRecord";
        return _query;
      }
    };
  }

  /**
   * Empty because both columns are plain ints and need no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    this.__db.assertNotSuspendingTransaction();
    // The statement taken here is handed back in the finally block even when the delete throws, so
    // the shared instance is never left held.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SurveyAnswerRecord> getAllAnswers() {
    final String _sql = "SELECT * FROM SurveyAnswerRecord";
    // Zero arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Reads inside the transaction opened above; the inner finally closes the cursor and
      // releases the statement, and the outer finally ends the transaction.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Throws on a missing column instead of returning -1, so a schema mismatch fails before
        // any row is mapped.
        final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
        final int _cursorIndexOfSelectedAnswer = _cursor.getColumnIndexOrThrow("selectedAnswer");
        // Sized to the row count; an empty table returns an empty list, not null.
        final List<SurveyAnswerRecord> _result = new ArrayList<SurveyAnswerRecord>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final SurveyAnswerRecord _item;
          final int _tmpQuestionId;
          _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
          final int _tmpSelectedAnswer;
          _tmpSelectedAnswer = _cursor.getInt(_cursorIndexOfSelectedAnswer);
          _item = new SurveyAnswerRecord(_tmpQuestionId,_tmpSelectedAnswer);
          _result.add(_item);
        }
        // Reached only after every row is mapped, so a failure while reading skips it and the
        // transaction ends without success.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAnswers(final List<SurveyAnswerRecord> answerRecords) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // inserts every record, replacing rows with the same key
      this.__insertionAdapterOfSurveyAnswerRecord.insert(answerRecords);
      // Skipped if insert throws, so endTransaction rolls back the whole list, not just the
      // failing record.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }
}
