/*
 * Copies a database file, found at dbPath under the device data directory, to backupDBPath under
 * external storage with one FileChannel transfer. It reports success or the IOException message in
 * a long Toast. The files and channels are static fields that every call overwrites.
 */
package com.telnolor.pricereaderv2.data_access.database;

import android.app.Activity;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class ExportDataBase
{
    public static File sd;
    public static File data;
    public static File currentDB;
    public static File backupDB;
    public static FileChannel source;
    public static FileChannel destination;

    public static void export(Activity activity, String dbPath, String backupDBPath)
    {
        sd = Environment.getExternalStorageDirectory();
        data = Environment.getDataDirectory();
        currentDB = new File(data, dbPath);
        backupDB = new File(sd, backupDBPath);

        try
        {
            source = new FileInputStream(currentDB).getChannel();
            // FileOutputStream creates the backup file, or truncates an existing one, before the
            // copy.
            destination = new FileOutputStream(backupDB).getChannel();
            // Copies source.size() bytes, starting at position 0 of the destination.
            destination.transferFrom(source, 0, source.size());
            source.close();
            destination.close();
            Toast.makeText(activity, "Base de datos exportada", Toast.LENGTH_LONG).show();
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
            Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
        // After an IOException, this closes the channels that the try left open.
        finally
        {
            try
            {
                // Closing a channel that the try already closed has no effect.
                if (source != null) source.close();
                if (destination != null) destination.close();
            }
            catch (IOException ex)
            { ex.printStackTrace(); }
        }
    }
}
