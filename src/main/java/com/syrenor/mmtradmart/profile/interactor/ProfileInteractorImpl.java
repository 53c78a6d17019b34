/*
 * Sends the profile fetch and update requests through Retrofit and turns each reply into a
 * listener callback. Both methods create an ApiHelper from RetrofitInstance.getRetrofitInstance(),
 * enqueue the call and return at once. A reply succeeds only when its trimmed status equals
 * Constant.OK and its trimmed response code equals Constant.CONTENT_AVAILABLE. Any other reply,
 * including one with no body, goes to onSomethingWentWrong, and a failed request goes to
 * onFailure.
 */
package com.syrenor.mmtradmart.profile.interactor;

import android.util.Log;

import com.syrenor.mmtradmart.Util.Constant;
import com.syrenor.mmtradmart.Util.api_helper.ApiHelper;
import com.syrenor.mmtradmart.Util.api_helper.RetrofitInstance;
import com.syrenor.mmtradmart.Util.model.UtilityResponseModel;
import com.syrenor.mmtradmart.profile.model.ProfileModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileInteractorImpl implements ProfileInteractor {
    /**
     * Holds the most recent profile fetch; each getProfile call replaces it.
     */
    Call<UtilityResponseModel> viewProfileCall;
    /**
     * Holds the most recent profile update, replaced by each setProfile call.
     */
    Call<UtilityResponseModel> setProfileCall;

    @Override
    public void getProfile(String memberId,onProfileListener listener) {
        ApiHelper api = RetrofitInstance.getRetrofitInstance().create(ApiHelper.class);
        viewProfileCall = api.viewProfile(memberId);

        // enqueue returns at once; the result arrives later in onResponse or onFailure.
        viewProfileCall.enqueue(new Callback<UtilityResponseModel>() {
            @Override
            public void onResponse(Call<UtilityResponseModel> call, Response<UtilityResponseModel> response) {
                // An HTTP error reply carries no body.
                if (response.body() == null) {
                    listener.onSomethingWentWrong();
                    return;
                }
                String status = response.body().getStatus();
                String responseCode = response.body().getResponse();
                Gson gson = new Gson();


                // A matching status with a different response code still counts as a failure,
                // since both checks must pass.
                if (status.trim().equals(Constant.OK)) {
                    if (responseCode.trim().equals(Constant.CONTENT_AVAILABLE)) {

                        // The feed holds a JSON array of profiles. Only the first element is
                        // passed on, copied field by field into a new ProfileModel; an empty
                        // array goes to onSomethingWentWrong.
                        ArrayList<ProfileModel> feed = gson.fromJson(response.body().getFeed(), new TypeToken<ArrayList<ProfileModel>>() {
                        }.getType());
                        // Logs the parsed list before the empty check, so an empty feed is logged
                        // too.
                        Log.i("TAG", "onResponse: feed : "+ feed.toString());
                        if (feed.isEmpty()) {
                            listener.onSomethingWentWrong();
                            return;
                        }
                        listener.onSuccessProfileFetch(new ProfileModel(feed.get(0).getName(),feed.get(0).getMobile(),
                                feed.get(0).getAddress(),feed.get(0).getCity(),feed.get(0).getState(),feed.get(0).getPincode(),feed.get(0).getEmail(),
                                feed.get(0).getDob()));

                    } else {
                        listener.onSomethingWentWrong();
                    }
                } else {
                    listener.onSomethingWentWrong();
                }

            }

            @Override
            public void onFailure(Call<UtilityResponseModel> call, Throwable t) {
                // Reached when the call could not be completed; the presenter reports this as a
                // lost connection.
                listener.onFailure();
            }
        });
    }

    @Override
    public void setProfile(String memberId, String name, String mobile, String address,
                           String city, String state, String pincode, String email, String dob,onProfileListener listener) {
        ApiHelper api = RetrofitInstance.getRetrofitInstance().create(ApiHelper.class);
        // Arguments are passed to updateProfile in the same order this method receives them.
        setProfileCall = api.updateProfile(memberId,name,mobile,address,city,state,pincode,email,dob);

        setProfileCall.enqueue(new Callback<UtilityResponseModel>() {
            @Override
            public void onResponse(Call<UtilityResponseModel> call, Response<UtilityResponseModel> response) {
                // An HTTP error reply carries no body.
                if (response.body() == null) {
                    listener.onSomethingWentWrong();
                    return;
                }
                String status = response.body().getStatus();
                String responseCode = response.body().getResponse();

                // A successful update needs the same status and response code pair as a successful
                // fetch; no feed is read here.
                if (status.trim().equals(Constant.OK)) {
                    if (responseCode.trim().equals(Constant.CONTENT_AVAILABLE)) {
                        listener.onSuccessProfileSet();

                    } else {
                        listener.onSomethingWentWrong();
                    }
                } else {
                    listener.onSomethingWentWrong();
                }
            }

            @Override
            public void onFailure(Call<UtilityResponseModel> call, Throwable t) {
                // The throwable is not handed on, so the listener never learns the cause.
                listener.onFailure();

            }
        });
    }
}
