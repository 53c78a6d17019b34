/*
 * Connects the order-details view to OHIntractorImpl. getOrderDetails shows the progress bar and
 * starts the fetch with this presenter as the listener, and each callback then forwards to the
 * view. Both failure paths hide the progress bar before showing the view's message. The success
 * path hands the lists and order id to successOderDetails without hiding the bar, which leaves
 * that step to the view.
 */
package com.syrenor.mmtradmart.order_details.presenter;

import android.content.Context;

import com.syrenor.mmtradmart.order_details.OrederDetailsView;
import com.syrenor.mmtradmart.order_details.intractor.OHIntractor;
import com.syrenor.mmtradmart.order_details.intractor.OHIntractorImpl;
import com.syrenor.mmtradmart.order_details.model.FeedProductModel;
import com.syrenor.mmtradmart.order_details.model.OrderModelApi;

import java.util.ArrayList;

public class OHPresenterImpl implements OHPresenter, OHIntractor.onOrderDetailsListener {
    private OHIntractor intractor;
    private OrederDetailsView view;
    private Context context;

    public OHPresenterImpl(Context context, OrederDetailsView view) {
        this.context = context;
        this.view = view;
        // Each presenter builds its own interactor, so there is no way to pass one in from
        // outside.
        intractor = new OHIntractorImpl();

    }

    @Override
    public void getOrderDetails(String userId, String orderID) {
        view.showProgressbar();
        // Passing this routes all three listener callbacks back to this presenter.
        intractor.getOrderDetails(userId, orderID, this);
    }

    @Override
    public void onSuccessOrderDetailsFetch(ArrayList<OrderModelApi> list,ArrayList<FeedProductModel>feedlist,String orderID) {
        view.successOderDetails(list, feedlist,orderID);
    }

    @Override
    public void onFailure() {
        view.hideProgressbar();
        // A transport failure from Retrofit is shown to the user as a lost internet connection.
        view.noInternetConnection();

    }

    @Override
    public void somethingWentWrong() {
        view.hideProgressbar();
        view.somethingWentWrong();
    }

}
