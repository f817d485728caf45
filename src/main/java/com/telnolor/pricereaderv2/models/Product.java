/*
 * Describes a catalog product with its four price tiers, the price picked for use, stock, cost,
 * department codes and a list of sales units, and lets it travel between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in exactly that order. Any field added, removed or
 * retyped must change both methods together. The nested units are written and read as Unit
 * parcelables, so Unit's own write and read order must also stay in step.
 */
package com.telnolor.pricereaderv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Product implements Parcelable {
    private String product_reference;
    private String company_id;
    private String product_name;
    private String product_brand;
    private String product_unit;
    private String product_barcode;
    private double product_packaging;
    private double product_price_one;
    private double product_price_two;
    private double product_price_four;
    private double product_price_three;
    private double price_to_use;
    private String department_code;
    private String sub_department_code;
    private String itbis;
    private int unit_id;
    private double last_cost;
    private double stock;
    private int show_units;
    private String long_description;
    private int show_long_description;
    /**
     * Sales units for this product; null until setUnits is called on a default-built object, but
     * never null after a parcel round trip.
     */
    private ArrayList<Unit> units;


    public Product(){ }

    /**
     * Each read must match the type and position of its write in writeToParcel; reading a double
     * where a string was written, or swapping two reads, shifts every later field.
     */
    protected Product(Parcel in) {
        company_id = in.readString();
        product_reference = in.readString();
        product_name = in.readString();
        product_brand = in.readString();
        product_unit = in.readString();
        product_barcode = in.readString();
        product_packaging = in.readDouble();
        product_price_one = in.readDouble();
        product_price_two = in.readDouble();
        // Three is read before four to mirror writeToParcel; the order the fields are declared in
        // has no effect on the parcel.
        product_price_three = in.readDouble();
        product_price_four = in.readDouble();
        price_to_use = in.readDouble();
        department_code = in.readString();
        sub_department_code = in.readString();
        itbis = in.readString();
        unit_id = in.readInt();
        last_cost = in.readDouble();
        stock = in.readDouble();
        show_units = in.readInt();
        show_long_description = in.readInt();
        long_description = in.readString();
        // readList adds into the given list, so it must exist first
        units = new ArrayList<>();
        // The Unit class loader lets the parcel find Unit.CREATOR for each element; a list written
        // as null comes back here as an empty list, since its negative length adds nothing.
        in.readList(units, Unit.class.getClassLoader());
    }

    /**
     * Required by Parcelable: the framework calls it to rebuild a Product from a parcel, or to
     * allocate a Product array of the given size whose slots start null.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_reference() {
        return product_reference;
    }

    public void setProduct_reference(String product_reference) {
        this.product_reference = product_reference;
    }

    public String getProduct_brand() {
        return product_brand;
    }

    public void setProduct_brand(String product_brand) {
        this.product_brand = product_brand;
    }

    public String getProduct_unit() {
        return product_unit;
    }

    public void setProduct_unit(String product_unit) {
        this.product_unit = product_unit;
    }

    public String getProduct_barcode() {
        return product_barcode;
    }

    public void setProduct_barcode(String product_barcode) {
        this.product_barcode = product_barcode;
    }

    public double getProduct_packaging() {
        return product_packaging;
    }

    public void setProduct_packaging(double product_packaging) {
        this.product_packaging = product_packaging;
    }

    public double getProduct_price_one() {
        return product_price_one;
    }

    public void setProduct_price_one(double product_price_one) {
        this.product_price_one = product_price_one;
    }

    public double getProduct_price_two() {
        return product_price_two;
    }

    public void setProduct_price_two(double product_price_two) {
        this.product_price_two = product_price_two;
    }

    public double getProduct_price_four() {
        return product_price_four;
    }

    public void setProduct_price_four(double product_price_four) {
        this.product_price_four = product_price_four;
    }

    public double getProduct_price_three() {
        return product_price_three;
    }

    public void setProduct_price_three(double product_price_three) {
        this.product_price_three = product_price_three;
    }

    /**
     * Holds whichever price value a caller chooses to apply; nothing here ties it to the four tier
     * fields, so it must be set separately.
     */
    public double getPrice_to_use() {
        return price_to_use;
    }

    public void setPrice_to_use(double price_to_use) {
        this.price_to_use = price_to_use;
    }

    public String getDepartment_code() {
        return department_code;
    }

    public void setDepartment_code(String department_code) {
        this.department_code = department_code;
    }

    public String getSub_department_code() {
        return sub_department_code;
    }

    public void setSub_department_code(String sub_department_code) {
        this.sub_department_code = sub_department_code;
    }

    public String getItbis() {
        return itbis;
    }

    public void setItbis(String itbis) {
        this.itbis = itbis;
    }

    public int getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    public double getLast_cost() {
        return last_cost;
    }

    public void setLast_cost(double last_cost) {
        this.last_cost = last_cost;
    }

    public double getStock() {
        return stock;
    }

    public void setStock(double stock) {
        this.stock = stock;
    }

    public int getShow_units() {
        return show_units;
    }

    public void setShow_units(int show_units) {
        this.show_units = show_units;
    }

    public int getShow_long_description() {
        return show_long_description;
    }

    public void setShow_long_description(int show_long_description) {
        this.show_long_description = show_long_description;
    }

    public String getLong_description() {
        return long_description;
    }

    public void setLong_description(String long_description) {
        this.long_description = long_description;
    }

    public ArrayList<Unit> getUnits() {
        return units;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show up in
     * this product and in what writeToParcel writes.
     */
    public void setUnits(ArrayList<Unit> units) {
        this.units = units;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the written fields.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(company_id);
        dest.writeString(product_reference);
        dest.writeString(product_name);
        dest.writeString(product_brand);
        dest.writeString(product_unit);
        dest.writeString(product_barcode);
        dest.writeDouble(product_packaging);
        dest.writeDouble(product_price_one);
        dest.writeDouble(product_price_two);
        dest.writeDouble(product_price_three);
        dest.writeDouble(product_price_four);
        dest.writeDouble(price_to_use);
        dest.writeString(department_code);
        dest.writeString(sub_department_code);
        dest.writeString(itbis);
        dest.writeInt(unit_id);
        dest.writeDouble(last_cost);
        dest.writeDouble(stock);
        dest.writeInt(show_units);
        dest.writeInt(show_long_description);
        dest.writeString(long_description);
        // Each Unit is written through its own writeToParcel; a null list is written as a length
        // of -1.
        dest.writeList(units);
    }
}
