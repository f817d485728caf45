/*
 * Builds the HTTP addresses of the PriceReaderApi endpoints, each from the host read through
 * GlobalSettingsCrud.getIp at the moment the method is called. A changed server address therefore
 * takes effect without a new instance. Free-text path parts are passed through Uri.encode.
 */
package com.telnolor.pricereaderv2.data_access.api;

import android.app.Activity;
import android.net.Uri;

import com.telnolor.pricereaderv2.data_access.crud.GlobalSettingsCrud;

public class ApiUrl {
    /**
     * Used only as the context for reading the saved server address.
     */
    Activity activity;

    public ApiUrl(Activity activity) {
        this.activity = activity;
    }

    public String getUrlProductsCount() {
        return "http://" + GlobalSettingsCrud.getIp(activity) + "/PriceReaderApi/products/count";
    }

    public String getUrlProducts() {
        return "http://" + GlobalSettingsCrud.getIp(activity) + "/PriceReaderApi/products";
    }

    /**
     * Both numbers are appended unencoded, so firstReg 100 and ammount 50 give
     * .../products/100/50.
     */
    public String getUrlProductsLimit(long firstReg, int ammount) {
        return "http://" + GlobalSettingsCrud.getIp(activity) + "/PriceReaderApi/products/" + firstReg + "/" + ammount;
    }

    /**
     * Uri.encode escapes slashes and spaces, so the reference "A/B 1" becomes the single segment
     * "A%2FB%201" rather than extra path levels.
     */
    public String getUrlProductByReference(String reference) {
        return "http://" + GlobalSettingsCrud.getIp(activity) + "/PriceReaderApi/products/reference/" + Uri.encode(reference);
    }

    public String getUrlProductByBarcode(String barcode) {
        return "http://" + GlobalSettingsCrud.getIp(activity) + "/PriceReaderApi/products/barcode/" + Uri.encode(barcode);
    }

    public String getUrlProductWithFunction(String function) {
        return "http://" + GlobalSettingsCrud.getIp(activity) + "/PriceReaderApi/products/function/" + Uri.encode(function);
    }

    public String getPass(String password) {
        return "http://" + GlobalSettingsCrud.getIp(activity) + "/PriceReaderApi/password/" + Uri.encode(password);
    }

    public String getAdvertVideoUrl() {
        return "http://" + GlobalSettingsCrud.getIp(activity) + "/PriceReaderApi/publicidad/advert.mp4";
    }

    /**
     * The list endpoints end with a trailing slash, unlike the product endpoints.
     */
    public String getAdvertListUrl() {
        return "http://" + GlobalSettingsCrud.getIp(activity) + "/PriceReaderApi/adverts/all/";
    }

    public String getAdvertUrl() {
        return "http://" + GlobalSettingsCrud.getIp(activity) + "/PriceReaderApi/publicidad/";
    }

    public String getCompanyLogoUrl() {
        return "http://" + GlobalSettingsCrud.getIp(activity) + "/PriceReaderApi/publicidad/logo.png";
    }

    public String getSettingsUrl() {
        return "http://" + GlobalSettingsCrud.getIp(activity) + "/PriceReaderApi/settings/all/";
    }

    public String getResponseUrl(String action) {
        return "http://" + GlobalSettingsCrud.getIp(activity) + "/PriceReaderApi/response/" + Uri.encode(action);
    }
}
