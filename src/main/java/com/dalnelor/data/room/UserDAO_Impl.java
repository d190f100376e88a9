/*
 * Implements UserDAO over a Room database. It writes UserPO rows into the users table and reads
 * one row back by id or by username, and each operation comes back as an RxJava value that does
 * nothing until it is subscribed. The constructor builds one insertion adapter that binds the
 * fourteen columns in the fixed order of its SQL. Both queries map those same fourteen columns
 * back into the UserPO constructor. One Converters instance is shared by the write and read paths:
 * it turns the parents list into a single string and the created-at Date into a long timestamp,
 * and back again. Inserts run inside a transaction, and each query's cursor is closed in a finally
 * block.
 */
package com.dalnelor.data.room;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDAO_Impl implements UserDAO {
  /**
   * The database passed in. The adapter, every transaction and every query run against it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by each insertUsers call.
   */
  private final EntityInsertionAdapter<UserPO> __insertionAdapterOfUserPO;

  /**
   * Shared by bind and both read paths, so a value written through strListToStr or dateToTimestamp
   * is read back through the matching strToStrList or timestampToDate.
   */
  private final Converters __converters = new Converters();

  public UserDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserPO = new EntityInsertionAdapter<UserPO>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that conflicts on a unique or primary
        // key before inserting, so writing the same key twice overwrites instead of failing. The
        // column order here fixes the placeholder indices 1 to 14 that bind uses.
        return "INSERT OR REPLACE INTO `users` (`id`,`username`,`role`,`class_in`,`phone`,`nickname`,`student`,`parents`,`clazz`,`grade`,`school`,`school_name`,`qrcode`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserPO value) {
        // Every nullable field is tested first and binds SQL NULL when null, because the
        // bindString and bindLong calls take a real value. Index 1 is id, matching the first
        // column in createQuery.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getUsername() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUsername());
        }
        if (value.getRole() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getRole());
        }
        if (value.getClassIn() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getClassIn());
        }
        if (value.getPhone() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPhone());
        }
        if (value.getNickname() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getNickname());
        }
        if (value.getStudent() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getStudent());
        }
        // The parents list is stored as one string. Whatever strListToStr returns, including null,
        // decides between NULL and text in column 8.
        final String _tmp;
        _tmp = __converters.strListToStr(value.getParents());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        if (value.getClazz() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getClazz());
        }
        // The boxed grade is unboxed and widened to a long for the integer column.
        if (value.getGrade() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getGrade());
        }
        if (value.getSchool() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getSchool());
        }
        if (value.getSchoolName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getSchoolName());
        }
        if (value.getQrcode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getQrcode());
        }
        // created_at is stored as the long that dateToTimestamp returns, or as NULL when the
        // converter returns null.
        final Long _tmp_1;
        _tmp_1 = __converters.dateToTimestamp(value.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_1);
        }
      }
    };
  }

  /**
   * Inserts all given users in one transaction. If any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back, so either every row is written or none is. An empty
   * varargs array still opens and ends a transaction.
   */
  @Override
  public Completable insertUsers(final UserPO... users) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserPO.insert(users);
          // Reached only after every row was inserted. An exception jumps straight to the finally
          // block instead.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Binds the id when the method is called but runs the SELECT only on subscription. The Single
   * emits the first matching row, or fails with EmptyResultSetException when there is none.
   */
  @Override
  public Single<UserPO> queryUserById(final String id) {
    final String _sql = "SELECT * FROM users WHERE id = ?";
    // Takes a statement from Room's shared pool, sized for one argument. finalize below hands it
    // back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Since `id = NULL` is never true in SQL, the query then finds no row
    // and the Single fails.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Single.fromCallable(new Callable<UserPO>() {
      @Override
      public UserPO call() throws Exception {
        // Runs on the subscribing thread. false asks DBUtil not to copy the cursor, and null
        // passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name, so the order of SELECT * columns does not
          // matter. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfClassIn = CursorUtil.getColumnIndexOrThrow(_cursor, "class_in");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfStudent = CursorUtil.getColumnIndexOrThrow(_cursor, "student");
          final int _cursorIndexOfParents = CursorUtil.getColumnIndexOrThrow(_cursor, "parents");
          final int _cursorIndexOfClazz = CursorUtil.getColumnIndexOrThrow(_cursor, "clazz");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "school");
          final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "school_name");
          final int _cursorIndexOfQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final UserPO _result;
          // Only the first row is read. If several rows match, the rest are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpRole;
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
            final String _tmpClassIn;
            _tmpClassIn = _cursor.getString(_cursorIndexOfClassIn);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            final String _tmpStudent;
            _tmpStudent = _cursor.getString(_cursorIndexOfStudent);
            final List<String> _tmpParents;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfParents);
            // parents is the only column turned from text into a list.
            _tmpParents = __converters.strToStrList(_tmp);
            final String _tmpClazz;
            _tmpClazz = _cursor.getString(_cursorIndexOfClazz);
            final Integer _tmpGrade;
            // getInt cannot return null, so the NULL check keeps a missing grade as a null Integer
            // instead of turning it into a number.
            if (_cursor.isNull(_cursorIndexOfGrade)) {
              _tmpGrade = null;
            } else {
              _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
            }
            final String _tmpSchool;
            _tmpSchool = _cursor.getString(_cursorIndexOfSchool);
            final String _tmpSchoolName;
            _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
            final String _tmpQrcode;
            _tmpQrcode = _cursor.getString(_cursorIndexOfQrcode);
            final Long _tmpCreatedAt;
            // The same NULL guard for created_at, applied before timestampToDate turns the long
            // into a Date.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt_1;
            _tmpCreatedAt_1 = __converters.timestampToDate(_tmpCreatedAt);
            _result = new UserPO(_tmpId,_tmpUsername,_tmpRole,_tmpClassIn,_tmpPhone,_tmpNickname,_tmpStudent,_tmpParents,_tmpClazz,_tmpGrade,_tmpSchool,_tmpSchoolName,_tmpQrcode,_tmpCreatedAt_1);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so no match becomes onError with the SQL text in the
          // message.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Runs on both the return and the throw path, so the cursor is never left open.
          _cursor.close();
        }
      }

      // The pooled statement goes back only when this callable is finalized, so it stays bound and
      // reusable across repeated subscriptions to the same Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same flow as queryUserById but filters on username. When several rows share a username, only
   * the first one the cursor returns is mapped.
   */
  @Override
  public Single<UserPO> queryUserByUsername(final String username) {
    final String _sql = "SELECT * FROM users WHERE username = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null username binds NULL and therefore matches no row.
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    return Single.fromCallable(new Callable<UserPO>() {
      @Override
      public UserPO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfClassIn = CursorUtil.getColumnIndexOrThrow(_cursor, "class_in");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfStudent = CursorUtil.getColumnIndexOrThrow(_cursor, "student");
          final int _cursorIndexOfParents = CursorUtil.getColumnIndexOrThrow(_cursor, "parents");
          final int _cursorIndexOfClazz = CursorUtil.getColumnIndexOrThrow(_cursor, "clazz");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "school");
          final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "school_name");
          final int _cursorIndexOfQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final UserPO _result;
          // The row mapping is identical to queryUserById. A change to the UserPO constructor or
          // columns must be made in both places.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpRole;
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
            final String _tmpClassIn;
            _tmpClassIn = _cursor.getString(_cursorIndexOfClassIn);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            final String _tmpStudent;
            _tmpStudent = _cursor.getString(_cursorIndexOfStudent);
            final List<String> _tmpParents;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfParents);
            _tmpParents = __converters.strToStrList(_tmp);
            final String _tmpClazz;
            _tmpClazz = _cursor.getString(_cursorIndexOfClazz);
            final Integer _tmpGrade;
            if (_cursor.isNull(_cursorIndexOfGrade)) {
              _tmpGrade = null;
            } else {
              _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
            }
            final String _tmpSchool;
            _tmpSchool = _cursor.getString(_cursorIndexOfSchool);
            final String _tmpSchoolName;
            _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
            final String _tmpQrcode;
            _tmpQrcode = _cursor.getString(_cursorIndexOfQrcode);
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt_1;
            _tmpCreatedAt_1 = __converters.timestampToDate(_tmpCreatedAt);
            _result = new UserPO(_tmpId,_tmpUsername,_tmpRole,_tmpClassIn,_tmpPhone,_tmpNickname,_tmpStudent,_tmpParents,_tmpClazz,_tmpGrade,_tmpSchool,_tmpSchoolName,_tmpQrcode,_tmpCreatedAt_1);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement once this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
