package com.telnolor.pricereaderv2.data_access.database;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database and creates its two tables from DatabaseSentences.
 */
public class DatabaseHelper extends SQLiteOpenHelper
{
    /**
     * Renaming the file starts an empty database without the stored address and pass.
     */
    public static final String DATABASE_NAME = "PriceReader.db";
    /**
     * Raising it runs onUpgrade, not onCreate, on kiosks that already have the file.
     */
    public static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Activity activity)
    { super(activity, DATABASE_NAME, null, DATABASE_VERSION); }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL(DatabaseSentences.GlobalSettings_Table_Create);
        db.execSQL(DatabaseSentences.Device_Setting_Table_Create);
    }

    /** Version 1 is the only schema, so there is nothing to upgrade. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    { }
}
