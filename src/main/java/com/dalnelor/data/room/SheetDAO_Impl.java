/*
 * Stores sheet rows in SQLite through Room and returns each read and write as an RxJava
 * Completable or Single, which does no work until it is subscribed. Writes go through adapters and
 * one shared statement that the constructor builds once. Each write runs in its own transaction on
 * the shared RoomDatabase. Reads bind their query when the method is called; each subscription
 * then opens a cursor, turns each row into a SheetPO in the column order id, folder_name, format,
 * url_key, and closes the cursor.
 */
package com.dalnelor.data.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over the `sheets` table (id, folder_name, format, url_key). A null or empty url_key
 * marks a sheet waiting for upload; a non-empty one marks it as uploaded.
 */
public final class SheetDAO_Impl implements SheetDAO {
  /**
   * Every adapter, shared statement and query below runs on this database, and every transaction
   * begins and ends on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SheetPO> __insertionAdapterOfSheetPO;

  private final EntityDeletionOrUpdateAdapter<SheetPO> __deletionAdapterOfSheetPO;

  private final EntityDeletionOrUpdateAdapter<SheetPO> __updateAdapterOfSheetPO;

  /**
   * One compiled statement reused across calls; each acquire must be paired with a release, as
   * deleteALlUploadedSheets does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteALlUploadedSheets;

  public SheetDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSheetPO = new EntityInsertionAdapter<SheetPO>(__db) {
      @Override
      public String createQuery() {
        // On an id conflict, IGNORE keeps the old row and skips the new one, so inserting an
        // existing id changes nothing.
        return "INSERT OR IGNORE INTO `sheets` (`id`,`folder_name`,`format`,`url_key`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SheetPO value) {
        // Parameters 1 to 4 follow the column order in createQuery. bindString does not accept
        // null, so each nullable text field is checked and bound with bindNull instead.
        stmt.bindLong(1, value.getId());
        if (value.getFolderName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFolderName());
        }
        if (value.getFormat() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFormat());
        }
        if (value.getUrlKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrlKey());
        }
      }
    };
    this.__deletionAdapterOfSheetPO = new EntityDeletionOrUpdateAdapter<SheetPO>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sheets` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SheetPO value) {
        // Only the id picks the row, so a SheetPO whose id is not in the table deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSheetPO = new EntityDeletionOrUpdateAdapter<SheetPO>(__db) {
      @Override
      public String createQuery() {
        // Matches the row by id and rewrites every column. An id that is not in the table updates
        // zero rows and inserts nothing. OR REPLACE makes a constraint conflict remove the
        // conflicting row instead of failing.
        return "UPDATE OR REPLACE `sheets` SET `id` = ?,`folder_name` = ?,`format` = ?,`url_key` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SheetPO value) {
        stmt.bindLong(1, value.getId());
        if (value.getFolderName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFolderName());
        }
        if (value.getFormat() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFormat());
        }
        if (value.getUrlKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrlKey());
        }
        // Slot 5 is the WHERE id and gets the same value as slot 1, so the id of a matched row
        // stays the same.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteALlUploadedSheets = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only uploaded rows. Rows with a null or empty url_key stay, which is the same set
        // queryWaitUploadSheets returns.
        final String _query = "DELETE FROM sheets WHERE url_key IS NOT NULL AND url_key != ''";
        return _query;
      }
    };
  }

  @Override
  public Completable insertSheets(final SheetPO... sheets) {
    // fromCallable waits until subscription to run the insert and runs it again on each
    // subscription; if the callable throws, the Completable ends with that error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All varargs rows share one transaction. If any insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back every row. An empty array commits an empty
        // transaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSheetPO.insert(sheets);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteSheets(final SheetPO... photos) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per element and its affected-row count is dropped,
          // so rows that are not found still let the Completable complete normally.
          __deletionAdapterOfSheetPO.handleMultiple(photos);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteALlUploadedSheets() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired before the transaction and released in the finally after endTransaction, so the
        // shared statement goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteALlUploadedSheets.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteALlUploadedSheets.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateSheets(final SheetPO... photos) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element updates its own row inside the one transaction. The count of changed rows
          // is discarded, so rows that are not found do not fail the Completable.
          __updateAdapterOfSheetPO.handleMultiple(photos);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<SheetPO>> querySheetsCreatedAfter(long id) {
    // Keeps ids strictly greater than the argument, newest first. With ids 3, 5, 7 and id 4 the
    // list is [7, 5]; with id 7 it is empty.
    final String _sql = "SELECT * FROM sheets WHERE id > ? ORDER BY id DESC";
    // The query and its argument are bound now, when the method is called, not when the Single is
    // subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Single.fromCallable(new Callable<List<SheetPO>>() {
      @Override
      public List<SheetPO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column is missing, which fails the Single instead of
          // reading from a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          final int _cursorIndexOfUrlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "url_key");
          // Sized to the cursor's row count so the list does not grow while it is filled.
          final List<SheetPO> _result = new ArrayList<SheetPO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SheetPO _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFolderName;
            // getString returns null for a NULL column, so a SheetPO built here can carry null
            // text fields, just as the insert and update binds allow.
            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            final String _tmpFormat;
            _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            final String _tmpUrlKey;
            _tmpUrlKey = _cursor.getString(_cursorIndexOfUrlKey);
            _item = new SheetPO(_tmpId,_tmpFolderName,_tmpFormat,_tmpUrlKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so an exception while mapping rows still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is released only when this callable is garbage collected, because
        // every subscription reruns call with the same statement.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<SheetPO>> queryWaitUploadSheets() {
    // Pending rows come back lowest id first: pending ids 9 and 2 give [2, 9]. With no pending
    // rows the list is empty and the Single still succeeds.
    final String _sql = "SELECT * FROM sheets WHERE url_key IS NULL OR url_key = '' ORDER BY id ASC";
    // The query has no parameters, so nothing is bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<SheetPO>>() {
      @Override
      public List<SheetPO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looked up by name on each run rather than by fixed position, so the mapping does not
          // depend on the column order of SELECT *.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          final int _cursorIndexOfUrlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "url_key");
          final List<SheetPO> _result = new ArrayList<SheetPO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SheetPO _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFolderName;
            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            final String _tmpFormat;
            _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            final String _tmpUrlKey;
            _tmpUrlKey = _cursor.getString(_cursorIndexOfUrlKey);
            _item = new SheetPO(_tmpId,_tmpFolderName,_tmpFormat,_tmpUrlKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<SheetPO>> queryUploadedSheets(String startName) {
    // The query that SheetDAO declares, in id order. A null startName binds NULL, `id < NULL` is
    // never true, and the result is empty.
    final String _sql = "SELECT * FROM sheets WHERE url_key IS NOT NULL AND url_key != '' AND id < ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null gets its own bindNull call because bindString does not accept null.
    if (startName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startName);
    }
    return Single.fromCallable(new Callable<List<SheetPO>>() {
      @Override
      public List<SheetPO> call() throws Exception {
        // The same row-to-SheetPO mapping as the other two queries; an empty cursor yields an
        // empty list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          final int _cursorIndexOfUrlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "url_key");
          final List<SheetPO> _result = new ArrayList<SheetPO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SheetPO _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFolderName;
            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            final String _tmpFormat;
            _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            final String _tmpUrlKey;
            _tmpUrlKey = _cursor.getString(_cursorIndexOfUrlKey);
            _item = new SheetPO(_tmpId,_tmpFolderName,_tmpFormat,_tmpUrlKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in the other queries, release waits until garbage collection so that a second
        // subscription can reuse the bound statement.
        _statement.release();
      }
    });
  }
}
