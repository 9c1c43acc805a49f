/*
 * Answers lookups of region codes and names from a prebuilt SQLite file that ships in the app's
 * assets and is copied into the app's data directory the first time it is needed. Every public
 * method calls openDatabase, runs one parameterized rawQuery against the city or region table,
 * reads the first row or all rows, and closes the cursor and database in finally, so no connection
 * is kept between calls. Query failures are logged and turn into an empty string or empty list
 * rather than an exception. getRegionNames and getRegionCodes first call getCityCodePrefix and
 * then query again with its four-character result.
 */
package com.lorvavio.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 获取城市码的类。
 */
public class CityDatabase {

    /**
     * Log tag passed to LogUtil.error in every catch block.
     */
    private static final String TAG = "e";

    /**
     * Serves as both the asset name opened for the copy and the file name written on disk, so the
     * two must stay the same.
     */
    private static final String DB_NAME = "mycity.db"; //保存的数据库文件名
    /**
     * Joined with the package name to form the database directory; when
     * Environment.getDataDirectory() returns /data, the prefix is /data/data/ and the full path
     * becomes /data/data/<package>/mycity.db.
     */
    private static final String DATA_PATH_PREFIX = File.separator + "data" + Environment.getDataDirectory().getAbsolutePath() + File.separator;


    /**
     * Column names read through getColumnIndex; the region table's name column and the city
     * table's name column share the value Name.
     */
    private static final String KEY_REGION_NAME = "Name";
    private static final String KEY_NAME = "Name";
    private static final String KEY_CODE = "Code";
    private static final String KEY_SIMPLE_NAME = "SimpleName";

    /**
     * Chunk size in bytes for copying the asset; the loop writes whatever each read returns, so
     * this bounds memory per read, not the size of the file.
     */
    private static final int BUFFER_SIZE = 400000;

    /**
     * All lookups are static, so an instance carries no state.
     */
    public CityDatabase() {

    }

    /**
     * 打开数据库
     *
     * @param context 上下文
     * @return 数据库
     */
    private static SQLiteDatabase openDatabase(Context context) {
        // Target path of the copied database, built from the same prefix as the three older
        // database files removed next.
        String databaseFilename = DATA_PATH_PREFIX + context.getPackageName() + File.separator + DB_NAME;
        //在data中删除旧的数据库文件
        deleteFile(context, DATA_PATH_PREFIX + context.getPackageName() + File.separator + "new_city.db");
        deleteFile(context, DATA_PATH_PREFIX + context.getPackageName() + File.separator + "new_city2.db");
        deleteFile(context, DATA_PATH_PREFIX + context.getPackageName() + File.separator + "new_city_0302.db");

        // Existence is the only check, so a file already on disk is reused as is and a newer asset
        // is not copied over it.
        File db = new File(databaseFilename);

        if (!db.exists()) {
            String chmod = "chmod 666 " + databaseFilename;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                // The permission change is started as a separate process before the copy and its
                // exit status is not read; if exec throws, control jumps to the catch and the copy
                // is skipped.
                Runtime.getRuntime().exec(chmod);
                is = context.getAssets().open(DB_NAME); // 欲导入的数据库
                fos = new FileOutputStream(databaseFilename);
                byte[] buffer = new byte[BUFFER_SIZE];
                int count = 0;
                // read returns -1 at end of stream, which ends the loop; each write uses count so
                // the last partial buffer is not padded.
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
            } catch (Exception e) {
                LogUtil.error(TAG, e.getMessage());
            } finally {
                // Streams are closed in separate try blocks so a failure closing the output still
                // lets the asset stream close.
                try {
                    if (fos != null) {
                        fos.close();
                    }

                } catch (IOException e) {
                    // 关闭失败时忽略
                }
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    // 关闭失败时忽略
                }

            }
        }
        // Stays null if the open throws; callers then get a NullPointerException from rawQuery,
        // which their own catch blocks log, so the lookup returns its empty result.
        SQLiteDatabase database = null;
        try {
            // Opens read-write with no cursor factory; if the file is still missing, this creates
            // an empty database instead of throwing, and the later queries fail on the absent
            // tables.
            database = SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
        } catch (Exception e) {
            LogUtil.error(TAG, e.getMessage());
        }
        return database;
    }

    /**
     * Removes the file at the given full path if present; the boolean from delete is ignored and
     * only exceptions are logged.
     */
    private static void deleteFile(Context context, String dbName) {
        try {
            File file = new File(dbName);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            LogUtil.error(TAG, "删除db失败");
        }
    }

    /**
     * 通过输入的城市简短名获得省份城市码
     *
     * @param context    上下文
     * @param simpleName 输入的城市名
     * @return 返回的城市码
     */
    public static String getProvinceCode(Context context, String simpleName) {
        // Empty input returns at once without opening the database.
        if (StringUtils.isEmpty(simpleName)) {
            return "";
        }
        String result = "";
        String sql = "";
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            // Only rows with Level '2' are matched; binding simpleName as a parameter keeps it out
            // of the SQL text.
            sql = "Select Code From MAIN.[city] where SimpleName = ? and Level = '2'";//地市级
            database = openDatabase(context);
            cursor = database.rawQuery(sql, new String[]{simpleName});
            // On an empty result moveToFirst fails and isFirst stays false, so result remains
            // empty.
            cursor.moveToFirst();
            if (cursor.isFirst()) {

                result = cursor.getString(cursor.getColumnIndex(KEY_CODE));

            }
        } catch (Exception e) {
            LogUtil.error(TAG, e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        if (StringUtils.isEmpty(result)) {
            return "";
        }
        // Keeps the first two characters and pads with 00, e.g. a stored code 123456 gives 1200;
        // this runs outside the try, so it relies on every stored code having at least two
        // characters.
        return result.substring(0, 2) + "00";

    }

    /**
     * 通过输入的城市简短名获得城市码的前四位
     *
     * @param context    上下文
     * @param simpleName 输入的城市名
     * @return 返回的城市前四位城市码
     */
    public static String getCityCodePrefix(Context context, String simpleName) {
        if (StringUtils.isEmpty(simpleName)) {
            return "";
        }
        String result = "";
        String sql = "";
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            // Same lookup as getProvinceCode; only the post-processing of the code differs.
            sql = "Select Code From MAIN.[city] where SimpleName = ? and Level = '2'";//地市级
            database = openDatabase(context);
            cursor = database.rawQuery(sql, new String[]{simpleName});
            cursor.moveToFirst();
            if (cursor.isFirst()) {

                result = cursor.getString(cursor.getColumnIndex(KEY_CODE));

            }
        } catch (Exception e) {
            LogUtil.error(TAG, e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        if (StringUtils.isEmpty(result)) {
            return "";
        }
        // First four characters, e.g. 123456 gives 1234; getRegionNames and getRegionCodes use
        // this value as the region table's citycode.
        return result.substring(0, 4);

    }

    /**
     * 输入城市名 返回简写
     *
     * @param context 上下文
     * @param name    输入的城市名
     * @return 城市简写
     */
    public static String getSimpleNameByName(Context context, String name) {
        String result = "";
        String sql = "";
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            // Matches on the full name rather than SimpleName, still limited to Level '2'; there
            // is no empty-input shortcut, so every call opens the database.
            sql = "Select SimpleName From MAIN.[city] where name = ? and Level = '2'";//地市级
            database = openDatabase(context);
            cursor = database.rawQuery(sql, new String[]{name});
            cursor.moveToFirst();
            if (cursor.isFirst()) {
                result = cursor.getString(cursor.getColumnIndex(KEY_SIMPLE_NAME));
            }
        } catch (Exception e) {
            LogUtil.error(TAG, e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return result;
    }

    /**
     * 通过输入的城市简短名获得各个地区的名字
     *
     * @param context  上下文
     * @param cityName 输入的城市名
     * @return 返回的地区名字集合
     */
    public static ArrayList<String> getRegionNames(Context context, String cityName) {
        ArrayList<String> result = new ArrayList<>();
        if (StringUtils.isEmpty(cityName)) {
            return result;
        }
        // Opens and closes the database once for this prefix lookup, then again below for the
        // region query.
        String cityCode = CityDatabase.getCityCodePrefix(context, cityName);
        if (StringUtils.isEmpty(cityCode)) {
            return result;
        }
        String sql = "";
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            // Every region row whose citycode equals the four-character prefix is returned, in the
            // order SQLite yields them since there is no ORDER BY.
            sql = "Select * From MAIN.[region] where citycode = ?";
            database = openDatabase(context);
            cursor = database.rawQuery(sql, new String[]{cityCode});
            cursor.moveToFirst();
            // On an empty cursor moveToFirst leaves it after the last row, so the loop body never
            // runs and the empty list is returned.
            while (!cursor.isAfterLast()) {
                String name = cursor.getString(cursor.getColumnIndex(KEY_REGION_NAME));
                result.add(name);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            LogUtil.error(TAG, e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return result;
    }

    /**
     * 通过输入的城市简短名获得各个地区的代号
     *
     * @param context  上下文
     * @param cityName 输入的城市名
     * @return 返回的地区代号集合
     */
    public static ArrayList<String> getRegionCodes(Context context, String cityName) {
        ArrayList<String> result = new ArrayList<>();
        if (StringUtils.isEmpty(cityName)) {
            return result;
        }
        String cityCode = CityDatabase.getCityCodePrefix(context, cityName);
        if (StringUtils.isEmpty(cityCode)) {
            return result;
        }
        String sql = "";
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            sql = "Select * From MAIN.[region] where citycode = ?";
            database = openDatabase(context);
            cursor = database.rawQuery(sql, new String[]{cityCode});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Reads the region row's own Code, not the city prefix used as the filter.
                String code = cursor.getString(cursor.getColumnIndex(KEY_CODE));
                result.add(code);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            LogUtil.error(TAG, e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return result;
    }

    /**
     * 获得父城市码下所有的简单城市名
     *
     * @param context   上下文
     * @param parentcID 父城市码
     * @return 简单城市名集合
     */
    public static ArrayList<String> getCitySimpleNames(Context context, String parentcID) {
        ArrayList<String> citysimpleames = new ArrayList<>();
        String sql = "";
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            // Level is compared as the number 2 here, and rows are sorted by the Alpha column so
            // the list comes back in that order.
            sql = "Select * From MAIN.[city] where Level = 2 and parentcode = ?" + " order by Alpha";

            database = openDatabase(context);
            // parentcID is bound without an empty check, so an empty id still runs the query.
            cursor = database.rawQuery(sql, new String[]{parentcID});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String simpleName = cursor.getString(cursor.getColumnIndex(KEY_SIMPLE_NAME));
                citysimpleames.add(simpleName);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            LogUtil.error(TAG, e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return citysimpleames;
    }

    /**
     * 通过城市简短名获得上级城市的简短名
     */
    public static String getParentCityName(Context context, String name) {
        String result = "";
        String sql = "";
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            // The subquery finds the ParentCode of every city with that SimpleName at any level,
            // and the join returns the city rows whose Code equals it.
            sql = "select * from city, (select ParentCode from city where SimpleName=?) as ci where Code=ci.ParentCode";
            database = openDatabase(context);
            cursor = database.rawQuery(sql, new String[]{name});
            cursor.moveToFirst();
            // The loop overwrites result on each row, so when several rows match the last one's
            // SimpleName is returned; with none, the empty string.
            while (!cursor.isAfterLast()) {
                result = cursor.getString(cursor.getColumnIndex(KEY_SIMPLE_NAME));
                cursor.moveToNext();
            }
        } catch (Exception e) {
            LogUtil.error(TAG, e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return result;
    }
}
