/*
 * Pins down DeviceSettingCrud's single-row behaviour. setDeviceSetting replaces whatever row is
 * stored, and each update method changes only its own column of that row. setSplashTimeSetting
 * writes a row with a null pass, and setPass writes one with a splash time of five. After
 * cleanTable, an update finds no row and stores nothing.
 */
package com.telnolor.pricereaderv2.data_access.crud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.telnolor.pricereaderv2.TestApp;
import com.telnolor.pricereaderv2.models.DeviceSetting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceSettingCrudTest {
    @Rule
    public final TestApp app = new TestApp();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void setReplacesTheOneRowAndUpdateChangesIt() {
        DeviceSettingCrud.setDeviceSetting(activity, setting(4, "a"));
        // Two sets in a row still leave a count of 1, and the second pair of values (7, "b") is
        // the one read back.
        DeviceSettingCrud.setDeviceSetting(activity, setting(7, "b"));
        assertEquals(1, DeviceSettingCrud.getCount(activity));
        assertStored(7, "b");
        DeviceSettingCrud.updateDeviceSetting(activity, setting(9, "c"));
        assertStored(9, "c");
    }

    @Test
    public void setSplashTimeDropsThePassAndSetPassFallsBackToFive() {
        DeviceSettingCrud.setDeviceSetting(activity, setting(7, "b"));
        DeviceSettingCrud.setSplashTimeSetting(activity, 3);
        // Each set-style call rebuilds the whole row, so setPass after a splash time of 3 yields 5
        // rather than keeping 3.
        assertStored(3, null);
        DeviceSettingCrud.setPass(activity, "1234");
        assertStored(5, "1234");
    }

    @Test
    public void updatesKeepTheOtherColumn() {
        DeviceSettingCrud.setDeviceSetting(activity, setting(7, "b"));
        DeviceSettingCrud.updateSplashTimeSetting(activity, 2);
        assertStored(2, "b");
        DeviceSettingCrud.updatePass(activity, "z");
        assertStored(2, "z");
    }

    @Test
    public void cleanEmptiesTheTableAndAnUpdateThenWritesNothing() {
        DeviceSettingCrud.setPass(activity, "1234");
        DeviceSettingCrud.cleanTable(activity);
        // An update on an empty table does not insert, so the count stays 0 and getDeviceSetting
        // gives null.
        DeviceSettingCrud.updatePass(activity, "z");
        assertEquals(0, DeviceSettingCrud.getCount(activity));
        assertNull(DeviceSettingCrud.getDeviceSetting(activity));
    }

    private static DeviceSetting setting(int splashTime, String pass) {
        DeviceSetting setting = new DeviceSetting(splashTime);
        setting.setPass(pass);
        return setting;
    }

    /**
     * Reads the stored row and compares both columns. A missing row fails here with a
     * NullPointerException rather than an assertion message.
     */
    private void assertStored(int splashTime, String pass) {
        DeviceSetting stored = DeviceSettingCrud.getDeviceSetting(activity);
        assertEquals(splashTime, stored.getSplash_time());
        assertEquals(pass, stored.getPass());
    }
}
