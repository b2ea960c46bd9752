/*
 * Single point of access to the app's SQLite data. The first getInstance call copies the bundled
 * spanish.db from assets into the app's database folder if it is not there yet, then opens it
 * read-write and keeps it open. Reads build fresh model lists from the album and sentence tables;
 * writes change a sentence's collect flag or add a feedback row. Because the copy happens only
 * once, user changes persist across launches and later changes to the asset do not reach an
 * installed copy.
 */
package com.melrivel.spanish.entity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melrivel.spanish.App;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class LanguageDataManager {
    /**
     * Created lazily; getInstance is synchronized, so two threads cannot both open the database.
     */
    private static LanguageDataManager instance;
    private final SQLiteDatabase db;

    private LanguageDataManager(Context context) {
        File file = context.getDatabasePath("spanish.db");
        // The copy runs only when the file is missing, so collected sentences and feedback written
        // later are not overwritten.
        if (!file.exists()) {
            // On a fresh install the databases folder may not exist, and Files.copy fails without
            // it.
            file.getParentFile().mkdirs();
            try {
                Files.copy(context.getAssets().open("spanish.db"), file.toPath());
            } catch (IOException e) {
                // A failed copy aborts construction, and instance stays null, so the next
                // getInstance tries again.
                throw new UncheckedIOException(e);
            }
        }
        db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    public static synchronized LanguageDataManager getInstance() {
        if (instance == null) instance = new LanguageDataManager(App.getContext());
        return instance;
    }

    /**
     * Returns seven lists, one per category index 0 to 6, each holding that category's albums in
     * _id order; an album row with category 6 lands in the last list. A category outside 0 to 6
     * throws IndexOutOfBoundsException.
     */
    public List<ArrayList> loadHomeData() {
        List<ArrayList> data = new ArrayList<>();
        for (int i = 0; i < 7; i++) data.add(new ArrayList<AlbumModel>());
        try (Cursor c = db.rawQuery("SELECT _id, name, category FROM album ORDER BY _id", null)) {
            while (c.moveToNext()) data.get(c.getInt(2)).add(new AlbumModel(c.getInt(0), c.getString(1)));
        }
        return data;
    }

    public ArrayList<SentenceModel> getMusicByCid(int cid) {
        return getSentences("cid", cid);
    }

    public ArrayList<SentenceModel> getCollects() {
        return getSentences("collect", 1);
    }

    /**
     * column is pasted into the SQL text, so it must be one of the fixed names used above; only
     * value is bound as a parameter.
     */
    private ArrayList<SentenceModel> getSentences(String column, int value) {
        ArrayList<SentenceModel> list = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT _id, spanish, chinese, collect FROM sentence WHERE " + column + " = ? ORDER BY _id",
                new String[]{String.valueOf(value)})) {
            while (c.moveToNext()) list.add(new SentenceModel(c.getInt(0), c.getString(1), c.getString(2), c.getInt(3) == 1));
        }
        return list;
    }

    public void setCollect(SentenceModel sentence) {
        // Saves whatever flag the caller has already set on the model; the model itself is not
        // changed here.
        db.execSQL("UPDATE sentence SET collect = ? WHERE _id = ?", new Object[]{sentence.collect ? 1 : 0, sentence._id});
    }

    public void addFeedback(String content) {
        db.execSQL("INSERT INTO feedback (content) VALUES (?)", new Object[]{content});
    }
}
