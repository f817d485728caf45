/*
 * Verifies that the generated view bindings inflate their layouts with the views the app reads,
 * including views inside the fullscreen screen's included layouts. It also checks that binding a
 * view without a required child fails with a message naming the missing id.
 */
package com.telnolor.pricereaderv2.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachBindingInflatesItsLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        ActivityFullscreenBinding screen = ActivityFullscreenBinding.inflate(inflater);
        assertNotNull(screen.productLayout.recyclerView);
        assertNotNull(screen.customerLayout.loyaltyCardCode);
        assertNotNull(screen.emptyLayout.getRoot());
        // The splash logo must carry a drawable, not merely exist.
        assertNotNull(ContentSplashBinding.inflate(inflater).logo.getDrawable());
        assertNotNull(EdittextLayoutBinding.inflate(inflater).editText);
        assertNotNull(PasswordLayoutBinding.inflate(inflater).editText);
        assertNotNull(LayoutMessageBinding.inflate(inflater).message);
        assertNotNull(ListItemUnitBinding.inflate(inflater).unitPrice);
        assertNotNull(ProductLayoutBinding.inflate(inflater).productPrice);
        assertNotNull(CustomerLayoutBinding.inflate(inflater).availableBonus);
    }

    @Test
    public void aMissingViewIsNamedByItsId() {
        // An empty RelativeLayout holds none of the row's views. The message names unitName, so
        // that is the id the binding reports first.
        NullPointerException missing = assertThrows(NullPointerException.class,
                () -> ListItemUnitBinding.bind(new RelativeLayout(context)));
        assertEquals("Missing required view with ID: com.telnolor.pricereaderv2:id/unitName",
                missing.getMessage());
    }
}
