/*
 * Contract for fetching one order's details asynchronously. A result comes back with the order
 * lines, the feed products and the requested order id, or through one of two separate failure
 * callbacks.
 */
package com.syrenor.mmtradmart.order_details.intractor;

import com.syrenor.mmtradmart.order_details.model.FeedProductModel;
import com.syrenor.mmtradmart.order_details.model.OrderModelApi;

import java.util.ArrayList;

public interface OHIntractor {

    void getOrderDetails(String userId, String orderId, onOrderDetailsListener listener );

    interface onOrderDetailsListener {

        void onSuccessOrderDetailsFetch(ArrayList<OrderModelApi> list, ArrayList<FeedProductModel> feedlist, String orderID);

        void onFailure();

        void somethingWentWrong();
    }

}
