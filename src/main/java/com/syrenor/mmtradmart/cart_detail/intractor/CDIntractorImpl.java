/*
 * Sends the cart-detail network requests through Retrofit: fetching the shipping addresses,
 * editing the address, and creating an order. Each method builds an API proxy and enqueues its
 * call asynchronously. It then turns the reply into exactly one callback on the given listener. A
 * missing body, or a status or response code that doesn't match, goes to somethingWentWrong. A
 * transport failure goes to onFailure. A matching reply goes to the method's own success callback.
 */
package com.syrenor.mmtradmart.cart_detail.intractor;

import com.syrenor.mmtradmart.Util.Constant;
import com.syrenor.mmtradmart.Util.api_helper.ApiHelper;
import com.syrenor.mmtradmart.Util.api_helper.RetrofitInstance;
import com.syrenor.mmtradmart.Util.model.RegistrationModel;
import com.syrenor.mmtradmart.Util.model.UtilityResponseModel;
import com.syrenor.mmtradmart.cart_detail.model.ShippAdressModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CDIntractorImpl implements CDIntrector {
    /**
     * These fields hold the most recent Call of each kind and are overwritten on every new
     * request.
     */
    Call<UtilityResponseModel> getAddress, addAddress;
    Call<RegistrationModel> callPayment;

    @Override
    public void fetchAddress(String userId, final onAddressListener listener) {

        // A fresh ApiHelper proxy is created per request from the shared Retrofit instance.
        ApiHelper apiHelper = RetrofitInstance.getRetrofitInstance().create(ApiHelper.class);
        getAddress = apiHelper.shipAddress(userId);
        // enqueue returns at once, and the result arrives later in one of the two callback
        // methods.
        getAddress.enqueue(new Callback<UtilityResponseModel>() {
            @Override
            public void onResponse(Call<UtilityResponseModel> call, Response<UtilityResponseModel> response) {
                // An HTTP error reply carries no body.
                if (response.body() == null) {
                    listener.somethingWentWrong();
                    return;
                }
                String status = response.body().getStatus();
                String statusMessage = response.body().getResponse();
                Gson gson = new Gson();
                // Success needs two things, checked after trimming whitespace: the status must
                // equal Constant.OK and the response must equal Constant.CONTENT_AVAILABLE.
                if (status.trim().equals(Constant.OK)) {
                    if (statusMessage.trim().equals(Constant.CONTENT_AVAILABLE)) {
                        ArrayList<ShippAdressModel> address = null;
                        // An anonymous TypeToken subclass keeps the generic element type, which
                        // erasure would otherwise lose, so Gson builds ShippAdressModel objects.
                        Type listType1 = new TypeToken<ArrayList<ShippAdressModel>>() {
                        }.getType();
                        // The feed field holds the address list as JSON text, and here it is
                        // parsed a second time.
                        String feed = response.body().getFeed();
                        address = gson.fromJson(feed, listType1);

                        listener.onSuccessAddressFetch(address);

                    } else {
                        listener.somethingWentWrong();
                    }
                } else {
                    listener.somethingWentWrong();
                }
            }

            @Override
            public void onFailure(Call<UtilityResponseModel> call, Throwable t) {
                // onFailure is kept separate from somethingWentWrong so the caller can tell a
                // request that never completed from one the server rejected.
                listener.onFailure();
            }
        });
    }

    @Override
    public void setAddress(String userId, String address, String city, String state, String pincode, final onAddressListener listener) {
        ApiHelper apiHelper = RetrofitInstance.getRetrofitInstance().create(ApiHelper.class);
        addAddress = apiHelper.editShipAddress(userId, address, city, state, pincode);
        addAddress.enqueue(new Callback<UtilityResponseModel>() {
            @Override
            public void onResponse(Call<UtilityResponseModel> call, Response<UtilityResponseModel> response) {
                // An HTTP error reply carries no body.
                if (response.body() == null) {
                    listener.somethingWentWrong();
                    return;
                }
                String status = response.body().getStatus();
                String statusMessage = response.body().getResponse();
                if (status.trim().equals(Constant.OK)) {
                    // A successful edit is recognised by the literal response code "202", not by a
                    // constant.
                    if (statusMessage.trim().equals("202")) {

                        listener.onSuccessEditAddress();

                    } else {
                        listener.somethingWentWrong();
                    }
                } else {
                    listener.somethingWentWrong();
                }
            }

            @Override
            public void onFailure(Call<UtilityResponseModel> call, Throwable t) {
                listener.onFailure();
            }
        });
    }

    @Override
    public void makePayment(String userId, String address, String area, String city, String state, String pincode, String amount, JSONArray orderItems, final onAddressListener listener) {
        ApiHelper apiHelper = RetrofitInstance.getRetrofitInstance().create(ApiHelper.class);
        // The order items are passed as a JSONArray together with the address fields and the
        // amount string.
        callPayment = apiHelper.createOrder(userId, address, area, city, state, pincode, amount, orderItems);
        callPayment.enqueue(new Callback<RegistrationModel>() {
            @Override
            public void onResponse(Call<RegistrationModel> call, Response<RegistrationModel> response) {
                // An HTTP error reply carries no body.
                if (response.body() == null) {
                    listener.somethingWentWrong();
                    return;
                }
                String status = response.body().getStatus();
                String statusMessage = response.body().getResponse();
                if (status.trim().equals(Constant.OK)) {
                    if (statusMessage.trim().equals(Constant.CONTENT_AVAILABLE)) {
                        // On success the feed carries the new order id as a plain string.
                        String statusOrderId = response.body().getFeed();
                        listener.onSuccessPayment(statusOrderId);
                    } else {
                        listener.somethingWentWrong();
                    }
                } else {

                    listener.somethingWentWrong();

                }
            }


            @Override
            public void onFailure(Call<RegistrationModel> call, Throwable t) {
                listener.onFailure();
            }
        });

    }
}
