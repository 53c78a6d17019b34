/*
 * Holds one shipping address as four text fields read from JSON keys of the same names; checkout
 * copies only the first entry into its form.
 */
package com.syrenor.mmtradmart.cart_detail.model;

/**
 * A member's shipping address, as shipping_add.php sends it.
 */
public class ShippAdressModel {

    private String address;
    private String city;
    private String state;
    private String pincode;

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
}
