/*
 * Reads the province, city and district tables of the bundled district database through
 * DistrictDbLoader. Each public method follows the same cycle: open the loader, take its database,
 * run one query, copy each row's columns into a bean, then close the cursor and, in finally, the
 * database and the loader. Exceptions raised while querying are printed and the method returns
 * what it had collected, so an unknown code yields an empty entity or list.
 */
package com.lanviza.ForU.core.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanviza.ForU.base.BaseApplication;
import com.lanviza.ForU.model.beans.app.district.AreaInfo;
import com.lanviza.ForU.model.beans.app.district.CityInfo;
import com.lanviza.ForU.model.beans.app.district.ProvInfo;
import com.lanviza.ForU.model.entity.DistEntity;

import java.util.ArrayList;
import java.util.List;

public class DistrictDao {

    /**
     * Holds the database opened for the current call; every method opens it again, so no
     * connection is kept between calls.
     */
    private DistrictDbLoader loader;

    public DistrictDao() {

        // The loader is created once here, and its constructor may delete an outdated copy of the
        // database file.
        Context context = BaseApplication.getInstance().getAppContext();

        this.loader = new DistrictDbLoader(context);

    }

    /**
     * Looks up one district by its area code and fills a DistEntity with the district and its city
     * and province. The left join keeps the district row when no city matches, leaving city and
     * province fields null; with no matching district the entity comes back with no fields set,
     * and if several rows match the last one wins.
     */
    public DistEntity findDistrict(String code) {

        DistEntity entity = new DistEntity();

        loader.open();

        SQLiteDatabase database = loader.getDatabase();

        try {

            Cursor cursor = database.rawQuery("select a.AREA_CODE,a.AREA_NAME,c.CITY_CODE,c.CITY_NAME,c.CITY_AREA,c.PROV_CODE,c.PROV_NAME from AREA_INFO a left join CITY_INFO c on a.CITY_CODE = c.CITY_CODE where a.AREA_CODE=?", new String[]{code});

            while (cursor.moveToNext()) {

                entity.setProvCode(cursor.getString(cursor.getColumnIndex("PROV_CODE")));

                entity.setProvName(cursor.getString(cursor.getColumnIndex("PROV_NAME")));

                entity.setCityCode(cursor.getString(cursor.getColumnIndex("CITY_CODE")));

                entity.setCityName(cursor.getString(cursor.getColumnIndex("CITY_NAME")));

                entity.setCityArea(cursor.getString(cursor.getColumnIndex("CITY_AREA")));

                entity.setDistCode(cursor.getString(cursor.getColumnIndex("AREA_CODE")));

                entity.setDistName(cursor.getString(cursor.getColumnIndex("AREA_NAME")));

            }

            cursor.close();

        } catch (Exception e) {

            e.printStackTrace();

        } finally {

            database.close();

            loader.close();

        }

        return entity;

    }

    /**
     * Returns every row of PROV_INFO as code and name pairs, in the order the query yields them.
     */
    public List<ProvInfo> listProvinces() {

        List<ProvInfo> list = new ArrayList<ProvInfo>();

        loader.open();

        SQLiteDatabase database = loader.getDatabase();

        try {

            Cursor cursor = database.rawQuery("select * from PROV_INFO", null);

            while (cursor.moveToNext()) {

                ProvInfo info = new ProvInfo();

                info.setProvCode(cursor.getString(cursor.getColumnIndex("PROV_CODE")));

                info.setProvName(cursor.getString(cursor.getColumnIndex("PROV_NAME")));

                list.add(info);

            }

            cursor.close();

        } catch (Exception e) {

            e.printStackTrace();

        } finally {

            loader.close();

            database.close();

        }

        return list;

    }

    public List<CityInfo> listCities(String provCode) {

        List<CityInfo> list = new ArrayList<CityInfo>();

        loader.open();

        SQLiteDatabase database = loader.getDatabase();

        try {

            // The subquery keeps only cities with at least one district row under the same
            // province, so cities without districts are left out. The province code is bound
            // twice, once for each placeholder.
            Cursor cursor = database.rawQuery("select C.* from CITY_INFO C where C.PROV_CODE=? and C.CITY_CODE in (select A.CITY_CODE from AREA_INFO A where A.PROV_CODE=?)", new String[]{provCode, provCode});

            while (cursor.moveToNext()) {

                CityInfo info = new CityInfo();

                info.setCityCode(cursor.getString(cursor.getColumnIndex("CITY_CODE")));

                info.setCityName(cursor.getString(cursor.getColumnIndex("CITY_NAME")));

                info.setProvCode(cursor.getString(cursor.getColumnIndex("PROV_CODE")));

                info.setCityArea(cursor.getString(cursor.getColumnIndex("CITY_AREA")));

                list.add(info);

            }

            cursor.close();

        } catch (Exception e) {

            e.printStackTrace();

        } finally {

            loader.close();

            database.close();

        }

        return list;

    }

    /**
     * Returns all districts whose CITY_CODE equals the given code; an unknown code gives an empty
     * list.
     */
    public List<AreaInfo> listAreas(String cityCode) {

        List<AreaInfo> list = new ArrayList<AreaInfo>();

        loader.open();

        SQLiteDatabase database = loader.getDatabase();

        try {

            Cursor cursor = database.rawQuery("select * from AREA_INFO where CITY_CODE=?", new String[]{cityCode});

            while (cursor.moveToNext()) {

                AreaInfo info = new AreaInfo();

                info.setAreaCode(cursor.getString(cursor.getColumnIndex("AREA_CODE")));

                info.setAreaName(cursor.getString(cursor.getColumnIndex("AREA_NAME")));

                info.setProvCode(cursor.getString(cursor.getColumnIndex("PROV_CODE")));

                info.setCityCode(cursor.getString(cursor.getColumnIndex("CITY_CODE")));

                list.add(info);

            }

            cursor.close();

        } catch (Exception e) {

            e.printStackTrace();

        } finally {

            loader.close();

            database.close();

        }

        return list;

    }
}
