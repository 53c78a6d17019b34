/*
 * Fetches a user's order history over HTTP with Retrofit and turns the reply into a list of order
 * records for the listener. The call is queued, so the listener is called later from Retrofit's
 * callback rather than from inside getOrderHistory. A reply reaches onSuccess only when its status
 * is OK and its response text says content is available. Every other reply goes to
 * somethingWentWrong, and a transport failure goes to onFailure.
 */
package com.syrenor.mmtradmart.order_history.intractor;

import com.syrenor.mmtradmart.Util.Constant;
import com.syrenor.mmtradmart.Util.api_helper.ApiHelper;
import com.syrenor.mmtradmart.Util.api_helper.RetrofitInstance;
import com.syrenor.mmtradmart.Util.model.UtilityResponseModel;
import com.syrenor.mmtradmart.order_history.model.OrderModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OHIntractorImpl implements OHIntractor {

    /**
     * Holds only the latest call; each getOrderHistory replaces it.
     */
    Call<UtilityResponseModel> orderCall;

    @Override
    public void getOrderHistory(String userId, final onOrderListener listener) {

        orderCall = RetrofitInstance.getRetrofitInstance().create(ApiHelper.class).orderHistory(userId);

        orderCall.enqueue(new Callback<UtilityResponseModel>() {
            @Override
            public void onResponse(Call<UtilityResponseModel> call, Response<UtilityResponseModel> response) {
                // An HTTP error reply carries no body.
                if (response.body() == null) {
                    listener.somethingWentWrong();
                    return;
                }

                String status = response.body().getStatus();
                String message = response.body().getResponse();
                Gson gson = new Gson();
                // Both texts are trimmed before comparison, so spaces around them in the reply do
                // not matter.
                if (status.trim().equals(Constant.OK)) {
                    if (message.trim().equals(Constant.CONTENT_AVAILABLE)) {

                        Type type = new TypeToken<ArrayList<OrderModel>>() {
                        }.getType();
                        // The feed is parsed by Gson as a JSON array of order records.
                        ArrayList<OrderModel> orderList = gson.fromJson(response.body().getFeed(), type);
                        listener.onSuccess(orderList);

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
}
