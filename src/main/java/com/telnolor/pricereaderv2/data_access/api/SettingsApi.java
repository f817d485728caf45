/*
 * Loads the server's settings, stores them in FullscreenActivity.settings and then runs the
 * caller's follow-up, with a blocking spinner shown until a reply or an error arrives. The URL
 * builder and Volley wrapper are kept in static fields and created from the first activity seen,
 * while the spinner is replaced on each call.
 */
package com.telnolor.pricereaderv2.data_access.api;

import android.app.Activity;
import android.app.ProgressDialog;

import com.android.volley.Request;
import com.telnolor.pricereaderv2.R;
import com.telnolor.pricereaderv2.activities.FullscreenActivity;
import com.telnolor.pricereaderv2.models.Settings;
import com.telnolor.pricereaderv2.utils.CreateDialog;
import com.telnolor.pricereaderv2.volley.BaseVolley;
import com.telnolor.pricereaderv2.volley.GsonRequest;
import com.telnolor.pricereaderv2.volley.VolleyErrorMsg;

public class SettingsApi {
    private static ApiUrl apiUrl;
    private static BaseVolley baseVolley;
    private static ProgressDialog progressDialog;

    public static void Get(final Activity activity,
                                     final Runnable runAfter) {
        try {
            if (apiUrl == null)
                apiUrl = new ApiUrl(activity);
            if (baseVolley == null)
                baseVolley = new BaseVolley(activity);
            // A spinner still open from an earlier call is closed so that only one stays visible.
            if (progressDialog != null)
                progressDialog.dismiss();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(activity.getString(R.string.ui_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
            final GsonRequest<Settings> getSettings = new GsonRequest<>(Request.Method.GET,
                    apiUrl.getSettingsUrl(),
                    Settings.class,
                    null,
                    settings -> {
                        // Saved before runAfter so the follow-up reads the fresh settings; the
                        // value is stored as received, with no null check.
                        FullscreenActivity.settings = settings;
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        if (runAfter != null)
                            runAfter.run();
                    },
                    error -> {
                        // On failure the settings field keeps its previous value and runAfter does
                        // not run.
                        VolleyErrorMsg.onErrorResponse(error, activity, activity.getString(R.string.product_sync_error));
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    });
            baseVolley.addToQueue(getSettings);
        } catch (Exception ex) {
            CreateDialog.Message(activity, "Error", ex.getMessage(), R.mipmap.ic_alert);
        }
    }

}
