/*
 * Declares three asynchronous fetches keyed by user id (products within a category, categories,
 * and the profile), each answering through productFetchListener.
 */
package com.syrenor.mmtradmart.shopping.interactor;

import com.syrenor.mmtradmart.profile.model.ProfileModel;
import com.syrenor.mmtradmart.shopping.model.CategoryModel;
import com.syrenor.mmtradmart.shopping.model.ShoppingModel;

import java.util.ArrayList;

public interface ShoppingInteractor {

    void getProductList(String userId, String catId, productFetchListener listener);

    void getCategoryList(String userId, productFetchListener listener);

    void getProfile(String userId, productFetchListener listener);

    /**
     * One callback set serves all three fetches: onFailure and somethingWentWrong are shared, and
     * the other three each carry one fetch's result.
     */
    interface productFetchListener {

        void onSuccess(ArrayList<ShoppingModel> product);

        void onFailure();

        void somethingWentWrong();

        void onSuccessCategoryfetch(ArrayList<CategoryModel> categories);

        void successfulProfileFetch(ProfileModel profileModel);
    }
}
