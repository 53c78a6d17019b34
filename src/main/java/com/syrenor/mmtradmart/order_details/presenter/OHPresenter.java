/*
 * Entry point a screen calls to start loading one order's details.
 */
package com.syrenor.mmtradmart.order_details.presenter;

public interface OHPresenter {

    void getOrderDetails(String userId, String orderID );

}
