/*
 * A sales unit of a product, with its barcode, a factor, four price tiers and the price chosen for
 * use, carried inside Product.units as a Parcelable. writeToParcel and the Parcel constructor must
 * list the same fields in the same order and types, because the parcel stores only raw values with
 * no names.
 */
package com.telnolor.pricereaderv2.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Unit implements Parcelable {
    private String product_reference;
    private String unit_name;
    private String unit_barcode;
    private String company_id;
    private double factor;
    /**
     * Unlike the other price fields this is an int, so it is written with writeInt and read with
     * readInt; changing its type means changing both calls.
     */
    private int price;
    private double price_one;
    private double price_two;
    private double price_three;
    private double price_four;
    private double price_to_use;
    private int unit_id;


    /**
     * Leaves strings null and numbers zero until setters fill them.
     */
    public Unit() {

    }

    /**
     * Reads back in writeToParcel's order, starting with company_id before product_reference;
     * swapping these two reads would give each field the other's string without any error.
     */
    protected Unit(Parcel in) {
        company_id = in.readString();
        product_reference = in.readString();
        unit_name = in.readString();
        unit_barcode = in.readString();
        factor = in.readDouble();
        price = in.readInt();
        price_one = in.readDouble();
        price_two = in.readDouble();
        price_three = in.readDouble();
        price_four = in.readDouble();
        price_to_use = in.readDouble();
        unit_id = in.readInt();
    }

    /**
     * Found through the class loader Product passes to readList, and called once per element to
     * rebuild each Unit.
     */
    public static final Creator<Unit> CREATOR = new Creator<Unit>() {
        @Override
        public Unit createFromParcel(Parcel in) {
            return new Unit(in);
        }

        @Override
        public Unit[] newArray(int size) {
            return new Unit[size];
        }
    };

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getProduct_reference() {
        return product_reference;
    }

    public void setProduct_reference(String product_reference) {
        this.product_reference = product_reference;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getUnit_barcode() {
        return unit_barcode;
    }

    public void setUnit_barcode(String unit_barcode) {
        this.unit_barcode = unit_barcode;
    }

    public int getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    public double getFactor() {
        return factor;
    }

    public void setFactor(double factor) {
        this.factor = factor;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public double getPrice_one() {
        return price_one;
    }

    public void setPrice_one(double price_one) {
        this.price_one = price_one;
    }

    public double getPrice_two() {
        return price_two;
    }

    public void setPrice_two(double price_two) {
        this.price_two = price_two;
    }

    public double getPrice_three() {
        return price_three;
    }

    public void setPrice_three(double price_three) {
        this.price_three = price_three;
    }

    public double getPrice_four() {
        return price_four;
    }

    public void setPrice_four(double price_four) {
        this.price_four = price_four;
    }

    public double getPrice_to_use() {
        return price_to_use;
    }

    public void setPrice_to_use(double price_to_use) {
        this.price_to_use = price_to_use;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here defines the parcel layout: four strings, factor, the int price, five
        // doubles, then unit_id.
        dest.writeString(company_id);
        dest.writeString(product_reference);
        dest.writeString(unit_name);
        dest.writeString(unit_barcode);
        dest.writeDouble(factor);
        dest.writeInt(price);
        dest.writeDouble(price_one);
        dest.writeDouble(price_two);
        dest.writeDouble(price_three);
        dest.writeDouble(price_four);
        dest.writeDouble(price_to_use);
        dest.writeInt(unit_id);
    }
}
