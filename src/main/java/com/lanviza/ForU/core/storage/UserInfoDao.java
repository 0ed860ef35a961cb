/*
 * Stores the user profile in the user_info table of SystemDbHelper's database as DES-encrypted
 * JSON text. Saving and updating first fill the province, city and district names from the
 * district code, then serialize, encrypt and run SQL taken from string resources; loading runs the
 * reverse path, decrypting and parsing each row. The database field holds whichever handle the
 * last call opened, and close releases it together with the helper.
 */
package com.lanviza.ForU.core.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanviza.ForU.R;
import com.lanviza.ForU.base.BaseApplication;
import com.lanviza.ForU.core.des.DES;
import com.lanviza.ForU.core.util.DistrictHelper;
import com.lanviza.ForU.http.JsonUtils;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.model.entity.DistEntity;
import com.lanviza.util.ValidationUtils;

public class UserInfoDao {

    private Context context = null;

    /**
     * Shared by all methods and replaced on each call; save and update leave it open until close
     * is called.
     */
    private SQLiteDatabase database = null;

    private SystemDbHelper dbHelper = null;

    public UserInfoDao() {

        this.context = BaseApplication.getInstance().getAppContext();

        this.dbHelper = new SystemDbHelper(context);

    }

    public void createTable() {

        database = dbHelper.getWritableDatabase();

        String sql = context.getString(R.string.database_create_user_info_sql);

        database.execSQL(sql);

    }

    /**
     * Names are looked up only when the district code is non-empty, so a record without a code
     * keeps whatever names it already carries.
     */
    public void saveUserInfo(UserInfo info) {

        if (!ValidationUtils.isEmpty(info.getDistCode())) {

            DistrictHelper utils = DistrictHelper.getInstance();

            DistEntity entity = utils.getDistrict(info.getDistCode());

            info.setProvName(entity.getProvName());

            info.setCityName(entity.getCityName());

            info.setDistName(entity.getDistName());

        }

        String json = JsonUtils.toJson(info);

        try {

            DES des = DES.getInstance();

            json = des.encrypt(json);

        } catch (Exception e) {

            e.printStackTrace();

        }

        database = dbHelper.getWritableDatabase();

        String sql = context.getString(R.string.database_insert_user_info_sql);

        // The encrypted JSON is bound as the only argument, so the resource statement needs
        // exactly one placeholder.
        database.execSQL(sql, new String[]{json});

    }

    /**
     * Reads every row and returns the profile parsed from the last one, or null when the table is
     * empty. It then closes the cursor, the database and the helper, so a later call reopens them.
     */
    public UserInfo loadUserInfo() {

        UserInfo info = null;

        database = dbHelper.getReadableDatabase();

        String sql = context.getString(R.string.database_query_user_info_all_sql);

        Cursor cursor = database.rawQuery(sql, null);

        if (cursor != null && cursor.getCount() > 0) {

            while (cursor.moveToNext()) {

                String json = cursor.getString(cursor.getColumnIndex("json"));

                try {

                    DES des = DES.getInstance();

                    json = des.decrypt(json);

                } catch (Exception e) {

                    e.printStackTrace();

                }

                info = JsonUtils.fromJson(json, UserInfo.class);

            }

        }

        assert cursor != null;

        cursor.close();

        close();

        return info;

    }

    /**
     * Prepares the record exactly as saveUserInfo does; only the SQL resource differs.
     */
    public void updateUserInfo(UserInfo info) {

        if (!ValidationUtils.isEmpty(info.getDistCode())) {

            DistrictHelper utils = DistrictHelper.getInstance();

            DistEntity entity = utils.getDistrict(info.getDistCode());

            info.setProvName(entity.getProvName());

            info.setCityName(entity.getCityName());

            info.setDistName(entity.getDistName());

        }

        String json = JsonUtils.toJson(info);

        try {

            DES des = DES.getInstance();

            json = des.encrypt(json);

        } catch (Exception e) {

            e.printStackTrace();

        }

        database = dbHelper.getWritableDatabase();

        String sql = context.getString(R.string.database_update_user_info_sql);

        database.execSQL(sql, new String[]{json});

    }

    public void close() {

        if (database != null) {

            database.close();

        }

        if (dbHelper != null) {

            dbHelper.close();

        }

    }
}
