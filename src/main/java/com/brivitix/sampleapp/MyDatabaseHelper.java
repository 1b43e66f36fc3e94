/*
 * Keeps draws in one SQLite table whose rows hold an auto-increment _id, a text date and an
 * integer number. addDraw inserts a row, getDraws returns every row ordered by _id (insertion
 * order), and cleanTable deletes them all; each opens the database through the helper.
 */
package com.brivitix.sampleapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDatabaseHelper extends SQLiteOpenHelper {
    public MyDatabaseHelper(Context context) {
        super(context, "draws.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The _id column is the row id that CursorAdapter requires.
        db.execSQL("CREATE TABLE draws (_id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, number INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    public void addDraw(String date, int number) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("number", number);
        getWritableDatabase().insert("draws", null, values);
    }

    public Cursor getDraws() {
        return getReadableDatabase().query("draws", null, null, null, null, null, "_id");
    }

    public void cleanTable() {
        getWritableDatabase().delete("draws", null, null);
    }
}
