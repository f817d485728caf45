package com.telnolor.pricereaderv2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.telnolor.pricereaderv2.activities.FullscreenActivity;
import com.telnolor.pricereaderv2.data_access.api.AdvertApi;
import com.telnolor.pricereaderv2.data_access.api.ProductApi;
import com.telnolor.pricereaderv2.data_access.api.ResponseApi;
import com.telnolor.pricereaderv2.data_access.api.SettingsApi;
import com.telnolor.pricereaderv2.data_access.crud.DeviceSettingCrud;
import com.telnolor.pricereaderv2.data_access.crud.GlobalSettingsCrud;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Paths;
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
        for (Class<?> api : new Class<?>[]{ProductApi.class, AdvertApi.class, ResponseApi.class, SettingsApi.class}) {
            ReflectionHelpers.setStaticField(api, "apiUrl", null);
        }
        ReflectionHelpers.setStaticField(GlobalSettingsCrud.class, "databaseManager", null);
        ReflectionHelpers.setStaticField(DeviceSettingCrud.class, "databaseManager", null);
        FullscreenActivity.settings = null;
        FullscreenActivity.response = null;
        FullscreenActivity.product = null;
        FullscreenActivity.adverts = null;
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

    /** Runs the main looper, where Volley answers, until done holds. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) {
                throw new AssertionError(ex);
            }
        }
    }
}
