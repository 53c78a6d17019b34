/*
 * Callbacks the order-details presenter uses to drive the screen: progress visibility, two error
 * notices, and delivery of the order summary entries, product rows and order id.
 */
package com.syrenor.mmtradmart.order_details;

import com.syrenor.mmtradmart.order_details.model.FeedProductModel;
import com.syrenor.mmtradmart.order_details.model.OrderModelApi;

import java.util.ArrayList;

public interface OrederDetailsView {
    void showProgressbar();
    void hideProgressbar();
    void noInternetConnection();
    void somethingWentWrong();
    void successOderDetails(ArrayList<OrderModelApi> orderModelApiArrayList,
                            ArrayList<FeedProductModel> feedarrayOrder,String orderId);
}
