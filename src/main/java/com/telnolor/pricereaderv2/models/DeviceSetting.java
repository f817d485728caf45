/*
 * Plain holder for start-up parameters, a splash time and a pass string, filled through the
 * constructor or setters and read back through getters.
 */
package com.telnolor.pricereaderv2.models;

public class DeviceSetting {
    /**
     * Get the needed parameters for start the app*/

    private int splash_time;
    private String pass;


    public DeviceSetting() {
    }

    /**
     * Leaves pass null until setPass is called.
     */
    public DeviceSetting(int splash_time) {
        this.splash_time = splash_time;
    }

    public int getSplash_time() {
        return splash_time;
    }

    public void setSplash_time(int splash_time) {
        this.splash_time = splash_time;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

}
