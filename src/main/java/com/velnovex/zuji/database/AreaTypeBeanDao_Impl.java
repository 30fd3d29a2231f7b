/*
 * Implements AreaTypeBeanDao against table_area_type through the RoomDatabase passed in. The
 * constructor prepares reusable SQL adapters once. insertAllBean and updateBean run them inside a
 * transaction, while the three reads run a query, map every column of each cursor row onto a new
 * AreaTypeBean and close the cursor in a finally block. The areaList column holds one string and
 * goes through one shared AreaTypeConverter in both directions, so writes and reads must agree on
 * its text form.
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

import com.velnovex.zuji.database.bean.AreaTypeBean;
import com.velnovex.zuji.database.bean.AreaTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AreaTypeBeanDao_Impl implements AreaTypeBeanDao {
    // Database that every adapter and query in this class runs against; it is set once in the
    // constructor.
    public final RoomDatabase __db;

    // Builds and binds the batched INSERT used by insertAllBean.
    public final EntityInsertionAdapter<AreaTypeBean> __insertionAdapterOfAreaTypeBean;

    // Prepares a DELETE keyed on uid alone; it binds only the uid, so the other fields of the bean
    // passed in play no part.
    public final EntityDeletionOrUpdateAdapter<AreaTypeBean> __deletionAdapterOfAreaTypeBean;

    // Prepares the UPDATE used by updateBean, which rewrites all seven columns of the row whose
    // uid matches the bean.
    public final EntityDeletionOrUpdateAdapter<AreaTypeBean> __updateAdapterOfAreaTypeBean;

    // SharedSQLiteStatement compiles this statement once and reuses it across calls.
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // One converter instance serves both write adapters and all three readers, so areaList text is
    // produced and parsed by the same object.
    public final AreaTypeConverter __areaTypeConverter = new AreaTypeConverter();

    public AreaTypeBeanDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAreaTypeBean = new EntityInsertionAdapter<AreaTypeBean>(__db) {
            public String createQuery() {
                // Columns follow a fixed order that bind must match: parameter 1 is uid and 7 is
                // areaList. nullif(?, 0) turns a uid of 0 into NULL, so a bean whose uid was never
                // set is written with a NULL uid rather than 0. OR ABORT makes a constraint clash
                // throw, which keeps the enclosing transaction from being marked successful.
                return "INSERT OR ABORT INTO `table_area_type` (`uid`,`selNum`,`isCheck`,`code`,`level`,`name`,`areaList`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, AreaTypeBean value) {
                // Parameter indices start at 1 and follow the order of the ? marks in createQuery.
                stmt.bindLong(1, value.getUid());
                stmt.bindLong(2, value.getSelNum());
                // SQLite has no boolean type, so isCheck is written as 1 or 0; the readers turn
                // any nonzero value back into true.
                stmt.bindLong(3, value.isCheck() ? 1L : 0L);
                // Strings are null-checked because bindString does not accept null; a null code or
                // name is stored as SQL NULL.
                if (value.getCode() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCode());
                }
                stmt.bindLong(5, value.getLevel());
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }
                final String _tmp;
                // The converter flattens areaList to one string; if that gives null, the column is
                // stored as NULL.
                _tmp = __areaTypeConverter.objectToString(value.getAreaList());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
            }
        };
        this.__deletionAdapterOfAreaTypeBean = new EntityDeletionOrUpdateAdapter<AreaTypeBean>(__db) {
            public String createQuery() {
                return "DELETE FROM `table_area_type` WHERE `uid` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, AreaTypeBean value) {
                stmt.bindLong(1, value.getUid());
            }
        };
        this.__updateAdapterOfAreaTypeBean = new EntityDeletionOrUpdateAdapter<AreaTypeBean>(__db) {
            public String createQuery() {
                // The uid appears twice: SET rewrites it from the bean and WHERE finds the row by
                // it, so both get the same value and the key does not change.
                return "UPDATE OR ABORT `table_area_type` SET `uid` = ?,`selNum` = ?,`isCheck` = ?,`code` = ?,`level` = ?,`name` = ?,`areaList` = ? WHERE `uid` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, AreaTypeBean value) {
                stmt.bindLong(1, value.getUid());
                stmt.bindLong(2, value.getSelNum());
                stmt.bindLong(3, value.isCheck() ? 1L : 0L);
                if (value.getCode() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCode());
                }
                stmt.bindLong(5, value.getLevel());
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }
                final String _tmp;
                _tmp = __areaTypeConverter.objectToString(value.getAreaList());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                // Parameter 8 is the WHERE uid; a bean whose uid matches no row changes nothing.
                stmt.bindLong(8, value.getUid());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // There is no WHERE clause, so running this empties table_area_type.
                return "DELETE FROM table_area_type";
            }
        };
    }

    @Override
    public long[] insertAllBean(final List<AreaTypeBean> beanList) {
        // Checks that the call is not made from within a suspending transaction before a blocking
        // one is opened.
        __db.assertNotSuspendingTransaction();
        // The whole list is written in one transaction: if one insert throws, endTransaction rolls
        // back the beans already inserted in this batch.
        __db.beginTransaction();
        try {
            // Returns one row id per bean, in list order; an empty list gives an empty array.
            long[] _result = __insertionAdapterOfAreaTypeBean.insertAndReturnIdsArray(beanList);
            // Only a transaction marked successful is committed by endTransaction; an exception
            // skips this line and the batch is discarded.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // The finally block closes the transaction on both success and failure.
            __db.endTransaction();
        }
    }

    @Override
    public int updateBean(final AreaTypeBean bean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // handle returns the number of rows the UPDATE changed: the count of rows whose uid
            // matched, or 0 when none did.
            _total += __updateAdapterOfAreaTypeBean.handle(bean);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<AreaTypeBean> getBeanList() {
        final String _sql = "SELECT * FROM table_area_type";
        // Takes a pooled statement with no bind arguments; release in the finally block returns it
        // to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query synchronously on the calling thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop rather than per row;
            // getColumnIndexOrThrow throws if the result lacks any of these columns.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfSelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "selNum");
            final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheck");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAreaList = CursorUtil.getColumnIndexOrThrow(_cursor, "areaList");
            // The list is sized to the row count up front; an empty table gives an empty list, not
            // null.
            final List<AreaTypeBean> _result = new ArrayList<AreaTypeBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AreaTypeBean _item;
                _item = new AreaTypeBean();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final int _tmpSelNum;
                _tmpSelNum = _cursor.getInt(_cursorIndexOfSelNum);
                _item.setSelNum(_tmpSelNum);
                final boolean _tmpCheck;
                final int _tmp;
                // isCheck is stored as an integer, so 1 maps to true, 0 maps to false, and any
                // other nonzero value also maps to true.
                _tmp = _cursor.getInt(_cursorIndexOfCheck);
                _tmpCheck = _tmp != 0;
                _item.setCheck(_tmpCheck);
                final String _tmpCode;
                // isNull is checked first so that a NULL code stays null on the bean instead of
                // being read through getString.
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                _item.setCode(_tmpCode);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                _item.setLevel(_tmpLevel);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAreaList)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfAreaList);
                }
                final List<AreaTypeBean.AreaList> _tmpAreaList;
                // The stored text goes back through the converter that wrote it to become the list
                // of AreaTypeBean.AreaList; a NULL column is passed in as null.
                _tmpAreaList = __areaTypeConverter.stringToObject(_tmp_1);
                _item.setAreaList(_tmpAreaList);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<AreaTypeBean> getBeanListBySelNum() {
        // Same mapping as getBeanList, but only rows with selNum above zero come back; a row with
        // selNum 0 or below is left out.
        final String _sql = "SELECT * FROM table_area_type WHERE selNum > 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfSelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "selNum");
            final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheck");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAreaList = CursorUtil.getColumnIndexOrThrow(_cursor, "areaList");
            final List<AreaTypeBean> _result = new ArrayList<AreaTypeBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AreaTypeBean _item;
                _item = new AreaTypeBean();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final int _tmpSelNum;
                _tmpSelNum = _cursor.getInt(_cursorIndexOfSelNum);
                _item.setSelNum(_tmpSelNum);
                final boolean _tmpCheck;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCheck);
                _tmpCheck = _tmp != 0;
                _item.setCheck(_tmpCheck);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                _item.setCode(_tmpCode);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                _item.setLevel(_tmpLevel);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAreaList)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfAreaList);
                }
                final List<AreaTypeBean.AreaList> _tmpAreaList;
                _tmpAreaList = __areaTypeConverter.stringToObject(_tmp_1);
                _item.setAreaList(_tmpAreaList);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public AreaTypeBean getBeanByCode(final String code) {
        final String _sql = "SELECT * FROM table_area_type WHERE code = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null code binds SQL NULL, and code = NULL is never true in SQL, so a null code yields
        // a null result.
        if (code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, code);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfSelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "selNum");
            final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheck");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAreaList = CursorUtil.getColumnIndexOrThrow(_cursor, "areaList");
            final AreaTypeBean _result;
            // Only the first matching row is read. If several rows share the code the others are
            // ignored, and because the query has no ORDER BY, which row comes first is not fixed.
            if (_cursor.moveToFirst()) {
                _result = new AreaTypeBean();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final int _tmpSelNum;
                _tmpSelNum = _cursor.getInt(_cursorIndexOfSelNum);
                _result.setSelNum(_tmpSelNum);
                final boolean _tmpCheck;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCheck);
                _tmpCheck = _tmp != 0;
                _result.setCheck(_tmpCheck);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                _result.setCode(_tmpCode);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                _result.setLevel(_tmpLevel);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAreaList)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfAreaList);
                }
                final List<AreaTypeBean.AreaList> _tmpAreaList;
                _tmpAreaList = __areaTypeConverter.stringToObject(_tmp_1);
                _result.setAreaList(_tmpAreaList);
            } else {
                // When no row matches, the caller gets null rather than an exception.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reports no converters that must be supplied from outside; AreaTypeConverter is created
    // directly in this class.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
