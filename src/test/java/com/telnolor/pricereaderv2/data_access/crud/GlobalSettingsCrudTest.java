/*
 * Checks that GlobalSettingsCrud keeps a single server address. Each setIp overwrites the previous
 * value, and an empty string is refused with a toast while the earlier address stays readable.
 */
package com.telnolor.pricereaderv2.data_access.crud;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.telnolor.pricereaderv2.TestApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GlobalSettingsCrudTest {
    @Rule
    public final TestApp app = new TestApp();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theLastStoredAddressIsReadBack() {
        GlobalSettingsCrud.setIp(activity, "shop-server:8080");
        GlobalSettingsCrud.setIp(activity, "kiosk-server:9090");
        assertEquals("kiosk-server:9090", GlobalSettingsCrud.getIp(activity));
    }

    @Test
    public void anEmptyAddressIsRefusedWithAToast() {
        GlobalSettingsCrud.setIp(activity, "shop-server:8080");
        // An empty address must neither overwrite nor clear the stored one; the toast is the only
        // sign of the refusal.
        GlobalSettingsCrud.setIp(activity, "");
        assertEquals("Digite una IP valida.", ShadowToast.getTextOfLatestToast());
        assertEquals("shop-server:8080", GlobalSettingsCrud.getIp(activity));
    }
}
