/*
 * Static helpers check network state through Android's ConnectivityManager and WifiManager, report
 * results by log, toast or a message dialog, and look up or probe IP addresses. isConnected writes
 * the shared static fields connectivityManager, networkInfo and isWifi, so those hold the values
 * from its latest call. checkWifiState is the only helper here that opens a dialog, through
 * CreateDialog.create, which shows nothing if a dialog tagged dialog_message is already open.
 */
package com.telnolor.pricereaderv2.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class Connection {

    public static NetworkInfo[] networkInfo;
    public static ConnectivityManager connectivityManager;
    public static String connection_dialog_title = "Red no disponible";
    public static String wifi_connection_false = "La red inalámbrica no está disponible. No es posible actualizar.";
    /**
     * Set by isConnected to whether the first connected network found is Wi-Fi; stays false until
     * that call finds one.
     */
    public static boolean isWifi = false;


    public static boolean checkWifiState(Activity activity) {
        //Detect whether wifi is connected or not.
        ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Requires an actual connection, not just availability; a Wi-Fi radio that is on but not
        // joined goes to the else branch.
        if (mWifi != null && mWifi.isConnected()) {
            WifiManager myWifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo myWifiInfo = myWifiManager.getConnectionInfo();
            int myIp = myWifiInfo.getIpAddress();
            System.out.println("WiFi address is " + Formatter.formatIpAddress(myIp));
            Log.e("WiFi address is ", Formatter.formatIpAddress(myIp));
            return true;
        } else {
            Log.e("Error: ", "No Network Available");
            CreateDialog.create(activity, connection_dialog_title, wifi_connection_false);
            return false;
        }
    }

    /**
     * Scans every network the system reports and returns true at the first in the CONNECTED state;
     * a null ConnectivityManager or no connected network gives false.
     */
    public static boolean isConnected(Activity activity) {
        connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else  {
            networkInfo = connectivityManager.getAllNetworkInfo();
            for (NetworkInfo network : networkInfo)  {
                if (network.getState() == NetworkInfo.State.CONNECTED)  {
                    // Recorded before returning, so isWifi reflects only the first connected
                    // network in the list; with mobile data listed first it stays false even if
                    // Wi-Fi is also up.
                    isWifi = network.getType() == ConnectivityManager.TYPE_WIFI;
                    return true;
                }
            }
        }
        return false;
    }


    public static boolean checkMobileNetwork(Activity activity) {
        //Detect whether Mobile Data Connection Available or not.
        ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Checks availability only, so mobile data that is possible but not yet connected still
        // shows the 3G toast.
        if (mMobile != null && mMobile.isAvailable()  ) {
            GetLocalIpAddress();
            Toast.makeText(activity,"3G Available",Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity,"No Network Available",Toast.LENGTH_LONG).show();
        }
        return false;
        }

    public static void checkAvailableConnection(Activity activity) {
        //Detect Network Available or Not.
        ConnectivityManager connMgr = (ConnectivityManager)  activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mMobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Wi-Fi takes priority: mobile data is checked only when Wi-Fi is absent or unavailable.
        if (mWifi != null && mWifi.isAvailable()) {
            WifiManager myWifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo myWifiInfo = myWifiManager.getConnectionInfo();
            int myIp = myWifiInfo.getIpAddress();
            System.out.println("WiFi address is " + Formatter.formatIpAddress(myIp));
        } else if (mMobile != null && mMobile.isAvailable()) {
            GetLocalIpAddress();
            Toast.makeText(activity,"3G Available",Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity,"No Network Available",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Walks every interface and address and returns the first non-loopback one as text, which may
     * be IPv4 or IPv6 depending on enumeration order; returns fixed messages on a socket error or
     * when none is found.
     */
    public static String GetLocalIpAddress() {
        //Get the Ip here.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddress = networkInterface.getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddress.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }

        } catch (SocketException ex) {
            return "ERROR Obtaining IP";
        }
        return "No IP Available";
    }

    public static  boolean isIpReachable(String host, int port) {
        // Try reaching address
        try {
            InetAddress address = InetAddress.getByName(host);
            // Resolves the host, then waits up to 6000 ms for isReachable; an unresolvable host
            // throws UnknownHostException, an IOException, and so gives false.
            return address.isReachable(6000);
        }

        // Catch Exception
        catch (IOException e) {
            Log.e("Exception: ", host + ":" + port);
            return false;
        }
    }
}
