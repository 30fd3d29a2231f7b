/*
 * Stores and reads BabyInfoBean objects as rows of table_baby_info. Inserts, deletes and updates
 * go through entity adapters that copy bean fields into SQL placeholders, and resetAllSel reuses
 * one compiled UPDATE. The three queries walk a cursor back into new beans. Every write runs
 * inside a transaction on __db that commits only after setTransactionSuccessful, so an exception
 * leaves the table unchanged. Each method first calls assertNotSuspendingTransaction, so it must
 * not run inside a suspending transaction.
 */
package com.velnovex.zuji.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BabyInfoBeanDao_Impl implements BabyInfoBeanDao {
  // Shared by every adapter, statement and query below: writes begin and end their transactions on
  // it, and reads go through DBUtil.query against it.
  public final RoomDatabase __db;

  // Its bind method fills the five insert placeholders in column order; insertBaby relies on it to
  // get back the new row id.
  public final EntityInsertionAdapter<BabyInfoBean> __insertionAdapterOfBabyInfoBean;

  public final EntityDeletionOrUpdateAdapter<BabyInfoBean> __deletionAdapterOfBabyInfoBean;

  public final EntityDeletionOrUpdateAdapter<BabyInfoBean> __updateAdapterOfBabyInfoBean;

  public final SharedSQLiteStatement __preparedStmtOfDeleteWorkById;

  public final SharedSQLiteStatement __preparedStmtOfResetAllSel;

  public BabyInfoBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBabyInfoBean = new EntityInsertionAdapter<BabyInfoBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a uid of 0 as NULL, so a bean that still holds uid 0 is not stored
        // with key 0. OR ABORT makes a constraint conflict throw, and the caller's transaction
        // then ends without commit.
        return "INSERT OR ABORT INTO `table_baby_info` (`uid`,`babyName`,`isSelect`,`babyBirthday`,`isGroupPhotoMode`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BabyInfoBean value) {
        stmt.bindLong(1, value.getUid());
        if (value.getBabyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBabyName());
        }
        // Booleans are stored as 1 or 0; the readers below turn any nonzero value back into true.
        final int _tmp = value.isSelect() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getBabyBirthday());
        // isGroupPhotoMode is an int on the bean and is stored unchanged; getBabyList sorts on
        // this column.
        stmt.bindLong(5, value.isGroupPhotoMode());
      }
    };
    this.__deletionAdapterOfBabyInfoBean = new EntityDeletionOrUpdateAdapter<BabyInfoBean>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by uid alone, so the other fields of the passed bean play no part in a
        // delete.
        return "DELETE FROM `table_baby_info` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BabyInfoBean value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfBabyInfoBean = new EntityDeletionOrUpdateAdapter<BabyInfoBean>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose uid matches; OR ABORT throws on a constraint
        // conflict.
        return "UPDATE OR ABORT `table_baby_info` SET `uid` = ?,`babyName` = ?,`isSelect` = ?,`babyBirthday` = ?,`isGroupPhotoMode` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BabyInfoBean value) {
        stmt.bindLong(1, value.getUid());
        if (value.getBabyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBabyName());
        }
        final int _tmp = value.isSelect() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getBabyBirthday());
        stmt.bindLong(5, value.isGroupPhotoMode());
        // The uid is bound twice, in slot 1 for SET and slot 6 for WHERE, so the key keeps its
        // value. A bean whose uid has no row changes nothing and yields 0.
        stmt.bindLong(6, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteWorkById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM table_baby_info WHERE uid = ?";
      }
    };
    this.__preparedStmtOfResetAllSel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so the one placeholder sets isSelect on every row at once.
        return "UPDATE table_baby_info SET isSelect = ?";
      }
    };
  }

  @Override
  public long insertBaby(final BabyInfoBean babyInfoBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id SQLite assigned. If the insert throws,
      // setTransactionSuccessful is skipped and endTransaction in finally rolls the insert back.
      long _result = __insertionAdapterOfBabyInfoBean.insertAndReturnId(babyInfoBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteBaby(final BabyInfoBean babyInfoBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows removed: 1 when a row has the bean's uid, 0 when none
      // does.
      _total += __deletionAdapterOfBabyInfoBean.handle(babyInfoBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateBaby(final BabyInfoBean babyInfoBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // The count of changed rows is returned, but BabyInfoBeanUtils ignores it.
      _total += __updateAdapterOfBabyInfoBean.handle(babyInfoBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int resetAllSel(final boolean select) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts. The finally block
    // releases it after endTransaction so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetAllSel.acquire();
    int _argIndex = 1;
    final int _tmp = select ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      // SQLite counts every row the UPDATE visits, so with three babies this returns 3 even if
      // some already held the value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetAllSel.release(_stmt);
    }
  }

  @Override
  public List<BabyInfoBean> getBabyList() {
    // Ascending order puts smaller isGroupPhotoMode values first, such as 0 before 1; rows that
    // share a value come in no stated order.
    final String _sql = "SELECT * FROM table_baby_info ORDER BY isGroupPhotoMode ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no copied cursor and null for no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if the
      // result lacks any of the five columns.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfBabyName = CursorUtil.getColumnIndexOrThrow(_cursor, "babyName");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfBabyBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "babyBirthday");
      final int _cursorIndexOfIsGroupPhotoMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupPhotoMode");
      // getCount only sizes the list; an empty table gives an empty list, not null.
      final List<BabyInfoBean> _result = new ArrayList<BabyInfoBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BabyInfoBean _item;
        _item = new BabyInfoBean();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpBabyName;
        // A NULL name is kept as null on the bean.
        if (_cursor.isNull(_cursorIndexOfBabyName)) {
          _tmpBabyName = null;
        } else {
          _tmpBabyName = _cursor.getString(_cursorIndexOfBabyName);
        }
        _item.setBabyName(_tmpBabyName);
        final boolean _tmpIsSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        _tmpIsSelect = _tmp != 0;
        _item.setSelect(_tmpIsSelect);
        final long _tmpBabyBirthday;
        _tmpBabyBirthday = _cursor.getLong(_cursorIndexOfBabyBirthday);
        _item.setBabyBirthday(_tmpBabyBirthday);
        final int _tmpIsGroupPhotoMode;
        _tmpIsGroupPhotoMode = _cursor.getInt(_cursorIndexOfIsGroupPhotoMode);
        _item.setIsGroupPhotoMode(_tmpIsGroupPhotoMode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the pooled query in finally happens even when mapping a
      // row throws.
      _statement.release();
    }
  }

  @Override
  public BabyInfoBean getBabyById(final long uid) {
    final String _sql = "SELECT * FROM table_baby_info WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfBabyName = CursorUtil.getColumnIndexOrThrow(_cursor, "babyName");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfBabyBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "babyBirthday");
      final int _cursorIndexOfIsGroupPhotoMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupPhotoMode");
      final BabyInfoBean _result;
      // Only the first matching row is read. With no row for that uid the method returns null,
      // which setSelect checks for.
      if(_cursor.moveToFirst()) {
        _result = new BabyInfoBean();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpBabyName;
        if (_cursor.isNull(_cursorIndexOfBabyName)) {
          _tmpBabyName = null;
        } else {
          _tmpBabyName = _cursor.getString(_cursorIndexOfBabyName);
        }
        _result.setBabyName(_tmpBabyName);
        final boolean _tmpIsSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        _tmpIsSelect = _tmp != 0;
        _result.setSelect(_tmpIsSelect);
        final long _tmpBabyBirthday;
        _tmpBabyBirthday = _cursor.getLong(_cursorIndexOfBabyBirthday);
        _result.setBabyBirthday(_tmpBabyBirthday);
        final int _tmpIsGroupPhotoMode;
        _tmpIsGroupPhotoMode = _cursor.getInt(_cursorIndexOfIsGroupPhotoMode);
        _result.setIsGroupPhotoMode(_tmpIsGroupPhotoMode);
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
  public List<BabyInfoBean> getBabiesByName(final String babyName) {
    final String _sql = "SELECT * FROM table_baby_info where babyName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and babyName = NULL is never true, so a null argument returns an
    // empty list even when rows have NULL names.
    if (babyName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, babyName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfBabyName = CursorUtil.getColumnIndexOrThrow(_cursor, "babyName");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfBabyBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "babyBirthday");
      final int _cursorIndexOfIsGroupPhotoMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupPhotoMode");
      final List<BabyInfoBean> _result = new ArrayList<BabyInfoBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BabyInfoBean _item;
        _item = new BabyInfoBean();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpBabyName;
        if (_cursor.isNull(_cursorIndexOfBabyName)) {
          _tmpBabyName = null;
        } else {
          _tmpBabyName = _cursor.getString(_cursorIndexOfBabyName);
        }
        _item.setBabyName(_tmpBabyName);
        final boolean _tmpIsSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        _tmpIsSelect = _tmp != 0;
        _item.setSelect(_tmpIsSelect);
        final long _tmpBabyBirthday;
        _tmpBabyBirthday = _cursor.getLong(_cursorIndexOfBabyBirthday);
        _item.setBabyBirthday(_tmpBabyBirthday);
        final int _tmpIsGroupPhotoMode;
        _tmpIsGroupPhotoMode = _cursor.getInt(_cursorIndexOfIsGroupPhotoMode);
        _item.setIsGroupPhotoMode(_tmpIsGroupPhotoMode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because every column maps directly to a long, int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
