/*
 * Sends an action name to the server's response endpoint and acts on the reply. An error flag of 1
 * shows the server's error message; any other value stores the reply in
 * FullscreenActivity.response and runs the follow-up. The URL builder and Volley wrapper are built
 * once and kept, and one shared spinner dialog is replaced on each call.
 */
package com.telnolor.pricereaderv2.data_access.api;

import android.app.Activity;
import android.app.ProgressDialog;

import com.android.volley.Request;
import com.telnolor.pricereaderv2.R;
import com.telnolor.pricereaderv2.activities.FullscreenActivity;
import com.telnolor.pricereaderv2.models.Response;
import com.telnolor.pricereaderv2.utils.CreateDialog;
import com.telnolor.pricereaderv2.volley.BaseVolley;
import com.telnolor.pricereaderv2.volley.GsonRequest;
import com.telnolor.pricereaderv2.volley.VolleyErrorMsg;

public class ResponseApi {
    private static ApiUrl apiUrl;
    private static BaseVolley baseVolley;
    private static ProgressDialog progressDialog;

    public static void Get(final Activity activity,
                           final String action,
                           final Runnable runAfter) {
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
            final GsonRequest<Response> getResponse = new GsonRequest<>(Request.Method.GET,
                    apiUrl.getResponseUrl(action),
                    Response.class,
                    null,
                    response -> {
                        // The spinner closes before either branch, so no dialog stays open behind
                        // the error message or the follow-up.
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        // Only the exact value 1 counts as failure; 0 and 2 both take the success
                        // path. On failure the previous FullscreenActivity.response is left
                        // unchanged and runAfter is skipped.
                        if (response.getError() == 1) {
                            CreateDialog.Message(activity, "Error", response.getError_message(), R.mipmap.ic_alert);
                        } else {
                            FullscreenActivity.response = response;
                            if (runAfter != null)
                                runAfter.run();
                        }
                    },
                    error -> {
                        // Transport failures are reported through the shared Volley error helper
                        // and never run runAfter.
                        VolleyErrorMsg.onErrorResponse(error, activity, activity.getString(R.string.product_sync_error));
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    });
            baseVolley.addToQueue(getResponse);
        } catch (Exception ex) {
            CreateDialog.Message(activity, "Error", ex.getMessage(), R.mipmap.ic_alert);
        }
    }

}
