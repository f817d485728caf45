package com.telnolor.pricereaderv2.models;

/**
 * One advert that the server holds (adverts/all/); advert_name is its file under publicidad/.
 */
public class Advert {
    /**
     * Gson sets it from the JSON key of this name; without that key it stays null.
     */
    private String advert_name;


    public Advert() {
    }

    public String getAdvert_name() {
        return advert_name;
    }
}
