/*
 * Downloads the advert list from the server and stores it in FullscreenActivity.adverts, showing a
 * non-cancelable spinner while the request runs. The URL builder and Volley wrapper are created
 * once from the first activity passed in and reused on later calls, while the dialog is replaced
 * on every call.
 */
package com.telnolor.pricereaderv2.data_access.api;

import android.app.Activity;
import android.app.ProgressDialog;

import com.android.volley.Request;
import com.telnolor.pricereaderv2.R;
import com.telnolor.pricereaderv2.activities.FullscreenActivity;
import com.telnolor.pricereaderv2.models.Advert;
import com.telnolor.pricereaderv2.utils.CreateDialog;
import com.telnolor.pricereaderv2.volley.BaseVolley;
import com.telnolor.pricereaderv2.volley.GsonRequest;
import com.telnolor.pricereaderv2.volley.VolleyErrorMsg;

public class AdvertApi {
    private static ApiUrl apiUrl;
    private static BaseVolley baseVolley;
    /**
     * Shared between calls so that a spinner still open from an earlier call is dismissed before a
     * new one is shown.
     */
    private static ProgressDialog progressDialog;

    public static void GetAdverts(final Activity activity, final Runnable runAfter) {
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
            final GsonRequest<Advert[]> getAdverts = new GsonRequest<>(Request.Method.GET,
                    apiUrl.getAdvertListUrl(),
                    Advert[].class,
                    null,
                    adverts -> {
                        // The adverts are stored before runAfter runs, so the follow-up code can
                        // read them.
                        FullscreenActivity.adverts = adverts;
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        if (runAfter != null)
                            runAfter.run();
                    },
                    error -> {
                        // On failure runAfter is not run; the error is only reported and the
                        // spinner closed.
                        VolleyErrorMsg.onErrorResponse(error, activity, activity.getString(R.string.products_sync_error));
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    });
            baseVolley.addToQueue(getAdverts);
        } catch (Exception ex) {
            CreateDialog.Message(activity, "Error", ex.getMessage(), R.mipmap.ic_alert);
        }
    }

}
