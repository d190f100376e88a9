/*
 * Reads and writes lesson list tracks through Room as Completable, Single and Flowable values that
 * touch the database only when subscribed. The constructor builds the insert, delete-by-id and
 * update adapters and one shared delete statement; insert and update both fill their first eleven
 * slots through bindTrack. Every read maps rows through readTrack, which also copes with a partial
 * column list. Writes run in a transaction committed only on success, and ListQuery serves both
 * the one-shot list query and the Flowable that reruns on table changes.
 */
package com.dalnelor.data.room;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the `lesson_list_tracks` table, written in the shape Room generates for
 * LessonListTrackDAO.
 */
public final class LessonListTrackDAO_Impl implements LessonListTrackDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LessonListTrackPO> __insertionAdapterOfLessonListTrackPO;

  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<LessonListTrackPO> __deletionAdapterOfLessonListTrackPO;

  private final EntityDeletionOrUpdateAdapter<LessonListTrackPO> __updateAdapterOfLessonListTrackPO;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUploadedLessonListTracks;

  public LessonListTrackDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT makes a conflicting row throw out of insertLessonListTracks before
    // setTransactionSuccessful, so the whole batch rolls back.
    this.__insertionAdapterOfLessonListTrackPO = new EntityInsertionAdapter<LessonListTrackPO>(__db) {
      @Override
      public String createQuery() {
        // id 0 becomes NULL, so SQLite assigns the next id.
        return "INSERT OR ABORT INTO `lesson_list_tracks` (`id`,`type`,`lesson_list_id`,`lesson_id`,`created_at`,`offset`,`question`,`think_time`,`action`,`rating`,`uploaded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonListTrackPO value) {
        bindTrack(stmt, value);
      }
    };
    // Deletion matches on id alone; no other field of the passed track is read.
    this.__deletionAdapterOfLessonListTrackPO = new EntityDeletionOrUpdateAdapter<LessonListTrackPO>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `lesson_list_tracks` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonListTrackPO value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // bindTrack fills slots 1..11, including id in the SET list, and slot 12 repeats the id for
    // WHERE, so track 7 runs SET id = 7, ... WHERE id = 7.
    this.__updateAdapterOfLessonListTrackPO = new EntityDeletionOrUpdateAdapter<LessonListTrackPO>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `lesson_list_tracks` SET `id` = ?,`type` = ?,`lesson_list_id` = ?,`lesson_id` = ?,`created_at` = ?,`offset` = ?,`question` = ?,`think_time` = ?,`action` = ?,`rating` = ?,`uploaded` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonListTrackPO value) {
        bindTrack(stmt, value);
        stmt.bindLong(12, value.getId());
      }
    };
    // AND uploaded treats the 0/1 column written by bindTrack as a truth value, so only rows
    // stored as 1 match.
    this.__preparedStmtOfDeleteUploadedLessonListTracks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lesson_list_tracks WHERE lesson_list_id = ? AND uploaded";
        return _query;
      }
    };
  }

  /**
   * Binds the 11 columns in table order to slots 1..11; uploaded is stored as 0/1.
   */
  private void bindTrack(SupportSQLiteStatement stmt, LessonListTrackPO value) {
    // With the insert's nullif(?, 0) an id of 0 lets SQLite assign one; update and delete use the
    // id as given.
    stmt.bindLong(1, value.getId());
    // bindValue chooses the bind by runtime type: strings bind as text, numbers such as offset or
    // think_time go through longValue, and null becomes SQL NULL.
    bindValue(stmt, 2, value.getType());
    bindValue(stmt, 3, value.getLessonListId());
    bindValue(stmt, 4, value.getLessonId());
    bindValue(stmt, 5, __converters.dateToTimestamp(value.getCreatedAt()));
    bindValue(stmt, 6, value.getOffset());
    bindValue(stmt, 7, value.getQuestion());
    bindValue(stmt, 8, value.getThinkTime());
    bindValue(stmt, 9, value.getAction());
    // Rating is bound as a double because bindValue would truncate it through longValue, turning
    // 4.5 into 4.
    if (value.getRating() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindDouble(10, value.getRating());
    }
    // Stored as 1 for true and 0 for false; getWaitUploadTracks and deleteUploadedLessonListTracks
    // test this column directly.
    stmt.bindLong(11, value.getUploaded() ? 1 : 0);
  }

  /**
   * Any value that is neither null nor a String must be a Number, otherwise the cast throws
   * ClassCastException.
   */
  private static void bindValue(SupportSQLiteStatement stmt, int index, Object value) {
    if (value == null) {
      stmt.bindNull(index);
    } else if (value instanceof String) {
      stmt.bindString(index, (String) value);
    } else {
      stmt.bindLong(index, ((Number) value).longValue());
    }
  }

  @Override
  public Completable insertLessonListTracks(final LessonListTrackPO... lessonListTracks) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLessonListTrackPO.insert(lessonListTracks);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteLessonListTracks(final LessonListTrackPO... lessonListTracks) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per track within this one transaction; a track
          // whose id has no row deletes nothing.
          __deletionAdapterOfLessonListTrackPO.handleMultiple(lessonListTracks);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateLessonListTracks(final LessonListTrackPO... lessonListTracks) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // An OR ABORT conflict on any track throws before setTransactionSuccessful, so none of
          // the updates in the batch are kept.
          __updateAdapterOfLessonListTrackPO.handleMultiple(lessonListTracks);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteUploadedLessonListTracks(final String lessonListId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUploadedLessonListTracks.acquire();
        // The id is bound before the transaction begins; a null id binds NULL, and lesson_list_id
        // = NULL matches no row.
        bindValue(_stmt, 1, lessonListId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Releasing in finally returns the shared statement even when the delete throws.
          __preparedStmtOfDeleteUploadedLessonListTracks.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<LessonListTrackPO>> queryLessonListTracks(final String lessonListId) {
    final String _sql = "SELECT * FROM lesson_list_tracks WHERE lesson_list_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (lessonListId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, lessonListId);
    }
    // ListQuery owns the bound statement and releases it in its finalize.
    return Single.fromCallable(new ListQuery(_statement));
  }

  /**
   * Re-runs the query whenever lesson_list_tracks changes.
   */
  @Override
  public Flowable<List<LessonListTrackPO>> getWaitUploadTracks() {
    // NOT uploaded selects the rows that bindTrack stored as 0.
    final String _sql = "SELECT * FROM lesson_list_tracks WHERE NOT uploaded";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's invalidation tracker reruns the ListQuery after each change to lesson_list_tracks and
    // emits the new list, so the statement must stay bound across runs.
    return RxRoom.createFlowable(__db, new String[]{"lesson_list_tracks"}, new ListQuery(_statement));
  }

  @Override
  public Single<LessonListTrackPO> getLastestUploadTrack(final String userId, final String[] types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The subquery finds the latest created_at within one lesson list, and the row-value
    // comparison keeps rows of that list at that time whose type is in the given set. Only six
    // columns are selected, so readTrack leaves question, think_time, action and rating null and
    // uploaded false.
    _stringBuilder.append("SELECT id, type, lesson_list_id, lesson_id, created_at, `offset` FROM lesson_list_tracks WHERE (lesson_list_id, created_at) =(SELECT t.lesson_list_id, max(t.created_at) FROM lesson_list_tracks as t WHERE t.lesson_list_id = ?) AND type IN (");
    final int _inputSize = types.length;
    // appendPlaceholders writes one ? per type, so two types give "?,?" and the query takes 1 + 2
    // = 3 arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + _inputSize);
    // Slot 1 fills the subquery's lesson_list_id placeholder; the types then fill slots 2 onward
    // in array order.
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    int _argIndex = 2;
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return Single.fromCallable(new Callable<LessonListTrackPO>() {
      @Override
      public LessonListTrackPO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // If the latest row has a type outside the set, nothing matches and the Single fails,
          // even when older rows have a matching type.
          if (!_cursor.moveToFirst()) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          // Only the first row is mapped; if several rows share the latest time, whichever comes
          // first is returned.
          return readTrack(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is garbage collected.
        _statement.release();
      }
    });
  }

  /**
   * Reads the row under the cursor. Columns the query did not select keep the entity defaults
   * (null, and false for uploaded).
   */
  private LessonListTrackPO readTrack(Cursor _cursor) {
    // OrThrow is used for columns every query selects; getColumnIndex returns -1 for the others,
    // which the checks below turn into defaults.
    final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
    final int _cursorIndexOfQuestion = CursorUtil.getColumnIndex(_cursor, "question");
    final int _cursorIndexOfThinkTime = CursorUtil.getColumnIndex(_cursor, "think_time");
    final int _cursorIndexOfAction = CursorUtil.getColumnIndex(_cursor, "action");
    final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
    final int _cursorIndexOfUploaded = CursorUtil.getColumnIndex(_cursor, "uploaded");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
    // think_time and rating check both -1 and SQL NULL so either gives null, while uploaded is
    // false whenever its column is absent.
    return new LessonListTrackPO(
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "type")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_list_id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id")),
        __converters.timestampToDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt)),
        _cursor.isNull(_cursorIndexOfOffset) ? null : _cursor.getLong(_cursorIndexOfOffset),
        _cursorIndexOfQuestion == -1 ? null : _cursor.getString(_cursorIndexOfQuestion),
        _cursorIndexOfThinkTime == -1 || _cursor.isNull(_cursorIndexOfThinkTime) ? null : _cursor.getInt(_cursorIndexOfThinkTime),
        _cursorIndexOfAction == -1 ? null : _cursor.getString(_cursorIndexOfAction),
        _cursorIndexOfRating == -1 || _cursor.isNull(_cursorIndexOfRating) ? null : _cursor.getFloat(_cursorIndexOfRating),
        _cursorIndexOfUploaded != -1 && _cursor.getInt(_cursorIndexOfUploaded) != 0);
  }

  /**
   * Maps every row of the statement; an empty result is an empty list.
   */
  private final class ListQuery implements Callable<List<LessonListTrackPO>> {
    /**
     * The statement is owned by this callable from construction until finalize releases it.
     */
    private final RoomSQLiteQuery _statement;

    ListQuery(RoomSQLiteQuery statement) {
      _statement = statement;
    }

    @Override
    public List<LessonListTrackPO> call() throws Exception {
      // Each call runs the query afresh; for the Flowable, call runs again on every table change.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<LessonListTrackPO> _result = new ArrayList<LessonListTrackPO>(_cursor.getCount());
        // moveToNext starts before the first row and visits each row once; a cursor with no rows
        // yields the empty list.
        while(_cursor.moveToNext()) {
          _result.add(readTrack(_cursor));
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }

    @Override
    protected void finalize() {
      // The pooled statement is returned only when this callable is garbage collected.
      _statement.release();
    }
  }
}
