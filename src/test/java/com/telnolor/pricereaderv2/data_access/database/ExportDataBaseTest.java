/*
 * Checks that ExportDataBase.export copies the app's database file byte for byte into external
 * storage under the given file name, and that it confirms with a toast.
 */
package com.telnolor.pricereaderv2.data_access.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Environment;

import com.telnolor.pricereaderv2.TestApp;
import com.telnolor.pricereaderv2.data_access.crud.GlobalSettingsCrud;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ExportDataBaseTest {
    @Rule
    public final TestApp app = new TestApp();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theDatabaseIsCopiedToExternalStorage() throws IOException {
        // Storing an address first gives the database file content to compare.
        GlobalSettingsCrud.setIp(activity, "shop-server:8080");
        File database = activity.getDatabasePath(DatabaseHelper.DATABASE_NAME);
        // export is given the database path relative to Environment.getDataDirectory(), so the
        // absolute path from getDatabasePath is relativized against that directory.
        String dbPath = Environment.getDataDirectory().toPath().relativize(database.toPath()).toString();
        // The external storage folder may not exist in the test environment, so it is created
        // before export writes into it.
        Environment.getExternalStorageDirectory().mkdirs();
        ExportDataBase.export(activity, dbPath, "PriceReader-backup.db");
        File backup = new File(Environment.getExternalStorageDirectory(), "PriceReader-backup.db");
        assertArrayEquals(Files.readAllBytes(database.toPath()), Files.readAllBytes(backup.toPath()));
        assertEquals("Base de datos exportada", ShadowToast.getTextOfLatestToast());
    }
}
