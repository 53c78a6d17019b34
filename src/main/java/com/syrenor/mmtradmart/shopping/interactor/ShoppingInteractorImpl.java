/*
 * Runs the three shopping fetches over Retrofit. Each method builds an ApiHelper, stores and
 * enqueues the call, and checks the reply envelope in the callback. A missing body, a status other
 * than Constant.OK, or a response other than Constant.CONTENT_AVAILABLE yields somethingWentWrong.
 * When both codes match, Gson turns the feed into a typed list for the listener, while failures
 * Retrofit reports for the request itself go to onFailure instead.
 */
package com.syrenor.mmtradmart.shopping.interactor;

import android.util.Log;

import com.syrenor.mmtradmart.Util.Constant;
import com.syrenor.mmtradmart.Util.api_helper.ApiHelper;
import com.syrenor.mmtradmart.Util.api_helper.RetrofitInstance;
import com.syrenor.mmtradmart.Util.model.UtilityResponseModel;
import com.syrenor.mmtradmart.profile.model.ProfileModel;
import com.syrenor.mmtradmart.shopping.model.CategoryModel;
import com.syrenor.mmtradmart.shopping.model.ShoppingModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShoppingInteractorImpl implements ShoppingInteractor {

    /**
     * Each field holds the latest call of its kind; starting the same fetch again replaces it.
     */
    Call<UtilityResponseModel> productCall;
    Call<UtilityResponseModel> categoryCall;
    Call<UtilityResponseModel> viewProfileCall;

    @Override
    public void getProductList(String userId, String catId, final productFetchListener listener) {

        // A fresh ApiHelper is created from RetrofitInstance on every request.
        ApiHelper apiHelper = RetrofitInstance.getRetrofitInstance()
                .create(ApiHelper.class);

        productCall = apiHelper.productList(userId, catId);
        productCall.enqueue(new Callback<UtilityResponseModel>() {
            @Override
            public void onResponse(Call<UtilityResponseModel> call, Response<UtilityResponseModel> response) {
                // An HTTP error reply carries no body.
                if (response.body() == null) {
                    listener.somethingWentWrong();
                    return;
                }
                // Both codes are trimmed before comparing, so whitespace around them in the reply
                // does not matter.
                String mainResponse = response.body().getStatus();
                String innerResponse = response.body().getResponse();

                Gson gson = new Gson();

                // Both levels must match: for example, status OK with any other inner response
                // still ends in somethingWentWrong.
                if (mainResponse.trim().equals(Constant.OK)) {
                    if (innerResponse.trim().equals(Constant.CONTENT_AVAILABLE)) {

                        // The anonymous TypeToken subclass keeps the element type, so Gson builds
                        // ShoppingModel objects instead of generic maps.
                        Type type = new TypeToken<ArrayList<ShoppingModel>>() {
                        }.getType();
                        ArrayList<ShoppingModel> productAdd =
                                gson.fromJson(response.body().getFeed(), type);

                        // The parsed list is passed on unchanged; an empty feed array gives an
                        // empty list rather than somethingWentWrong.
                        listener.onSuccess(productAdd);

                    } else {
                        listener.somethingWentWrong();
                    }
                } else {
                    listener.somethingWentWrong();
                }
            }

            @Override
            public void onFailure(Call<UtilityResponseModel> call, Throwable t) {
                // Retrofit calls this when the request itself fails, for example with no network
                // or a reply it cannot convert; no body checks run here.
                listener.onFailure();
            }
        });


    }

    @Override
    public void getCategoryList(String userId, final productFetchListener listener) {

        ApiHelper apiHelper = RetrofitInstance.getRetrofitInstance()
                .create(ApiHelper.class);

        // Same envelope checks as the product fetch, but the feed parses to CategoryModel and goes
        // to onSuccessCategoryfetch.
        categoryCall = apiHelper.categoryList(userId);
        categoryCall.enqueue(new Callback<UtilityResponseModel>() {
            @Override
            public void onResponse(Call<UtilityResponseModel> call, Response<UtilityResponseModel> response) {
                // An HTTP error reply carries no body.
                if (response.body() == null) {
                    listener.somethingWentWrong();
                    return;
                }

                String mainResponse = response.body().getStatus();
                String innerResponse = response.body().getResponse();

                Gson gson = new Gson();

                if (mainResponse.trim().equals(Constant.OK)) {
                    if (innerResponse.trim().equals(Constant.CONTENT_AVAILABLE)) {

                        Type type = new TypeToken<ArrayList<CategoryModel>>() {
                        }.getType();
                        ArrayList<CategoryModel> categoryModel =
                                gson.fromJson(response.body().getFeed(), type);

                        listener.onSuccessCategoryfetch(categoryModel);

                    } else {
                        listener.somethingWentWrong();
                    }
                } else {
                    listener.somethingWentWrong();
                }
            }

            @Override
            public void onFailure(Call<UtilityResponseModel> call, Throwable t) {

                listener.onFailure();

            }
        });
    }

    @Override
    public void getProfile(String userId, final productFetchListener listener) {

        ApiHelper apiHelper = RetrofitInstance.getRetrofitInstance()
                .create(ApiHelper.class);

        viewProfileCall = apiHelper.viewProfile(userId);
        viewProfileCall.enqueue(new Callback<UtilityResponseModel>() {
            @Override
            public void onResponse(Call<UtilityResponseModel> call, Response<UtilityResponseModel> response) {
                // An HTTP error reply carries no body.
                if (response.body() == null) {
                    listener.somethingWentWrong();
                    return;
                }

                String mainResponse = response.body().getStatus();
                String innerResponse = response.body().getResponse();

                Gson gson = new Gson();

                if (mainResponse.trim().equals(Constant.OK)) {
                    if (innerResponse.trim().equals(Constant.CONTENT_AVAILABLE)) {
                        // The profile feed is parsed as a JSON array of ProfileModel, the same way
                        // as the other two lists.
                        Type type = new TypeToken<ArrayList<ProfileModel>>() {
                        }.getType();
                        ArrayList<ProfileModel> profileList =
                                gson.fromJson(response.body().getFeed(), type);
                        // Logs the whole parsed list at info level under the tag TAG before it is
                        // checked for emptiness.
                        Log.i("TAG", "onResponse: feed : " + profileList.toString());

                        // Only the first entry is used; an empty feed array is reported as
                        // somethingWentWrong. Its eight fields are copied into a new ProfileModel.
                        if (profileList.isEmpty()) {
                            listener.somethingWentWrong();
                            return;
                        }
                        ProfileModel userProfileDetails = new ProfileModel(
                                profileList.get(0).getName(),
                                profileList.get(0).getMobile(),
                                profileList.get(0).getAddress(),
                                profileList.get(0).getCity(),
                                profileList.get(0).getState(),
                                profileList.get(0).getPincode(),
                                profileList.get(0).getEmail(),
                                profileList.get(0).getDob()
                        );

                        // The listener gets the newly built ProfileModel, not the parsed list's
                        // element.
                        listener.successfulProfileFetch(userProfileDetails);

                    } else {
                        listener.somethingWentWrong();
                    }
                } else {
                    listener.somethingWentWrong();
                }

            }

            @Override
            public void onFailure(Call<UtilityResponseModel> call, Throwable t) {
                // A failed profile request reports onFailure, matching the other two fetches.
                listener.onFailure();
            }
        });


    }

}
