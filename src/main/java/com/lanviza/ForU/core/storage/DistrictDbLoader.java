/*
 * Manages a local copy of the district database that ships as a raw resource. The constructor
 * fixes the file path and deletes a copy whose stored version differs from the current one. open
 * copies the resource into place when the file is missing and opens it, getDatabase hands out that
 * handle and close releases it. open must come before getDatabase, which otherwise returns the
 * previous handle or null.
 */
package com.lanviza.ForU.core.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.config.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class DistrictDbLoader {

    private SQLiteDatabase database;

    private String dbPath;

    private Context context;

    public DistrictDbLoader(Context context) {

        this.context = context;

        // The file lies in the parent of the files directory, named district.db.
        this.dbPath = context.getFilesDir().getParent() + "/district.db";

        SharedPreferences preferences = AppPreferences.getPreferences();

        int dbVersion = preferences.getInt("district_db_version", 1);

        // Raising this number makes each install whose stored version differs replace its copy on
        // the next open; installs with no stored value count as version 1.
        int newVersion = 3;

        // An outdated copy is deleted so that the bundled database is copied again on open
        if (dbVersion != newVersion) {

            File dbFile = new File(dbPath);

            if (dbFile.exists()) {

                dbFile.delete();

            }

            preferences.edit().putInt("district_db_version", newVersion).apply();

        }

    }

    private SQLiteDatabase openDatabase(String dbPath) {

        try {

            File file = new File(dbPath);

            // Copy the database shipped as a raw resource on first use
            if (!file.exists()) {

                try (InputStream stream = context.getResources().openRawResource(R.raw.district);
                     FileOutputStream fileOutputStream = new FileOutputStream(dbPath)) {

                    byte[] buffer = new byte[2048];

                    int count;

                    // Copies in 2048-byte chunks until read reports the end of the stream.
                    while ((count = stream.read(buffer)) > 0) {

                        fileOutputStream.write(buffer, 0, count);

                        fileOutputStream.flush();

                    }

                } catch (Exception copyError) {

                    // The partial copy is removed so the next open tries the copy again instead of
                    // opening a truncated file.
                    file.delete();

                    throw copyError;

                }

            }

            database = SQLiteDatabase.openOrCreateDatabase(dbPath, null);

            return database;

        } catch (Exception e) {

            // On any failure the error is printed and null is returned, which open stores as the
            // current database.
            e.printStackTrace();

        }

        return null;

    }

    public void open() {

        this.database = openDatabase(dbPath);

    }

    public SQLiteDatabase getDatabase() {

        return database;

    }

    public void close() {

        if (database != null) {

            database.close();

        }
    }
}
