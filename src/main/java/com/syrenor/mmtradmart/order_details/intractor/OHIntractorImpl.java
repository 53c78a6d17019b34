/*
 * Fetches one order's details over Retrofit and reports the outcome to a listener. The call is
 * enqueued, so the listener is called later, after getOrderDetails has returned. A body whose
 * trimmed status equals Constant.OK has its response and feed parts parsed by Gson into lists,
 * which go to onSuccessOrderDetailsFetch with the order id. A missing body or any other status
 * goes to somethingWentWrong, and a transport failure goes to onFailure.
 */
package com.syrenor.mmtradmart.order_details.intractor;

import android.util.Log;

import com.syrenor.mmtradmart.Util.Constant;
import com.syrenor.mmtradmart.Util.api_helper.ApiHelper;
import com.syrenor.mmtradmart.Util.api_helper.RetrofitInstance;
import com.syrenor.mmtradmart.Util.model.UtilityOrderDetailModel;
import com.syrenor.mmtradmart.order_details.model.FeedProductModel;
import com.syrenor.mmtradmart.order_details.model.OrderModelApi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OHIntractorImpl implements OHIntractor {

    /**
     * Holds only the most recent call, because each getOrderDetails overwrites it.
     */
    Call<UtilityOrderDetailModel> orderDetailsCall;

    @Override
    public void getOrderDetails(String userId, String orderId, onOrderDetailsListener listener) {

        orderDetailsCall = RetrofitInstance.getRetrofitInstance()
                .create(ApiHelper.class)
                        .orderHistoryDetails(userId,orderId);

        orderDetailsCall.enqueue(new Callback<UtilityOrderDetailModel>() {
            @Override
            public void onResponse(Call<UtilityOrderDetailModel> call, Response<UtilityOrderDetailModel> response) {
                // An HTTP error reply carries no body.
                if (response.body() == null) {
                    listener.somethingWentWrong();
                    return;
                }

                String status = response.body().getStatus();
                Gson gson=new Gson();
                // Trimming means surrounding whitespace in the server's status still counts as a
                // match for Constant.OK.
                if (status.trim().equals(Constant.OK)) {


                    // The anonymous TypeToken subclass keeps the full generic type
                    // ArrayList<OrderModelApi> at runtime, so Gson builds OrderModelApi elements
                    // instead of generic maps.
                    ArrayList<OrderModelApi> orders=gson.fromJson(response.body().getResponse(),new TypeToken<ArrayList<OrderModelApi>>()
                    {}.getType());
                    Log.i("TAG", "orders: "+orders.toString());

                    ArrayList<FeedProductModel> feed=gson.fromJson(response.body().getFeed(),new TypeToken<ArrayList<FeedProductModel>>()
                    {}.getType());
                    Log.i("TAG", "feed: "+feed.toString());

                    listener.onSuccessOrderDetailsFetch(orders, feed,orderId);

                } else {
                    listener.somethingWentWrong();
                }
            }

            @Override
            public void onFailure(Call<UtilityOrderDetailModel> call, Throwable t) {
                // The Throwable is dropped, and the listener learns only that the request did not
                // complete.
                listener.onFailure();
            }
        });
    }

}
