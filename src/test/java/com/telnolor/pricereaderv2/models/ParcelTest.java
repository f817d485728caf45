/*
 * Checks that a Product, together with its list of Units, survives writeToParcel and
 * Product.CREATOR, and that an empty Product comes back with an empty, non-null units list.
 * roundTrip is the generic write, rewind and read helper used for both cases.
 */
package com.telnolor.pricereaderv2.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    @Test
    public void productAndItsUnitsSurviveAParcel() {
        Unit unit = new Unit();
        unit.setCompany_id("01");
        unit.setProduct_reference("1001");
        unit.setUnit_name("Fardo");
        unit.setUnit_barcode("7460001000028");
        unit.setFactor(12);
        unit.setPrice(2850);
        unit.setPrice_four(2700);
        unit.setPrice_to_use(2850);
        unit.setUnit_id(2);
        Product product = new Product();
        product.setCompany_id("01");
        product.setProduct_reference("1001");
        product.setProduct_name("Arroz Selecto 5 lb");
        product.setProduct_price_three(230);
        product.setProduct_price_four(220);
        product.setPrice_to_use(245.5);
        product.setShow_units(1);
        product.setShow_long_description(1);
        product.setLong_description("Saco de 5 libras.");
        product.setUnits(new ArrayList<>());
        product.getUnits().add(unit);

        Product copy = roundTrip(product, Product.CREATOR);
        assertEquals("01", copy.getCompany_id());
        assertEquals("1001", copy.getProduct_reference());
        assertEquals(230, copy.getProduct_price_three(), 0);
        assertEquals(220, copy.getProduct_price_four(), 0);
        assertEquals(1, copy.getShow_long_description());
        assertEquals("Saco de 5 libras.", copy.getLong_description());
        Unit unitCopy = copy.getUnits().get(0);
        assertEquals("7460001000028", unitCopy.getUnit_barcode());
        // A delta of 0 demands exact doubles. Whole values such as 2700 pass through a parcel
        // unchanged, so exact comparison holds.
        assertEquals(2850, unitCopy.getPrice());
        assertEquals(2700, unitCopy.getPrice_four(), 0);
        assertEquals(2, unitCopy.getUnit_id());

        // A Product built with no units must read back an empty list rather than null.
        assertTrue(roundTrip(new Product(), Product.CREATOR).getUnits().isEmpty());
    }

    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // The read has to start from position 0. Without the rewind, createFromParcel would begin
        // at the end of the written data.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // The parcel is recycled only after the copy has been built from it.
        parcel.recycle();
        return copy;
    }
}
