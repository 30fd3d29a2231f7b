/*
 * Imitates the platform media store for tests with a content provider whose rows live in a single
 * in-memory SQLite table. Each entry point first maps the request URI through scopeOf to a
 * where-clause: empty for the whole file table, a media_type filter for images, video or audio,
 * plus an _id test when the URI ends in an id. Unknown URIs yield an empty cursor, null, zero or a
 * FileNotFoundException. Insert derives the columns a scanner would fill from the file on disk,
 * and update refreshes size and modified time the same way. onCreate must run before any other
 * call, and shutdown closes the database.
 */
package com.velnovex.zuji.host;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Host part, not app code: the device's media store (authority "media") over real files, in an in-memory SQLite
 * table, so that PictureSelector's own selections, sort order and limit/offset run unchanged
 * (see /work/shared/picker-under-robolectric.md). Registered by {@link PickerDriver#install()}.
 * Uris: external[_primary]/file[/id], external/images|video|audio/media[/id]; anything else (thumbnails) is empty.
 */
public class FakeMediaStoreProvider extends ContentProvider {
    /**
     * Created in onCreate and closed in shutdown; every query and write goes through it.
     */
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so every row is lost when it closes.
        db = SQLiteDatabase.create(null);
        // AUTOINCREMENT means an id is never reused after a delete, so a URI kept for a deleted
        // row cannot match a later one.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, mime_type TEXT,"
                + " media_type INTEGER, width INTEGER, height INTEGER, duration INTEGER DEFAULT 0, _size INTEGER,"
                + " orientation INTEGER DEFAULT 0, _display_name TEXT, bucket_id INTEGER, bucket_display_name TEXT,"
                + " date_added INTEGER, date_modified INTEGER, date_taken INTEGER, relative_path TEXT,"
                + " is_pending INTEGER DEFAULT 0)");
        return true;
    }

    /** Adds a row for a file that exists, as the platform's scanner would. */
    public Uri addImage(File file, String mimeType, int width, int height) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("mime_type", mimeType);
        values.put("width", width);
        values.put("height", height);
        // The row's media_type comes from mimeType inside insert, not from this URI; the URI only
        // selects the returned form.
        return insert(Uri.parse("content://media/external/images/media"), values);
    }

    /** "" = every row, a where-clause = some rows, null = a table this store does not keep. */
    private static String scopeOf(Uri uri) {
        // Example: external/images/media/7 gives segments [external, images, media, 7]: type 1,
        // idAt 3, size 4 > 3, so the scope becomes "media_type=1 AND _id=7". By the same path,
        // external/file/5 gives "_id=5" and external/file gives "".
        List<String> s = uri.getPathSegments();
        // A bare volume such as "external" names no table.
        if (s.size() < 2) {
            return null;
        }
        String scope;
        int idAt;
        if (s.get(1).equals("file")) {
            scope = "";
            idAt = 2;
        } else if (s.size() >= 3 && s.get(2).equals("media")) {
            // 1, 3 and 2 are MediaStore's image, video and audio media_type codes.
            int type = s.get(1).equals("images") ? 1 : s.get(1).equals("video") ? 3 : s.get(1).equals("audio") ? 2 : 0;
            if (type == 0) {
                return null;
            }
            scope = "media_type=" + type;
            idAt = 3;
        } else {
            return null;
        }
        if (s.size() > idAt) {
            // Parsing to a long means only digits reach the SQL; a non-numeric id segment throws
            // NumberFormatException.
            scope += (scope.isEmpty() ? "" : " AND ") + "_id=" + Long.parseLong(s.get(idAt));
        }
        return scope;
    }

    /**
     * Used only by delete. The parentheses keep an OR in the caller's selection inside the scope:
     * "media_type=1" with "_id=2 OR _id=3" becomes "media_type=1 AND (_id=2 OR _id=3)".
     */
    private static String where(String scope, String selection) {
        if (selection == null || selection.isEmpty()) {
            return scope;
        }
        return scope.isEmpty() ? selection : scope + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        // A null Bundle falls back to the five-argument overload, which has no limit.
        if (args == null) {
            return query(uri, projection, null, null, null);
        }
        return doQuery(uri, projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), args.getString("android:query-arg-sql-limit"));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return doQuery(uri, projection, selection, selectionArgs, sortOrder, null);
    }

    private Cursor doQuery(Uri uri, String[] projection, String selection, String[] args, String sort, String limit) {
        String scope = scopeOf(uri);
        if (scope == null) {
            // The empty cursor still carries column names (the requested ones, or _id and _data),
            // so callers get zero rows instead of null.
            return new MatrixCursor(projection != null ? projection : new String[]{"_id", "_data"});
        }
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("files");
        if (!scope.isEmpty()) {
            // SQLiteQueryBuilder joins this with the caller's selection using AND; an empty scope
            // is skipped so that it adds no condition.
            qb.appendWhere(scope);
        }
        return qb.query(db, projection, selection, args, null, null, sort, limit);
    }

    /** Needs _data, or relative_path + _display_name (the file then goes under external storage); fills the rest. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String scope = scopeOf(uri);
        if (scope == null) {
            return null;
        }
        // Copied so that the caller's values are not changed by the filled-in columns.
        ContentValues v = new ContentValues(values);
        if (!v.containsKey("_data")) {
            File dir = new File(Environment.getExternalStorageDirectory(), v.getAsString("relative_path"));
            dir.mkdirs();
            v.put("_data", new File(dir, v.getAsString("_display_name")).getAbsolutePath());
        }
        File file = new File(v.getAsString("_data"));
        String mime = v.getAsString("mime_type");
        if (!v.containsKey("media_type")) {
            // Set only when the caller gave none: "video/mp4" gives 3, a null or unknown type
            // gives 0.
            v.put("media_type", mime == null ? 0 : mime.startsWith("image/") ? 1 : mime.startsWith("video/") ? 3
                    : mime.startsWith("audio/") ? 2 : 0);
        }
        if (!v.containsKey("_display_name")) {
            v.put("_display_name", file.getName());
        }
        // A hash of the lowercased parent path, so files in one folder share a bucket; for
        // .../DCIM/Camera the bucket name is "Camera".
        v.put("bucket_id", file.getParentFile().getAbsolutePath().toLowerCase().hashCode());
        v.put("bucket_display_name", file.getParentFile().getName());
        // Seconds, like date_modified, not the milliseconds currentTimeMillis returns.
        v.put("date_added", System.currentTimeMillis() / 1000);
        fileColumns(v, file);
        long id = db.insert("files", null, v);
        String type = uri.getPathSegments().get(1);
        return ContentUris.withAppendedId(Uri.parse("content://media/" + uri.getPathSegments().get(0) + "/"
                + (type.equals("file") ? "file" : type + "/media")), id);
    }

    private static void fileColumns(ContentValues v, File file) {
        // For a missing file, length and lastModified are both 0.
        v.put("_size", file.length());
        v.put("date_modified", file.lastModified() / 1000);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String scope = scopeOf(uri);
        if (scope == null) {
            return 0;
        }
        ContentValues v = new ContentValues(values);
        int n = 0;
        // The five-argument query applies the same URI scope and selection, so only matching rows
        // are updated; fileColumns rewrites both keys on each pass, so no row gets another row's
        // size.
        try (Cursor c = query(uri, new String[]{"_id", "_data"}, selection, selectionArgs, null)) {
            while (c.moveToNext()) {
                fileColumns(v, new File(c.getString(1)));
                n += db.update("files", v, "_id=" + c.getLong(0), null);
            }
        }
        return n;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String scope = scopeOf(uri);
        // Removes rows only; the files on disk stay.
        return scope == null ? 0 : db.delete("files", where(scope, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Returns the first matching row's MIME type, or null when nothing matches or the URI is
        // unknown.
        try (Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!c.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public void shutdown() {
        // Closed before super.shutdown; the provider cannot be queried after this.
        db.close();
        super.shutdown();
    }
}
