/*
 * Room database implementation for the SubscribeBean table at schema version 3, serving two DAOs
 * over that one table. createOpenHelper supplies the delegate that creates, drops, opens and
 * validates the table, then builds the helper from the configured factory. The invalidation
 * tracker watches SubscribeBean, so observers hear of writes through either DAO. subDaoDb() and
 * subServiceDao() each lazily create one DAO per database instance under the database's own lock,
 * and clearAllTables empties the table off the main thread and then compacts the file.
 */
package com.jalbedor.subscribe.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalbedor.subscribe.data.room.dao.SubscribeDao;
import com.jalbedor.subscribe.data.room.dao.SubscribeDao_Impl;
import com.jalbedor.subscribe.data.room.dao.SubscribeServiceDao;
import com.jalbedor.subscribe.data.room.dao.SubscribeServiceDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for subscribe.db (version 3). The columns are the ones the DAO impls read and
 * write; Subscribe_Migration_1_2 and Subscribe_Migration_2_3 bring older files to them, with
 * defaults the entity does not declare, which the check ignores.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubscribeDataBase_Impl extends SubscribeDataBase {
  // Volatile, so the lock-free first check in subDaoDb() never sees a half-built DAO.
  private volatile SubscribeDao _subDaoDb;

  // Volatile for the same lock-free read in subServiceDao().
  private volatile SubscribeServiceDao _subServiceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 is the version the file must reach; the two hash arguments passed after the
    // delegate are checked against the hash in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // s_id and the three s_mark columns are the sync columns named in
        // SubConstants.DatabaseColumns; all fourteen columns are NOT NULL and id is the
        // AUTOINCREMENT key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubscribeBean` (`name` TEXT NOT NULL, `timeHint` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `type` TEXT NOT NULL, `remark` TEXT NOT NULL, `isSub` INTEGER NOT NULL, `colorBg` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `s_id` TEXT NOT NULL, `s_mark_del` INTEGER NOT NULL, `s_mark_change` INTEGER NOT NULL, `s_mark_s` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Writes the identity hash into the fixed row 42, so the next open can compare it with
        // this schema's hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f64b828ab22ea5c26a99357aef5b684')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the table during destructive migration; callbacks get onDestructiveMigration only
        // after the drop.
        _db.execSQL("DROP TABLE IF EXISTS `SubscribeBean`");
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
        // Keeps the opened database before invalidation tracking starts and before callbacks run,
        // since both may query it.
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
        // Removes FTS sync triggers before migrations; no FTS table is declared here, so
        // onPostMigrate has nothing to restore.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Fourteen expected columns, matching createAllTables; id has primary-key position 1,
        // every other column 0, and none has a default.
        final HashMap<String, TableInfo.Column> _columnsSubscribeBean = new HashMap<String, TableInfo.Column>(14);
        _columnsSubscribeBean.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeBean.put("timeHint", new TableInfo.Column("timeHint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeBean.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeBean.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeBean.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeBean.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeBean.put("isSub", new TableInfo.Column("isSub", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeBean.put("colorBg", new TableInfo.Column("colorBg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeBean.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeBean.put("s_id", new TableInfo.Column("s_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeBean.put("s_mark_del", new TableInfo.Column("s_mark_del", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeBean.put("s_mark_change", new TableInfo.Column("s_mark_change", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeBean.put("s_mark_s", new TableInfo.Column("s_mark_s", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscribeBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscribeBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscribeBean = new TableInfo("SubscribeBean", _columnsSubscribeBean, _foreignKeysSubscribeBean, _indicesSubscribeBean);
        // Compared with the file's table; a mismatch in any column's type, nullability or key
        // returns false, and the open stops reporting Expected and Found.
        final TableInfo _existingSubscribeBean = TableInfo.read(_db, "SubscribeBean");
        if (! _infoSubscribeBean.equals(_existingSubscribeBean)) {
          return new RoomOpenHelper.ValidationResult(false, "SubscribeBean(com.jalbedor.subscribe.data.SubscribeBean).\n"
                  + " Expected:\n" + _infoSubscribeBean + "\n"
                  + " Found:\n" + _existingSubscribeBean);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6f64b828ab22ea5c26a99357aef5b684", "6f64b828ab22ea5c26a99357aef5b684");
    // The file name comes from the builder's configuration, and the callback above runs the
    // create, migrate, validate and open steps.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps: no FTS shadow tables and no views, so only SubscribeBean is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SubscribeBean");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // If the delete throws, endTransaction rolls back and every row stays.
      _db.execSQL("DELETE FROM `SubscribeBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction closes, a full WAL checkpoint writes pending pages into the database
      // file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // Skips VACUUM while an enclosing transaction is still open, since SQLite rejects VACUUM
      // inside one.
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
    _typeConvertersMap.put(SubscribeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SubscribeServiceDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public SubscribeDao subDaoDb() {
    // First check without the lock; once the DAO exists, every later call returns that same
    // instance.
    if (_subDaoDb != null) {
      return _subDaoDb;
    } else {
      synchronized(this) {
        // Second check under the lock, so two threads that both passed the first check still build
        // only one DAO.
        if(_subDaoDb == null) {
          _subDaoDb = new SubscribeDao_Impl(this);
        }
        return _subDaoDb;
      }
    }
  }

  @Override
  public SubscribeServiceDao subServiceDao() {
    // Same double-checked creation as subDaoDb(), with its own field but the same lock on this
    // database.
    if (_subServiceDao != null) {
      return _subServiceDao;
    } else {
      synchronized(this) {
        if(_subServiceDao == null) {
          _subServiceDao = new SubscribeServiceDao_Impl(this);
        }
        return _subServiceDao;
      }
    }
  }
}
