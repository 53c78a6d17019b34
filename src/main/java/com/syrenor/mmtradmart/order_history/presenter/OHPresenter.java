/*
 * Declares the one request a screen makes to load its order history.
 */
package com.syrenor.mmtradmart.order_history.presenter;

public interface OHPresenter {
    void getOrderHistory(String username);
}
