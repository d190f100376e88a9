/*
 * Reads and writes solutions through Room as Rx values that query only on subscription. Insert and
 * update share bindSolution for the thirteen column slots, and the update repeats the id in slot
 * 14 for its WHERE clause. The three list queries go through queryList, which maps every column
 * and yields an empty list when no row matches. Each write runs its adapter inside a transaction
 * that commits only if no exception escapes.
 */
package com.dalnelor.data.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the `solutions` table, written in the shape Room generates for SolutionDAO.
 */
public final class SolutionDAO_Impl implements SolutionDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SolutionPO> __insertionAdapterOfSolutionPO;

  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<SolutionPO> __deletionAdapterOfSolutionPO;

  private final EntityDeletionOrUpdateAdapter<SolutionPO> __updateAdapterOfSolutionPO;

  public SolutionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE skips a solution that conflicts with an existing row without error, so the rest of
    // the batch is still inserted.
    this.__insertionAdapterOfSolutionPO = new EntityInsertionAdapter<SolutionPO>(__db) {
      @Override
      public String createQuery() {
        // id 0 becomes NULL, so SQLite assigns the next id.
        return "INSERT OR IGNORE INTO `solutions` (`id`,`question`,`remote_id`,`result`,`lesson_list_id`,`user_id`,`student`,`subject`,`snapshot`,`think_time`,`chooses`,`status`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SolutionPO value) {
        bindSolution(stmt, value);
      }
    };
    // Deletion matches on id alone; the other fields of the passed solution are not read.
    this.__deletionAdapterOfSolutionPO = new EntityDeletionOrUpdateAdapter<SolutionPO>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `solutions` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SolutionPO value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // OR REPLACE lets an update that collides with another row's unique key delete that row and go
    // through.
    this.__updateAdapterOfSolutionPO = new EntityDeletionOrUpdateAdapter<SolutionPO>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `solutions` SET `id` = ?,`question` = ?,`remote_id` = ?,`result` = ?,`lesson_list_id` = ?,`user_id` = ?,`student` = ?,`subject` = ?,`snapshot` = ?,`think_time` = ?,`chooses` = ?,`status` = ?,`created_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SolutionPO value) {
        bindSolution(stmt, value);
        stmt.bindLong(14, value.getId());
      }
    };
  }

  /**
   * Binds the 13 columns in table order to slots 1..13.
   */
  private void bindSolution(SupportSQLiteStatement stmt, SolutionPO value) {
    // Slot 1 carries the id; on insert, nullif turns 0 into NULL so SQLite assigns the id.
    stmt.bindLong(1, value.getId());
    bindString(stmt, 2, value.getQuestion());
    bindString(stmt, 3, value.getRemoteId());
    // result and think_time go straight to bindLong with no null branch, unlike the string
    // columns.
    stmt.bindLong(4, value.getResult());
    bindString(stmt, 5, value.getLessonListId());
    bindString(stmt, 6, value.getUserId());
    bindString(stmt, 7, value.getStudent());
    bindString(stmt, 8, value.getSubject());
    bindString(stmt, 9, value.getSnapshot());
    stmt.bindLong(10, value.getThinkTime());
    // chooses is stored as text through intListToStr and read back by strToIntList in queryList;
    // if the converter gives null, the slot binds NULL.
    bindString(stmt, 11, __converters.intListToStr(value.getChooses()));
    bindString(stmt, 12, value.getStatus());
    final Long _tmp = __converters.dateToTimestamp(value.getCreatedAt());
    if (_tmp == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindLong(13, _tmp);
    }
  }

  /**
   * This takes SupportSQLiteProgram so both the adapters' statements and the RoomSQLiteQuery
   * arguments below can use it.
   */
  private static void bindString(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public Completable insertSolutions(final SolutionPO... solutions) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A conflicting row is ignored rather than thrown, so this transaction still commits.
          __insertionAdapterOfSolutionPO.insert(solutions);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateSolutions(final SolutionPO... solutions) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the UPDATE once per solution within the one transaction.
          __updateAdapterOfSolutionPO.handleMultiple(solutions);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteSolutions(final SolutionPO... solutions) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A solution whose id has no row deletes nothing and does not fail the batch.
          __deletionAdapterOfSolutionPO.handleMultiple(solutions);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<SolutionPO>> querySolutionsByCurLessonList(final String lessonListId,
      final String userId, final String student) {
    // A null argument binds NULL, and = NULL never matches, so a null lessonListId, userId or
    // student yields an empty list.
    final String _sql = "SELECT * FROM solutions WHERE lesson_list_id = ? and user_id = ? and student = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    bindString(_statement, 1, lessonListId);
    bindString(_statement, 2, userId);
    bindString(_statement, 3, student);
    return queryList(_statement);
  }

  @Override
  public Single<List<SolutionPO>> queryWaitSnapshotSolutionsByUserId(final String userId,
      final String status) {
    // Both filters are exact matches; a null userId or status matches no row.
    final String _sql = "SELECT * FROM solutions WHERE user_id = ? and status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bindString(_statement, 1, userId);
    bindString(_statement, 2, status);
    return queryList(_statement);
  }

  @Override
  public Single<List<SolutionPO>> queryCanDeleteUploadedSolutionsByStatus(final long millis) {
    // The cutoff is strict: with millis 1000, a row created at 999 matches and one at 1000 does
    // not, and a NULL created_at never matches.
    final String _sql = "SELECT * FROM solutions WHERE created_at < ? and status = 'uploaded'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, millis);
    return queryList(_statement);
  }

  /**
   * Maps every row; an empty result is an empty list.
   */
  private Single<List<SolutionPO>> queryList(final RoomSQLiteQuery _statement) {
    return Single.fromCallable(new Callable<List<SolutionPO>>() {
      @Override
      public List<SolutionPO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every caller runs SELECT *, so all thirteen columns are required and a missing one
          // fails the Single.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
          final int _cursorIndexOfLessonListId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_list_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfStudent = CursorUtil.getColumnIndexOrThrow(_cursor, "student");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot");
          final int _cursorIndexOfThinkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "think_time");
          final int _cursorIndexOfChooses = CursorUtil.getColumnIndexOrThrow(_cursor, "chooses");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // The list is presized to the row count, and no rows give an empty list rather than an
          // error.
          final List<SolutionPO> _result = new ArrayList<SolutionPO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final List<Integer> _tmpChooses;
            _tmpChooses = __converters.strToIntList(_cursor.getString(_cursorIndexOfChooses));
            final Long _tmp;
            // The isNull check keeps a NULL created_at as a null Date rather than a number.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            _tmpCreatedAt = __converters.timestampToDate(_tmp);
            final SolutionPO _item = new SolutionPO(_cursor.getLong(_cursorIndexOfId),
                _cursor.getString(_cursorIndexOfQuestion), _cursor.getString(_cursorIndexOfRemoteId),
                _cursor.getInt(_cursorIndexOfResult), _cursor.getString(_cursorIndexOfLessonListId),
                _cursor.getString(_cursorIndexOfUserId), _cursor.getString(_cursorIndexOfStudent),
                _cursor.getString(_cursorIndexOfSubject), _cursor.getString(_cursorIndexOfSnapshot),
                _cursor.getInt(_cursorIndexOfThinkTime), _tmpChooses,
                _cursor.getString(_cursorIndexOfStatus), _tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is garbage collected, so the Single
        // can be subscribed again.
        _statement.release();
      }
    });
  }
}
