/*
 * Fetches a single product from the server, looked up either by reference or by a function name,
 * stores it in FullscreenActivity.product and then runs the caller's follow-up. Both methods share
 * one static URL builder, Volley wrapper, progress dialog and current request, so each new call
 * replaces the dialog and request held by the last one. Only the reference lookup offers a Cancel
 * button, which cancels whichever request getProduct holds when it is pressed.
 */
package com.telnolor.pricereaderv2.data_access.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.android.volley.Request;
import com.telnolor.pricereaderv2.R;
import com.telnolor.pricereaderv2.activities.FullscreenActivity;
import com.telnolor.pricereaderv2.models.Product;
import com.telnolor.pricereaderv2.utils.CreateDialog;
import com.telnolor.pricereaderv2.volley.BaseVolley;
import com.telnolor.pricereaderv2.volley.GsonRequest;
import com.telnolor.pricereaderv2.volley.VolleyErrorMsg;

public class ProductApi {
    private static ApiUrl apiUrl;
    private static BaseVolley baseVolley;
    /**
     * Most recent product request, kept in a field so that the dialog's Cancel button can reach
     * it.
     */
    private static GsonRequest<Product> getProduct;
    private static ProgressDialog progressDialog;

    public static void GetProductByReference(final Activity activity,
                                             String reference,
                                             final Runnable runnable) {
        if (apiUrl == null)
            apiUrl = new ApiUrl(activity);
        if (baseVolley == null)
            baseVolley = new BaseVolley(activity);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(activity.getString(R.string.ui_wait));
        progressDialog.setCancelable(false);
        // The lambda reads getProduct when the button is clicked, and by then the field holds the
        // request assigned just below.
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.ui_cancel), (dialog, which) -> getProduct.cancel());
        progressDialog.show();
        getProduct = new GsonRequest<>(Request.Method.GET,
                apiUrl.getUrlProductByReference(reference),
                Product.class, null, response -> {
            // A null body is treated as a missing product: the dialog closes, a message is shown
            // and runnable is not run.
            if (response != null) {
                // Stored before runnable runs so the follow-up sees the new product.
                FullscreenActivity.product = response;
                progressDialog.dismiss();
                if (runnable != null)
                    runnable.run();
            } else {
                progressDialog.dismiss();
                CreateDialog.Message(activity, activity.getString(R.string.product_sync_error),
                        activity.getString(R.string.product_sync_error_message),
                        R.mipmap.ic_alert);
            }
        }, error -> {
            // Errors skip runnable; they are only reported and the spinner closed.
            VolleyErrorMsg.onErrorResponse(error, activity, activity.getString(R.string.product_sync_error));
            if (progressDialog != null)
                progressDialog.dismiss();
        });
        baseVolley.addToQueue(getProduct);
    }

    public static void GetProductWithFunction(final Activity activity,
                                              String function,
                                              final Runnable runnable) {
        // Unlike the reference lookup, this setup is wrapped so that an exception while building
        // the request is shown in an Error dialog. Any spinner left open by an earlier call is
        // dismissed first.
        try {
            if (apiUrl == null)
                apiUrl = new ApiUrl(activity);
            if (baseVolley == null)
                baseVolley = new BaseVolley(activity);
            if (progressDialog != null)
                progressDialog.dismiss();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(activity.getString(R.string.ui_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
            getProduct = new GsonRequest<>(Request.Method.GET,
                    apiUrl.getUrlProductWithFunction(function),
                    Product.class, null, product -> {
                // Here the response is stored with no null check, and runnable runs either way.
                FullscreenActivity.product = product;
                if (progressDialog != null)
                    progressDialog.dismiss();
                if (runnable != null)
                    runnable.run();
            }, error -> {
                VolleyErrorMsg.onErrorResponse(error, activity, activity.getString(R.string.product_sync_error));
                if (progressDialog != null)
                    progressDialog.dismiss();
            });
            baseVolley.addToQueue(getProduct);
        } catch (Exception ex) {
            CreateDialog.Message(activity, "Error", ex.getMessage(), R.mipmap.ic_alert);
        }
    }
}
