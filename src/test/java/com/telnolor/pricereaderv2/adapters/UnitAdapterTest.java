/*
 * Checks that UnitAdapter shows each Unit row with its name, pack factor and formatted price, and
 * that its filter narrows the list by name and restores it on an empty query. A real activity
 * supplies the context for the holder's parent view, and the unit helper builds Units with only
 * name, factor and price set.
 */
package com.telnolor.pricereaderv2.adapters;

import static com.telnolor.pricereaderv2.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.telnolor.pricereaderv2.models.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UnitAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The row listener does nothing because these tests only read what the rows show.
     */
    private final UnitAdapter adapter = new UnitAdapter(unit -> { });

    @Test
    public void rowsShowNameFactorAndPrice() {
        adapter.set(new ArrayList<>(Arrays.asList(unit("Unidad", 1, 245.5), unit("Fardo", 12, 2850))));
        // A factor of 1 leaves the name bare, while 12 appends "[12]". Prices get a dollar sign, a
        // thousands separator and two decimals, so 2850 becomes $2,850.00.
        UnitAdapter.ViewHolder single = bind(0);
        assertEquals("Unidad", single.unitName.getText().toString());
        assertEquals("$245.50", single.unitPrice.getText().toString());
        UnitAdapter.ViewHolder pack = bind(1);
        assertEquals("Fardo [12]", pack.unitName.getText().toString());
        assertEquals("$2,850.00", pack.unitPrice.getText().toString());
    }

    @Test
    public void theFilterKeepsTheUnitsWhoseNameHoldsTheText() {
        adapter.set(new ArrayList<>(Arrays.asList(unit("Unidad", 1, 245.5), unit("Fardo", 12, 2850), unit("Media fardo", 6, 1450))));
        // Android filters work off the calling thread and publish their results later, so the
        // count is awaited instead of being asserted at once. "FARDO" matches both "Fardo" and
        // "Media fardo", which shows the match ignores case, finds substrings and keeps input
        // order.
        adapter.getFilter().filter("FARDO");
        waitFor(() -> adapter.getItemCount() == 2);
        assertEquals("Media fardo", adapter.get(1).getUnit_name());
        adapter.getFilter().filter("");
        waitFor(() -> adapter.getItemCount() == 3);
    }

    private UnitAdapter.ViewHolder bind(int position) {
        UnitAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static Unit unit(String name, double factor, double price) {
        Unit unit = new Unit();
        unit.setUnit_name(name);
        unit.setFactor(factor);
        unit.setPrice_to_use(price);
        return unit;
    }
}
