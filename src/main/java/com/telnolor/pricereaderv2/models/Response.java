/*
 * A read-only holder: the class has no setters, so its values come from whatever fills the fields
 * by name, and until then the numbers read 0 and the strings null.
 */
package com.telnolor.pricereaderv2.models;

/**
 * The server's answer for a loyalty card (response/{code}): error 0 with the customer's points, or
 * error 1 with error_message.
 */
public class Response {
    private int error;
    private String error_message;
    private String loyalty_card_code;
    private String customer_name;
    /**
     * The points are doubles, so fractional values such as 1250.5 are kept.
     */
    private double accumulated_points;
    private double generated_points;
    private double available_bonus;


    public Response() {
    }

    public int getError() {
        return error;
    }

    public String getError_message() {
        return error_message;
    }

    public String getLoyalty_card_code() {
        return loyalty_card_code;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public double getAccumulated_points() {
        return accumulated_points;
    }

    public double getGenerated_points() {
        return generated_points;
    }

    public double getAvailable_bonus() {
        return available_bonus;
    }
}
