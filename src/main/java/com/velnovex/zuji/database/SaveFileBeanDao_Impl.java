/*
 * Implements the saved-work insert. A prepared INSERT is built once in the constructor, and each
 * insertWork call binds one bean to it inside a Room transaction. The generated row id comes back
 * as the result.
 */
package com.velnovex.zuji.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SaveFileBeanDao_Impl implements SaveFileBeanDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<SaveFileBean> __insertionAdapterOfSaveFileBean;

    public SaveFileBeanDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter holds the INSERT and binds bean fields in column order. nullif(?, 0) turns
        // uid 0 into NULL, so SQLite autoincrements. A non-zero uid is inserted as given, and OR
        // ABORT fails the insert if that key already exists. For example, new SaveFileBean(123L,
        // true, "/a.mp4") binds 0, 123, 1, "/a.mp4" and receives the next free uid.
        this.__insertionAdapterOfSaveFileBean = new EntityInsertionAdapter<SaveFileBean>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `table_save_file` (`uid`,`time`,`isVideo`,`filePath`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SaveFileBean value) {
                stmt.bindLong(1, value.getUid());
                stmt.bindLong(2, value.getTime());
                stmt.bindLong(3, value.isVideo() ? 1L : 0L);
                // A null path is stored as SQL NULL; the column allows it.
                if (value.getFilePath() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFilePath());
                }
            }
        };
    }

    @Override
    public long insertWork(final SaveFileBean saveFileBean) {
        // Room's check against running this blocking call while a suspending transaction is
        // active.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the rowid, which equals uid because uid is the INTEGER PRIMARY KEY. If the
            // insert throws, the transaction is never marked successful, so endTransaction rolls
            // it back.
            long _result = __insertionAdapterOfSaveFileBean.insertAndReturnId(saveFileBean);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // This DAO needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
