/*
 * Checks that VolleyErrorMsg.onErrorResponse shows an AlertDialog whose title depends on the
 * Volley error subclass. Its message is the caller's prefix, a colon and the error message. An
 * error with a null message instead gets the generic "Error" title and a fixed hint to check the
 * server connection.
 */
package com.telnolor.pricereaderv2.volley;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class VolleyErrorMsgTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final IOException cause = new IOException("sin respuesta");

    @Test
    public void eachKindOfErrorGetsItsTitle() {
        // TimeoutError and ServerError are subclassed only to give them a message. Their
        // no-argument forms carry none and would take the null-message path.
        assertTitle("Tiempo de espera agotado", new TimeoutError() {
            @Override
            public String getMessage() {
                return "sin respuesta";
            }
        });
        // In Volley, NoConnectionError extends NetworkError, yet it must get its own title,
        // distinct from "Error de conexión" below.
        assertTitle("No hay conexión", new NoConnectionError(cause));
        assertTitle("Autenticación fallida", new AuthFailureError("sin respuesta"));
        assertTitle("El servidor no responde", new ServerError() {
            @Override
            public String getMessage() {
                return "sin respuesta";
            }
        });
        assertTitle("Error de conexión", new NetworkError(cause));
        assertTitle("Error interno (Parse Error)", new ParseError(cause));
        assertTitle("Error", new VolleyError("sin respuesta"));
        // With an empty prefix, the message is the error text alone, with no leading colon.
        VolleyErrorMsg.onErrorResponse(new VolleyError("sin respuesta"), activity, "");
        assertEquals("sin respuesta", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void anErrorWithoutMessageGetsTheGenericOne() {
        // A no-argument TimeoutError has a null message, and that case takes precedence over the
        // subclass title, so it shows "Error" rather than "Tiempo de espera agotado".
        VolleyErrorMsg.onErrorResponse(new TimeoutError(), activity, "Productos");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error", shadowOf(dialog).getTitle().toString());
        assertEquals("Verifique la conexión con el servidor", shadowOf(dialog).getMessage().toString());
    }

    private void assertTitle(String title, VolleyError error) {
        VolleyErrorMsg.onErrorResponse(error, activity, "Productos");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals("Productos: " + error.getMessage(), shadowOf(dialog).getMessage().toString());
    }
}
