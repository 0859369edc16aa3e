/*
 * Maps CurriculumBean objects to rows of the CurriculumBean table. Insert, update and delete each
 * wrap one prepared adapter statement; if it throws, setTransactionSuccessful is skipped and
 * endTransaction rolls the change back. The queries that return beans all pass through list(),
 * which maps rows by column name. size() reads its single count itself.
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

import com.jalbedor.smclass.data.CurriculumBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the CurriculumBean table of the bundled curriculum.db. Every write runs in its own
 * transaction, and every read releases its cursor and pooled query in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurriculumDao_Impl implements CurriculumDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CurriculumBean> __insertionAdapterOfCurriculumBean;

  private final EntityDeletionOrUpdateAdapter<CurriculumBean> __deletionAdapterOfCurriculumBean;

  private final EntityDeletionOrUpdateAdapter<CurriculumBean> __updateAdapterOfCurriculumBean;

  public CurriculumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurriculumBean = new EntityInsertionAdapter<CurriculumBean>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so the database assigns the key.
        return "INSERT OR ABORT INTO `CurriculumBean` (`name`,`id`,`time`) VALUES (?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurriculumBean value) {
        bindAll(stmt, value);
      }
    };
    this.__deletionAdapterOfCurriculumBean = new EntityDeletionOrUpdateAdapter<CurriculumBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CurriculumBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurriculumBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCurriculumBean = new EntityDeletionOrUpdateAdapter<CurriculumBean>(__db) {
      @Override
      public String createQuery() {
        // id is set to its own value and also matched: a bean with id 5 binds 5 at positions 2 and
        // 4 and rewrites only row 5. Here id does not pass through nullif.
        return "UPDATE OR ABORT `CurriculumBean` SET `name` = ?,`id` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurriculumBean value) {
        bindAll(stmt, value);
        stmt.bindLong(4, value.getId());
      }
    };
  }

  // Fills positions 1 to 3 with name, id and the bean's up-time, which is stored in the time
  // column; only the insert wraps position 2 in nullif.
  private static void bindAll(SupportSQLiteStatement stmt, CurriculumBean value) {
    if (value.getName() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getName());
    }
    stmt.bindLong(2, value.getId());
    stmt.bindLong(3, value.getUpTime());
  }

  @Override
  public long insert(final CurriculumBean bean) {
    // Room throws here while a suspending transaction is in progress on this database, because
    // this blocking call cannot join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's id; with id 0 SQLite picks one above the largest key ever used. A
      // duplicate id aborts with a constraint exception and the change is rolled back.
      final long _result = __insertionAdapterOfCurriculumBean.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CurriculumBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's changed-row count is dropped, so updating a row that no longer exists does
      // nothing and reports nothing.
      __updateAdapterOfCurriculumBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CurriculumBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the bean's id is bound, so its other fields play no part; an id with no row deletes
      // nothing.
      __deletionAdapterOfCurriculumBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CurriculumBean> select() {
    return list(RoomSQLiteQuery.acquire("select * from CurriculumBean order by time", 0));
  }

  @Override
  public List<CurriculumBean> fromName(final String name) {
    // Matches name anywhere in the column: 'ma' finds both 'Math' and 'Drama', because SQLite's
    // LIKE ignores ASCII case. A % or _ in name acts as a wildcard, and a null name matches
    // nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from CurriculumBean where name like '%' || ? || '%'", 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return list(_statement);
  }

  /**
   * Null when the table is empty.
   */
  @Override
  public CurriculumBean random() {
    // random() gives every row a random key, the whole table is sorted on it and one row is kept,
    // so each call scans all rows.
    final List<CurriculumBean> _list = list(RoomSQLiteQuery.acquire("select * from CurriculumBean order by random() limit 1", 0));
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public long size() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from CurriculumBean", 0);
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
   * Runs the query and reads every row, releasing the cursor and the pooled query.
   */
  private List<CurriculumBean> list(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by name and throw if a column is absent, so a query such as size()'s
      // count cannot go through this method.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<CurriculumBean> _result = new ArrayList<CurriculumBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new CurriculumBean(_cursor.getString(_cursorIndexOfName), _cursor.getInt(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfUpTime)));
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
