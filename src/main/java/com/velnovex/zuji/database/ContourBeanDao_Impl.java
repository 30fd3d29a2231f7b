/*
 * Stores and reads ContourBean rows in table_contour. Inserts go through an entity adapter that
 * binds bean fields into placeholders. The two deletes reuse shared compiled statements that are
 * acquired and released around each call. The two queries differ only in the isProvince value they
 * filter on, and map each cursor row into a new ContourBean. Every write commits only after
 * setTransactionSuccessful, so an exception leaves the table as it was.
 */
package com.velnovex.zuji.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velnovex.zuji.database.bean.ContourBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContourBeanDao_Impl implements ContourBeanDao {
  // Every statement below is compiled against this database, and each method begins and ends its
  // transaction on it.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ContourBean> __insertionAdapterOfContourBean;

  public final SharedSQLiteStatement __preparedStmtOfDeleteContourByCode;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ContourBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContourBean = new EntityInsertionAdapter<ContourBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL instead of storing key 0. The seven columns are
        // bound in the order listed here.
        return "INSERT OR ABORT INTO `table_contour` (`id`,`code`,`city`,`province`,`isProvince`,`provinceLatLngListJson`,`cityLatLngListJson`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContourBean value) {
        // id is a public int field on the bean, read directly instead of through a getter.
        stmt.bindLong(1, value.id);
        if (value.code == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.code);
        }
        if (value.getCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProvince());
        }
        // isProvince is stored as 1 or 0, the values the two queries filter on.
        final int _tmp = value.isProvince() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The two coordinate lists are stored as the JSON strings the bean already holds; no
        // parsing happens here, and null is stored as NULL.
        if (value.getProvinceLatLngListJson() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProvinceLatLngListJson());
        }
        if (value.getCityLatLngListJson() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCityLatLngListJson());
        }
      }
    };
    this.__preparedStmtOfDeleteContourByCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM table_contour WHERE code = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM table_contour";
      }
    };
  }

  @Override
  public void insertContour(final ContourBean contour) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert gives back no row id. A conflict under OR ABORT throws, and endTransaction then
      // rolls back.
      __insertionAdapterOfContourBean.insert(contour);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteContourByCode(final String code) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in finally after
    // endTransaction, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContourByCode.acquire();
    int _argIndex = 1;
    // A null code binds SQL NULL, and code = NULL matches no row, so nothing is deleted.
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteContourByCode.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed, such as 10 for a table of ten rows or 0 for an empty
      // one.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ContourBean> getCityContours() {
    // Only rows stored with isProvince 0 come back; rows with 1 are read by getProvinceContours.
    final String _sql = "SELECT * FROM table_contour WHERE isProvince = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if any of the seven columns is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfIsProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "isProvince");
      final int _cursorIndexOfProvinceLatLngListJson = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceLatLngListJson");
      final int _cursorIndexOfCityLatLngListJson = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLatLngListJson");
      // The list is sized from getCount; no matching rows gives an empty list, not null.
      final List<ContourBean> _result = new ArrayList<ContourBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContourBean _item;
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final boolean _tmpIsProvince;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsProvince);
        _tmpIsProvince = _tmp != 0;
        final String _tmpProvinceLatLngListJson;
        if (_cursor.isNull(_cursorIndexOfProvinceLatLngListJson)) {
          _tmpProvinceLatLngListJson = null;
        } else {
          _tmpProvinceLatLngListJson = _cursor.getString(_cursorIndexOfProvinceLatLngListJson);
        }
        // The constructor takes only code, the flag and the province JSON. id, city, province and
        // the city JSON are set on the new object afterward.
        _item = new ContourBean(_tmpCode,_tmpIsProvince,_tmpProvinceLatLngListJson);
        final int _tmpId;
        // id is read with getInt to match the bean's int field.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _item.setCity(_tmpCity);
        final String _tmpProvince;
        if (_cursor.isNull(_cursorIndexOfProvince)) {
          _tmpProvince = null;
        } else {
          _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        }
        _item.setProvince(_tmpProvince);
        final String _tmpCityLatLngListJson;
        if (_cursor.isNull(_cursorIndexOfCityLatLngListJson)) {
          _tmpCityLatLngListJson = null;
        } else {
          _tmpCityLatLngListJson = _cursor.getString(_cursorIndexOfCityLatLngListJson);
        }
        _item.setCityLatLngListJson(_tmpCityLatLngListJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContourBean> getProvinceContours() {
    // This is the same mapping as getCityContours, but it keeps only rows whose flag is 1.
    final String _sql = "SELECT * FROM table_contour WHERE isProvince = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfIsProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "isProvince");
      final int _cursorIndexOfProvinceLatLngListJson = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceLatLngListJson");
      final int _cursorIndexOfCityLatLngListJson = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLatLngListJson");
      final List<ContourBean> _result = new ArrayList<ContourBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContourBean _item;
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final boolean _tmpIsProvince;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsProvince);
        _tmpIsProvince = _tmp != 0;
        final String _tmpProvinceLatLngListJson;
        if (_cursor.isNull(_cursorIndexOfProvinceLatLngListJson)) {
          _tmpProvinceLatLngListJson = null;
        } else {
          _tmpProvinceLatLngListJson = _cursor.getString(_cursorIndexOfProvinceLatLngListJson);
        }
        // Like the city query, this builds from the three constructor values first and fills the
        // rest after.
        _item = new ContourBean(_tmpCode,_tmpIsProvince,_tmpProvinceLatLngListJson);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _item.setCity(_tmpCity);
        final String _tmpProvince;
        if (_cursor.isNull(_cursorIndexOfProvince)) {
          _tmpProvince = null;
        } else {
          _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        }
        _item.setProvince(_tmpProvince);
        final String _tmpCityLatLngListJson;
        if (_cursor.isNull(_cursorIndexOfCityLatLngListJson)) {
          _tmpCityLatLngListJson = null;
        } else {
          _tmpCityLatLngListJson = _cursor.getString(_cursorIndexOfCityLatLngListJson);
        }
        _item.setCityLatLngListJson(_tmpCityLatLngListJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because every column maps directly to an int, boolean or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
