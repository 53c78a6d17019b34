/*
 * The actions a cart-detail screen can ask for. Each call starts an asynchronous request.
 */
package com.syrenor.mmtradmart.cart_detail.presenter;

import org.json.JSONArray;

public interface CDPresenter {

    void fetchAddress(String userID);

    void setAddress(String userId, String address, String city, String state, String pincode);

    void makePayment(String userId, String address, String area, String city, String state, String pincode, String amount, JSONArray orderItems);

}
