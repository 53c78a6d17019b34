package com.syrenor.mmtradmart.cart_detail.intractor;

import com.syrenor.mmtradmart.cart_detail.model.ShippAdressModel;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Contract for address fetch, address edit and order creation; results arrive later through
 * onAddressListener.
 */
public interface CDIntrector {

    void fetchAddress(String userID, onAddressListener listener);

    void setAddress(String name, String pay_to, String phone_no, String landmark, String house_no, onAddressListener listener);

    void makePayment(String userId, String first_name, String last_name, String discount_code, String amount, String payment_method, String p_code, JSONArray jsonArray, onAddressListener listener);

    /**
     * Success callbacks, plus onFailure for transport errors and somethingWentWrong for unexpected
     * status codes.
     */
    interface onAddressListener {

        void onSuccessAddressFetch(ArrayList<ShippAdressModel> list);

        void onSuccessEditAddress();

        void onSuccessPayment(String statusMessage);

        void onFailure();

        void somethingWentWrong();

    }
}
