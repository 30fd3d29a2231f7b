/*
 * Implements the template DAO. Inserts go through a cached insertion adapter and the delete goes
 * through a pooled shared statement, each inside a Room transaction. Both reads bind their SQL and
 * hand it to one private helper, __query, which maps the cursor columns onto new beans. It
 * releases the cursor and the pooled statement whether or not mapping succeeds.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WatermarkTempDao_Impl implements WatermarkTempDao {
    public final RoomDatabase __db;

    // Built once and reused for every insertAllTemplates call.
    public final EntityInsertionAdapter<WatermarkTempBean> __insertionAdapterOfWatermarkTempBean;

    // Keeps the compiled DELETE for reuse. Every acquire must be matched by a release.
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public WatermarkTempDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWatermarkTempBean = new EntityInsertionAdapter<WatermarkTempBean>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `table_watermark_temp` (`uid`,`type`,`title`,`iconRes`,`wmTemplateByte`,`isCustomTemp`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WatermarkTempBean value) {
                // Uid 0 is passed through nullif(?, 0) as NULL, so SQLite assigns the id.
                stmt.bindLong(1, value.getUid());
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                stmt.bindLong(4, value.getIconRes());
                if (value.getWmTemplateByte() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindBlob(5, value.getWmTemplateByte());
                }
                // Written exactly as stored in the bean; it is not recomputed from the title here.
                stmt.bindLong(6, value.getIsCustomTemp());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM table_watermark_temp";
            }
        };
    }

    @Override
    public long[] insertAllTemplates(final List<WatermarkTempBean> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns one id per element, in list order, so an empty list gives an empty array.
            // All elements share one transaction, so a failure part-way through rolls back the
            // whole batch.
            long[] _result = __insertionAdapterOfWatermarkTempBean.insertAndReturnIdsArray(list);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction starts and released in finally after it ends, so the
        // statement returns to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Returns the number of rows removed, 0 for an empty table. AUTOINCREMENT is not
            // reset, so uids from later inserts keep rising.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<WatermarkTempBean> getTemplateList() {
        final String _sql = "SELECT * FROM table_watermark_temp ORDER BY uid ASC";
        // Takes a pooled query with no arguments; __query releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __query(_statement);
    }

    @Override
    public List<WatermarkTempBean> getTemplateListByType(final String type) {
        final String _sql = "SELECT * FROM table_watermark_temp WHERE type = ? ORDER BY uid ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null type is bound as NULL. In SQL, type = NULL matches no row, so a null argument
        // gives an empty list.
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        return __query(_statement);
    }

    // Looks up each column index once, by name, and throws if the result lacks one of them. The
    // list is sized from the cursor's row count.
    private List<WatermarkTempBean> __query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        // Passes false so the cursor is not copied, and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfIconRes = CursorUtil.getColumnIndexOrThrow(_cursor, "iconRes");
            final int _cursorIndexOfWmTemplateByte = CursorUtil.getColumnIndexOrThrow(_cursor, "wmTemplateByte");
            final int _cursorIndexOfIsCustomTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomTemp");
            final List<WatermarkTempBean> _result = new ArrayList<WatermarkTempBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WatermarkTempBean _item = new WatermarkTempBean();
                _item.setUid(_cursor.getLong(_cursorIndexOfUid));
                // Nullable columns are checked with isNull first, so SQL NULL becomes Java null.
                _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
                _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                // NOT NULL integer columns are read directly.
                _item.setIconRes(_cursor.getInt(_cursorIndexOfIconRes));
                _item.setWmTemplateByte(_cursor.isNull(_cursorIndexOfWmTemplateByte) ? null : _cursor.getBlob(_cursorIndexOfWmTemplateByte));
                _item.setIsCustomTemp(_cursor.getInt(_cursorIndexOfIsCustomTemp));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The statement goes back to the pool after the cursor is closed, and must not be used
            // after release.
            _cursor.close();
            _statement.release();
        }
    }

    // This DAO needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
