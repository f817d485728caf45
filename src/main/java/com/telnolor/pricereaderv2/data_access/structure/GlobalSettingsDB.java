/*
 * Supplies the global-settings table name and its ip and company-id keys as static strings through
 * static getters, so callers need no instance.
 */
package com.telnolor.pricereaderv2.data_access.structure;

public class GlobalSettingsDB {

    private static String global_settings_table_key = "global_settings_table";

    private static String ip_key = "ip";

    private static String company_id_key = "company_id";

    /**
     * Construction rewrites the shared statics with their initial literals, so getter results
     * never depend on whether an instance was made.
     */
    public GlobalSettingsDB() {
        global_settings_table_key = "global_settings_table";
        ip_key = "ip";
        company_id_key = "company_id";
    }

    public static String getGlobal_settings_table_key() {
        return global_settings_table_key;
    }

    public static String getIp_key() {
        return ip_key;
    }

    public static String getCompany_id_key() {
        return company_id_key;
    }
}
