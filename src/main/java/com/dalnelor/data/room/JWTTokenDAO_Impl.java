/*
 * Stores and reads JWT tokens through Room, returning Rx values that run their SQL only when
 * subscribed. The insertion adapter and the shared delete statement are built once in the
 * constructor and reused by every call. Writes run inside a transaction that commits only if
 * setTransactionSuccessful is reached, so an exception rolls the batch back. Both queries pick the
 * newest row by created_at and share querySingle for reading it.
 */
package com.dalnelor.data.room;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Room access to the `jwt_tokens` table, written in the shape Room generates for JWTTokenDAO.
 */
public final class JWTTokenDAO_Impl implements JWTTokenDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<JWTTokenPO> __insertionAdapterOfJWTTokenPO;

  /**
   * Turns created_at between Date and the Long stored in the column, in both bind and querySingle.
   */
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllJWTToken;

  public JWTTokenDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJWTTokenPO = new EntityInsertionAdapter<JWTTokenPO>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique or primary key replace the stored one
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `jwt_tokens` (`user_id`,`token`,`created_at`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JWTTokenPO value) {
        // Slots follow the column list above: 1 user_id, 2 token, 3 created_at; each null value is
        // bound explicitly as SQL NULL.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        final Long _tmp;
        _tmp = __converters.dateToTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    // The compiled DELETE is shared: acquire hands it out and release must return it, which
    // deleteAllJWTToken does in its finally block.
    this.__preparedStmtOfDeleteAllJWTToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM jwt_tokens";
        return _query;
      }
    };
  }

  @Override
  public Completable insertJWTTokens(final JWTTokenPO... tokens) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfJWTTokenPO.insert(tokens);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAllJWTToken() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction and released after endTransaction, so
        // it goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllJWTToken.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllJWTToken.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<JWTTokenPO> queryJWTTokenByUserId(final String userId) {
    // DESC with LIMIT 1 gives at most one row, the newest; SQLite sorts NULL created_at last in
    // descending order.
    final String _sql = "SELECT * FROM jwt_tokens WHERE user_id = ? ORDER BY created_at DESC LIMIT 1";
    // The pooled query with one argument slot stays bound until the callable's finalize releases
    // it, so each subscription can rerun it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return querySingle(_statement);
  }

  @Override
  public Single<JWTTokenPO> queryLastCreatedToken() {
    final String _sql = "SELECT * FROM jwt_tokens ORDER BY created_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return querySingle(_statement);
  }

  /**
   * Reads the first row; no row fails the Single with EmptyResultSetException.
   */
  private Single<JWTTokenPO> querySingle(final RoomSQLiteQuery _statement) {
    return Single.fromCallable(new Callable<JWTTokenPO>() {
      @Override
      public JWTTokenPO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * must yield these three columns, otherwise the Single fails with the thrown
          // exception.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final JWTTokenPO _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            final Long _tmp;
            // The isNull check keeps a NULL timestamp as a null Long instead of a number.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            _tmpCreatedAt = __converters.timestampToDate(_tmp);
            _result = new JWTTokenPO(_tmpUserId,_tmpToken,_tmpCreatedAt);
          } else {
            _result = null;
          }
          // A missing row becomes an error, so a user with no stored token gets
          // EmptyResultSetException instead of a value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping the row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when the callable is garbage collected, not after each
        // run.
        _statement.release();
      }
    });
  }
}
