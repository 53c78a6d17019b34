package com.syrenor.mmtradmart.sign_in.model;

/**
 * The signed-in member's email and mobile, from login.php's feed.
 */
public class LoginModel {

    private String email;
    private String mobile;

    public LoginModel(String email, String mobile) {
        this.email = email;
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }
}
