/*
 * Holds the two CREATE TABLE statements, built when the class loads from the column-name getters
 * of the structure classes.
 */
package com.telnolor.pricereaderv2.data_access.database;

import static com.telnolor.pricereaderv2.data_access.structure.DeviceSettingDB.getDevice_setting_table_key;
import static com.telnolor.pricereaderv2.data_access.structure.DeviceSettingDB.getPass_key;
import static com.telnolor.pricereaderv2.data_access.structure.DeviceSettingDB.getSplash_time_key;
import static com.telnolor.pricereaderv2.data_access.structure.GlobalSettingsDB.getCompany_id_key;
import static com.telnolor.pricereaderv2.data_access.structure.GlobalSettingsDB.getGlobal_settings_table_key;
import static com.telnolor.pricereaderv2.data_access.structure.GlobalSettingsDB.getIp_key;

public class DatabaseSentences
{
    public static String GlobalSettings_Table_Create = "create table " + getGlobal_settings_table_key() + " (" + getCompany_id_key() + " text, " + getIp_key() + " text)";
    /**
     * Splash time defaults to 5, so a row inserted with only the pass, as
     * DeviceSettingCrud.setPass does, reads back 5.
     */
    public static String Device_Setting_Table_Create = "create table " + getDevice_setting_table_key() + " (" + getSplash_time_key() + " integer default 5, " + getPass_key() + " text)";
}
