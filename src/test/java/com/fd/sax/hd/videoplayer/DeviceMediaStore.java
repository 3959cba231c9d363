package com.fd.sax.hd.videoplayer;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Test side, the host's part: the device's MediaStore, SQLite tables for videos and images behind
 * the authority "media", so the app's selections, LIKE patterns and sort orders work as on a
 * device. addVideo/addImage write a file under external storage and its row.
 */
public class DeviceMediaStore extends ContentProvider {

    public SQLiteDatabase db;
    /** Each cursor handed out, so a test can see that the app closed it. */
    public final List<Cursor> cursors = new ArrayList<>();

    public static DeviceMediaStore install() {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        return Robolectric.buildContentProvider(DeviceMediaStore.class).create(info).get();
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

    private long add(String table, File file, long size, long modifiedSeconds) {
        File dir = file.getParentFile();
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("_display_name", file.getName());
        row.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
        row.put("_size", size);
        row.put("bucket_id", String.valueOf(dir.getPath().toLowerCase().hashCode()));
        row.put("bucket_display_name", dir.getName());
        row.put("date_modified", modifiedSeconds);
        row.put("duration", 60_000);
        return db.insert(table, null, row);
    }

    private static File file(String folder, String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        return new File(dir, name);
    }

    /** A video <external>/folder/name.mp4 of size bytes (as the row says) modified at the given second; its Uri. */
    public Uri addVideo(String folder, String name, long size, long modifiedSeconds) throws Exception {
        File file = file(folder, name + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[16]);
        }
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, add("video", file, size, modifiedSeconds));
    }

    /** A picture file <external>/folder/name.png (one colour, from its name) and its row; returns the file's path. */
    public String addImage(String folder, String name, long modified) throws Exception {
        File file = file(folder, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xFF000000 | name.hashCode() & 0xFFFFFF);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        add("images", file, file.length(), modified);
        return file.getPath();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = uri.getPathSegments().contains("video") ? "video" : "images";
        Cursor cursor = uri.getPathSegments().size() > 3
                ? db.query(table, projection, "_id = ?", new String[]{uri.getLastPathSegment()}, null, null, null)
                : db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
        cursors.add(cursor);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return uri.getPathSegments().contains("video") ? "video/mp4" : "image/png";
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
