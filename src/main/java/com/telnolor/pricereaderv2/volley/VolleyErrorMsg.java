/*
 * Turns a failed Volley request into a log entry and an alert dialog on the given activity,
 * choosing a Spanish title from the error's subclass and prefixing the error text with the
 * caller's optional message. Errors without text get a generic log line and a fixed
 * connection-check dialog.
 */
package com.telnolor.pricereaderv2.volley;

import android.app.Activity;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.telnolor.pricereaderv2.R;
import com.telnolor.pricereaderv2.utils.CreateDialog;

/**Ésta clase permite obtener información más relevante sobre los errores
 * producidos por las peticiones realizadas mediante Volley y mostrarla en un diálogo.*/
public class VolleyErrorMsg {

    /**
     * Shared static fields, overwritten by each call that has an error message.
     */
    static String tittle, message;

    public static void onErrorResponse(VolleyError error, Activity activity, String AdditionalMessage) {
        if(error.getMessage() != null && !error.getMessage().isEmpty()) {
            // AdditionalMessage must not be null; matches("") is true only for an empty prefix, so
            // "Login" plus "timeout" gives "Login: timeout".
            if(!AdditionalMessage.matches("")) message = AdditionalMessage + ": " + error.getMessage();
            else message = error.getMessage();
            // NoConnectionError extends NetworkError, so it must be tested first to keep its own
            // title.
            if (error instanceof TimeoutError) tittle = "Tiempo de espera agotado";
            else if (error instanceof NoConnectionError) tittle = "No hay conexión";
            else if (error instanceof AuthFailureError) tittle = "Autenticación fallida";
            else if (error instanceof ServerError) tittle = "El servidor no responde";
            else if (error instanceof NetworkError) tittle = "Error de conexión";
            else if (error instanceof ParseError) tittle = "Error interno (Parse Error)";
            else tittle = "Error";
            Log.e(tittle, message);
            CreateDialog.Message(activity, tittle, message, R.mipmap.ic_alert);
        } else {
            // Reached when the error message is null or empty.
            Log.e("Error", "Se ha producido un error desconocido");
            CreateDialog.Message(activity, "Error", "Verifique la conexión con el servidor", R.mipmap.ic_alert);
        }
    }
}
