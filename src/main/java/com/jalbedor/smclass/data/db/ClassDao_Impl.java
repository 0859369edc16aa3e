/*
 * Stores ClassBean rows in the ClassBean table through Room and reads them back as ClassBean
 * objects. The constructor builds one reusable statement adapter per write operation: insert,
 * delete by id, full-row update by id, and delete older than a time. Each write method wraps its
 * adapter call in a transaction that commits only when the call returns normally. Each read method
 * binds its arguments into a pooled query and looks up column indexes by name once. It then walks
 * the cursor, building one ClassBean per row, and closes the cursor and releases the query in a
 * finally block.
 */
package com.jalbedor.smclass.data.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbedor.smclass.data.ClassBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ClassDao against a single RoomDatabase. Every method does its database work
 * synchronously on the caller's thread and returns only after that work has finished or thrown.
 */
public final class ClassDao_Impl implements ClassDao {
  /**
   * The database that all adapters, shared statements and queries run against. Its
   * beginTransaction and endTransaction calls are what make each write below atomic.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT SQL and the rules for binding a bean into it. The same adapter is reused by
   * every call to insert.
   */
  private final EntityInsertionAdapter<ClassBean> __insertionAdapterOfClassBean;

  /**
   * Deletes one row matched only by the bean's id. The bean's other fields play no part in
   * choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter<ClassBean> __deletionAdapterOfClassBean;

  /**
   * Rewrites every column of the row whose id equals the bean's id. It is used by update, which
   * ignores how many rows changed.
   */
  private final EntityDeletionOrUpdateAdapter<ClassBean> __updateAdapterOfClassBean;

  /**
   * Shared statement behind delTimeBefore. Each use must acquire it, bind, execute and then
   * release it, so that later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelTimeBefore;

  /**
   * Wires the four adapters to the given database. Each one only holds its SQL text and binding
   * rules, and the DAO methods below drive them inside their own transactions.
   */
  public ClassDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClassBean = new EntityInsertionAdapter<ClassBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bean id of 0 into NULL, so an unsaved bean leaves the key to
        // SQLite's row-id assignment when id is the table's integer primary key. A nonzero id is
        // inserted exactly as given. OR ABORT makes a conflict with an existing id throw instead
        // of silently replacing that row.
        return "INSERT OR ABORT INTO `ClassBean` (`name`,`tag`,`room`,`weeks`,`node`,`semesterId`,`remarks`,`startAlertTime`,`endAlertTime`,`bgColor`,`time`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassBean value) {
        // Placeholder numbers follow the column list in createQuery: 1 name, 2 tag, 3 room, 4
        // weeks, 5 node, 6 semesterId, 7 remarks, 8 startAlertTime, 9 endAlertTime, 10 bgColor, 11
        // time, 12 id. Changing the order on one side only writes values into the wrong columns
        // without any error. A null string is bound as SQL NULL rather than passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getTag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTag());
        }
        if (value.getRoom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoom());
        }
        if (value.getWeeks() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWeeks());
        }
        // The numeric fields node, semesterId, bgColor, time and id are bound without a null
        // check, unlike the string fields around them.
        stmt.bindLong(5, value.getNode());
        stmt.bindLong(6, value.getSemesterId());
        if (value.getRemarks() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemarks());
        }
        if (value.getStartAlertTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStartAlertTime());
        }
        if (value.getEndAlertTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndAlertTime());
        }
        stmt.bindLong(10, value.getBgColor());
        stmt.bindLong(11, value.getTime());
        // Goes to the twelfth placeholder, the one wrapped in nullif. A value of 0 here is what
        // lets the database choose the new row's id.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__deletionAdapterOfClassBean = new EntityDeletionOrUpdateAdapter<ClassBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row goes. A bean whose id matches no row deletes nothing, and
        // delete then returns 0.
        return "DELETE FROM `ClassBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassBean value) {
        // The single placeholder is the id. The adapter reads nothing else from the bean.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfClassBean = new EntityDeletionOrUpdateAdapter<ClassBean>(__db) {
      @Override
      public String createQuery() {
        // Both the SET `id` and the WHERE `id` receive the bean's id, so the row's key stays the
        // same and the id alone selects the row to rewrite. When no row has that id, nothing
        // changes and no exception is raised. OR ABORT makes a constraint violation throw, which
        // rolls back the surrounding transaction.
        return "UPDATE OR ABORT `ClassBean` SET `name` = ?,`tag` = ?,`room` = ?,`weeks` = ?,`node` = ?,`semesterId` = ?,`remarks` = ?,`startAlertTime` = ?,`endAlertTime` = ?,`bgColor` = ?,`time` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassBean value) {
        // Placeholders 1 to 12 use the same order and null handling as the insert adapter, so the
        // SET list and these binds must change together.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getTag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTag());
        }
        if (value.getRoom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoom());
        }
        if (value.getWeeks() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWeeks());
        }
        stmt.bindLong(5, value.getNode());
        stmt.bindLong(6, value.getSemesterId());
        if (value.getRemarks() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemarks());
        }
        if (value.getStartAlertTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStartAlertTime());
        }
        if (value.getEndAlertTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndAlertTime());
        }
        stmt.bindLong(10, value.getBgColor());
        stmt.bindLong(11, value.getTime());
        stmt.bindLong(12, value.getId());
        // Placeholder 13 is the WHERE id. It gets the same value as placeholder 12, so the
        // rewritten row keeps its key.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDelTimeBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses a strict less-than. With a cutoff of 1000, a row with time 999 is deleted and a row
        // with time 1000 is kept.
        final String _query = "DELETE FROM ClassBean WHERE time<?";
        return _query;
      }
    };
  }

  @Override
  public long insert(ClassBean classBean) {
    // Room's guard that throws if this blocking call runs from inside a suspending transaction. It
    // runs before any database work starts.
    __db.assertNotSuspendingTransaction();
    // The transaction commits only if insertAndReturnId returns. An exception, such as an OR ABORT
    // conflict, skips setTransactionSuccessful, so endTransaction rolls back and the exception
    // reaches the caller.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the newly inserted row. When the bean's id was 0, this is the
      // only place the caller learns the key the database chose.
      final long _result = __insertionAdapterOfClassBean.insertAndReturnId(classBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(ClassBean classBean) {
    __db.assertNotSuspendingTransaction();
    // Starts at zero and adds the count from handle, so the method returns the number of rows
    // removed.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows the DELETE changed: 1 when a row with that id exists, 0 when
      // none does.
      _total +=__deletionAdapterOfClassBean.handle(classBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ClassBean classBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so a caller cannot tell whether a row with
      // the bean's id existed. The transaction commits either way.
      __updateAdapterOfClassBean.handle(classBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delTimeBefore(long time) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement for this query. It must be paired with the
    // release in the finally block, or later calls lose the cached statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelTimeBefore.acquire();
    int _argIndex = 1;
    // The cutoff is bound before the transaction begins. Only the execution itself runs inside the
    // transaction.
    _stmt.bindLong(_argIndex, time);
    __db.beginTransaction();
    try {
      // Runs the DELETE. The number of rows removed is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction, even when execution threw, so the shared statement always goes
      // back for reuse.
      __preparedStmtOfDelTimeBefore.release(_stmt);
    }
  }

  @Override
  public List<ClassBean> select() {
    // Selects every row with no WHERE and no ORDER BY, so the list order is whatever SQLite
    // returns. The aliases are the names the cursor lookups below rely on.
    final String _sql = "SELECT `ClassBean`.`name` AS `name`, `ClassBean`.`tag` AS `tag`, `ClassBean`.`room` AS `room`, `ClassBean`.`weeks` AS `weeks`, `ClassBean`.`node` AS `node`, `ClassBean`.`semesterId` AS `semesterId`, `ClassBean`.`remarks` AS `remarks`, `ClassBean`.`startAlertTime` AS `startAlertTime`, `ClassBean`.`endAlertTime` AS `endAlertTime`, `ClassBean`.`bgColor` AS `bgColor`, `ClassBean`.`time` AS `time`, `ClassBean`.`id` AS `id` FROM ClassBean";
    // Takes a query object from Room's pool with no arguments to bind. The finally block must
    // return it through release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor, and null passes no cancellation signal. Rows are
    // read straight from the live cursor until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by alias once, before the loop. getColumnIndexOrThrow throws
      // if an alias is missing, for example after one side of a column rename.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfNode = CursorUtil.getColumnIndexOrThrow(_cursor, "node");
      final int _cursorIndexOfSemesterId = CursorUtil.getColumnIndexOrThrow(_cursor, "semesterId");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfStartAlertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startAlertTime");
      final int _cursorIndexOfEndAlertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endAlertTime");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Capacity is preset to the row count. An empty table yields an empty list, never null.
      final List<ClassBean> _result = new ArrayList<ClassBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ClassBean _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final String _tmpRoom;
        _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final int _tmpNode;
        // node, semesterId, bgColor and id are read as int and time as long. Stored values outside
        // these ranges do not round-trip unchanged.
        _tmpNode = _cursor.getInt(_cursorIndexOfNode);
        final int _tmpSemesterId;
        _tmpSemesterId = _cursor.getInt(_cursorIndexOfSemesterId);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        final String _tmpStartAlertTime;
        _tmpStartAlertTime = _cursor.getString(_cursorIndexOfStartAlertTime);
        final String _tmpEndAlertTime;
        _tmpEndAlertTime = _cursor.getString(_cursorIndexOfEndAlertTime);
        final int _tmpBgColor;
        _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Arguments must follow ClassBean's constructor order: name, tag, room, weeks, node,
        // semesterId, remarks, startAlertTime, endAlertTime, bgColor, time, id. Swapping two
        // arguments of the same type compiles but mixes up fields.
        _item = new ClassBean(_tmpName,_tmpTag,_tmpRoom,_tmpWeeks,_tmpNode,_tmpSemesterId,_tmpRemarks,_tmpStartAlertTime,_tmpEndAlertTime,_tmpBgColor,_tmpTime,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before returning the query to the pool. Both steps run whether the loop
      // finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClassBean> getFromNode(int semesterId, int node) {
    // Both conditions must hold. For example, semesterId 3 with node 2 returns only rows of
    // semester 3 at node 2, in no defined order.
    final String _sql = "SELECT `ClassBean`.`name` AS `name`, `ClassBean`.`tag` AS `tag`, `ClassBean`.`room` AS `room`, `ClassBean`.`weeks` AS `weeks`, `ClassBean`.`node` AS `node`, `ClassBean`.`semesterId` AS `semesterId`, `ClassBean`.`remarks` AS `remarks`, `ClassBean`.`startAlertTime` AS `startAlertTime`, `ClassBean`.`endAlertTime` AS `endAlertTime`, `ClassBean`.`bgColor` AS `bgColor`, `ClassBean`.`time` AS `time`, `ClassBean`.`id` AS `id` FROM ClassBean WHERE semesterId=? AND node=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Argument 1 fills the semesterId placeholder and argument 2 fills the node placeholder,
    // matching their order in the SQL.
    _statement.bindLong(_argIndex, semesterId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, node);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfNode = CursorUtil.getColumnIndexOrThrow(_cursor, "node");
      final int _cursorIndexOfSemesterId = CursorUtil.getColumnIndexOrThrow(_cursor, "semesterId");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfStartAlertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startAlertTime");
      final int _cursorIndexOfEndAlertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endAlertTime");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // With no matching rows the loop never runs, and the caller gets an empty list rather than
      // null.
      final List<ClassBean> _result = new ArrayList<ClassBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ClassBean _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final String _tmpRoom;
        _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final int _tmpNode;
        _tmpNode = _cursor.getInt(_cursorIndexOfNode);
        final int _tmpSemesterId;
        _tmpSemesterId = _cursor.getInt(_cursorIndexOfSemesterId);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        final String _tmpStartAlertTime;
        _tmpStartAlertTime = _cursor.getString(_cursorIndexOfStartAlertTime);
        final String _tmpEndAlertTime;
        _tmpEndAlertTime = _cursor.getString(_cursorIndexOfEndAlertTime);
        final int _tmpBgColor;
        _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new ClassBean(_tmpName,_tmpTag,_tmpRoom,_tmpWeeks,_tmpNode,_tmpSemesterId,_tmpRemarks,_tmpStartAlertTime,_tmpEndAlertTime,_tmpBgColor,_tmpTime,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ClassBean get(int classId) {
    // Looks up a single row by its id, using the same column aliases as the list queries.
    final String _sql = "SELECT `ClassBean`.`name` AS `name`, `ClassBean`.`tag` AS `tag`, `ClassBean`.`room` AS `room`, `ClassBean`.`weeks` AS `weeks`, `ClassBean`.`node` AS `node`, `ClassBean`.`semesterId` AS `semesterId`, `ClassBean`.`remarks` AS `remarks`, `ClassBean`.`startAlertTime` AS `startAlertTime`, `ClassBean`.`endAlertTime` AS `endAlertTime`, `ClassBean`.`bgColor` AS `bgColor`, `ClassBean`.`time` AS `time`, `ClassBean`.`id` AS `id` FROM ClassBean WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int classId is bound through bindLong, the only integer binder the query offers.
    _statement.bindLong(_argIndex, classId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfNode = CursorUtil.getColumnIndexOrThrow(_cursor, "node");
      final int _cursorIndexOfSemesterId = CursorUtil.getColumnIndexOrThrow(_cursor, "semesterId");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfStartAlertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startAlertTime");
      final int _cursorIndexOfEndAlertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endAlertTime");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final ClassBean _result;
      // When moveToFirst fails, no row has this id and the method returns null instead of
      // throwing, so callers must check for null. Only the first row is read if more than one
      // matches.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final String _tmpRoom;
        _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final int _tmpNode;
        _tmpNode = _cursor.getInt(_cursorIndexOfNode);
        final int _tmpSemesterId;
        _tmpSemesterId = _cursor.getInt(_cursorIndexOfSemesterId);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        final String _tmpStartAlertTime;
        _tmpStartAlertTime = _cursor.getString(_cursorIndexOfStartAlertTime);
        final String _tmpEndAlertTime;
        _tmpEndAlertTime = _cursor.getString(_cursorIndexOfEndAlertTime);
        final int _tmpBgColor;
        _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Built from the same twelve columns in the same order as the list queries.
        _result = new ClassBean(_tmpName,_tmpTag,_tmpRoom,_tmpWeeks,_tmpNode,_tmpSemesterId,_tmpRemarks,_tmpStartAlertTime,_tmpEndAlertTime,_tmpBgColor,_tmpTime,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClassBean> getFromSemester(int semesterBegin) {
    // Rows are kept when semesterId equals the semesterBegin argument. The argument is compared
    // for equality, not used as a lower bound.
    final String _sql = "SELECT `ClassBean`.`name` AS `name`, `ClassBean`.`tag` AS `tag`, `ClassBean`.`room` AS `room`, `ClassBean`.`weeks` AS `weeks`, `ClassBean`.`node` AS `node`, `ClassBean`.`semesterId` AS `semesterId`, `ClassBean`.`remarks` AS `remarks`, `ClassBean`.`startAlertTime` AS `startAlertTime`, `ClassBean`.`endAlertTime` AS `endAlertTime`, `ClassBean`.`bgColor` AS `bgColor`, `ClassBean`.`time` AS `time`, `ClassBean`.`id` AS `id` FROM ClassBean WHERE semesterId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, semesterBegin);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfNode = CursorUtil.getColumnIndexOrThrow(_cursor, "node");
      final int _cursorIndexOfSemesterId = CursorUtil.getColumnIndexOrThrow(_cursor, "semesterId");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfStartAlertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startAlertTime");
      final int _cursorIndexOfEndAlertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endAlertTime");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // An unknown semester yields an empty list, never null.
      final List<ClassBean> _result = new ArrayList<ClassBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ClassBean _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final String _tmpRoom;
        _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final int _tmpNode;
        _tmpNode = _cursor.getInt(_cursorIndexOfNode);
        final int _tmpSemesterId;
        _tmpSemesterId = _cursor.getInt(_cursorIndexOfSemesterId);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        final String _tmpStartAlertTime;
        _tmpStartAlertTime = _cursor.getString(_cursorIndexOfStartAlertTime);
        final String _tmpEndAlertTime;
        _tmpEndAlertTime = _cursor.getString(_cursorIndexOfEndAlertTime);
        final int _tmpBgColor;
        _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new ClassBean(_tmpName,_tmpTag,_tmpRoom,_tmpWeeks,_tmpNode,_tmpSemesterId,_tmpRemarks,_tmpStartAlertTime,_tmpEndAlertTime,_tmpBgColor,_tmpTime,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClassBean> getFromSemester(final String name, int semesterId) {
    // weeks is compared with LIKE against the name argument, which must be a complete pattern with
    // any % or _ wildcards the caller wants. ESCAPE 'S' makes S the escape character, so an S in
    // the pattern forces the following character to match literally.
    final String _sql = "SELECT `ClassBean`.`name` AS `name`, `ClassBean`.`tag` AS `tag`, `ClassBean`.`room` AS `room`, `ClassBean`.`weeks` AS `weeks`, `ClassBean`.`node` AS `node`, `ClassBean`.`semesterId` AS `semesterId`, `ClassBean`.`remarks` AS `remarks`, `ClassBean`.`startAlertTime` AS `startAlertTime`, `ClassBean`.`endAlertTime` AS `endAlertTime`, `ClassBean`.`bgColor` AS `bgColor`, `ClassBean`.`time` AS `time`, `ClassBean`.`id` AS `id` FROM ClassBean WHERE semesterId=? AND weeks like ? ESCAPE 'S'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is semesterId and placeholder 2 is the pattern, following their order in the
    // WHERE clause.
    _statement.bindLong(_argIndex, semesterId);
    _argIndex = 2;
    // A null name binds SQL NULL. weeks LIKE NULL is never true, so a null argument always returns
    // an empty list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfNode = CursorUtil.getColumnIndexOrThrow(_cursor, "node");
      final int _cursorIndexOfSemesterId = CursorUtil.getColumnIndexOrThrow(_cursor, "semesterId");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfStartAlertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startAlertTime");
      final int _cursorIndexOfEndAlertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endAlertTime");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<ClassBean> _result = new ArrayList<ClassBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ClassBean _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final String _tmpRoom;
        _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final int _tmpNode;
        _tmpNode = _cursor.getInt(_cursorIndexOfNode);
        final int _tmpSemesterId;
        _tmpSemesterId = _cursor.getInt(_cursorIndexOfSemesterId);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        final String _tmpStartAlertTime;
        _tmpStartAlertTime = _cursor.getString(_cursorIndexOfStartAlertTime);
        final String _tmpEndAlertTime;
        _tmpEndAlertTime = _cursor.getString(_cursorIndexOfEndAlertTime);
        final int _tmpBgColor;
        _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new ClassBean(_tmpName,_tmpTag,_tmpRoom,_tmpWeeks,_tmpNode,_tmpSemesterId,_tmpRemarks,_tmpStartAlertTime,_tmpEndAlertTime,_tmpBgColor,_tmpTime,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClassBean> getFromSemester(int semesterId, long time) {
    // Uses a strict greater-than, so rows whose time equals the argument are left out. For the
    // same value T, delTimeBefore(T) keeps a row with time T, but this query does not return it.
    final String _sql = "SELECT `ClassBean`.`name` AS `name`, `ClassBean`.`tag` AS `tag`, `ClassBean`.`room` AS `room`, `ClassBean`.`weeks` AS `weeks`, `ClassBean`.`node` AS `node`, `ClassBean`.`semesterId` AS `semesterId`, `ClassBean`.`remarks` AS `remarks`, `ClassBean`.`startAlertTime` AS `startAlertTime`, `ClassBean`.`endAlertTime` AS `endAlertTime`, `ClassBean`.`bgColor` AS `bgColor`, `ClassBean`.`time` AS `time`, `ClassBean`.`id` AS `id` FROM ClassBean WHERE semesterId=? AND time > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, semesterId);
    _argIndex = 2;
    // time is bound as a full long, matching how the column is written and read elsewhere in this
    // class.
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfNode = CursorUtil.getColumnIndexOrThrow(_cursor, "node");
      final int _cursorIndexOfSemesterId = CursorUtil.getColumnIndexOrThrow(_cursor, "semesterId");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfStartAlertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startAlertTime");
      final int _cursorIndexOfEndAlertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endAlertTime");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // When no row of the semester is later than the argument, the result is an empty list.
      final List<ClassBean> _result = new ArrayList<ClassBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ClassBean _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final String _tmpRoom;
        _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final int _tmpNode;
        _tmpNode = _cursor.getInt(_cursorIndexOfNode);
        final int _tmpSemesterId;
        _tmpSemesterId = _cursor.getInt(_cursorIndexOfSemesterId);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        final String _tmpStartAlertTime;
        _tmpStartAlertTime = _cursor.getString(_cursorIndexOfStartAlertTime);
        final String _tmpEndAlertTime;
        _tmpEndAlertTime = _cursor.getString(_cursorIndexOfEndAlertTime);
        final int _tmpBgColor;
        _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new ClassBean(_tmpName,_tmpTag,_tmpRoom,_tmpWeeks,_tmpNode,_tmpSemesterId,_tmpRemarks,_tmpStartAlertTime,_tmpEndAlertTime,_tmpBgColor,_tmpTime,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long sizeFromSemester(int semesterId) {
    // COUNT(*) without GROUP BY always returns exactly one row, so moveToFirst succeeds. An
    // unknown semesterId counts as 0.
    final String _sql = "SELECT COUNT(*) FROM ClassBean WHERE semesterId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, semesterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column in the result, the count itself.
        _result = _cursor.getLong(0);
      } else {
        // Falls back to zero if the cursor has no row, so the method never returns a missing
        // value.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long count(int semesterId) {
    // Uses the same SQL and binding as sizeFromSemester, so both return the same count for the
    // same semesterId and database state.
    final String _sql = "SELECT COUNT(*) FROM ClassBean WHERE semesterId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, semesterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // Reads the single count value from column 0, exactly as sizeFromSemester does.
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
