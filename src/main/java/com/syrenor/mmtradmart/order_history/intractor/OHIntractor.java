/*
 * Declares an asynchronous order-history fetch by user id and the three outcomes it reports to a
 * listener: a parsed order list, a failed request, or an unusable reply.
 */
package com.syrenor.mmtradmart.order_history.intractor;

import com.syrenor.mmtradmart.order_history.model.OrderModel;

import java.util.ArrayList;

public interface OHIntractor {

    interface onOrderListener{
        void onSuccess(ArrayList<OrderModel> orderList);
        void onFailure();
        void somethingWentWrong();
    }

    void getOrderHistory(String userId, onOrderListener listener);
}
