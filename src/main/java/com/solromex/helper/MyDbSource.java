/*
 * Wraps one shared SQLite database for inserts, updates, deletes, raw SQL and queries. The
 * constructor creates the single SqliteHelper if there isn't one yet, then opens a writable
 * database. If that open returns null, it opens the file directly by path. Each operation fetches
 * the writable database from the helper again before running. At least one instance must be
 * constructed before any static method is called, because those methods use dbHelper without
 * checking it.
 */
package com.solromex.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * db and dbHelper are static, so all instances and the static methods share the one helper that
 * the first constructor makes.
 */
public class MyDbSource {
    private String DATABASE_PATH = null;


    private static String DATABASE_NAME = "VasavadaTuition.sqlite";
    public static SQLiteDatabase db;
    public static SqliteHelper dbHelper;

    public MyDbSource(Context context) {
        // This path is used only by the fallback open below.
        DATABASE_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        try {
            // The helper outlives this instance, so it is given the application context rather
            // than the context passed in.
            if (dbHelper == null)
                dbHelper = new SqliteHelper(context.getApplicationContext());
            db = dbHelper.getWritableDatabase();
            if (db == null) {
                db = SQLiteDatabase.openOrCreateDatabase(DATABASE_PATH
                        + DATABASE_NAME, null);
            }
        } catch (Exception localException) {
            // Exceptions are logged and swallowed, so a failed open leaves db as it was, possibly
            // null, and the constructor still returns normally.
            Log.w(" ERROR is :", "------" + localException.toString());
        }
    }

    public static void insert(String table, String strNullColumnHack, ContentValues cv) {
        // SQLiteOpenHelper hands back its cached database and reopens it if it was closed, so
        // calls after closeDB still work.
        db = dbHelper.getWritableDatabase();
        db.insert(table, strNullColumnHack, cv);
    }

    public void insertWithOnConflict(String table, String strNullColumnHack, ContentValues cv, int conflictAlgorithm) {
        db = dbHelper.getWritableDatabase();
        db.insertWithOnConflict(table, strNullColumnHack, cv, conflictAlgorithm);
    }

    public static void update(String table, ContentValues cv, String whereClause, String... whereArgs) {
        db = dbHelper.getWritableDatabase();
        db.update(table, cv, whereClause, whereArgs);
    }

    public static void delete(String table) {
        db = dbHelper.getWritableDatabase();
        // A null where clause removes every row of the table.
        db.delete(table, null, null);
    }

    public void deleteWithWhere(String table, String where, String... whereArgs) {
        db = dbHelper.getWritableDatabase();
        db.delete(table, where, whereArgs);
    }

    public boolean closeDB() {
        // db is shared, so this closes it for every instance; later calls reopen it through the
        // helper. The result is true whether or not anything was closed.
        if (db.isOpen())
            db.close();
        return true;
    }

    public void executeSQL(String Query) {
        db = dbHelper.getWritableDatabase();
        db.execSQL(Query);
    }

    /**
     * The caller owns the returned Cursor and must close it.
     */
    public static Cursor getQueryResult(String Query, String... selectionArgs) {
        db = dbHelper.getWritableDatabase();
        return db.rawQuery(Query, selectionArgs);
    }
}
