/*
 * A JUnit rule shared by the activity tests and KioskStart that also gives them static helpers to
 * drive the screen from outside. network fakes connectivity through Robolectric's connectivity
 * shadow. scan types a code and presses Enter. visibleTexts collects what a user would read, and
 * waitFor pumps the main looper until a condition holds or 15 seconds pass. Tests read the stub
 * server's address through address, or store it with storeAddress before starting the activity.
 */
package com.telnolor.pricereaderv2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telnolor.pricereaderv2.activities.FullscreenActivity;
import com.telnolor.pricereaderv2.data_access.api.AdvertApi;
import com.telnolor.pricereaderv2.data_access.api.ProductApi;
import com.telnolor.pricereaderv2.data_access.api.ResponseApi;
import com.telnolor.pricereaderv2.data_access.api.SettingsApi;
import com.telnolor.pricereaderv2.data_access.crud.DeviceSettingCrud;
import com.telnolor.pricereaderv2.data_access.crud.GlobalSettingsCrud;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import pricereaderapi.PriceReaderApiServer;

/**
 * Each test's start: the app's static state of an earlier test's activity is dropped, and the stub
 * server runs on a free port of this machine for the test's length.
 */
public class TestApp extends ExternalResource {
    private PriceReaderApiServer server;

    @Override
    protected void before() throws Throwable {
        // Clearing each api class's static apiUrl keeps one test's server address, whose port
        // differs, from reaching the next test.
        for (Class<?> api : new Class<?>[]{ProductApi.class, AdvertApi.class, ResponseApi.class, SettingsApi.class}) {
            ReflectionHelpers.setStaticField(api, "apiUrl", null);
        }
        // Robolectric gives each test a fresh application and database, so the cached database
        // managers must be dropped as well.
        ReflectionHelpers.setStaticField(GlobalSettingsCrud.class, "databaseManager", null);
        ReflectionHelpers.setStaticField(DeviceSettingCrud.class, "databaseManager", null);
        FullscreenActivity.settings = null;
        FullscreenActivity.response = null;
        FullscreenActivity.product = null;
        FullscreenActivity.adverts = null;
        // The stub serves its data files from stubs/server/data, relative to the working
        // directory.
        server = new PriceReaderApiServer(0, Paths.get("stubs/server/data"));
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** This machine's address of the stub server, as a user types it. */
    public String address() {
        return "localhost:" + server.getPort();
    }

    public void storeAddress(Activity activity) {
        GlobalSettingsCrud.setIp(activity, address());
    }

    public void stopServer() {
        server.stop();
    }

    /** Connects or drops the kiosk's network of that type (ConnectivityManager.TYPE_WIFI, ...). */
    public static void network(Activity activity, int type, boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the detailed state and the connected flag follow the argument, so every check of
        // this network info gets the same answer.
        shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, connected, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /** A scanner's code into the barcode field, ended with Enter. */
    public static void scan(Activity activity, String code) {
        EditText barcode = activity.findViewById(R.id.barcodeEditText);
        barcode.setText(code);
        // Down and then up, as a hardware scanner sends it; the activity's listener ignores the
        // down half and checks the code on the up half.
        barcode.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        barcode.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** The texts that a user sees in the view and below it. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown needs the view and all its ancestors to be visible and attached, so texts inside
        // gone layouts are skipped, as are empty texts.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Walks depth first, so texts come out in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Runs the main looper, where Volley answers, until done holds. */
    public static void waitFor(BooleanSupplier done) {
        // A 15-second limit makes a condition that is never met fail with "timed out" instead of
        // hanging.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle runs every message posted so far; the short sleep lets Volley's network threads
            // post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) {
                throw new AssertionError(ex);
            }
        }
    }
}
