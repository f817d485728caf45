package com.telnolor.pricereaderv2.data_access.crud;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.widget.Toast;

import com.telnolor.pricereaderv2.data_access.database.DatabaseHelper;
import com.telnolor.pricereaderv2.data_access.database.DatabaseManager;

import java.lang.ref.WeakReference;

import static com.telnolor.pricereaderv2.data_access.structure.GlobalSettingsDB.getGlobal_settings_table_key;
import static com.telnolor.pricereaderv2.data_access.structure.GlobalSettingsDB.getIp_key;

/**
 * Static access to the global settings table, treated as a single row holding the IP.
 */
public class GlobalSettingsCrud
{
    static WeakReference<DatabaseManager> databaseManager;
    static Cursor cursor;
    static ContentValues newReg;

    static String IP;

    public static String getIp(Activity activity)
    {
        // Returns an empty string, not null, when no row exists.
        IP = "";

        // Always builds a fresh manager here, unlike setIp, which reuses a live one; the local
        // holds it while the weak reference may be cleared, and its connection is closed below.
        DatabaseManager manager = new DatabaseManager(activity, new DatabaseHelper(activity));
        databaseManager = new WeakReference<>(manager);

        try
        {
            cursor = manager.query(getGlobal_settings_table_key(), null, null, null);

            if (cursor != null && cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                IP = cursor.getString(cursor.getColumnIndexOrThrow(getIp_key()));
            }
        }
        finally
        {
            if (cursor != null) cursor.close();
            manager.getSQLiteOpenHelper().close();
        }

        return IP;
    }

    public static void setIp(Activity activity, String IP)
    {
        // matches("") is true only for the empty string; a string of spaces passes through and is
        // stored.
        if (IP.matches(""))
        { Toast.makeText(activity, "Digite una IP valida.", Toast.LENGTH_SHORT).show(); }
        else
        {
            // The local holds the manager, so a collection can't clear it between delete and insert.
            DatabaseManager manager = databaseManager == null ? null : databaseManager.get();
            if (manager == null)
                databaseManager = new WeakReference<>(manager = new DatabaseManager(activity, new DatabaseHelper(activity)));

            // Delete then insert keeps the table to a single row.
            manager.delete(getGlobal_settings_table_key(), null, null);

            newReg = new ContentValues();
            newReg.put(getIp_key(), IP);

            manager.insert(getGlobal_settings_table_key(), null, newReg);
        }
    }
}
