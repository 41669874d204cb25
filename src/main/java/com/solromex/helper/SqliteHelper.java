/*
 * Opens the app's SQLite database and, on first use, seeds it by copying a prebuilt database from
 * the app's assets into the databases folder. The constructor runs createDB, which asks DbExists
 * whether the file is present and opens. If it is not, getReadableDatabase makes the helper create
 * the folder and an empty file, and copyDataBase overwrites that file with the asset. onOpen turns
 * off write-ahead logging each time the database is opened. exportDatabase copies the live file
 * into a folder in app-specific external storage.
 */
package com.solromex.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.solromex.common.Utils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Locale;

public class SqliteHelper extends SQLiteOpenHelper {
    private static String DATABASE_NAME = "VasavadaTuition.sqlite";
    Context mcontext;
    private String DATABASE_PATH = null;
    /**
     * This version is passed to the superclass and also stamped into an existing file by DbExists.
     */
    private static final Integer Version = 1;

    public SqliteHelper(Context context) {
        super(context, DATABASE_NAME, null, Version);
        this.mcontext = context;
        DATABASE_PATH = context.getApplicationInfo().dataDir + "/databases/";
        // The copy happens here, inside the constructor, so the database is in place before any
        // caller opens it.
        createDB();

    }

    @Override
    public void onOpen(SQLiteDatabase database) {
        super.onOpen(database);
        // With WAL off, committed changes go into the main file rather than a separate log file,
        // so a plain file copy such as exportDatabase picks them up.
        database.disableWriteAheadLogging();

    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only logs. The tables come from the copied asset, not from SQL run here.
        Utils.Log("Database onCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This passes MyDbSource.db rather than its own parameter to onCreate, which only logs, so
        // a version change migrates nothing.
        this.onCreate(MyDbSource.db);
    }

    public void createDB() {
        if (!DbExists()) {
            // This makes the helper create the databases folder and an empty file, so copyDataBase
            // can open an output stream at that path.
            this.getReadableDatabase();
            copyDataBase();
        } else {
            Log.i("Database Exist", "");
        }
    }

    private boolean DbExists() {
        boolean locDbCheck = true;
        SQLiteDatabase checkDb = null;
        try {
            String myPath;
            // SDK_INT is widened to double for this test, so API level 5 and above take the first
            // branch.
            if (Build.VERSION.SDK_INT >= 4.2) {
                myPath = mcontext.getApplicationInfo().dataDir + "/databases/" + DATABASE_NAME;
            } else {
                myPath = "/data/data/" + mcontext.getPackageName() + "/databases/" + DATABASE_NAME;
            }
            File file = new File(myPath);
            if (!file.exists()) {
                // A missing file returns false without trying to open anything.
                return false;
            }

            // The open also checks that the file is a usable database. Any exception leaves
            // checkDb null, so the method returns false.
            checkDb = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
            checkDb.setLocale(Locale.getDefault());
            checkDb.setLockingEnabled(true);
            // Writes Version into the file's user version, so the helper's own later open finds
            // the version it expects.
            checkDb.setVersion(Version);

        } catch (Exception e) {
            Log.e("SqlHelper", "Database Not Found");
        }

        if (checkDb != null) {
            // This check connection is separate from the helper's and is closed before returning.
            checkDb.close();
        }


        if (checkDb == null) {
            // The result is false only when the open failed.
            locDbCheck = false;
        }
        return locDbCheck;
    }

    /**
     * Copies in 2048-byte chunks until read reports end of stream. An IOException is logged, the
     * partly written file is removed and the failure is rethrown as an unchecked exception.
     */
    private void copyDataBase() {
        // Open your local db as the input stream
        String databaseFilename = DATABASE_PATH + DATABASE_NAME;
        InputStream input = null;
        OutputStream output = null;
        try {

            // The asset carries the same name as the target database file.
            input = mcontext.getAssets().open(DATABASE_NAME);
            // Open the empty db as the output stream
            output = new FileOutputStream(databaseFilename);
            // transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[2048];
            int length;
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
            // Close the streams
            output.flush();
            // The streams are closed here and again in finally; closeQuietly tolerates the second
            // close.
            output.close();
            input.close();
            Log.i("Database copied", "");
        } catch (IOException ex) {
            Log.i("not copied", ex.toString());
            // The output is closed before the partial file is deleted.
            closeQuietly(output);
            new File(databaseFilename).delete();
            throw new IllegalStateException("Database could not be copied", ex);
        } finally {
            closeQuietly(input);
            closeQuietly(output);
        }
    }

    /**
     * Accepts null and ignores any IOException from close.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }


    public void exportDatabase() {
        File data = Environment.getDataDirectory();
        // This adds "/data/" plus the package name to the data directory, so a data directory of
        // "/data" gives /data/data/<package>/databases/VasavadaTuition.sqlite.
        String currentDBPath = data.getPath() + "/data/" + mcontext.getPackageName() + "/databases/" + DATABASE_NAME;
        File currentDB = new File(currentDBPath);

        // The folder "Ringtones" sits under the app-specific external files directory; mkdirs also
        // creates any missing parents.
        File exportDir = new File(mcontext.getExternalFilesDir(null), "Ringtones");
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }

        File file = new File(exportDir, currentDB.getName());

        try {
            // createNewFile returns false if the file already exists, but copyFile's
            // FileOutputStream truncates it anyway.
            file.createNewFile();
            this.copyFile(currentDB, file);
        } catch (IOException e) {
            // Failures are only logged; the caller gets no signal.
            Log.e("mypck", e.getMessage(), e);
        }
    }

    void copyFile(File sourceFile, File destFile) throws IOException {
        FileChannel source = new FileInputStream(sourceFile).getChannel();
        FileChannel destination = new FileOutputStream(destFile).getChannel();
        try {
            // Asks for source.size() bytes starting at position 0 to be sent to the destination
            // channel.
            source.transferTo(0, source.size(), destination);

        } finally {
            // Both channels are closed even if the transfer throws.
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }
}
