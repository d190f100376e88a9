/*
 * Room database implementation holding six tables: jwt_tokens, users, solutions, sheets,
 * lesson_list_tracks and tracks. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops and validates these tables and stores the schema identity hash, and the open helper calls
 * it when the file is created, opened or migrated. The invalidation tracker watches the same six
 * table names, so observers learn of writes to any of them. Each DAO accessor builds its
 * implementation lazily, once per database instance, under a lock on this object. clearAllTables
 * empties every table in one transaction and then compacts the file.
 */
package com.dalnelor.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Lazily created DAO instances. They are volatile so that a thread reading a non-null value
   * outside the lock sees a fully constructed object, which the double-checked getters at the end
   * of the class rely on.
   */
  private volatile JWTTokenDAO _jWTTokenDAO;

  private volatile LessonListTrackDAO _lessonListTrackDAO;

  private volatile SheetDAO _sheetDAO;

  private volatile SolutionDAO _solutionDAO;

  private volatile TrackDAO _trackDAO;

  private volatile UserDAO _userDAO;

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread unless main-thread queries were allowed when the
    // database was built, since the deletes, checkpoint and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so a failure partway rolls every table back instead
      // of leaving some emptied. No foreign keys are declared (the sets in onValidateSchema are
      // empty), so the delete order is not constrained.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `jwt_tokens`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `solutions`");
      _db.execSQL("DELETE FROM `sheets`");
      _db.execSQL("DELETE FROM `lesson_list_tracks`");
      _db.execSQL("DELETE FROM `tracks`");
      // Without this mark, endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run in finally, after the transaction has ended, because SQLite
      // rejects VACUUM inside a transaction. They run even when a delete threw.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main database file first, so the VACUUM
      // that follows rebuilds from current data and can shrink the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If the caller still holds an outer transaction, the database stays in a transaction after
      // endTransaction, so VACUUM is skipped rather than made to fail.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views are used, so both maps are empty with capacity 0. The
    // tracker observes exactly the six table names passed after them, and these must match the
    // tables created below for change notifications to reach observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "jwt_tokens","users","solutions","sheets","lesson_list_tracks","tracks");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Schema version 20 is handed to the open helper, which sends files at an older version
    // through migration. The two hash strings after the delegate are checked against
    // room_master_table when the file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(20) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // CREATE TABLE IF NOT EXISTS makes each statement a no-op when the table already exists.
        // Every column's type, NOT NULL flag and primary key must agree with the expectations in
        // onValidateSchema, or validation after a migration fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `jwt_tokens` (`user_id` TEXT NOT NULL, `token` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`token`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `role` TEXT NOT NULL, `class_in` TEXT NOT NULL, `phone` TEXT NOT NULL, `nickname` TEXT, `student` TEXT, `parents` TEXT, `clazz` TEXT, `grade` INTEGER, `school` TEXT, `school_name` TEXT, `qrcode` TEXT, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // solutions, lesson_list_tracks and tracks use AUTOINCREMENT ids, so SQLite never reuses a
        // deleted row's id. jwt_tokens is keyed on token, users on a text id, and sheets on an
        // explicitly supplied integer id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `solutions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question` TEXT NOT NULL, `remote_id` TEXT, `result` INTEGER NOT NULL, `lesson_list_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `student` TEXT NOT NULL, `subject` TEXT NOT NULL, `snapshot` TEXT NOT NULL, `think_time` INTEGER NOT NULL, `chooses` TEXT NOT NULL, `status` TEXT, `created_at` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sheets` (`id` INTEGER NOT NULL, `folder_name` TEXT NOT NULL, `format` TEXT NOT NULL, `url_key` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_list_tracks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `lesson_list_id` TEXT NOT NULL, `lesson_id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `offset` INTEGER, `question` TEXT, `think_time` INTEGER, `action` TEXT, `rating` REAL, `uploaded` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tracks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `payload` TEXT NOT NULL)");
        // room_master_table stores the identity hash. On later opens Room compares it with the
        // hash given to RoomOpenHelper, so this literal must stay equal to that constructor
        // argument. INSERT OR REPLACE overwrites the single row rather than adding another.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3354f0d393d32c88ca8f4e79f3d97cf1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when a migration falls back to destruction. All six tables are dropped first, and
        // only then is each registered callback told through onDestructiveMigration, so those
        // callbacks see the emptied schema.
        _db.execSQL("DROP TABLE IF EXISTS `jwt_tokens`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `solutions`");
        _db.execSQL("DROP TABLE IF EXISTS `sheets`");
        _db.execSQL("DROP TABLE IF EXISTS `lesson_list_tracks`");
        _db.execSQL("DROP TABLE IF EXISTS `tracks`");
        // mCallbacks is null when no callbacks were registered on the builder, so each loop checks
        // it before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables has built the tables, so callbacks can seed rows into a
        // freshly created file.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle first and then initialises the invalidation tracker on it. User
        // callbacks run last, so they see a database that already records changes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migration statements alter tables. None of the six
        // tables here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected TableInfo for each table and compares it with what TableInfo.read
        // finds in the file. It returns at the first mismatch with both descriptions for the error
        // message. The Column arguments are name, type, NOT NULL, primary key position and default
        // value. For example, jwt_tokens declares PRIMARY KEY(token), so token gets position 1
        // while user_id and created_at get 0.
        final HashMap<String, TableInfo.Column> _columnsJwtTokens = new HashMap<String, TableInfo.Column>(3);
        _columnsJwtTokens.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
        _columnsJwtTokens.put("token", new TableInfo.Column("token", "TEXT", true, 1, null, 1));
        _columnsJwtTokens.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJwtTokens = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJwtTokens = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJwtTokens = new TableInfo("jwt_tokens", _columnsJwtTokens, _foreignKeysJwtTokens, _indicesJwtTokens);
        // TableInfo.read inspects the live schema. If the table is absent or differs in any
        // column, equals fails and the message names the table and entity class.
        final TableInfo _existingJwtTokens = TableInfo.read(_db, "jwt_tokens");
        if (!_infoJwtTokens.equals(_existingJwtTokens)) {
          return new RoomOpenHelper.ValidationResult(false, "jwt_tokens(com.dalnelor.data.room.JWTTokenPO).\n"
                  + " Expected:\n" + _infoJwtTokens + "\n"
                  + " Found:\n" + _existingJwtTokens);
        }
        // The capacity of 14 equals the number of users columns put below. Nullable columns such
        // as nickname are flagged false here, matching their lack of NOT NULL in the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(14);
        _columnsUsers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUsers.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
        _columnsUsers.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, 1));
        _columnsUsers.put("class_in", new TableInfo.Column("class_in", "TEXT", true, 0, null, 1));
        _columnsUsers.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
        _columnsUsers.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsUsers.put("student", new TableInfo.Column("student", "TEXT", false, 0, null, 1));
        _columnsUsers.put("parents", new TableInfo.Column("parents", "TEXT", false, 0, null, 1));
        _columnsUsers.put("clazz", new TableInfo.Column("clazz", "TEXT", false, 0, null, 1));
        _columnsUsers.put("grade", new TableInfo.Column("grade", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("school", new TableInfo.Column("school", "TEXT", false, 0, null, 1));
        _columnsUsers.put("school_name", new TableInfo.Column("school_name", "TEXT", false, 0, null, 1));
        _columnsUsers.put("qrcode", new TableInfo.Column("qrcode", "TEXT", false, 0, null, 1));
        _columnsUsers.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.dalnelor.data.room.UserPO).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsSolutions = new HashMap<String, TableInfo.Column>(13);
        // The AUTOINCREMENT id is expected to be NOT NULL with position 1, matching the explicit
        // NOT NULL in the solutions CREATE statement.
        _columnsSolutions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSolutions.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));
        _columnsSolutions.put("remote_id", new TableInfo.Column("remote_id", "TEXT", false, 0, null, 1));
        _columnsSolutions.put("result", new TableInfo.Column("result", "INTEGER", true, 0, null, 1));
        _columnsSolutions.put("lesson_list_id", new TableInfo.Column("lesson_list_id", "TEXT", true, 0, null, 1));
        _columnsSolutions.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
        _columnsSolutions.put("student", new TableInfo.Column("student", "TEXT", true, 0, null, 1));
        _columnsSolutions.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, 1));
        _columnsSolutions.put("snapshot", new TableInfo.Column("snapshot", "TEXT", true, 0, null, 1));
        _columnsSolutions.put("think_time", new TableInfo.Column("think_time", "INTEGER", true, 0, null, 1));
        _columnsSolutions.put("chooses", new TableInfo.Column("chooses", "TEXT", true, 0, null, 1));
        _columnsSolutions.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsSolutions.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolutions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolutions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSolutions = new TableInfo("solutions", _columnsSolutions, _foreignKeysSolutions, _indicesSolutions);
        final TableInfo _existingSolutions = TableInfo.read(_db, "solutions");
        if (!_infoSolutions.equals(_existingSolutions)) {
          return new RoomOpenHelper.ValidationResult(false, "solutions(com.dalnelor.data.room.SolutionPO).\n"
                  + " Expected:\n" + _infoSolutions + "\n"
                  + " Found:\n" + _existingSolutions);
        }
        final HashMap<String, TableInfo.Column> _columnsSheets = new HashMap<String, TableInfo.Column>(4);
        _columnsSheets.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSheets.put("folder_name", new TableInfo.Column("folder_name", "TEXT", true, 0, null, 1));
        _columnsSheets.put("format", new TableInfo.Column("format", "TEXT", true, 0, null, 1));
        _columnsSheets.put("url_key", new TableInfo.Column("url_key", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSheets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSheets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSheets = new TableInfo("sheets", _columnsSheets, _foreignKeysSheets, _indicesSheets);
        final TableInfo _existingSheets = TableInfo.read(_db, "sheets");
        if (!_infoSheets.equals(_existingSheets)) {
          return new RoomOpenHelper.ValidationResult(false, "sheets(com.dalnelor.data.room.SheetPO).\n"
                  + " Expected:\n" + _infoSheets + "\n"
                  + " Found:\n" + _existingSheets);
        }
        final HashMap<String, TableInfo.Column> _columnsLessonListTracks = new HashMap<String, TableInfo.Column>(11);
        _columnsLessonListTracks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLessonListTracks.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsLessonListTracks.put("lesson_list_id", new TableInfo.Column("lesson_list_id", "TEXT", true, 0, null, 1));
        _columnsLessonListTracks.put("lesson_id", new TableInfo.Column("lesson_id", "TEXT", true, 0, null, 1));
        _columnsLessonListTracks.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        // offset, question, think_time, action and rating are nullable in lesson_list_tracks,
        // whereas think_time in solutions is NOT NULL. Each table is checked on its own terms.
        _columnsLessonListTracks.put("offset", new TableInfo.Column("offset", "INTEGER", false, 0, null, 1));
        _columnsLessonListTracks.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
        _columnsLessonListTracks.put("think_time", new TableInfo.Column("think_time", "INTEGER", false, 0, null, 1));
        _columnsLessonListTracks.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
        // rating is the only REAL column. The declared type must match exactly for equals to pass.
        _columnsLessonListTracks.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, 1));
        _columnsLessonListTracks.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonListTracks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessonListTracks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessonListTracks = new TableInfo("lesson_list_tracks", _columnsLessonListTracks, _foreignKeysLessonListTracks, _indicesLessonListTracks);
        final TableInfo _existingLessonListTracks = TableInfo.read(_db, "lesson_list_tracks");
        if (!_infoLessonListTracks.equals(_existingLessonListTracks)) {
          return new RoomOpenHelper.ValidationResult(false, "lesson_list_tracks(com.dalnelor.data.room.LessonListTrackPO).\n"
                  + " Expected:\n" + _infoLessonListTracks + "\n"
                  + " Found:\n" + _existingLessonListTracks);
        }
        final HashMap<String, TableInfo.Column> _columnsTracks = new HashMap<String, TableInfo.Column>(2);
        _columnsTracks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTracks.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTracks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTracks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTracks = new TableInfo("tracks", _columnsTracks, _foreignKeysTracks, _indicesTracks);
        final TableInfo _existingTracks = TableInfo.read(_db, "tracks");
        if (!_infoTracks.equals(_existingTracks)) {
          return new RoomOpenHelper.ValidationResult(false, "tracks(com.dalnelor.data.room.TrackPO).\n"
                  + " Expected:\n" + _infoTracks + "\n"
                  + " Found:\n" + _existingTracks);
        }
        // Reached only when all six tables matched their expectations.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3354f0d393d32c88ca8f4e79f3d97cf1", "3264c2f48ed1a0c58117843e120c5da6");
    // Wraps the RoomOpenHelper in a SupportSQLiteOpenHelper configuration that uses the context
    // and file name from config. The factory from config builds the actual helper, so lifecycle
    // events flow from SQLite into the delegate above.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public JWTTokenDAO jwtTokenDAO() {
    // Fast path: a volatile read with no locking. Once the DAO exists, no caller ever takes the
    // lock again.
    if (_jWTTokenDAO != null) {
      return _jWTTokenDAO;
    } else {
      synchronized(this) {
        // The second null check inside the lock stops two threads that both saw null from each
        // building their own instance.
        if(_jWTTokenDAO == null) {
          // Each DAO implementation receives this database, so its statements use the same open
          // helper and invalidation tracker.
          _jWTTokenDAO = new JWTTokenDAO_Impl(this);
        }
        return _jWTTokenDAO;
      }
    }
  }

  @Override
  public LessonListTrackDAO lessonLIstTrackDAO() {
    // Same double-checked creation as above. The single instance is shared by all callers of this
    // database.
    if (_lessonListTrackDAO != null) {
      return _lessonListTrackDAO;
    } else {
      synchronized(this) {
        if(_lessonListTrackDAO == null) {
          _lessonListTrackDAO = new LessonListTrackDAO_Impl(this);
        }
        return _lessonListTrackDAO;
      }
    }
  }

  @Override
  public SheetDAO sheetDao() {
    // Created at most once, on first call, under the same lock as the other DAOs.
    if (_sheetDAO != null) {
      return _sheetDAO;
    } else {
      synchronized(this) {
        if(_sheetDAO == null) {
          _sheetDAO = new SheetDAO_Impl(this);
        }
        return _sheetDAO;
      }
    }
  }

  @Override
  public SolutionDAO solutionDAO() {
    // Like the other accessors, this returns the cached instance without locking after the first
    // call.
    if (_solutionDAO != null) {
      return _solutionDAO;
    } else {
      synchronized(this) {
        if(_solutionDAO == null) {
          _solutionDAO = new SolutionDAO_Impl(this);
        }
        return _solutionDAO;
      }
    }
  }

  @Override
  public TrackDAO trackDAO() {
    // Follows the same lazy pattern. The lock is on this database object, so concurrent first
    // calls to different accessors also serialise.
    if (_trackDAO != null) {
      return _trackDAO;
    } else {
      synchronized(this) {
        if(_trackDAO == null) {
          _trackDAO = new TrackDAO_Impl(this);
        }
        return _trackDAO;
      }
    }
  }

  @Override
  public UserDAO userDAO() {
    // The last lazily built DAO. A null field means it has not yet been requested on this
    // instance.
    if (_userDAO != null) {
      return _userDAO;
    } else {
      synchronized(this) {
        if(_userDAO == null) {
          _userDAO = new UserDAO_Impl(this);
        }
        return _userDAO;
      }
    }
  }
}
