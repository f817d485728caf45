/*
 * Supplies the device-settings table name and its splash-time and pass keys as static strings
 * through static getters, so callers need no instance.
 */
package com.telnolor.pricereaderv2.data_access.structure;

public class DeviceSettingDB {
    private static String device_setting_table_key = "device_setting_table";

    private static String splash_time_key = "splash_time";

    private static String pass_key = "pass";

    /**
     * Construction rewrites the shared statics with their initial literals, so getter results
     * never depend on whether an instance was made.
     */
    public DeviceSettingDB() {
        device_setting_table_key = "device_setting_table";
        splash_time_key = "splash_time";
        pass_key = "pass";
    }

    public static String getDevice_setting_table_key() {
        return device_setting_table_key;
    }

    public static String getSplash_time_key() {
        return splash_time_key;
    }

    public static String getPass_key() {
        return pass_key;
    }
}
