/*
 * Sets up the Room database that holds the single CurriculumBean table. createOpenHelper wraps a
 * RoomOpenHelper delegate in the SQLite open helper Room opens through. The delegate creates,
 * drops and validates the table, and forwards each lifecycle event to the registered callbacks.
 * onOpen then hands the database to the base class and starts the invalidation tracker built by
 * createInvalidationTracker. curriculum() hands out one shared CurriculumDao_Impl bound to this
 * instance.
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

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for curriculum.db, copied from the bundled asset on first open. The asset's table
 * must match the one made here exactly, or the check on open fails.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurriculumDB_Impl extends CurriculumDB {
  private volatile CurriculumDao _curriculum;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 goes to the delegate. The identity strings at the end must equal the one
    // written into room_master_table, or Room treats an existing file as a different schema on
    // open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is INTEGER PRIMARY KEY AUTOINCREMENT, so it aliases the rowid and SQLite never hands
        // out a freed key again; name and time are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CurriculumBean` (`name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL)");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Stores the schema identity that RoomOpenHelper compares on later opens; it must stay
        // equal to the strings passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '52631b187f4ddba8f3cdf29c9ac05001')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CurriculumBean`");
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
        // The database is stored and the tracker set up before the callbacks run, so a query made
        // from a callback goes through a ready instance.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The fourth Column argument is the position in the primary key, so only id (1) belongs to
        // it, and all three columns are marked not null.
        final HashMap<String, TableInfo.Column> _columnsCurriculumBean = new HashMap<String, TableInfo.Column>(3);
        _columnsCurriculumBean.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculumBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculumBean.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurriculumBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurriculumBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurriculumBean = new TableInfo("CurriculumBean", _columnsCurriculumBean, _foreignKeysCurriculumBean, _indicesCurriculumBean);
        // Reads the table the file really has. A differing type or nullability, such as time
        // stored as TEXT, makes the two unequal, and both descriptions go into the failed result.
        final TableInfo _existingCurriculumBean = TableInfo.read(_db, "CurriculumBean");
        if (! _infoCurriculumBean.equals(_existingCurriculumBean)) {
          return new RoomOpenHelper.ValidationResult(false, "CurriculumBean(com.jalbedor.smclass.data.CurriculumBean).\n"
                  + " Expected:\n" + _infoCurriculumBean + "\n"
                  + " Found:\n" + _existingCurriculumBean);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "52631b187f4ddba8f3cdf29c9ac05001", "52631b187f4ddba8f3cdf29c9ac05001");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so only changes to CurriculumBean are tracked and
    // reported to observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CurriculumBean");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the delete, checkpoint and VACUUM below all block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CurriculumBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the checkpoint moves write-ahead log pages into the main file
      // and VACUUM then shrinks it; SQLite refuses VACUUM inside a transaction, hence the check
      // for an outer one still open.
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
    _typeConvertersMap.put(CurriculumDao.class, CurriculumDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CurriculumDao curriculum() {
    // Double-checked locking on the volatile field. The fast path skips the lock once the DAO
    // exists, and the second check inside stops two threads that both saw null from building two
    // instances.
    if (_curriculum != null) {
      return _curriculum;
    } else {
      synchronized(this) {
        if(_curriculum == null) {
          _curriculum = new CurriculumDao_Impl(this);
        }
        return _curriculum;
      }
    }
  }
}
