/*
 * Maps SemesterBean objects to rows of the SemesterBean table. Each write wraps one adapter
 * statement in its own transaction; a thrown exception leaves it unmarked, so endTransaction rolls
 * it back. bindAll fills the seven shared positions for both insert and update, and the update
 * adds the id again as an eighth for its WHERE. get() and select() read rows through list(); get()
 * narrows the result to one row or null. size() counts on its own.
 */
package com.jalbedor.smclass.data.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbedor.smclass.data.SemesterBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the SemesterBean table. Every write runs in its own transaction, and every read
 * releases its cursor and pooled query in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SemesterDao_Impl implements SemesterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SemesterBean> __insertionAdapterOfSemesterBean;

  private final EntityDeletionOrUpdateAdapter<SemesterBean> __deletionAdapterOfSemesterBean;

  private final EntityDeletionOrUpdateAdapter<SemesterBean> __updateAdapterOfSemesterBean;

  public SemesterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert lists id last, so nullif wraps position 7, where bindAll puts the id.
    this.__insertionAdapterOfSemesterBean = new EntityInsertionAdapter<SemesterBean>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so the database assigns the key.
        return "INSERT OR ABORT INTO `SemesterBean` (`name`,`maxWeek`,`startDay`,`noonbreak`,`size`,`time`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SemesterBean value) {
        bindAll(stmt, value);
      }
    };
    this.__deletionAdapterOfSemesterBean = new EntityDeletionOrUpdateAdapter<SemesterBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SemesterBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SemesterBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSemesterBean = new EntityDeletionOrUpdateAdapter<SemesterBean>(__db) {
      @Override
      public String createQuery() {
        // For a bean with id 3, positions 1 to 7 rewrite every column, including id = 3, and
        // position 8 = 3 picks the row. id does not pass through nullif here, so an id of 0
        // matches only a stored id of 0.
        return "UPDATE OR ABORT `SemesterBean` SET `name` = ?,`maxWeek` = ?,`startDay` = ?,`noonbreak` = ?,`size` = ?,`time` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SemesterBean value) {
        bindAll(stmt, value);
        stmt.bindLong(8, value.getId());
      }
    };
  }

  /**
   * Binds the seven columns to positions 1..7 in table order.
   */
  private static void bindAll(SupportSQLiteStatement stmt, SemesterBean value) {
    // startDay and noonbreak are the other strings that bind NULL when unset; maxWeek, size, time
    // and id go through bindLong with no null check.
    if (value.getName() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getName());
    }
    stmt.bindLong(2, value.getMaxWeek());
    if (value.getStartDay() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getStartDay());
    }
    if (value.getNoonbreak() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getNoonbreak());
    }
    stmt.bindLong(5, value.getSize());
    stmt.bindLong(6, value.getTime());
    stmt.bindLong(7, value.getId());
  }

  @Override
  public long insert(final SemesterBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the inserted row's rowid. A constraint violation aborts the statement and throws,
      // and the transaction is rolled back.
      final long _result = __insertionAdapterOfSemesterBean.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SemesterBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's changed-row count is dropped, so a bean whose id matches no row updates nothing
      // and raises no error.
      __updateAdapterOfSemesterBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SemesterBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the id is bound; the other fields have no say in which row goes.
      __deletionAdapterOfSemesterBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SemesterBean> select() {
    return list(RoomSQLiteQuery.acquire("select * from SemesterBean order by id", 0));
  }

  @Override
  public SemesterBean get(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from SemesterBean where id = ?", 1);
    int _argIndex = 1;
    // The int id is bound as a long. list() still reads every matching row, and only the first is
    // returned, or null when none match.
    _statement.bindLong(_argIndex, id);
    final List<SemesterBean> _list = list(_statement);
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public long size() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from SemesterBean", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // count(*) always yields one row; the 0 fallback covers only an empty cursor.
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the query and reads every row, releasing the cursor and the pooled query. Columns are
   * found by name, so the table's column order does not matter.
   */
  private List<SemesterBean> list(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false reads the cursor in place instead of copying it, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMaxWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "maxWeek");
      final int _cursorIndexOfStartDay = CursorUtil.getColumnIndexOrThrow(_cursor, "startDay");
      final int _cursorIndexOfNoonbreak = CursorUtil.getColumnIndexOrThrow(_cursor, "noonbreak");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized from getCount, so the list never grows while the rows are read.
      final List<SemesterBean> _result = new ArrayList<SemesterBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // getString returns null for a NULL startDay or noonbreak, so unset values come back unset
        // through the bean's constructor.
        _result.add(new SemesterBean(_cursor.getString(_cursorIndexOfName), _cursor.getInt(_cursorIndexOfMaxWeek),
            _cursor.getString(_cursorIndexOfStartDay), _cursor.getString(_cursorIndexOfNoonbreak),
            _cursor.getInt(_cursorIndexOfSize), _cursor.getLong(_cursorIndexOfTime), _cursor.getInt(_cursorIndexOfId)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
