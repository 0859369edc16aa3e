/*
 * Reads and deletes rows of the SubscribeBean table through a Room database, implementing
 * SubscribeServiceDao. The constructor stores the database and prepares one reusable DELETE
 * statement, which cleanType binds and runs inside its own transaction. The four query methods
 * each run a fixed SELECT of all fourteen columns, filtered by a flag column or by s_id, and turn
 * every cursor row into a new SubscribeBean with the same column-to-field steps. One
 * ConvertSubscribeType instance turns SubscribeType values into stored strings and back, so the
 * delete parameter and the decoded type column use the same encoding. Each method calls
 * assertNotSuspendingTransaction before it touches the database and releases its statement or
 * query in a finally block.
 */
package com.jalbedor.subscribe.data.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbedor.subscribe.data.ConvertSubscribeType;
import com.jalbedor.subscribe.data.SubscribeBean;
import com.jalbedor.subscribe.data.SubscribeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-call state beyond the database handle, the converter and the shared delete
 * statement; every query builds a fresh list, so a returned list is not touched by later calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubscribeServiceDao_Impl implements SubscribeServiceDao {
  // Every statement, query and transaction in this class runs against this database; it is set
  // once in the constructor.
  private final RoomDatabase __db;

  // Used both to encode the cleanType argument and to decode the type column in all four queries,
  // so a change to its string form changes which rows cleanType matches and how stored types are
  // read back.
  private final ConvertSubscribeType __convertSubscribeType = new ConvertSubscribeType();

  // Reused by every cleanType call, so the DELETE SQL is not rebuilt per call; acquire and release
  // must always be paired.
  private final SharedSQLiteStatement __preparedStmtOfCleanType;

  // The statement object only supplies its SQL here; the shared statement is compiled when it is
  // first acquired.
  public SubscribeServiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfCleanType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has exactly one positional parameter, index 1, which cleanType fills with the converted
        // type string.
        final String _query = "DELETE FROM SubscribeBean WHERE type =?";
        return _query;
      }
    };
  }

  // Deletes every row whose type column equals the converted type and returns how many rows went,
  // e.g. three stored rows with that type string give 3 and none give 0.
  @Override
  public int cleanType(final SubscribeType type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanType.acquire();
    int _argIndex = 1;
    final String _tmp = __convertSubscribeType.subscribeType2String(type);
    // If the converter yields null, NULL is bound; in SQL "type = NULL" is never true, so nothing
    // is deleted and the result is 0.
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    // setTransactionSuccessful is reached only after executeUpdateDelete returns, so if the delete
    // throws the transaction ends unmarked and its changes are rolled back.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction is closed before the statement is released, and both run in finally even
      // on failure, so the next cleanType call can acquire the shared statement again.
      __db.endTransaction();
      __preparedStmtOfCleanType.release(_stmt);
    }
  }

  // Returns every row whose s_mark_del column holds 1, as new SubscribeBean objects in the order
  // the cursor yields them, since the SQL has no ORDER BY; no match gives an empty list, not null.
  @Override
  public List<SubscribeBean> s_del() {
    // Columns are listed by name with aliases instead of *, and the lookups below search by these
    // alias names, so the SQL aliases and the lookup strings must stay in step.
    final String _sql = "SELECT `SubscribeBean`.`name` AS `name`, `SubscribeBean`.`timeHint` AS `timeHint`, `SubscribeBean`.`startTime` AS `startTime`, `SubscribeBean`.`endTime` AS `endTime`, `SubscribeBean`.`type` AS `type`, `SubscribeBean`.`remark` AS `remark`, `SubscribeBean`.`isSub` AS `isSub`, `SubscribeBean`.`colorBg` AS `colorBg`, `SubscribeBean`.`createTime` AS `createTime`, `SubscribeBean`.`s_id` AS `s_id`, `SubscribeBean`.`s_mark_del` AS `s_mark_del`, `SubscribeBean`.`s_mark_change` AS `s_mark_change`, `SubscribeBean`.`s_mark_s` AS `s_mark_s`, `SubscribeBean`.`id` AS `id` FROM SubscribeBean WHERE s_mark_del = 1";
    // Zero bind arguments because the filter is a literal; the pooled query is handed back by
    // release in the finally block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false reads the cursor directly instead of copying it first, so it stays open on the
    // database until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once before the loop; getColumnIndexOrThrow throws if a column is
      // absent, so a mismatched schema fails before any row is read.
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
      // Capacity is preset from the row count so the list does not grow while it is filled.
      final List<SubscribeBean> _result = new ArrayList<SubscribeBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubscribeBean _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpTimeHint;
        _tmpTimeHint = _cursor.getString(_cursorIndexOfTimeHint);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final SubscribeType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        // The stored type text goes back through the same converter that cleanType uses to build
        // its parameter.
        _tmpType = __convertSubscribeType.string2SubscribeType(_tmp);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        final boolean _tmpIsSub;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSub);
        // Flags are stored as integers: 0 becomes false and any other value becomes true, so 1 and
        // 2 both read as true.
        _tmpIsSub = _tmp_1 != 0;
        final int _tmpColorBg;
        _tmpColorBg = _cursor.getInt(_cursorIndexOfColorBg);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpS_id;
        _tmpS_id = _cursor.getString(_cursorIndexOfSId);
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
        // The fourteen values are passed by position, name first and id last, so this order must
        // match the SubscribeBean constructor's parameter order.
        _item = new SubscribeBean(_tmpName,_tmpTimeHint,_tmpStartTime,_tmpEndTime,_tmpType,_tmpRemark,_tmpIsSub,_tmpColorBg,_tmpCreateTime,_tmpS_id,_tmpS_mark_del,_tmpS_mark_change,_tmpS_mark_s,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as s_del, but selects rows whose s_id holds the empty string ''; rows with a NULL
  // s_id are not returned, because a comparison with NULL is never true.
  @Override
  public List<SubscribeBean> s_add() {
    final String _sql = "SELECT `SubscribeBean`.`name` AS `name`, `SubscribeBean`.`timeHint` AS `timeHint`, `SubscribeBean`.`startTime` AS `startTime`, `SubscribeBean`.`endTime` AS `endTime`, `SubscribeBean`.`type` AS `type`, `SubscribeBean`.`remark` AS `remark`, `SubscribeBean`.`isSub` AS `isSub`, `SubscribeBean`.`colorBg` AS `colorBg`, `SubscribeBean`.`createTime` AS `createTime`, `SubscribeBean`.`s_id` AS `s_id`, `SubscribeBean`.`s_mark_del` AS `s_mark_del`, `SubscribeBean`.`s_mark_change` AS `s_mark_change`, `SubscribeBean`.`s_mark_s` AS `s_mark_s`, `SubscribeBean`.`id` AS `id` FROM SubscribeBean WHERE s_id = ''";
    // No bind arguments, since the empty-string filter is written into the SQL itself.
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
      // Sized from getCount; a query with no matches returns this empty list.
      final List<SubscribeBean> _result = new ArrayList<SubscribeBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubscribeBean _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpTimeHint;
        _tmpTimeHint = _cursor.getString(_cursorIndexOfTimeHint);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final SubscribeType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        // Decoded through the shared converter, so a type string the converter cannot map behaves
        // here as it does in every other query.
        _tmpType = __convertSubscribeType.string2SubscribeType(_tmp);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        final boolean _tmpIsSub;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSub);
        _tmpIsSub = _tmp_1 != 0;
        final int _tmpColorBg;
        _tmpColorBg = _cursor.getInt(_cursorIndexOfColorBg);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpS_id;
        _tmpS_id = _cursor.getString(_cursorIndexOfSId);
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
        _item = new SubscribeBean(_tmpName,_tmpTimeHint,_tmpStartTime,_tmpEndTime,_tmpType,_tmpRemark,_tmpIsSub,_tmpColorBg,_tmpCreateTime,_tmpS_id,_tmpS_mark_del,_tmpS_mark_change,_tmpS_mark_s,_tmpId);
        _result.add(_item);
      }
      // The list is returned from inside try, so the finally block still closes the cursor and
      // releases the query before the caller receives it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose s_mark_change column holds 1; nothing excludes rows that also have
  // s_mark_del set, so one row can appear in both this result and s_del's.
  @Override
  public List<SubscribeBean> s_change() {
    final String _sql = "SELECT `SubscribeBean`.`name` AS `name`, `SubscribeBean`.`timeHint` AS `timeHint`, `SubscribeBean`.`startTime` AS `startTime`, `SubscribeBean`.`endTime` AS `endTime`, `SubscribeBean`.`type` AS `type`, `SubscribeBean`.`remark` AS `remark`, `SubscribeBean`.`isSub` AS `isSub`, `SubscribeBean`.`colorBg` AS `colorBg`, `SubscribeBean`.`createTime` AS `createTime`, `SubscribeBean`.`s_id` AS `s_id`, `SubscribeBean`.`s_mark_del` AS `s_mark_del`, `SubscribeBean`.`s_mark_change` AS `s_mark_change`, `SubscribeBean`.`s_mark_s` AS `s_mark_s`, `SubscribeBean`.`id` AS `id` FROM SubscribeBean WHERE s_mark_change = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Read in place rather than copied, as in the other queries, so the cursor must not outlive
    // the finally block.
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
      // Same column-to-field mapping as s_del and s_add; a new entity column has to be added to
      // the SQL, the index lookups and the constructor call in all four queries.
      final List<SubscribeBean> _result = new ArrayList<SubscribeBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubscribeBean _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpTimeHint;
        _tmpTimeHint = _cursor.getString(_cursorIndexOfTimeHint);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final SubscribeType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = __convertSubscribeType.string2SubscribeType(_tmp);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        final boolean _tmpIsSub;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSub);
        _tmpIsSub = _tmp_1 != 0;
        final int _tmpColorBg;
        _tmpColorBg = _cursor.getInt(_cursorIndexOfColorBg);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpS_id;
        _tmpS_id = _cursor.getString(_cursorIndexOfSId);
        final boolean _tmpS_mark_del;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSMarkDel);
        _tmpS_mark_del = _tmp_2 != 0;
        final boolean _tmpS_mark_change;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSMarkChange);
        // Any non-zero integer in s_mark_change reads as true here, while the SQL filter above
        // only matches rows holding exactly 1, so a row holding 2 is left out even though it would
        // read as true.
        _tmpS_mark_change = _tmp_3 != 0;
        final boolean _tmpS_mark_s;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSMarkS);
        _tmpS_mark_s = _tmp_4 != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new SubscribeBean(_tmpName,_tmpTimeHint,_tmpStartTime,_tmpEndTime,_tmpType,_tmpRemark,_tmpIsSub,_tmpColorBg,_tmpCreateTime,_tmpS_id,_tmpS_mark_del,_tmpS_mark_change,_tmpS_mark_s,_tmpId);
        _result.add(_item);
      }
      // Rows come back in cursor order; callers that need a fixed order have to sort the list
      // themselves.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose s_id equals subscribeId; a null argument binds NULL and so matches
  // nothing, giving an empty list, while "" matches the same rows as s_add.
  @Override
  public List<SubscribeBean> s_all(final String subscribeId) {
    final String _sql = "SELECT `SubscribeBean`.`name` AS `name`, `SubscribeBean`.`timeHint` AS `timeHint`, `SubscribeBean`.`startTime` AS `startTime`, `SubscribeBean`.`endTime` AS `endTime`, `SubscribeBean`.`type` AS `type`, `SubscribeBean`.`remark` AS `remark`, `SubscribeBean`.`isSub` AS `isSub`, `SubscribeBean`.`colorBg` AS `colorBg`, `SubscribeBean`.`createTime` AS `createTime`, `SubscribeBean`.`s_id` AS `s_id`, `SubscribeBean`.`s_mark_del` AS `s_mark_del`, `SubscribeBean`.`s_mark_change` AS `s_mark_change`, `SubscribeBean`.`s_mark_s` AS `s_mark_s`, `SubscribeBean`.`id` AS `id` FROM SubscribeBean WHERE s_id = ?";
    // One argument slot, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound before the thread check and the query run, because DBUtil.query
    // executes the statement with whatever is bound at that point.
    if (subscribeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subscribeId);
    }
    __db.assertNotSuspendingTransaction();
    // The bound value stays inside the pooled query until release clears it for reuse.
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
      while (_cursor.moveToNext()) {
        final SubscribeBean _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpTimeHint;
        _tmpTimeHint = _cursor.getString(_cursorIndexOfTimeHint);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final SubscribeType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        // Stored type strings are decoded per row, so a row whose type cannot be mapped still
        // turns into a SubscribeBean holding whatever the converter returns.
        _tmpType = __convertSubscribeType.string2SubscribeType(_tmp);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        final boolean _tmpIsSub;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSub);
        _tmpIsSub = _tmp_1 != 0;
        final int _tmpColorBg;
        _tmpColorBg = _cursor.getInt(_cursorIndexOfColorBg);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpS_id;
        _tmpS_id = _cursor.getString(_cursorIndexOfSId);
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
        // id is read last, matching its place as the final constructor argument.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new SubscribeBean(_tmpName,_tmpTimeHint,_tmpStartTime,_tmpEndTime,_tmpType,_tmpRemark,_tmpIsSub,_tmpColorBg,_tmpCreateTime,_tmpS_id,_tmpS_mark_del,_tmpS_mark_change,_tmpS_mark_s,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in every case, including when a column
      // lookup or row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
