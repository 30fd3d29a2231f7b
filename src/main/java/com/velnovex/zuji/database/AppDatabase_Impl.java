/*
 * Sets up the app's Room database file: five tables, plus the bookkeeping Room needs to create,
 * check, track and empty them. Two parallel static tables drive everything: CREATE_SQL builds the
 * tables, and SCHEMA names them for dropping, schema validation, invalidation tracking and
 * clearing. When the file is opened, RoomOpenHelper calls the delegate: createAllTables for a new
 * file, onValidateSchema to compare each live table with SCHEMA, and onOpen to store the
 * connection and start the tracker. The DAO accessors each build their implementation once, on
 * first use, and cache it in a volatile field.
 */
package com.velnovex.zuji.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's database class for AppDatabase, written in the shape room-compiler 2.6.1 generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Each statement must agree with the SCHEMA row for the same table in column names, types, NOT
    // NULL and primary key. Otherwise a newly created file fails onValidateSchema straight away.
    private static final String[] CREATE_SQL = {
            "CREATE TABLE IF NOT EXISTS `table_area_type` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `selNum` INTEGER NOT NULL, `isCheck` INTEGER NOT NULL, `code` TEXT, `level` INTEGER NOT NULL, `name` TEXT, `areaList` TEXT)",
            "CREATE TABLE IF NOT EXISTS `table_contour` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT, `city` TEXT, `province` TEXT, `isProvince` INTEGER NOT NULL, `provinceLatLngListJson` TEXT, `cityLatLngListJson` TEXT)",
            "CREATE TABLE IF NOT EXISTS `table_save_file` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `isVideo` INTEGER NOT NULL, `filePath` TEXT)",
            "CREATE TABLE IF NOT EXISTS `table_watermark_temp` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `title` TEXT, `iconRes` INTEGER NOT NULL, `wmTemplateByte` BLOB, `isCustomTemp` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `table_baby_info` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `babyName` TEXT, `isSelect` INTEGER NOT NULL, `babyBirthday` INTEGER NOT NULL, `isGroupPhotoMode` INTEGER NOT NULL)"};

    // Column name, type, not null; the first column of each table is its primary key.
    private static final Object[][] SCHEMA = {
            {"table_area_type", "uid", "INTEGER", true, "selNum", "INTEGER", true, "isCheck", "INTEGER", true, "code", "TEXT", false, "level", "INTEGER", true, "name", "TEXT", false, "areaList", "TEXT", false},
            {"table_contour", "id", "INTEGER", true, "code", "TEXT", false, "city", "TEXT", false, "province", "TEXT", false, "isProvince", "INTEGER", true, "provinceLatLngListJson", "TEXT", false, "cityLatLngListJson", "TEXT", false},
            {"table_save_file", "uid", "INTEGER", true, "time", "INTEGER", true, "isVideo", "INTEGER", true, "filePath", "TEXT", false},
            {"table_watermark_temp", "uid", "INTEGER", true, "type", "TEXT", false, "title", "TEXT", false, "iconRes", "INTEGER", true, "wmTemplateByte", "BLOB", false, "isCustomTemp", "INTEGER", true},
            {"table_baby_info", "uid", "INTEGER", true, "babyName", "TEXT", false, "isSelect", "INTEGER", true, "babyBirthday", "INTEGER", true, "isGroupPhotoMode", "INTEGER", true}};

    // RoomOpenHelper stores this value in room_master_table and compares it with the stored value
    // on each open. A mismatch stops Room from opening the database, so the value has to change
    // whenever the tables change.
    private static final String IDENTITY_HASH = "6f0c3a1e58b2d4c79a1e0b5d3c2f4a81";

    // Stays null until areaTypeBeanDao() first runs. It is volatile so that the unlocked read in
    // the accessor sees a fully built instance published by another thread.
    private volatile AreaTypeBeanDao _areaTypeBeanDao;

    private volatile ContourBeanDao _contourBeanDao;

    // Cache behind workDao(). The field and the accessor have different names.
    private volatile SaveFileBeanDao _saveFileBeanDao;

    private volatile WatermarkTempDao _watermarkTempDao;

    private volatile BabyInfoBeanDao _babyInfoBeanDao;

    // Wraps the delegate in a RoomOpenHelper and builds the SQLite configuration from the context,
    // name and callback. It then lets the factory from the configuration create the helper that
    // Room opens the file through.
    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The 1 is the schema version that RoomOpenHelper compares with the version recorded in
        // the file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Each statement uses IF NOT EXISTS, so running it over a table that already
                // exists leaves that table and its rows as they are.
                for (String sql : CREATE_SQL) {
                    db.execSQL(sql);
                }
                // The master table holds one row under a fixed key. INSERT OR REPLACE overwrites
                // the earlier hash instead of adding a second row.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Drops only the tables listed in SCHEMA, by their name in slot 0;
                // room_master_table stays. Registered callbacks are then told that a destructive
                // migration happened.
                for (Object[] table : SCHEMA) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
                }
                // mCallbacks is null when no callback was registered, hence the guard before the
                // loop.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // The connection is stored before the tracker is set up and before callbacks run,
                // so that both can already use the database through this instance.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Runs before any migration step. It removes FTS sync triggers through Room's
                // helper.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing needs to run after a migration.
            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Rebuilds the expected TableInfo for each table from the triplets in SCHEMA and
                // compares it with what TableInfo.read finds on disk. The first table that differs
                // is reported. For example, the table_save_file row has 13 slots, so i takes the
                // values 1, 4, 7 and 10 for uid, time, isVideo and filePath. Every row therefore
                // needs its name plus a multiple of three slots.
                for (Object[] table : SCHEMA) {
                    final String _name = (String) table[0];
                    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>();
                    for (int i = 1; i < table.length; i += 3) {
                        // Only the column in slot 1 gets primary-key position 1; every later
                        // column gets 0. No default value is expected.
                        _columns.put((String) table[i], new TableInfo.Column((String) table[i], (String) table[i + 1],
                                (Boolean) table[i + 2], i == 1 ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
                    }
                    // The expected table has no foreign keys and no indices, so an index added to
                    // the file on disk also counts as a mismatch.
                    final TableInfo _info = new TableInfo(_name, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                    final TableInfo _existing = TableInfo.read(db, _name);
                    if (!_info.equals(_existing)) {
                        // The message contains the table name twice, followed by the expected and
                        // the found layout.
                        return new RoomOpenHelper.ValidationResult(false, _name + "(" + _name + ").\n Expected:\n" + _info + "\n Found:\n" + _existing);
                    }
                }
                // Reached only when all five tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, "a3b5c7d9e1f20416283a4c5e6f708192");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    // Tracks the five table names from SCHEMA, in order. There are no shadow (FTS) tables and no
    // views to map.
    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        final String[] _tables = new String[SCHEMA.length];
        for (int i = 0; i < SCHEMA.length; i++) {
            _tables[i] = (String) SCHEMA[i][0];
        }
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, _tables);
    }

    // Empties every table inside one transaction, then checkpoints the WAL and compacts the file.
    @Override
    public void clearAllTables() {
        // Throws on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the caller already holds a transaction, this one nests inside it, and the deletes
            // commit or roll back together with the outer transaction.
            super.beginTransaction();
            for (Object[] table : SCHEMA) {
                // DELETE keeps the AUTOINCREMENT counters in sqlite_sequence, so new uid and id
                // values carry on from the old highest values.
                _db.execSQL("DELETE FROM `" + table[0] + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The cursor is closed at once because only the checkpoint's side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot run VACUUM inside a transaction, so the compaction is skipped while an
            // outer transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Maps each DAO interface to the converter classes its implementation reports. Room checks
    // these classes against the converters it was given.
    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AreaTypeBeanDao.class, AreaTypeBeanDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ContourBeanDao.class, ContourBeanDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SaveFileBeanDao.class, SaveFileBeanDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(WatermarkTempDao.class, WatermarkTempDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(BabyInfoBeanDao.class, BabyInfoBeanDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    // No auto-migration specs, and no auto-migrations below, so both results are empty.
    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    // Double-checked lazy creation. The unlocked read returns the cached DAO cheaply. Inside the
    // lock the null check is repeated, so two threads cannot both build one. Every later call
    // returns the same instance, and the four accessors below work the same way.
    @Override
    public AreaTypeBeanDao areaTypeBeanDao() {
        if (_areaTypeBeanDao != null) {
            return _areaTypeBeanDao;
        }
        synchronized (this) {
            if (_areaTypeBeanDao == null) {
                _areaTypeBeanDao = new AreaTypeBeanDao_Impl(this);
            }
            return _areaTypeBeanDao;
        }
    }

    @Override
    public ContourBeanDao contourBeanDao() {
        if (_contourBeanDao != null) {
            return _contourBeanDao;
        }
        synchronized (this) {
            if (_contourBeanDao == null) {
                _contourBeanDao = new ContourBeanDao_Impl(this);
            }
            return _contourBeanDao;
        }
    }

    // Returns the cached SaveFileBeanDao, which backs table_save_file.
    @Override
    public SaveFileBeanDao workDao() {
        if (_saveFileBeanDao != null) {
            return _saveFileBeanDao;
        }
        synchronized (this) {
            if (_saveFileBeanDao == null) {
                _saveFileBeanDao = new SaveFileBeanDao_Impl(this);
            }
            return _saveFileBeanDao;
        }
    }

    @Override
    public WatermarkTempDao watermarkTempDao() {
        if (_watermarkTempDao != null) {
            return _watermarkTempDao;
        }
        synchronized (this) {
            if (_watermarkTempDao == null) {
                _watermarkTempDao = new WatermarkTempDao_Impl(this);
            }
            return _watermarkTempDao;
        }
    }

    @Override
    public BabyInfoBeanDao babyInfoBeanDao() {
        if (_babyInfoBeanDao != null) {
            return _babyInfoBeanDao;
        }
        synchronized (this) {
            if (_babyInfoBeanDao == null) {
                _babyInfoBeanDao = new BabyInfoBeanDao_Impl(this);
            }
            return _babyInfoBeanDao;
        }
    }
}
