/*
 * Sets out the three asynchronous cart-detail requests. Each request reports back through
 * onAddressListener, which covers one success callback per request and two shared error callbacks.
 */
package com.syrenor.mmtradmart.cart_detail.intractor;

import com.syrenor.mmtradmart.cart_detail.model.ShippAdressModel;

import java.util.ArrayList;

import org.json.JSONArray;

public interface CDIntrector {

    void fetchAddress(String userID, onAddressListener listener);

    void setAddress(String userId, String address, String city, String state, String pincode, onAddressListener listener);

    void makePayment(String userId, String address, String area, String city, String state, String pincode, String amount, JSONArray orderItems, onAddressListener listener);

    /**
     * onFailure covers requests that never completed, and somethingWentWrong covers replies that
     * were rejected.
     */
    interface onAddressListener {

        void onSuccessAddressFetch(ArrayList<ShippAdressModel> list);

        void onSuccessEditAddress();

        void onSuccessPayment(String orderId);

        void onFailure();

        void somethingWentWrong();

    }
}
