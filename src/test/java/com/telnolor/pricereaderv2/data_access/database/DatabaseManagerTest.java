/*
 * Checks that DatabaseManager reports an SQL failure to the user as a toast instead of throwing.
 * An update on a table that does not exist must produce a toast whose text names that table.
 */
package com.telnolor.pricereaderv2.data_access.database;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void anSqlErrorIsShownToTheUser() {
        DatabaseManager manager = new DatabaseManager(activity, new DatabaseHelper(activity));
        ContentValues values = new ContentValues();
        values.put("ip", "shop-server");
        // A null selection and null arguments mean no row filter, so the unknown table name is the
        // only fault.
        manager.update("no_such_table", values, null, null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("no_such_table"));
    }
}
