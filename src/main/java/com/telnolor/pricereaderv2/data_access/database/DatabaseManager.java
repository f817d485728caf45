/*
 * Wraps an SQLiteOpenHelper for one activity. Each read opens the database through the helper,
 * runs the query and keeps the result as the single current cursor. Each write opens the database
 * for writing and records the returned number in affectedRows. Only one cursor is tracked, so
 * every new query closes the cursor the previous query returned; a caller must finish with one
 * cursor before the next query on the same manager. SQLExceptions are caught and shown as a short
 * Toast on the activity instead of being thrown.
 */
package com.telnolor.pricereaderv2.data_access.database;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

public class DatabaseManager
{
    protected SQLiteDatabase sqLiteDatabase;
    protected SQLiteOpenHelper sqliteOpenHelper;
    protected Cursor cursor;
    protected Activity activity;
    protected long affectedRows;

    public DatabaseManager(Activity activity, SQLiteOpenHelper sqliteOpenHelper)
    {
        setActivity(activity);
        setSQLiteOpenHelper(sqliteOpenHelper);
        setCursor(null);
        setAffectedRows(0);
    }

    private void openDataBaseToWrite()
    {
        // If opening fails, sqLiteDatabase keeps its previous value, which is null before any
        // successful open.
        try
        { sqLiteDatabase = sqliteOpenHelper.getWritableDatabase(); }
        catch (SQLException ex)
        { showingErrorMessage(ex.getMessage()); }
    }

    private void openDataBaseToRead()
    {
        try
        { sqLiteDatabase = sqliteOpenHelper.getReadableDatabase(); }
        catch (SQLException ex)
        { showingErrorMessage(ex.getMessage()); }
    }

    public Cursor rawQuery(String sqlQuery)
    {
        // Closing here releases the previous result; a caller still holding that cursor will find
        // it closed.
        if (getCursor() != null && !getCursor().isClosed()) getCursor().close();

        openDataBaseToRead();
        // setCursor stores null for a result with no rows, so callers get null rather than an
        // empty cursor.
        setCursor(sqLiteDatabase.rawQuery(sqlQuery, null));

        return getCursor();
    }

    public Cursor query(String table, String[] columns, String where, String[] whereColumns)
    {
        if (getCursor() != null && !getCursor().isClosed()) getCursor().close();

        openDataBaseToRead();
        setCursor(sqLiteDatabase.query(table, columns, where, whereColumns, null, null, null));

        return getCursor();
    }

    public Cursor query(String table, String[] columns, String where, String[] whereColumns, String orderBy)
    {
        if (getCursor() != null && !getCursor().isClosed()) getCursor().close();

        openDataBaseToRead();
        setCursor(sqLiteDatabase.query(table, columns, where, whereColumns, null, null, orderBy));

        return getCursor();
    }

    public void execSQL(String sqlQuery, String[] params)
    {
        try
        {
            openDataBaseToRead();
            // A null params picks the overload without bind arguments.
            if (params == null) sqLiteDatabase.execSQL(sqlQuery);
            else sqLiteDatabase.execSQL(sqlQuery, params);
        }
        catch (SQLException ex)
        { showingErrorMessage(ex.getMessage()); }
    }

    public void showingErrorMessage(String messageError)
    { Toast.makeText(getActivity(), messageError, Toast.LENGTH_SHORT).show(); }

    public long insert(String table, String nullColumnHack, ContentValues values)
    {
        openDataBaseToWrite();

        // SQLiteDatabase.insert gives the new row ID, or -1 on failure, so this method returns an
        // ID rather than a row count.
        try
        { setAffectedRows(sqLiteDatabase.insert(table, nullColumnHack, values)); }
        catch (SQLException ex)
        { showingErrorMessage(ex.getMessage()); }

        // If the call threw, affectedRows still holds the previous operation's value, and that
        // value is returned.
        return getAffectedRows();
    }

    public long update(String table, ContentValues values, String whereClause, String[] whereArgs)
    {
        openDataBaseToWrite();

        try
        { setAffectedRows(sqLiteDatabase.update(table, values, whereClause, whereArgs)); }
        catch (SQLException ex)
        { showingErrorMessage(ex.getMessage()); }

        return getAffectedRows();
    }

    public long delete(String table, String whereClause, String[] whereArgs)
    {
        openDataBaseToWrite();

        // A null where clause deletes every row, and the number of deleted rows is returned.
        try
        { setAffectedRows(sqLiteDatabase.delete(table, whereClause, whereArgs)); }
        catch (SQLException ex)
        { showingErrorMessage(ex.getMessage()); }

        return getAffectedRows();
    }

    public SQLiteDatabase getDataBase()
    { return sqLiteDatabase; }

    public void setDataBase(SQLiteDatabase sqLiteDatabase)
    { this.sqLiteDatabase = sqLiteDatabase; }

    public SQLiteOpenHelper getSQLiteOpenHelper()
    { return sqliteOpenHelper; }

    public void setSQLiteOpenHelper(SQLiteOpenHelper sqliteOpenHelper)
    { this.sqliteOpenHelper = sqliteOpenHelper; }

    public Cursor getCursor() { return cursor; }

    /**
     * A cursor is kept only if it has a first row; an empty result is closed, stored and returned
     * as null, and positioned on row one otherwise.
     */
    public void setCursor(Cursor cursor)
    {
        this.cursor = null;
        if (cursor != null && cursor.moveToFirst()) this.cursor = cursor;
        else if (cursor != null) cursor.close();
    }

    public Activity getActivity() { return activity; }

    public void setActivity(Activity activity) { this.activity = activity; }

    public long getAffectedRows() { return affectedRows; }

    public void setAffectedRows(long affectedRows) { this.affectedRows = affectedRows; }
}
