/*
 * Declares the shopping screen's requests: categories, the products in a category, and the user
 * profile.
 */
package com.syrenor.mmtradmart.shopping.presenter;

public interface ShoppingPresenter {

    void getCategoryList(String userId);

    void getProductList(String userId, String catId);

    void getProfile(String userId);
}
