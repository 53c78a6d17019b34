/*
 * Implemented by CartDetail; the checkout presenter calls it back with the address list, the
 * saved-address outcome, the new order id, or one of two failure kinds.
 */
package com.syrenor.mmtradmart.cart_detail;

import com.syrenor.mmtradmart.cart_detail.model.ShippAdressModel;

import java.util.ArrayList;

/**
 * Callbacks the checkout presenter drives.
 */
public interface CartDetailsView {

    void showProgressBar();

    void hideProgressBar();

    void successfullyFetchAdress(ArrayList<ShippAdressModel> addresses);

    void successEditAdress();

    void onSuccessPayment(String orderId);

    void noInternetConnection();

    void somethingWentWrong();
}
