/*
 * Links the cart-detail view to the network layer. Each action shows the progress bar and passes
 * the request to CDIntractorImpl, registering this presenter as the listener. Every listener
 * callback first hides the progress bar and then forwards the result to the matching view method,
 * so each request ends with the bar hidden.
 */
package com.syrenor.mmtradmart.cart_detail.presenter;

import android.content.Context;

import com.syrenor.mmtradmart.cart_detail.CartDetailsView;
import com.syrenor.mmtradmart.cart_detail.intractor.CDIntractorImpl;
import com.syrenor.mmtradmart.cart_detail.intractor.CDIntrector;
import com.syrenor.mmtradmart.cart_detail.model.ShippAdressModel;

import java.util.ArrayList;

import org.json.JSONArray;

public class CDPresenterImpl implements CDPresenter, CDIntrector.onAddressListener {

    private CartDetailsView view;
    private CDIntrector intractor;
    private Context context;

    public CDPresenterImpl(Context context, CartDetailsView view) {
        this.context = context;
        this.view = view;
        // The presenter creates its own CDIntractorImpl, so the network layer can't be swapped in
        // from outside.
        intractor = new CDIntractorImpl();
    }

    @Override
    public void fetchAddress(String userID) {

        // The bar is shown before the request starts, and the callbacks below hide it.
        view.showProgressBar();
        intractor.fetchAddress(userID, this);
    }

    @Override
    public void setAddress(String userId, String address, String city, String state, String pincode) {

        view.showProgressBar();
        intractor.setAddress(userId, address, city, state, pincode, this);

    }

    @Override
    public void makePayment(String userId, String address, String area, String city, String state, String pincode, String amount, JSONArray orderItems) {

        view.showProgressBar();
        intractor.makePayment(userId, address, area, city, state, pincode, amount, orderItems, this);

    }

    @Override
    public void onSuccessAddressFetch(ArrayList<ShippAdressModel> addresses) {
        view.hideProgressBar();
        view.successfullyFetchAdress(addresses);

    }

    @Override
    public void onSuccessEditAddress() {
        view.hideProgressBar();
        view.successEditAdress();

    }


    /**
     * Transport failures are shown to the user as having no internet connection.
     */
    @Override
    public void onFailure() {
        view.hideProgressBar();
        view.noInternetConnection();
    }

    @Override
    public void somethingWentWrong() {
        view.hideProgressBar();
        view.somethingWentWrong();
    }

    @Override
    public void onSuccessPayment(String orderId) {
        view.hideProgressBar();
        view.onSuccessPayment(orderId);

    }
}
