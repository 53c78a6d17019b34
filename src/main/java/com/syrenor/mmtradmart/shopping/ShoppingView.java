/*
 * Callbacks the shopping presenter uses to drive the screen: progress display, error reports, and
 * delivery of fetched products, categories and the user's profile.
 */
package com.syrenor.mmtradmart.shopping;

import com.syrenor.mmtradmart.profile.model.ProfileModel;
import com.syrenor.mmtradmart.shopping.model.CategoryModel;
import com.syrenor.mmtradmart.shopping.model.ShoppingModel;

import java.util.ArrayList;

public interface ShoppingView {

    void showProgressBar();

    void hideProgressBar();

    void noInternetConnection();

    void somethingWentWrong();

    void successfulProductFetch(ArrayList<ShoppingModel> productList);

    void successfulCategoryFetch(ArrayList<CategoryModel> categoryList);

    void successfulProfileFetch(ProfileModel profile);
}
