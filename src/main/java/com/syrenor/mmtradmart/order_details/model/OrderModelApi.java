/*
 * Holds one order record as text, read from JSON keys named like the fields.
 */
package com.syrenor.mmtradmart.order_details.model;

/**
 * An order's shipping address, date and amount, as order_details.php sends them.
 */
public class OrderModelApi {

    private String address;
    private String city;
    private String state;
    private String pincode;
    /**
     * Kept as sent, with no date parsing here.
     */
    private String cdate;
    private String amount;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPincode() {
        return pincode;
    }

    public String getCdate() {
        return cdate;
    }

    public String getAmount() {
        return amount;
    }
}
