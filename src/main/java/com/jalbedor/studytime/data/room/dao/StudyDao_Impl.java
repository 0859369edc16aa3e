/*
 * Room DAO implementation for StudyBean: three entity writes through Room adapters, and reads
 * routed through two helpers. insert, update and del each check that no suspending transaction is
 * open, then run their adapter; bindAll fills the ten-column order shared by insert and update.
 * Aggregate queries go through number(), which returns the first long of the first row, and row
 * queries go through list(), which maps each row to a StudyBean. Queries come from Room's pool and
 * are handed back inside the helpers, so a statement must not be used after the helper returns.
 */
package com.jalbedor.studytime.data.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbedor.studytime.data.StudyBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the StudyBean table. Every write runs in its own transaction, and every read
 * releases its cursor and pooled query in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StudyDao_Impl implements StudyDao {
  // Shared with the three adapters, which compile their statements against it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StudyBean> __insertionAdapterOfStudyBean;

  private final EntityDeletionOrUpdateAdapter<StudyBean> __deletionAdapterOfStudyBean;

  private final EntityDeletionOrUpdateAdapter<StudyBean> __updateAdapterOfStudyBean;

  public StudyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT: inserting a non-zero id that already exists fails with a constraint error instead
    // of replacing the row.
    this.__insertionAdapterOfStudyBean = new EntityInsertionAdapter<StudyBean>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so the database assigns the key.
        return "INSERT OR ABORT INTO `StudyBean` (`name`,`des`,`remark`,`startTime`,`endTime`,`duration`,`createTime`,`createTimeStr`,`startTimeStr`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyBean value) {
        bindAll(stmt, value);
      }
    };
    // Deletion matches on id alone, so the bean's other fields are ignored; an id with no stored
    // row deletes nothing.
    this.__deletionAdapterOfStudyBean = new EntityDeletionOrUpdateAdapter<StudyBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `StudyBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfStudyBean = new EntityDeletionOrUpdateAdapter<StudyBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT update keyed by id; id is also rewritten, to the same value, since both come
        // from getId().
        return "UPDATE OR ABORT `StudyBean` SET `name` = ?,`des` = ?,`remark` = ?,`startTime` = ?,`endTime` = ?,`duration` = ?,`createTime` = ?,`createTimeStr` = ?,`startTimeStr` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyBean value) {
        bindAll(stmt, value);
        // Position 11 is the WHERE id, after the ten SET values bound by bindAll.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  /**
   * Binds the ten columns to positions 1..10 in table order.
   */
  private static void bindAll(SupportSQLiteStatement stmt, StudyBean value) {
    bindString(stmt, 1, value.getName());
    bindString(stmt, 2, value.getDes());
    bindString(stmt, 3, value.getRemark());
    stmt.bindLong(4, value.getStartTime());
    stmt.bindLong(5, value.getEndTime());
    stmt.bindLong(6, value.getDuration());
    stmt.bindLong(7, value.getCreateTime());
    bindString(stmt, 8, value.getCreateTimeStr());
    bindString(stmt, 9, value.getStartTimeStr());
    // For insert this feeds nullif(?, 0); for update it is the SET value of id.
    stmt.bindLong(10, value.getId());
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    // A null binds SQL NULL, which the table's NOT NULL columns reject with a constraint error.
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public long insert(final StudyBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id; with id 0 the database picks it, e.g. 7 when ids up to 6 have been
      // assigned before, and a non-zero id is returned as given.
      final long _result = __insertionAdapterOfStudyBean.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StudyBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A bean whose id matches no row changes nothing and raises no error.
      __updateAdapterOfStudyBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void del(final StudyBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStudyBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long sumDuration() {
    // sum over no rows is NULL, which ifnull turns into 0, so an empty table gives 0.
    return number(RoomSQLiteQuery.acquire("select ifnull(sum(duration),0) from StudyBean", 0));
  }

  @Override
  public int countStartTimeStr() {
    // count(*) always returns one row, so no matching rows gives 0 from the query itself.
    return (int) number(RoomSQLiteQuery.acquire("select count(*) from StudyBean where duration>'0'", 0));
  }

  @Override
  public long timeDuration(final long start, final long end) {
    // Half-open range: startTime equal to start counts, equal to end does not; with start 1000 and
    // end 2000, rows from 1000 through 1999 are summed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select ifnull(sum(duration),0) from StudyBean where startTime >=? and startTime<?", 2);
    _statement.bindLong(1, start);
    _statement.bindLong(2, end);
    return number(_statement);
  }

  @Override
  public List<StudyBean> findTiemSpace(final long start, final long end) {
    // Same half-open range as timeDuration; there is no ORDER BY, so row order is not fixed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from StudyBean where startTime >=? and startTime<?", 2);
    _statement.bindLong(1, start);
    _statement.bindLong(2, end);
    return list(_statement);
  }

  @Override
  public List<StudyBean> startTimes(final String startTime) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from StudyBean where startTime >? order by startTime desc", 1);
    // A null argument binds NULL, and any comparison with NULL is false, so the result is then
    // empty.
    if (startTime == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, startTime);
    }
    return list(_statement);
  }

  @Override
  public List<StudyBean> findAll() {
    // Newest start first.
    return list(RoomSQLiteQuery.acquire("select * from StudyBean order by startTime desc", 0));
  }

  @Override
  public List<StudyBean> findNeedMargration() {
    return list(RoomSQLiteQuery.acquire("select * from StudyBean where duration=-1", 0));
  }

  /**
   * The first column of the first row, or 0 when there is no row.
   */
  private long number(RoomSQLiteQuery _statement) {
    // Throws if called while a suspending transaction is open on this database, as the writes do.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // moveToFirst fails only when the query yields no row, which gives 0.
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
    } finally {
      // release() hands the query back to Room's pool, so it must not be touched after this.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the query and reads every row, releasing the cursor and the pooled query.
   */
  private List<StudyBean> list(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up once by name before the loop; a missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCreateTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeStr");
      final int _cursorIndexOfStartTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeStr");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized to the row count, so the list does not grow while filling.
      final List<StudyBean> _result = new ArrayList<StudyBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments follow the table's column order, the same order bindAll uses, with id last.
        _result.add(new StudyBean(_cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfDes),
            _cursor.getString(_cursorIndexOfRemark), _cursor.getLong(_cursorIndexOfStartTime),
            _cursor.getLong(_cursorIndexOfEndTime), _cursor.getLong(_cursorIndexOfDuration),
            _cursor.getLong(_cursorIndexOfCreateTime), _cursor.getString(_cursorIndexOfCreateTimeStr),
            _cursor.getString(_cursorIndexOfStartTimeStr), _cursor.getLong(_cursorIndexOfId)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty: nothing has to be supplied when the database is built.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
