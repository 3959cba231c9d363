package com.fd.sax.hd.videoplayer.WorkingDemo.Video;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Test side: the device's MediaStore for videos (and an empty one for images, which the Images tab
 * reads), SQLite tables behind the authority "media", so the app's selections, LIKE patterns and
 * sort orders work as on a device. add() writes a file under external storage and its row.
 */
public class VideosMediaStore extends ContentProvider {

    public SQLiteDatabase db;

    public static VideosMediaStore install() {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        return Robolectric.buildContentProvider(VideosMediaStore.class).create(info).get();
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"video", "images"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                    + " _size INTEGER, bucket_id TEXT, bucket_display_name TEXT, date_modified INTEGER, duration INTEGER)");
        }
        return true;
    }

    /** A video <external>/folder/name.mp4 of size bytes (as the row says) modified at the given second; its Uri. */
    public Uri add(String folder, String name, long size, long modifiedSeconds) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[16]);
        }
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("_display_name", file.getName());
        row.put("title", name);
        row.put("_size", size);
        row.put("bucket_id", String.valueOf(dir.getPath().toLowerCase().hashCode()));
        row.put("bucket_display_name", dir.getName());
        row.put("date_modified", modifiedSeconds);
        row.put("duration", 60_000);
        long id = db.insert("video", null, row);
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = uri.getPathSegments().contains("video") ? "video" : "images";
        if (uri.getPathSegments().size() > 3) {
            return db.query(table, projection, "_id = ?", new String[]{uri.getLastPathSegment()}, null, null, null);
        }
        return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return "video/mp4";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
