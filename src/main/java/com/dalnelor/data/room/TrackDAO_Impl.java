/*
 * Implements TrackDAO by binding SQL to SQLite through Room's adapters and RxJava wrappers. The
 * constructor prepares one insertion adapter and one deletion adapter on the given database. The
 * two write methods run those adapters inside a transaction, and queryTrack maps cursor rows back
 * into TrackPO objects. Each returned Completable or Single does no work until it is subscribed,
 * and it repeats that work on every subscription. Room rejects database access on the main thread
 * unless the database allows it, so callers subscribe on another scheduler.
 */
package com.dalnelor.data.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the `tracks` table, written in the shape Room generates for TrackDAO.
 */
public final class TrackDAO_Impl implements TrackDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrackPO> __insertionAdapterOfTrackPO;

  private final EntityDeletionOrUpdateAdapter<TrackPO> __deletionAdapterOfTrackPO;

  public TrackDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackPO = new EntityInsertionAdapter<TrackPO>(__db) {
      @Override
      public String createQuery() {
        // id 0 becomes NULL, so SQLite assigns the next id.
        return "INSERT OR ABORT INTO `tracks` (`id`,`payload`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackPO value) {
        // Parameter 1 is the id that nullif reads. Parameter 2 is the payload, and a null payload
        // is bound as SQL NULL instead of being passed to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getPayload() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPayload());
        }
      }
    };
    this.__deletionAdapterOfTrackPO = new EntityDeletionOrUpdateAdapter<TrackPO>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tracks` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackPO value) {
        // Rows are matched on id alone, so the payload of the passed object has no effect on which
        // row is deleted.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Completable insertTracks(final TrackPO... tracks) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If any row fails, the exception skips setTransactionSuccessful, so endTransaction rolls
        // back every row this call already inserted. With three tracks where the second fails,
        // none of the three stays.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTrackPO.insert(tracks);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteTracks(final TrackPO... tracks) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of deleted rows that handleMultiple returns is dropped. A track whose id
          // matches no row changes nothing and raises no error.
          __deletionAdapterOfTrackPO.handleMultiple(tracks);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<TrackPO>> queryTrack() {
    final String _sql = "SELECT * FROM tracks";
    // The pooled statement is acquired once per queryTrack call, and every subscription to the
    // returned Single reuses it. It goes back to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<TrackPO>>() {
      @Override
      public List<TrackPO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          // An empty table yields an empty list, not an error. A NULL payload comes back as a null
          // string.
          final List<TrackPO> _result = new ArrayList<TrackPO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrackPO _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPayload;
            _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
            _item = new TrackPO(_tmpId,_tmpPayload);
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
}
