// Stand-in for the device's media store (authority "media"): MediaStore.Audio over the audio files in the folder named by -Dcymero.media.dir.
package com.cymero.music.host;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MediaStoreProvider extends ContentProvider {
    public static final String DIR_PROPERTY = "cymero.media.dir";
    private static final String[] AUDIO = {".mp3", ".wav", ".flac", ".ogg", ".m4a"};
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The tables live in an in-memory database, so rows and the ids given out are lost
        // whenever the provider is created again, unlike the device's media store, which keeps
        // them.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT, title TEXT,"
                + " artist TEXT, album TEXT, artist_id INTEGER, album_id INTEGER, genre TEXT, duration INTEGER, track INTEGER,"
                + " disc_number INTEGER, year INTEGER, date_added INTEGER, date_modified INTEGER, size INTEGER, mime_type TEXT,"
                + " is_music INTEGER DEFAULT 1, modified_ms INTEGER)");
        db.execSQL("CREATE TABLE albumart (_id INTEGER PRIMARY KEY AUTOINCREMENT, album_id INTEGER, _data TEXT)");
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album_id, album, artist, COUNT(*) AS numsongs FROM audio GROUP BY album_id");
        db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, COUNT(*) AS number_of_tracks FROM audio GROUP BY artist_id");
        db.execSQL("CREATE VIEW genres AS SELECT MIN(_id) AS _id, genre AS name FROM audio WHERE genre IS NOT NULL GROUP BY genre");
        return true;
    }

    /**
     * Brings the table in step with the folder: new and changed files are read, vanished ones dropped. One scan at a
     * time: the app queries from several threads at its start, and two scans at once gave two artists one id.
     */
    private synchronized void scan() {
        String dir = System.getProperty(DIR_PROPERTY);
        Set<String> seen = new HashSet<>();
        if (dir != null) scan(new File(dir), seen);
        try (Cursor c = db.rawQuery("SELECT _data FROM audio", null)) {
            while (c.moveToNext()) if (!seen.contains(c.getString(0)) && !new File(c.getString(0)).exists()) db.delete("audio", "_data = ?", new String[]{c.getString(0)});
        }
    }

    private void scan(File dir, Set<String> seen) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) { scan(f, seen); continue; }
            String ext = f.getName().toLowerCase().replaceAll(".*(\\.[^.]+)$", "$1");
            if (!List.of(AUDIO).contains(ext)) continue;
            seen.add(f.getPath());
            long modified = f.lastModified();
            if (longFor("SELECT COUNT(*) FROM audio WHERE _data = ? AND modified_ms = ?", f.getPath(), String.valueOf(modified)) > 0) continue;
            ContentValues v = read(f);
            v.put("modified_ms", modified);
            v.put("date_modified", modified / 1000);
            if (db.update("audio", v, "_data = ?", new String[]{f.getPath()}) == 0) {
                v.put("date_added", modified / 1000);
                db.insert("audio", null, v);
            }
        }
    }

    private ContentValues read(File f) {
        ContentValues v = new ContentValues();
        String name = f.getName().replaceAll("\\.[^.]+$", "");
        v.put("_data", f.getPath());
        v.put("_display_name", f.getName());
        v.put("size", f.length());
        v.put("mime_type", "audio/" + f.getName().replaceAll(".*\\.", "").replace("mp3", "mpeg"));
        String title = name, artist = "<unknown>", album = f.getParentFile().getName(), genre = null;
        try {
            AudioFile af = AudioFileIO.read(f);
            v.put("duration", Math.round(af.getAudioHeader().getPreciseTrackLength() * 1000));
            Tag tag = af.getTag();
            if (tag != null) {
                title = or(tag.getFirst(FieldKey.TITLE), title);
                artist = or(tag.getFirst(FieldKey.ARTIST), artist);
                album = or(tag.getFirst(FieldKey.ALBUM), album);
                genre = or(tag.getFirst(FieldKey.GENRE), null);
                v.put("track", number(tag.getFirst(FieldKey.TRACK)));
                v.put("disc_number", number(tag.getFirst(FieldKey.DISC_NO)));
                v.put("year", number(tag.getFirst(FieldKey.YEAR)));
            }
        } catch (Exception e) {
            v.put("duration", 0);
        }
        v.put("title", title);
        v.put("artist", artist);
        v.put("album", album);
        v.put("genre", genre);
        v.put("artist_id", id("artist", artist, "artist = ?", artist));
        v.put("album_id", id("album", album, "album = ? AND artist = ?", album, artist));
        return v;
    }

    /** An artist or album keeps the id it has; a new one takes the next free id. */
    private long id(String column, String name, String where, String... args) {
        long known = longFor("SELECT IFNULL(MAX(" + column + "_id), 0) FROM audio WHERE " + where, args);
        return known > 0 ? known : longFor("SELECT IFNULL(MAX(" + column + "_id), 0) + 1 FROM audio");
    }

    private long longFor(String sql, String... args) {
        try (Cursor c = db.rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    private static String or(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    private static Integer number(String value) {
        String digits = value == null ? "" : value.replaceAll("^(\\d+).*", "$1");
        return digits.matches("\\d+") ? Integer.valueOf(digits) : null;
    }

    /** audio/media[/id], audio/media/id/genres, audio/albums, audio/artists, audio/genres. */
    private String[] target(Uri uri, String selection) {
        List<String> p = uri.getPathSegments();
        String table = p.size() > 2 ? p.get(2) : "media";
        table = table.equals("media") ? "audio" : table;
        if (p.size() > 4 && p.get(4).equals("genres")) return new String[]{"(SELECT genre AS name, _id AS audio_id FROM audio WHERE _id = " + Long.parseLong(p.get(3)) + ")", selection};
        if (p.size() > 3) selection = (table.equals("albumart") ? "album_id = " : "_id = ") + Long.parseLong(p.get(3)) + (selection == null ? "" : " AND (" + selection + ")");
        return new String[]{table, selection};
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        scan();
        String[] t = target(uri, selection);
        Cursor c = db.query(t[0], projection, t[1], selectionArgs, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    /** A new song without a path is placed as on a device: the folder's relative_path/_display_name. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = target(uri, null)[0];
        if (table.equals("audio")) {
            if (!values.containsKey("_data") && values.containsKey("_display_name")) {
                File file = new File(new File(System.getProperty(DIR_PROPERTY, "."), or(values.getAsString("relative_path"), "")), values.getAsString("_display_name"));
                try {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                } catch (java.io.IOException e) {
                    return null;
                }
                values.put("_data", file.getPath());
            }
            if (Boolean.TRUE.equals(values.getAsBoolean("is_ringtone"))) values.put("is_music", 0);
            values.put("date_added", System.currentTimeMillis() / 1000);
        }
        for (String key : values.keySet()) {
            if (longFor("SELECT COUNT(*) FROM pragma_table_info(?) WHERE name = ?", table, key) == 0) db.execSQL("ALTER TABLE " + table + " ADD COLUMN \"" + key.replace("\"", "") + "\"");
        }
        long id = db.insert(table, null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String[] t = target(uri, selection);
        int n = db.update(t[0], values, t[1], selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    /** As on a device, deleting a song's row deletes its file. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] t = target(uri, selection);
        try (Cursor c = db.query(t[0], new String[]{"_data"}, t[1], selectionArgs, null, null, null)) {
            while (c.moveToNext()) if (c.getString(0) != null) new File(c.getString(0)).delete();
        }
        int n = db.delete(t[0], t[1], selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // No permission or ownership is checked before the file is opened, unlike the device's
        // media store, which refuses callers without access to the item.
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!c.moveToFirst() || c.getString(0) == null) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    /** MediaStore.createWriteRequest/createDeleteRequest: the user's consent screen stands as an empty activity intent. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        // The method name becomes the intent's action, and arg and extras are ignored, so the
        // pending intent names no songs, unlike the device's media store, whose request carries
        // the URIs it was given.
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI, including one naming a single song, album or artist, gets this one directory
        // type, unlike the device's media store, which gives item types for single rows and its
        // own types for albums, artists and genres.
        return "vnd.android.cursor.dir/audio";
    }
}
