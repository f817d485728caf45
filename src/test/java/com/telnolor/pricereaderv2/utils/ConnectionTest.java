package com.telnolor.pricereaderv2.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ConnectivityManager manager =
            (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

    @Test
    public void aConnectedWifiPassesAndIsReportedAsWifi() {
        network(true, false);
        assertTrue(Connection.checkWifiState(activity));
        assertTrue(Connection.isConnected(activity));
        assertTrue(Connection.isWifi);
    }

    @Test
    public void withoutWifiTheNoNetworkDialogShows() {
        network(false, false);
        assertFalse(Connection.checkWifiState(activity));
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
        if (!address.equals("No IP Available")) {
            assertFalse(InetAddress.getByName(address).isLoopbackAddress());
        }
        assertTrue(Connection.isIpReachable("localhost", 8080));
        assertFalse(Connection.isIpReachable("no-such-host.invalid", 8080));
    }

    private void network(boolean wifi, boolean mobile) {
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, wifi));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, mobile));
    }

    private static NetworkInfo info(int type, boolean up) {
        return ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, up, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }
}
