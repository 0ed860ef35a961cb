/*
 * Creates the app's FORU_SYSTEM.db SQLite database at version 1, with a user_info table holding
 * JSON text per row.
 */
package com.lanviza.ForU.core.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanviza.ForU.core.util.Logger;

public class SystemDbHelper extends SQLiteOpenHelper {


    public SystemDbHelper(Context context) {

        super(context, "FORU_SYSTEM.db", null, 1);

    }

    /**
     * Called by SQLiteOpenHelper only when the file is first created, on the first readable or
     * writable open.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {

        Logger.log("SystemDBHelper----------onCreate");

        database.execSQL("create table if not exists user_info(_id integer PRIMARY KEY AUTOINCREMENT, json varchar)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

        Logger.log("SystemDBHelper----------onUpgrade");

    }
}
