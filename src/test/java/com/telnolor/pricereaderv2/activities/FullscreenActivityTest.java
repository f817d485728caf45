/*
 * Runs the activity end to end against the stub server under Robolectric. Each test starts a real
 * FullscreenActivity and drives it through its dialogs, barcode field and menu. It then checks
 * what a user would see and what ended up in the device's database. Stored settings are written
 * through a plain activity before the screen starts, so onCreate finds them. Server answers arrive
 * asynchronously, so checks that depend on the server first wait for the adverts to load or a
 * layout to show.
 */
package com.telnolor.pricereaderv2.activities;

import static com.telnolor.pricereaderv2.TestApp.network;
import static com.telnolor.pricereaderv2.TestApp.scan;
import static com.telnolor.pricereaderv2.TestApp.visibleTexts;
import static com.telnolor.pricereaderv2.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnolor.pricereaderv2.R;
import com.telnolor.pricereaderv2.TestApp;
import com.telnolor.pricereaderv2.data_access.crud.DeviceSettingCrud;
import com.telnolor.pricereaderv2.data_access.crud.GlobalSettingsCrud;
import com.telnolor.pricereaderv2.utils.IpDialog;
import com.telnolor.pricereaderv2.utils.MessageDialog;
import com.telnolor.pricereaderv2.utils.PasswordDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;

/** On a kiosk's screen, a tablet's in landscape. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class FullscreenActivityTest {
    @Rule
    public final TestApp app = new TestApp();
    /**
     * A bare activity whose context lets the database helpers store an address or pass before the
     * screen under test starts.
     */
    private final Activity device = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void firstStartAsksForTheAddressThenLoadsTheServersData() {
        FullscreenActivity screen = start();
        // fragment idles the looper first, because the dialog is shown by a pending transaction.
        IpDialog ipDialog = fragment(screen, "ip");
        ipDialog.accept.performClick();
        // An empty address is refused with a message and the dialog stays open.
        assertShows(screen, "Digite una IP válida.");
        assertTrue(ipDialog.getDialog().isShowing());
        // Only with Wi-Fi connected does the accepted address go on to load the server's data.
        network(screen, ConnectivityManager.TYPE_WIFI, true);
        ipDialog.editText.setText(app.address());
        ipDialog.accept.performClick();
        waitFor(() -> FullscreenActivity.adverts != null);
        assertEquals(app.address(), GlobalSettingsCrud.getIp(screen));
        // 1234 is the pass from the stub server's settings; finding it in the device table shows
        // that loadServerData's callback ran.
        assertEquals("1234", DeviceSettingCrud.getDeviceSetting(screen).getPass());
    }

    @Test
    public void withoutWifiTheAddressIsStoredAndNoNetworkShows() {
        FullscreenActivity screen = start();
        IpDialog ipDialog = fragment(screen, "ip");
        ipDialog.editText.setText(app.address());
        ipDialog.accept.performClick();
        // Without a network, accept still stores the address, but a message dialog shows instead
        // of loading, so settings stays null.
        assertEquals("Red no disponible", this.<MessageDialog>fragment(screen, "dialog_message").title);
        assertEquals(app.address(), GlobalSettingsCrud.getIp(screen));
        assertNull(FullscreenActivity.settings);
    }

    @Test
    public void aStoredAddressLoadsThePassTheAdvertsOneAfterAnotherAndTheLogo() {
        app.storeAddress(device);
        FullscreenActivity screen = start();
        ShadowVideoView video = shadowOf((VideoView) screen.findViewById(R.id.videoView));
        // The first advert starts asynchronously, after the settings and the advert list have
        // arrived.
        waitFor(() -> video.getVideoURIString() != null);
        String adverts = "http://" + app.address() + "/PriceReaderApi/publicidad/";
        assertEquals(adverts + "oferta.mp4", video.getVideoURIString());
        // Firing the completion listener by hand ends each video; with two adverts, the third play
        // wraps back to the first.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(adverts + "temporada.mp4", video.getVideoURIString());
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(adverts + "oferta.mp4", video.getVideoURIString());
        assertEquals("1234", DeviceSettingCrud.getDeviceSetting(screen).getPass());
        ImageView logo = screen.findViewById(R.id.imgCompanyLogo);
        waitFor(() -> logo.getDrawable() instanceof BitmapDrawable);
        // The logo request sets no size limit, so the bitmap keeps the stub image's own width of
        // 160.
        assertEquals(160, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void anUnreachableServerShowsVolleysError() {
        app.storeAddress(device);
        // With the server stopped before start, the first request fails and the connection error
        // appears as a dialog.
        app.stopServer();
        start();
        waitFor(() -> "No hay conexión".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
    }

    @Test
    public void aProductShowsItsPriceDescriptionAndUnitsAndATappedUnitItsPrice() {
        FullscreenActivity screen = startLoaded();
        scan(screen, "7460001000011");
        waitFor(() -> screen.findViewById(R.id.productLayout).isShown());
        // The price 245.5 prints as $245.50 through price's two-decimal format.
        assertShows(screen, "Arroz Selecto 5 lb", "$245.50", "Arroz de grano largo en saco de 5 libras.");
        RecyclerView units = screen.findViewById(R.id.recyclerView);
        // This product's units flag is 1, so its two units are listed.
        assertEquals(2, units.getAdapter().getItemCount());
        // Tapping the second unit replaces the shown price with that unit's price.
        units.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertShows(screen, "$2,850.00");
    }

    @Test
    public void aUnitsBarcodeFindsItsProductWhoseHiddenPartsStayHiddenAndAnEmptyCodeSendsNothing() {
        FullscreenActivity screen = startLoaded();
        // This barcode belongs to one of a product's units, not to the product itself.
        scan(screen, "7460001000042");
        waitFor(() -> screen.findViewById(R.id.productLayout).isShown());
        assertShows(screen, "Aceite de soya 1 L", "$189.95");
        // This product's flags hide both the long description and the units list.
        assertEquals(View.GONE, screen.findViewById(R.id.productLongDescription).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerView).getVisibility());
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        // A blank code is trimmed to empty and sends no request, so the latest dialog must stay
        // the same one.
        scan(screen, "  ");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aLoyaltyCardShowsItsCustomersPoints() {
        FullscreenActivity screen = startLoaded();
        scan(screen, "9001000000017");
        waitFor(() -> screen.findViewById(R.id.customerLayout).isShown());
        // 1,250.5, 35 and 500 show the points format dropping trailing zeros.
        assertShows(screen, "9001000000017", "María Pérez", "1,250.5", "35", "500");
    }

    @Test
    public void anUnknownCodeShowsNotFoundAndTheServersMessage() {
        FullscreenActivity screen = startLoaded();
        scan(screen, "0000");
        // A code that is neither product nor card leaves the empty layout up and shows the
        // server's error message in a dialog.
        waitFor(() -> "La tarjeta 0000 no está registrada.".equals(
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertShows(screen, "Producto no encontrado");
    }

    @Test
    public void theMenuAsksForThePassThenStoresTheNewAddressAndLoadsAgain() throws IOException {
        // The stored address points where nothing listens, so the first load reaches no server.
        String oldAddress = deadAddress();
        GlobalSettingsCrud.setIp(device, oldAddress);
        // A stored pass makes the menu ask for it before the IP dialog opens.
        DeviceSettingCrud.setPass(device, "1234");
        FullscreenActivity screen = start();
        network(screen, ConnectivityManager.TYPE_WIFI, true);
        shadowOf(screen).clickMenuItem(R.id.action_ip);
        PasswordDialog passwordDialog = fragment(screen, "password");
        // Empty, then wrong, then right pass: each failure leaves the dialog open with its own
        // message.
        passwordDialog.accept.performClick();
        assertShows(screen, "Digite la contraseña.");
        passwordDialog.editText.setText("4321");
        passwordDialog.accept.performClick();
        assertShows(screen, "Contraseña incorrecta");
        passwordDialog.editText.setText("1234");
        passwordDialog.accept.performClick();
        IpDialog ipDialog = fragment(screen, "ip");
        // The IP dialog opens already filled with the stored address.
        assertEquals(oldAddress, ipDialog.editText.getText().toString());
        ipDialog.editText.setText(app.address());
        ipDialog.accept.performClick();
        waitFor(() -> FullscreenActivity.adverts != null);
        assertEquals(app.address(), GlobalSettingsCrud.getIp(screen));
    }

    @Test
    public void withNoPassStoredTheMenuOpensTheIpDialogAtOnce() throws IOException {
        // Only an address is stored, with no pass, so the menu skips the password dialog.
        GlobalSettingsCrud.setIp(device, deadAddress());
        FullscreenActivity screen = start();
        shadowOf(screen).clickMenuItem(R.id.action_ip);
        assertTrue(this.<IpDialog>fragment(screen, "ip").getDialog().isShowing());
        assertNull(screen.getFragmentManager().findFragmentByTag("password"));
    }

    private FullscreenActivity start() {
        // setup runs create, start and resume, so onCreate's check of the stored address has
        // already run.
        return Robolectric.buildActivity(FullscreenActivity.class).setup().get();
    }

    private FullscreenActivity startLoaded() {
        app.storeAddress(device);
        FullscreenActivity screen = start();
        // Waiting for the adverts ensures settings and the device's pass are loaded before a test
        // scans.
        waitFor(() -> FullscreenActivity.adverts != null);
        return screen;
    }

    @SuppressWarnings("unchecked")
    private <T extends DialogFragment> T fragment(Activity activity, String tag) {
        // Idling first runs pending fragment transactions; without it a dialog that was just shown
        // would not be found.
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getFragmentManager().findFragmentByTag(tag);
    }

    private static void assertShows(Activity activity, String... texts) {
        // Idling first lets dialogs and layout changes settle; each missing text fails with that
        // text as the message.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = visibleTexts(activity.getWindow().getDecorView());
        for (String text : texts) {
            assertTrue(text, shown.contains(text));
        }
    }

    /** An address of this machine where no server listens. */
    private static String deadAddress() throws IOException {
        // Binding port 0 gets a free port, and closing the socket leaves it with no listener, so
        // connections to it fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "localhost:" + socket.getLocalPort();
        }
    }
}
