/*
 * Exercises ProductApi.GetProductByReference against the address that app.storeAddress records.
 * The method shows a wait dialog, and on an answer it puts the product in
 * FullscreenActivity.product and runs the callback. A null answer must instead raise an error
 * dialog and skip the callback. The wait dialog's negative button must cancel the pending request,
 * which ProductApi keeps in its static getProduct field.
 */
package com.telnolor.pricereaderv2.data_access.api;

import static com.telnolor.pricereaderv2.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.android.volley.Request;
import com.telnolor.pricereaderv2.TestApp;
import com.telnolor.pricereaderv2.activities.FullscreenActivity;
import com.telnolor.pricereaderv2.data_access.crud.GlobalSettingsCrud;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class ProductApiTest {
    @Rule
    public final TestApp app = new TestApp();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AtomicBoolean ran = new AtomicBoolean();

    @Test
    public void byReferenceHandsOnTheProductAndRunsTheCallback() {
        app.storeAddress(activity);
        ProductApi.GetProductByReference(activity, "1001", () -> ran.set(true));
        // Read right after the call, the latest dialog is the wait dialog. The test checks that it
        // is dismissed once the callback has run.
        AlertDialog wait = ShadowAlertDialog.getLatestAlertDialog();
        waitFor(ran::get);
        assertEquals("Arroz Selecto 5 lb", FullscreenActivity.product.getProduct_name());
        // Index 1 is the second unit, so the answer's units list has to reach the model intact
        // down to that unit's barcode.
        assertEquals("7460001000028", FullscreenActivity.product.getUnits().get(1).getUnit_barcode());
        assertFalse(wait.isShowing());
    }

    @Test
    public void aNullAnswerShowsTheProductSyncError() {
        app.storeAddress(activity);
        AlertDialog wait = startAndGetWaitDialog("9999");
        // The error appears as a new AlertDialog, so the answer has arrived once the latest dialog
        // is no longer the wait dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != wait);
        assertEquals("Error al buscar el producto",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(ran.get());
        assertNull(FullscreenActivity.product);
    }

    @Test
    public void theWaitDialogsCancelButtonCancelsTheRequest() throws IOException {
        // A bound ServerSocket that never accepts lets the connection open while no HTTP answer
        // ever comes. This keeps the request pending long enough to be cancelled.
        try (ServerSocket silent = new ServerSocket(0)) {
            GlobalSettingsCrud.setIp(activity, "localhost:" + silent.getLocalPort());
            AlertDialog wait = startAndGetWaitDialog("1001");
            wait.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Idling the main looper lets the click handler and the dismissal finish before the
            // checks.
            shadowOf(Looper.getMainLooper()).idle();
            // The pending request is read through reflection from ProductApi's static field named
            // getProduct.
            Request<?> request = ReflectionHelpers.getStaticField(ProductApi.class, "getProduct");
            assertTrue(request.isCanceled());
            assertFalse(wait.isShowing());
        }
    }

    private AlertDialog startAndGetWaitDialog(String reference) {
        ProductApi.GetProductByReference(activity, reference, () -> ran.set(true));
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
