/*
 * Exercises Connection's network checks against connectivity states set through TestApp.network
 * for Wi-Fi and mobile. A connected Wi-Fi passes and sets the static isWifi flag, and a missing
 * Wi-Fi brings up the "Red no disponible" message dialog. The mobile check returns false even when
 * mobile is up, and toasts name the network that was found. The local IP lookup and host
 * reachability are checked as well.
 */
package com.telnolor.pricereaderv2.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.telnolor.pricereaderv2.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aConnectedWifiPassesAndIsReportedAsWifi() {
        network(true, false);
        assertTrue(Connection.checkWifiState(activity));
        assertTrue(Connection.isConnected(activity));
        // isWifi is a static flag, read right after isConnected to reflect the network just seen:
        // true here, and false with mobile in the third test.
        assertTrue(Connection.isWifi);
    }

    @Test
    public void withoutWifiTheNoNetworkDialogShows() {
        network(false, false);
        assertFalse(Connection.checkWifiState(activity));
        // The message dialog is a fragment, and a fragment transaction only takes effect once the
        // main looper runs its pending work.
        shadowOf(Looper.getMainLooper()).idle();
        MessageDialog dialog = (MessageDialog) activity.getFragmentManager().findFragmentByTag("dialog_message");
        assertEquals("Red no disponible", dialog.title);
        assertFalse(Connection.isConnected(activity));
    }

    @Test
    public void theMobileCheckIsAlwaysFalseAndTheToastsTellTheNetwork() {
        network(false, true);
        assertFalse(Connection.checkMobileNetwork(activity));
        assertEquals("3G Available", ShadowToast.getTextOfLatestToast());
        assertTrue(Connection.isConnected(activity));
        assertFalse(Connection.isWifi);
        network(false, false);
        Connection.checkAvailableConnection(activity);
        assertEquals("No Network Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLocalAddressIsNoLoopbackAndThisMachineIsReachable() throws Exception {
        String address = Connection.GetLocalIpAddress();
        // When the machine has no usable address, GetLocalIpAddress returns "No IP Available", so
        // the loopback check runs only when a real address comes back.
        if (!address.equals("No IP Available")) {
            assertFalse(InetAddress.getByName(address).isLoopbackAddress());
        }
        // This check needs a listener on localhost port 8080 while the test runs. The .invalid
        // top-level domain is reserved and never resolves, so the second check has to fail.
        assertTrue(Connection.isIpReachable("localhost", 8080));
        assertFalse(Connection.isIpReachable("no-such-host.invalid", 8080));
    }

    private void network(boolean wifi, boolean mobile) {
        TestApp.network(activity, ConnectivityManager.TYPE_WIFI, wifi);
        TestApp.network(activity, ConnectivityManager.TYPE_MOBILE, mobile);
    }
}
