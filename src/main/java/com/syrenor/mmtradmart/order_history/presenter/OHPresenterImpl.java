/*
 * Sits between an order-history screen and the interactor. It shows the progress bar and starts
 * the fetch with itself as listener. For each of the three outcomes it hides the bar before
 * passing the list or the error to the view. A transport failure reaches the view as a lost
 * connection.
 */
package com.syrenor.mmtradmart.order_history.presenter;

import android.content.Context;

import com.syrenor.mmtradmart.order_history.OrderHistoryView;
import com.syrenor.mmtradmart.order_history.intractor.OHIntractor;
import com.syrenor.mmtradmart.order_history.intractor.OHIntractorImpl;
import com.syrenor.mmtradmart.order_history.model.OrderModel;

import java.util.ArrayList;

public class OHPresenterImpl implements OHPresenter, OHIntractor.onOrderListener {

    private Context context;
    private OrderHistoryView view;
    private OHIntractor intractor;

    public OHPresenterImpl(Context context, OrderHistoryView view) {
        this.context = context;
        this.view = view;
        // Each presenter creates its own interactor.
        intractor = new OHIntractorImpl();
    }

    @Override
    public void getOrderHistory(String userId) {
        view.showProgressBar();
        intractor.getOrderHistory(userId, this);
    }

    @Override
    public void onSuccess(ArrayList<OrderModel> orderList) {
        view.hideProgressBar();
        view.successOrderHistoryFetch(orderList);
    }

    @Override
    public void onFailure() {
        view.hideProgressBar();
        view.noInternetConncetion();
    }

    @Override
    public void somethingWentWrong() {
        view.hideProgressBar();
        view.somethingWentWrong();
    }
}
