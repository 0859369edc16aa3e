/*
 * Stores SubscribeBean rows in a Room-managed SQLite table and reads them back as beans. Writes go
 * through three statement adapters built once in the constructor. Each binds the bean's fourteen
 * columns, or only its id, and runs inside a transaction that commits only when the adapter call
 * returns normally. Reads acquire a pooled query, bind its arguments, copy each cursor row column
 * by column into a new bean, and always close the cursor and release the query. One shared
 * converter maps SubscribeType to its stored string and back, and booleans are stored as 1 or 0.
 * Most reads skip rows whose s_mark_del is nonzero; the no-argument select does not.
 */
package com.jalbedor.subscribe.data.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbedor.subscribe.data.ConvertSubscribeType;
import com.jalbedor.subscribe.data.SubscribeBean;
import com.jalbedor.subscribe.data.SubscribeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the SubscribeDao operations against the single database handed to the constructor.
 * The adapters and the converter are created once and reused by every call on this instance.
 */
public final class SubscribeDao_Impl implements SubscribeDao {
  /**
   * The database that owns every statement, transaction and cursor used here. All three adapters
   * are bound to this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT statement and reuses it across calls rather than recompiling it for
   * each bean.
   */
  private final EntityInsertionAdapter<SubscribeBean> __insertionAdapterOfSubscribeBean;

  /**
   * Deletes by primary key only, so the other bean fields do not matter for a delete.
   */
  private final EntityDeletionOrUpdateAdapter<SubscribeBean> __deletionAdapterOfSubscribeBean;

  /**
   * Rewrites every column of the row whose id matches the bean's id.
   */
  private final EntityDeletionOrUpdateAdapter<SubscribeBean> __updateAdapterOfSubscribeBean;

  /**
   * Used in both directions: bind code turns SubscribeType into the string stored in `type`, and
   * read code turns that string back into a SubscribeType.
   */
  private final ConvertSubscribeType __convertSubscribeType = new ConvertSubscribeType();

  /**
   * Only builds the adapters; no SQL runs until one of the DAO methods is called.
   */
  public SubscribeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscribeBean = new EntityInsertionAdapter<SubscribeBean>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind positions below: name is 1 and id is 14. nullif turns
        // an id of 0 into NULL, so a bean with id 0 is inserted without an explicit key and the
        // database assigns one. Any other id is written as given. OR ABORT makes a constraint
        // conflict, such as a duplicate id, throw instead of being skipped or replaced.
        return "INSERT OR ABORT INTO `SubscribeBean` (`name`,`timeHint`,`startTime`,`endTime`,`type`,`remark`,`isSub`,`colorBg`,`createTime`,`s_id`,`s_mark_del`,`s_mark_change`,`s_mark_s`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubscribeBean value) {
        // Nullable strings must go through bindNull, because SQLite statements have no way to bind
        // a Java null as a string. The same null-or-string pattern repeats for timeHint, remark
        // and s_id.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getTimeHint() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimeHint());
        }
        // Primitive longs are bound directly and can never be NULL in the row written here.
        stmt.bindLong(3, value.getStartTime());
        stmt.bindLong(4, value.getEndTime());
        // The stored text of the type is whatever the converter returns. A null result becomes a
        // NULL column, and that row can then never be matched by the type(...) query.
        final String _tmp = __convertSubscribeType.subscribeType2String(value.getType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getRemark() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemark());
        }
        // Booleans become 1 or 0. The read side treats any nonzero value as true, so a row edited
        // by hand to hold 2 still reads back as true.
        final int _tmp_1 = value.isSub() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // colorBg is widened to long for binding and later read back with getInt, so values
        // outside the int range would not round-trip.
        stmt.bindLong(8, value.getColorBg());
        stmt.bindLong(9, value.getCreateTime());
        if (value.getS_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getS_id());
        }
        final int _tmp_2 = value.getS_mark_del() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3 = value.getS_mark_change() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4 = value.getS_mark_s() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        // Bound last to match the trailing nullif(?, 0) placeholder in the INSERT.
        stmt.bindLong(14, value.getId());
      }
    };
    // The WHERE clause uses only id. A bean whose id matches no row deletes nothing and raises no
    // error.
    this.__deletionAdapterOfSubscribeBean = new EntityDeletionOrUpdateAdapter<SubscribeBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SubscribeBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubscribeBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Uses the same binding sequence as the insert adapter for positions 1 to 14, plus one extra
    // position for the WHERE key.
    this.__updateAdapterOfSubscribeBean = new EntityDeletionOrUpdateAdapter<SubscribeBean>(__db) {
      @Override
      public String createQuery() {
        // SET includes `id` itself, and it is bound to the same value as the WHERE key. The row's
        // key therefore stays unchanged. If no row has that id, the statement changes nothing.
        return "UPDATE OR ABORT `SubscribeBean` SET `name` = ?,`timeHint` = ?,`startTime` = ?,`endTime` = ?,`type` = ?,`remark` = ?,`isSub` = ?,`colorBg` = ?,`createTime` = ?,`s_id` = ?,`s_mark_del` = ?,`s_mark_change` = ?,`s_mark_s` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubscribeBean value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getTimeHint() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimeHint());
        }
        stmt.bindLong(3, value.getStartTime());
        stmt.bindLong(4, value.getEndTime());
        final String _tmp = __convertSubscribeType.subscribeType2String(value.getType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getRemark() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemark());
        }
        final int _tmp_1 = value.isSub() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getColorBg());
        stmt.bindLong(9, value.getCreateTime());
        if (value.getS_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getS_id());
        }
        final int _tmp_2 = value.getS_mark_del() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3 = value.getS_mark_change() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4 = value.getS_mark_s() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        // Position 14 writes id in SET and position 15 selects the row. Both take the bean's
        // current id, so an update cannot move a row to a new key.
        stmt.bindLong(14, value.getId());
        stmt.bindLong(15, value.getId());
      }
    };
  }

  /**
   * Returns the row id reported by SQLite for the new row. For example, a bean with id 0 in an
   * empty table gets the id the database assigned, and that id is not written back into the bean.
   */
  @Override
  public long insert(final SubscribeBean bean) {
    // Room's guard against calling this blocking method from inside a suspending transaction's
    // context. It runs before beginTransaction so the check happens before any lock is taken.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, for example on an OR ABORT conflict, setTransactionSuccessful is
      // skipped. The finally block then rolls the transaction back and the exception reaches the
      // caller.
      long _result = __insertionAdapterOfSubscribeBean.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending the transaction in finally releases the database on every path. It commits only if
      // setTransactionSuccessful was reached first.
      __db.endTransaction();
    }
  }

  /**
   * Physically removes the row by id. This differs from the s_mark_del flag that the read queries
   * filter on.
   */
  @Override
  public void del(final SubscribeBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count returned by handle is discarded, so callers cannot tell whether a
      // row was actually removed.
      __deletionAdapterOfSubscribeBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row with every field of the bean, inside its own transaction.
   */
  @Override
  public void updata(final SubscribeBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the number of rows updated is not returned. Updating a missing id is
      // silent.
      __updateAdapterOfSubscribeBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns beans whose isSub matches the argument and whose endTime is strictly greater than
   * nowDate, excluding rows with s_mark_del set. For example, with nowDate 1000, rows with endTime
   * 1000 are left out and rows with endTime 1001 are kept. An empty result is an empty list, never
   * null.
   */
  @Override
  public List<SubscribeBean> subscribes(final boolean isSub, final long nowDate) {
    // Each column is aliased to its own name so that the column lookups below find it by name.
    final String _sql = "SELECT `SubscribeBean`.`name` AS `name`, `SubscribeBean`.`timeHint` AS `timeHint`, `SubscribeBean`.`startTime` AS `startTime`, `SubscribeBean`.`endTime` AS `endTime`, `SubscribeBean`.`type` AS `type`, `SubscribeBean`.`remark` AS `remark`, `SubscribeBean`.`isSub` AS `isSub`, `SubscribeBean`.`colorBg` AS `colorBg`, `SubscribeBean`.`createTime` AS `createTime`, `SubscribeBean`.`s_id` AS `s_id`, `SubscribeBean`.`s_mark_del` AS `s_mark_del`, `SubscribeBean`.`s_mark_change` AS `s_mark_change`, `SubscribeBean`.`s_mark_s` AS `s_mark_s`, `SubscribeBean`.`id` AS `id` FROM SubscribeBean WHERE isSub = ? AND endTime > ? AND s_mark_del = 0";
    // Acquires a pooled query sized for two arguments. It must be released in the finally block so
    // it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // isSub is compared against the stored 1 or 0. Any stored value other than 0 or 1 would match
    // neither true nor false.
    final int _tmp = isSub ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, nowDate);
    __db.assertNotSuspendingTransaction();
    // Passing false avoids copying the cursor into memory, and null means no cancellation signal.
    // The cursor stays live until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the loop. A column missing from the result
      // throws here rather than returning beans with wrong fields.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTimeHint = CursorUtil.getColumnIndexOrThrow(_cursor, "timeHint");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfIsSub = CursorUtil.getColumnIndexOrThrow(_cursor, "isSub");
      final int _cursorIndexOfColorBg = CursorUtil.getColumnIndexOrThrow(_cursor, "colorBg");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "s_id");
      final int _cursorIndexOfSMarkDel = CursorUtil.getColumnIndexOrThrow(_cursor, "s_mark_del");
      final int _cursorIndexOfSMarkChange = CursorUtil.getColumnIndexOrThrow(_cursor, "s_mark_change");
      final int _cursorIndexOfSMarkS = CursorUtil.getColumnIndexOrThrow(_cursor, "s_mark_s");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized from the row count so the list does not grow while rows are added.
      final List<SubscribeBean> _result = new ArrayList<SubscribeBean>(_cursor.getCount());
      // moveToNext starts before the first row, so a query with no rows never enters the loop and
      // returns the empty list.
      while (_cursor.moveToNext()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTimeHint;
        if (_cursor.isNull(_cursorIndexOfTimeHint)) {
          _tmpTimeHint = null;
        } else {
          _tmpTimeHint = _cursor.getString(_cursorIndexOfTimeHint);
        }
        final long _tmpStartTime;
        // getLong on a NULL column returns 0 on Android cursors, so numeric fields have no null
        // case to check.
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final SubscribeType _tmpType;
        final String _tmp_1;
        // The null check keeps a NULL type column as a null string for the converter, rather than
        // passing a string read from a NULL column.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __convertSubscribeType.string2SubscribeType(_tmp_1);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final boolean _tmpIsSub;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSub);
        // Restores the boolean from its integer form: 0 becomes false and any other value becomes
        // true.
        _tmpIsSub = _tmp_2 != 0;
        final int _tmpColorBg;
        // Read as int to match the bean's int colorBg field.
        _tmpColorBg = _cursor.getInt(_cursorIndexOfColorBg);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpS_id;
        if (_cursor.isNull(_cursorIndexOfSId)) {
          _tmpS_id = null;
        } else {
          _tmpS_id = _cursor.getString(_cursorIndexOfSId);
        }
        final boolean _tmpS_mark_del;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSMarkDel);
        _tmpS_mark_del = _tmp_3 != 0;
        final boolean _tmpS_mark_change;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSMarkChange);
        _tmpS_mark_change = _tmp_4 != 0;
        final boolean _tmpS_mark_s;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSMarkS);
        _tmpS_mark_s = _tmp_5 != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final SubscribeBean _item;
        // Constructor arguments follow the same column order as the SELECT list. Reordering either
        // one would put values into the wrong fields.
        _item = new SubscribeBean(_tmpName,_tmpTimeHint,_tmpStartTime,_tmpEndTime,_tmpType,_tmpRemark,_tmpIsSub,_tmpColorBg,_tmpCreateTime,_tmpS_id,_tmpS_mark_del,_tmpS_mark_change,_tmpS_mark_s,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs on success and on any exception. The cursor is closed before the query goes
      // back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of the given type whose s_mark_del is 0, as a list that may be empty.
   */
  @Override
  public List<SubscribeBean> type(final SubscribeType type) {
    final String _sql = "SELECT `SubscribeBean`.`name` AS `name`, `SubscribeBean`.`timeHint` AS `timeHint`, `SubscribeBean`.`startTime` AS `startTime`, `SubscribeBean`.`endTime` AS `endTime`, `SubscribeBean`.`type` AS `type`, `SubscribeBean`.`remark` AS `remark`, `SubscribeBean`.`isSub` AS `isSub`, `SubscribeBean`.`colorBg` AS `colorBg`, `SubscribeBean`.`createTime` AS `createTime`, `SubscribeBean`.`s_id` AS `s_id`, `SubscribeBean`.`s_mark_del` AS `s_mark_del`, `SubscribeBean`.`s_mark_change` AS `s_mark_change`, `SubscribeBean`.`s_mark_s` AS `s_mark_s`, `SubscribeBean`.`id` AS `id` FROM SubscribeBean WHERE type = ? AND s_mark_del = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument goes through the same converter used on insert, so it matches the stored text
    // exactly.
    final String _tmp = __convertSubscribeType.subscribeType2String(type);
    // A null conversion binds NULL. In SQL, `type = NULL` is never true, so that case returns an
    // empty list.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTimeHint = CursorUtil.getColumnIndexOrThrow(_cursor, "timeHint");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfIsSub = CursorUtil.getColumnIndexOrThrow(_cursor, "isSub");
      final int _cursorIndexOfColorBg = CursorUtil.getColumnIndexOrThrow(_cursor, "colorBg");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "s_id");
      final int _cursorIndexOfSMarkDel = CursorUtil.getColumnIndexOrThrow(_cursor, "s_mark_del");
      final int _cursorIndexOfSMarkChange = CursorUtil.getColumnIndexOrThrow(_cursor, "s_mark_change");
      final int _cursorIndexOfSMarkS = CursorUtil.getColumnIndexOrThrow(_cursor, "s_mark_s");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Row copying is the same as in subscribes; only the filter differs.
      final List<SubscribeBean> _result = new ArrayList<SubscribeBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTimeHint;
        if (_cursor.isNull(_cursorIndexOfTimeHint)) {
          _tmpTimeHint = null;
        } else {
          _tmpTimeHint = _cursor.getString(_cursorIndexOfTimeHint);
        }
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final SubscribeType _tmpType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
        }
        // Each non-null string read back is turned into a SubscribeType by the shared converter.
        // How unrecognised strings are handled depends on that converter.
        _tmpType = __convertSubscribeType.string2SubscribeType(_tmp_1);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final boolean _tmpIsSub;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSub);
        _tmpIsSub = _tmp_2 != 0;
        final int _tmpColorBg;
        _tmpColorBg = _cursor.getInt(_cursorIndexOfColorBg);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpS_id;
        if (_cursor.isNull(_cursorIndexOfSId)) {
          _tmpS_id = null;
        } else {
          _tmpS_id = _cursor.getString(_cursorIndexOfSId);
        }
        final boolean _tmpS_mark_del;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSMarkDel);
        _tmpS_mark_del = _tmp_3 != 0;
        final boolean _tmpS_mark_change;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSMarkChange);
        _tmpS_mark_change = _tmp_4 != 0;
        final boolean _tmpS_mark_s;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSMarkS);
        _tmpS_mark_s = _tmp_5 != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final SubscribeBean _item;
        _item = new SubscribeBean(_tmpName,_tmpTimeHint,_tmpStartTime,_tmpEndTime,_tmpType,_tmpRemark,_tmpIsSub,_tmpColorBg,_tmpCreateTime,_tmpS_id,_tmpS_mark_del,_tmpS_mark_change,_tmpS_mark_s,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row, including those with s_mark_del set, unlike the other reads. Callers that
   * want only active rows must filter the flag themselves.
   */
  @Override
  public List<SubscribeBean> select() {
    // Has no WHERE clause and no ORDER BY, so the row order is whatever SQLite returns.
    final String _sql = "SELECT `SubscribeBean`.`name` AS `name`, `SubscribeBean`.`timeHint` AS `timeHint`, `SubscribeBean`.`startTime` AS `startTime`, `SubscribeBean`.`endTime` AS `endTime`, `SubscribeBean`.`type` AS `type`, `SubscribeBean`.`remark` AS `remark`, `SubscribeBean`.`isSub` AS `isSub`, `SubscribeBean`.`colorBg` AS `colorBg`, `SubscribeBean`.`createTime` AS `createTime`, `SubscribeBean`.`s_id` AS `s_id`, `SubscribeBean`.`s_mark_del` AS `s_mark_del`, `SubscribeBean`.`s_mark_change` AS `s_mark_change`, `SubscribeBean`.`s_mark_s` AS `s_mark_s`, `SubscribeBean`.`id` AS `id` FROM SubscribeBean";
    // Zero arguments, but the pooled query still has to be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTimeHint = CursorUtil.getColumnIndexOrThrow(_cursor, "timeHint");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfIsSub = CursorUtil.getColumnIndexOrThrow(_cursor, "isSub");
      final int _cursorIndexOfColorBg = CursorUtil.getColumnIndexOrThrow(_cursor, "colorBg");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "s_id");
      final int _cursorIndexOfSMarkDel = CursorUtil.getColumnIndexOrThrow(_cursor, "s_mark_del");
      final int _cursorIndexOfSMarkChange = CursorUtil.getColumnIndexOrThrow(_cursor, "s_mark_change");
      final int _cursorIndexOfSMarkS = CursorUtil.getColumnIndexOrThrow(_cursor, "s_mark_s");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<SubscribeBean> _result = new ArrayList<SubscribeBean>(_cursor.getCount());
      // A table with no rows gives an empty list rather than null.
      while (_cursor.moveToNext()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTimeHint;
        if (_cursor.isNull(_cursorIndexOfTimeHint)) {
          _tmpTimeHint = null;
        } else {
          _tmpTimeHint = _cursor.getString(_cursorIndexOfTimeHint);
        }
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final SubscribeType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __convertSubscribeType.string2SubscribeType(_tmp);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final boolean _tmpIsSub;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSub);
        _tmpIsSub = _tmp_1 != 0;
        final int _tmpColorBg;
        _tmpColorBg = _cursor.getInt(_cursorIndexOfColorBg);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpS_id;
        if (_cursor.isNull(_cursorIndexOfSId)) {
          _tmpS_id = null;
        } else {
          _tmpS_id = _cursor.getString(_cursorIndexOfSId);
        }
        final boolean _tmpS_mark_del;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSMarkDel);
        _tmpS_mark_del = _tmp_2 != 0;
        final boolean _tmpS_mark_change;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSMarkChange);
        _tmpS_mark_change = _tmp_3 != 0;
        final boolean _tmpS_mark_s;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSMarkS);
        _tmpS_mark_s = _tmp_4 != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final SubscribeBean _item;
        _item = new SubscribeBean(_tmpName,_tmpTimeHint,_tmpStartTime,_tmpEndTime,_tmpType,_tmpRemark,_tmpIsSub,_tmpColorBg,_tmpCreateTime,_tmpS_id,_tmpS_mark_del,_tmpS_mark_change,_tmpS_mark_s,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a single row by primary key. A row with s_mark_del set is treated as absent.
   */
  @Override
  public SubscribeBean select(final long id) {
    // Because id is the key, at most one row can match. The filter on s_mark_del can hide that
    // row.
    final String _sql = "SELECT `SubscribeBean`.`name` AS `name`, `SubscribeBean`.`timeHint` AS `timeHint`, `SubscribeBean`.`startTime` AS `startTime`, `SubscribeBean`.`endTime` AS `endTime`, `SubscribeBean`.`type` AS `type`, `SubscribeBean`.`remark` AS `remark`, `SubscribeBean`.`isSub` AS `isSub`, `SubscribeBean`.`colorBg` AS `colorBg`, `SubscribeBean`.`createTime` AS `createTime`, `SubscribeBean`.`s_id` AS `s_id`, `SubscribeBean`.`s_mark_del` AS `s_mark_del`, `SubscribeBean`.`s_mark_change` AS `s_mark_change`, `SubscribeBean`.`s_mark_s` AS `s_mark_s`, `SubscribeBean`.`id` AS `id` FROM SubscribeBean WHERE id = ? AND s_mark_del = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTimeHint = CursorUtil.getColumnIndexOrThrow(_cursor, "timeHint");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfIsSub = CursorUtil.getColumnIndexOrThrow(_cursor, "isSub");
      final int _cursorIndexOfColorBg = CursorUtil.getColumnIndexOrThrow(_cursor, "colorBg");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "s_id");
      final int _cursorIndexOfSMarkDel = CursorUtil.getColumnIndexOrThrow(_cursor, "s_mark_del");
      final int _cursorIndexOfSMarkChange = CursorUtil.getColumnIndexOrThrow(_cursor, "s_mark_change");
      final int _cursorIndexOfSMarkS = CursorUtil.getColumnIndexOrThrow(_cursor, "s_mark_s");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final SubscribeBean _result;
      // moveToFirst fails when no row matched, either because the id does not exist or because the
      // row is marked. Both cases return null.
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTimeHint;
        if (_cursor.isNull(_cursorIndexOfTimeHint)) {
          _tmpTimeHint = null;
        } else {
          _tmpTimeHint = _cursor.getString(_cursorIndexOfTimeHint);
        }
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final SubscribeType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __convertSubscribeType.string2SubscribeType(_tmp);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final boolean _tmpIsSub;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSub);
        _tmpIsSub = _tmp_1 != 0;
        final int _tmpColorBg;
        _tmpColorBg = _cursor.getInt(_cursorIndexOfColorBg);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpS_id;
        if (_cursor.isNull(_cursorIndexOfSId)) {
          _tmpS_id = null;
        } else {
          _tmpS_id = _cursor.getString(_cursorIndexOfSId);
        }
        final boolean _tmpS_mark_del;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSMarkDel);
        _tmpS_mark_del = _tmp_2 != 0;
        final boolean _tmpS_mark_change;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSMarkChange);
        _tmpS_mark_change = _tmp_3 != 0;
        final boolean _tmpS_mark_s;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSMarkS);
        _tmpS_mark_s = _tmp_4 != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new SubscribeBean(_tmpName,_tmpTimeHint,_tmpStartTime,_tmpEndTime,_tmpType,_tmpRemark,_tmpIsSub,_tmpColorBg,_tmpCreateTime,_tmpS_id,_tmpS_mark_del,_tmpS_mark_change,_tmpS_mark_s,_tmpId);
      } else {
        // Callers must handle null; no exception is thrown for a missing id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts only rows whose s_mark_del is 0. It can therefore be smaller than the size of the list
   * returned by select().
   */
  @Override
  public long count() {
    // COUNT(*) without GROUP BY always yields exactly one row, 0 for an empty table.
    final String _sql = "SELECT COUNT(*) FROM SubscribeBean WHERE s_mark_del = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Column 0 is the count, since this query returns nothing else.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // Kept as a fallback if the cursor has no row; with this query it gives the same 0 an
        // empty table produces.
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released, as in every read above.
      _cursor.close();
      _statement.release();
    }
  }
}
