/*
 * Connects the shopping view to ShoppingInteractor. Each request shows the progress bar and passes
 * userId, and catId for products, to the interactor with this presenter as the listener. Every
 * interactor callback hides the progress bar and then forwards the result or error to the view.
 * The progress bar is shared between all three requests, so with two in flight the first reply
 * hides it.
 */
package com.syrenor.mmtradmart.shopping.presenter;

import android.content.Context;

import com.syrenor.mmtradmart.profile.model.ProfileModel;
import com.syrenor.mmtradmart.shopping.ShoppingView;
import com.syrenor.mmtradmart.shopping.interactor.ShoppingInteractor;
import com.syrenor.mmtradmart.shopping.interactor.ShoppingInteractorImpl;
import com.syrenor.mmtradmart.shopping.model.CategoryModel;
import com.syrenor.mmtradmart.shopping.model.ShoppingModel;

import java.util.ArrayList;

public class ShoppingPresenterImpl implements ShoppingPresenter, ShoppingInteractor.productFetchListener {

    private Context context;
    private ShoppingView shoppingView;
    private ShoppingInteractor interactor;


    /**
     * Creates its own ShoppingInteractorImpl, so each presenter has its own interactor.
     */
    public ShoppingPresenterImpl(Context context, ShoppingView shoppingView) {
        this.context = context;
        this.shoppingView = shoppingView;
        interactor = new ShoppingInteractorImpl();
    }

    @Override
    public void onSuccess(ArrayList<ShoppingModel> products) {
        shoppingView.hideProgressBar();
        shoppingView.successfulProductFetch(products);
    }

    @Override
    public void onSuccessCategoryfetch(ArrayList<CategoryModel> categories) {
        shoppingView.hideProgressBar();
        shoppingView.successfulCategoryFetch(categories);
    }


    @Override
    public void successfulProfileFetch(ProfileModel profileModel) {

        shoppingView.hideProgressBar();
        shoppingView.successfulProfileFetch(profileModel);
    }

    /**
     * A transport failure is shown to the user as a missing internet connection.
     */
    @Override
    public void onFailure() {
        shoppingView.hideProgressBar();
        shoppingView.noInternetConnection();
    }

    @Override
    public void somethingWentWrong() {
        shoppingView.hideProgressBar();
        shoppingView.somethingWentWrong();
    }

    /**
     * The progress bar is shown before the call and is hidden by whichever callback the interactor
     * fires.
     */
    @Override
    public void getProductList(String userId, String catId) {
        shoppingView.showProgressBar();
        interactor.getProductList(userId,catId,this);
    }

    @Override
    public void getCategoryList(String userId) {
        shoppingView.showProgressBar();
        interactor.getCategoryList(userId,this);
    }

    @Override
    public void getProfile(String userId) {
        shoppingView.showProgressBar();
        interactor.getProfile(userId,this);
    }
}
