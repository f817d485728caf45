/*
 * Reads and writes the device settings table, which holds a splash time and a pass, through a
 * DatabaseManager that is rebuilt from the caller's activity whenever its weak reference is empty.
 * The set methods delete every row and then insert one new row. The update methods rewrite columns
 * in every existing row and insert nothing, so an update on an empty table changes no row. The
 * readers take only the first row and close the manager's cursor in finally. The cursor, content
 * values, count and setting live in static fields shared by all calls.
 */
package com.telnolor.pricereaderv2.data_access.crud;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;
import android.widget.Toast;

import com.telnolor.pricereaderv2.R;
import com.telnolor.pricereaderv2.data_access.database.DatabaseHelper;
import com.telnolor.pricereaderv2.data_access.database.DatabaseManager;
import com.telnolor.pricereaderv2.models.DeviceSetting;

import java.lang.ref.WeakReference;

import static com.telnolor.pricereaderv2.data_access.structure.DeviceSettingDB.getDevice_setting_table_key;
import static com.telnolor.pricereaderv2.data_access.structure.DeviceSettingDB.getPass_key;
import static com.telnolor.pricereaderv2.data_access.structure.DeviceSettingDB.getSplash_time_key;

public class DeviceSettingCrud
{
    /**
     * Held weakly, so each method rebuilds the manager from the given activity when the reference
     * has been cleared or was never set (getDatabaseManager).
     */
    static WeakReference<DatabaseManager> databaseManager;
    /**
     * Scratch state shared by all methods and calls; each method assigns the field it returns
     * before it reads it.
     */
    static Cursor cursor;
    static DeviceSetting deviceSetting;
    static ContentValues newReg;
    static long count;

    /**
     * The live manager, or a new one from the activity; callers hold it in a local for the call.
     */
    private static DatabaseManager getDatabaseManager(Activity activity)
    {
        DatabaseManager manager = databaseManager == null ? null : databaseManager.get();
        if (manager == null)
        {
            manager = new DatabaseManager(activity, new DatabaseHelper(activity));
            databaseManager = new WeakReference<>(manager);
        }
        return manager;
    }

    public static void cleanTable(Activity activity)
    {
        DatabaseManager manager = getDatabaseManager(activity);

        manager.delete(getDevice_setting_table_key(), null, null);
    }

    public static long getCount(Activity activity)
    {
        // Reset so that a previous call's count is not returned when the cursor comes back null.
        count = 0;

        try
        {
            DatabaseManager manager = getDatabaseManager(activity);

            cursor = manager.rawQuery("select count(*) from " + getDevice_setting_table_key());

            // rawQuery yields null for a result with no rows, because DatabaseManager.setCursor
            // drops empty cursors; count(*) always yields one row, so this normally holds.
            if (cursor != null && cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                count = cursor.getInt(0);
            }
        }
        finally
        { if (cursor != null) cursor.close(); }

        return count;
    }

    public static DeviceSetting getDeviceSetting(Activity activity)
    {
        // Null is the result when the table has no rows, since the query then hands back a null
        // cursor.
        deviceSetting = null;

        try
        {
            DatabaseManager manager = getDatabaseManager(activity);

            cursor = manager.query(getDevice_setting_table_key(), null, null, null);

            if (cursor != null && cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                deviceSetting = new DeviceSetting();
                // getColumnIndexOrThrow raises IllegalArgumentException if a column is missing;
                // the try has no catch, so the exception reaches the caller after the cursor is
                // closed.
                deviceSetting.setSplash_time(cursor.getInt(cursor.getColumnIndexOrThrow(getSplash_time_key())));
                deviceSetting.setPass(cursor.getString(cursor.getColumnIndexOrThrow(getPass_key())));
            }
        }
        finally
        { if (cursor != null) cursor.close(); }

        return deviceSetting;
    }

    public static void setDeviceSetting(Activity activity, DeviceSetting deviceSetting)
    {
        DatabaseManager manager = getDatabaseManager(activity);

        // Deleting every row first leaves at most one row after the insert; if the insert fails,
        // the table is left empty.
        manager.delete(getDevice_setting_table_key(), null, null);

        newReg = new ContentValues();
        newReg.put(getSplash_time_key(), deviceSetting.getSplash_time());
        newReg.put(getPass_key(), deviceSetting.getPass());
        manager.insert(getDevice_setting_table_key(), null, newReg);
    }

    public static void updateDeviceSetting(Activity activity, DeviceSetting deviceSetting)
    {
        try
        {
            newReg = new ContentValues();
            newReg.put(getSplash_time_key(), deviceSetting.getSplash_time());
            newReg.put(getPass_key(), deviceSetting.getPass());

            DatabaseManager manager = getDatabaseManager(activity);

            // A null where clause updates every row; on an empty table nothing is written and the
            // returned count of 0 is ignored.
            manager.update(getDevice_setting_table_key(), newReg, null, null);
        }
        catch (Exception ex)
        {
            // DatabaseManager already turns SQLException into a Toast, so this catch sees other
            // failures, such as a null deviceSetting; they are logged under the ui_error string
            // and shown as a Toast.
            Log.e(activity.getString(R.string.ui_error), ex.getMessage());
            Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public static void setSplashTimeSetting(Activity activity, int splashTime)
    {
        DatabaseManager manager = getDatabaseManager(activity);

        // The row is replaced, so the pass column becomes null; for example, a stored pass is gone
        // after setSplashTimeSetting(activity, 10).
        manager.delete(getDevice_setting_table_key(), null, null);

        newReg = new ContentValues();
        newReg.put(getSplash_time_key(), splashTime);
        manager.insert(getDevice_setting_table_key(), null, newReg);
    }

    public static void updateSplashTimeSetting(Activity activity, int splashTime)
    {
        try
        {
            newReg = new ContentValues();
            newReg.put(getSplash_time_key(), splashTime);

            DatabaseManager manager = getDatabaseManager(activity);

            manager.update(getDevice_setting_table_key(), newReg, null, null);
        }
        catch (Exception ex)
        {
            Log.e(activity.getString(R.string.ui_error), ex.getMessage());
            Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public static void setPass(Activity activity, String pass)
    {
        DatabaseManager manager = getDatabaseManager(activity);

        // The new row holds only the pass, so splash time takes the column default of 5 from the
        // table definition.
        manager.delete(getDevice_setting_table_key(), null, null);

        newReg = new ContentValues();
        newReg.put(getPass_key(), pass);
        manager.insert(getDevice_setting_table_key(), null, newReg);
    }

    public static void updatePass(Activity activity, String pass)
    {
        try
        {
            newReg = new ContentValues();
            newReg.put(getPass_key(), pass);

            DatabaseManager manager = getDatabaseManager(activity);

            // Only the pass column of every row changes; splash time stays as stored.
            manager.update(getDevice_setting_table_key(), newReg, null, null);
        }
        catch (Exception ex)
        {
            Log.e(activity.getString(R.string.ui_error), ex.getMessage());
            Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
