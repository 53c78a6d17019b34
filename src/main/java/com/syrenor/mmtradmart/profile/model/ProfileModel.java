/*
 * Holds eight profile fields as text, set once through the constructor and only read afterwards.
 */
package com.syrenor.mmtradmart.profile.model;

/**
 * A member's profile, as profile.php sends it and edit_profile.php takes it.
 */
public class ProfileModel {

    private String name;
    private String mobile;
    private String address;
    private String city;
    private String state;
    private String pincode;
    private String email;
    private String dob;

    /**
     * Arguments follow field order: name, mobile, the four address parts, then email and dob. All
     * are strings, so a swapped pair still compiles and callers must keep this order.
     */
    public ProfileModel(String name, String mobile, String address, String city, String state, String pincode, String email, String dob) {
        this.name = name;
        this.mobile = mobile;
        this.address = address;
        this.city = city;
        this.state = state;
        this.pincode = pincode;
        this.email = email;
        this.dob = dob;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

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

    public String getEmail() {
        return email;
    }

    public String getDob() {
        return dob;
    }
}
