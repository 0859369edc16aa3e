/*
 * Room database implementation for the single StudyBean table at schema version 3.
 * createOpenHelper gives a RoomOpenHelper a delegate that creates, drops, opens and validates that
 * table, and builds the helper from the configured factory. createInvalidationTracker watches the
 * same table, so observers hear of writes to it. studyDao() lazily makes one StudyDao_Impl per
 * database instance, shared by every caller. clearAllTables deletes every row off the main thread,
 * then checkpoints and vacuums the file.
 */
package com.jalbedor.studytime.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalbedor.studytime.data.room.dao.StudyDao;
import com.jalbedor.studytime.data.room.dao.StudyDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for study.db (version 3). Margration1_2 adds duration, createTimeStr and
 * startTimeStr with defaults the entity does not declare, which the check ignores.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StudyDatabase_Impl extends StudyDatabase {
  // Volatile, so the lock-free first check in studyDao() never sees a half-built DAO.
  private volatile StudyDao _studyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 3 is the version the file must reach; the two hash arguments passed
    // after it are checked against the hash stored in the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags must agree with onValidateSchema and with the
        // DAO's binding order; AUTOINCREMENT keeps ids of deleted rows from being handed out
        // again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StudyBean` (`name` TEXT NOT NULL, `des` TEXT NOT NULL, `remark` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `createTimeStr` TEXT NOT NULL, `startTimeStr` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Stores the identity hash in the fixed row 42, so a later open can compare it with this
        // schema's hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f0781dcf8f81233614dbffacb1b05bed')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration; each registered callback gets onDestructiveMigration
        // only after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `StudyBean`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker starts on it and before callbacks run,
        // since both may use the open database.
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
        // Removes full-text-search sync triggers before a migration; this schema declares no FTS
        // table, which is why onPostMigrate has nothing to rebuild.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 10 matches the ten columns; each entry gives type, NOT NULL, primary-key
        // position (1 only for id, 0 for the rest) and no default.
        final HashMap<String, TableInfo.Column> _columnsStudyBean = new HashMap<String, TableInfo.Column>(10);
        _columnsStudyBean.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyBean.put("des", new TableInfo.Column("des", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyBean.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyBean.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyBean.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyBean.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyBean.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyBean.put("createTimeStr", new TableInfo.Column("createTimeStr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyBean.put("startTimeStr", new TableInfo.Column("startTimeStr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudyBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudyBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudyBean = new TableInfo("StudyBean", _columnsStudyBean, _foreignKeysStudyBean, _indicesStudyBean);
        // Reads the table as it is in the file; a difference in any column's type, nullability or
        // key gives a false result, and the open stops with the Expected and Found descriptions.
        final TableInfo _existingStudyBean = TableInfo.read(_db, "StudyBean");
        if (! _infoStudyBean.equals(_existingStudyBean)) {
          return new RoomOpenHelper.ValidationResult(false, "StudyBean(com.jalbedor.studytime.data.StudyBean).\n"
                  + " Expected:\n" + _infoStudyBean + "\n"
                  + " Found:\n" + _existingStudyBean);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f0781dcf8f81233614dbffacb1b05bed", "f0781dcf8f81233614dbffacb1b05bed");
    // The file name comes from the builder's configuration, and the callback above drives create,
    // migrate, validate and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps: no shadow tables and no views, so StudyBean is the only table tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "StudyBean");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Removes rows but keeps the table; the AUTOINCREMENT counter is not reset, so new ids
      // continue past the old ones.
      _db.execSQL("DELETE FROM `StudyBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction is closed; a full WAL checkpoint writes pending pages into the
      // main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * No DAO needs a converter handed in through the builder.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StudyDao.class, StudyDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public StudyDao studyDao() {
    // Double-checked locking: the lock is taken only while no DAO exists yet, and the second null
    // check stops two racing threads from building two instances.
    if (_studyDao != null) {
      return _studyDao;
    } else {
      synchronized(this) {
        if(_studyDao == null) {
          _studyDao = new StudyDao_Impl(this);
        }
        return _studyDao;
      }
    }
  }
}
