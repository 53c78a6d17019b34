/*
 * Callbacks the order-history presenter uses to drive the screen: the progress bar, success with
 * the orders, and two kinds of error.
 */
package com.syrenor.mmtradmart.order_history;

import com.syrenor.mmtradmart.order_history.model.OrderModel;

import java.util.ArrayList;

public interface OrderHistoryView {

    void showProgressBar();

    void hideProgressBar();

    void noInternetConncetion();

    void successOrderHistoryFetch(ArrayList<OrderModel> list);

    void somethingWentWrong();
}
