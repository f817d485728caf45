package com.telnolor.pricereaderv2.models;

/**
 * Settings that the server sends (settings/all/); pass guards the menu.
 */
public class Settings {
    /**
     * Set from the JSON key pass; without that key it stays null.
     */
    private String pass;


    public Settings() {
    }

    public String getPass() {
        return pass;
    }
}
