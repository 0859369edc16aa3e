/*
 * Room's concrete database for the two entity tables. createOpenHelper wires a RoomOpenHelper
 * delegate that creates the tables on a fresh file and runs the builder's callbacks. After opening
 * or migrating, it checks an existing file's tables against the entities. The invalidation tracker
 * watches the same two tables, and clearAllTables empties both. Each DAO getter makes its DAO once
 * and hands back the same object afterwards.
 */
package com.jalbedor.smclass.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for class.db and del_class.db (version 6). The tables made here have the same
 * columns, types, NOT NULL flags, keys and defaults as a version 1 file brought up by
 * MIGRATION_1_TO_2 .. MIGRATION_5_TO_6; only the column order differs, which the check ignores.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClassDB_Impl extends ClassDB {
  // volatile so a DAO written under the lock is seen fully built by threads that read it without
  // the lock in classDaoImpl and semesterDaoImpl.
  private volatile ClassDao _classDaoImpl;

  private volatile SemesterDao _semesterDaoImpl;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 6 is the schema version; Room compares it with the file's version to decide between
    // creating, migrating and opening as is.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The NOT NULL and DEFAULT clauses must agree with the column list in onValidateSchema,
        // which expects the same defaults ('' and 0) as the ColumnInfo annotations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ClassBean` (`name` TEXT NOT NULL, `tag` TEXT NOT NULL, `room` TEXT NOT NULL, `weeks` TEXT NOT NULL, `node` INTEGER NOT NULL, `semesterId` INTEGER NOT NULL, `remarks` TEXT NOT NULL DEFAULT '', `startAlertTime` TEXT NOT NULL DEFAULT '', `endAlertTime` TEXT NOT NULL DEFAULT '', `bgColor` INTEGER NOT NULL, `time` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SemesterBean` (`name` TEXT NOT NULL, `maxWeek` INTEGER NOT NULL, `startDay` TEXT NOT NULL DEFAULT '02月15日', `noonbreak` TEXT NOT NULL DEFAULT '', `size` INTEGER NOT NULL, `time` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // The identity hash written here is the same string passed to RoomOpenHelper as both
        // hashes; on each open Room compares the stored hash with it to tell whether the schema
        // has changed.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7b544e3190b8abfdd507fdd98758d112')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Reached on the destructive path, when no migration covers the version step and the
        // builder allows dropping; the callbacks then learn of it.
        _db.execSQL("DROP TABLE IF EXISTS `ClassBean`");
        _db.execSQL("DROP TABLE IF EXISTS `SemesterBean`");
        // mCallbacks is null when the builder added no callbacks, so each of these loops is
        // skipped.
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
        // mDatabase is set before the invalidation tracker is started on this connection and
        // before the onOpen callbacks run, so they see an open database.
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
        // Runs before the migrations, removing any full-text-search sync triggers Room may have
        // made.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, NOT NULL, primary key position (0 for none),
        // default SQL text and where the info came from.
        final HashMap<String, TableInfo.Column> _columnsClassBean = new HashMap<String, TableInfo.Column>(12);
        _columnsClassBean.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassBean.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassBean.put("room", new TableInfo.Column("room", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassBean.put("weeks", new TableInfo.Column("weeks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassBean.put("node", new TableInfo.Column("node", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassBean.put("semesterId", new TableInfo.Column("semesterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassBean.put("remarks", new TableInfo.Column("remarks", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsClassBean.put("startAlertTime", new TableInfo.Column("startAlertTime", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsClassBean.put("endAlertTime", new TableInfo.Column("endAlertTime", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsClassBean.put("bgColor", new TableInfo.Column("bgColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassBean.put("time", new TableInfo.Column("time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // id is the only key column, at position 1.
        _columnsClassBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClassBean = new TableInfo("ClassBean", _columnsClassBean, _foreignKeysClassBean, _indicesClassBean);
        // Reads what the file actually holds for the table, so a migration that left out a column
        // or default shows up here.
        final TableInfo _existingClassBean = TableInfo.read(_db, "ClassBean");
        // A mismatch returns false with both descriptions; Room then refuses to open the database
        // and reports this text.
        if (! _infoClassBean.equals(_existingClassBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ClassBean(com.jalbedor.smclass.data.ClassBean).\n"
                  + " Expected:\n" + _infoClassBean + "\n"
                  + " Found:\n" + _existingClassBean);
        }
        // The map's starting capacity 7 is this table's column count, as 12 is for ClassBean.
        final HashMap<String, TableInfo.Column> _columnsSemesterBean = new HashMap<String, TableInfo.Column>(7);
        _columnsSemesterBean.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSemesterBean.put("maxWeek", new TableInfo.Column("maxWeek", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSemesterBean.put("startDay", new TableInfo.Column("startDay", "TEXT", true, 0, "'02月15日'", TableInfo.CREATED_FROM_ENTITY));
        _columnsSemesterBean.put("noonbreak", new TableInfo.Column("noonbreak", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSemesterBean.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSemesterBean.put("time", new TableInfo.Column("time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSemesterBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSemesterBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSemesterBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSemesterBean = new TableInfo("SemesterBean", _columnsSemesterBean, _foreignKeysSemesterBean, _indicesSemesterBean);
        final TableInfo _existingSemesterBean = TableInfo.read(_db, "SemesterBean");
        if (! _infoSemesterBean.equals(_existingSemesterBean)) {
          return new RoomOpenHelper.ValidationResult(false, "SemesterBean(com.jalbedor.smclass.data.SemesterBean).\n"
                  + " Expected:\n" + _infoSemesterBean + "\n"
                  + " Found:\n" + _existingSemesterBean);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7b544e3190b8abfdd507fdd98758d112", "7b544e3190b8abfdd507fdd98758d112");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so a builder-supplied SQLite helper
    // factory is used here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views; change notifications cover the ClassBean and SemesterBean tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ClassBean","SemesterBean");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ClassBean`");
      _db.execSQL("DELETE FROM `SemesterBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction, a full WAL checkpoint and VACUUM hand the freed pages back; VACUUM
      // is skipped while an outer transaction is still open, as SQLite forbids it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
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
    // ClassDao's list is empty; SemesterDao reports its own.
    _typeConvertersMap.put(ClassDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SemesterDao.class, SemesterDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ClassDao classDaoImpl() {
    if (_classDaoImpl != null) {
      return _classDaoImpl;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads racing past the first check still make only
        // one DAO.
        if(_classDaoImpl == null) {
          _classDaoImpl = new ClassDao_Impl(this);
        }
        return _classDaoImpl;
      }
    }
  }

  @Override
  public SemesterDao semesterDaoImpl() {
    if (_semesterDaoImpl != null) {
      return _semesterDaoImpl;
    } else {
      synchronized(this) {
        if(_semesterDaoImpl == null) {
          _semesterDaoImpl = new SemesterDao_Impl(this);
        }
        return _semesterDaoImpl;
      }
    }
  }
}
