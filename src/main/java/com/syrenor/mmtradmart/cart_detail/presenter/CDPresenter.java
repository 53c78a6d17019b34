package com.syrenor.mmtradmart.cart_detail.presenter;

import org.json.JSONArray;

/**
 * Actions the cart detail screen triggers; results come back through CartDetailsView.
 */
public interface CDPresenter {

    void fetchAddress(String userID);

    void setAddress(String userId, String name, String mobileNumber, String address, String pincode);

    void makePayment(String userId, String amount, String address_id, String troger, String used_coupon_code, String shipping, String hashh, JSONArray jsonArray);

}
