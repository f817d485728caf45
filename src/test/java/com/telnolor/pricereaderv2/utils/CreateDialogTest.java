/*
 * Covers the CreateDialog helpers. Message shows a titled AlertDialog, and YesNo runs its function
 * on the positive "SI" button but not on the negative one. CustomYesNo inflates a layout, runs a
 * binding callback that reaches the view through CreateDialog.getView, and runs its function on
 * the positive button. create shows a MessageDialog fragment tagged "dialog_message" that a second
 * call does not replace. The runs counter records how often the passed functions fired.
 */
package com.telnolor.pricereaderv2.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.telnolor.pricereaderv2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class CreateDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AtomicInteger runs = new AtomicInteger();

    @Test
    public void messageShowsItsTitleAndText() {
        CreateDialog.Message(activity, "Aviso", "Sin servidor", R.mipmap.ic_alert);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Aviso", shadowOf(dialog).getTitle().toString());
        assertEquals("Sin servidor", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void yesNoRunsTheFunctionOnSiOnly() {
        CreateDialog.YesNo(activity, "Salir", "¿Salir?", R.mipmap.ic_alert, runs::incrementAndGet);
        click(DialogInterface.BUTTON_NEGATIVE);
        // The negative button dismisses without calling the function, so the counter stays at 0
        // and a second dialog is needed for the positive case.
        assertEquals(0, runs.get());
        CreateDialog.YesNo(activity, "Salir", "¿Salir?", R.mipmap.ic_alert, runs::incrementAndGet);
        assertEquals("SI", ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, runs.get());
    }

    @Test
    public void customYesNoShowsTheLayoutLinksItAndRunsTheFunctionOnAceptar() {
        // The binding callback writes into the inflated layout's message view through
        // CreateDialog.getView(), and it has done so by the time the dialog is inspected.
        CreateDialog.CustomYesNo(activity, R.layout.layout_message, "Mensaje", R.mipmap.ic_alert,
                () -> ((TextView) CreateDialog.getView().findViewById(R.id.message)).setText("enlazado"),
                runs::incrementAndGet);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("enlazado", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // The positive button runs the function once and also dismisses the dialog.
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, runs.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void onlyOneMessageDialogShowsAtATime() {
        CreateDialog.create(activity, "Red no disponible", "primero");
        shadowOf(Looper.getMainLooper()).idle();
        CreateDialog.create(activity, "Otro", "segundo");
        // While a message dialog is already showing, a second create leaves the first in place, so
        // the fragment still shows "primero".
        shadowOf(Looper.getMainLooper()).idle();
        MessageDialog dialog = (MessageDialog) activity.getFragmentManager().findFragmentByTag("dialog_message");
        assertEquals("primero", ((TextView) dialog.view.findViewById(R.id.message)).getText().toString());
    }

    /**
     * Each click is followed by idling the main looper, so the button handler and the dismissal
     * finish before the counter is read.
     */
    private void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
