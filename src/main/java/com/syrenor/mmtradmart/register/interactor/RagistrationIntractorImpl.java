/*
 * Sends registration and ID-lookup requests to the server through a Retrofit ApiHelper and turns
 * each asynchronous reply into a call on the caller's onRegisterListener. Each public method
 * builds a fresh call, stores it in its field and enqueues it. The reply handler first rejects a
 * missing body, then checks the outer status, and finally checks the response type to pick the
 * callback. Transport failures go to onFailure, while a missing body or a non-OK status goes to
 * onSomethingWentWrong. Lookup replies carry their result as a JSON string in the feed, which is
 * parsed with Gson.
 */
package com.syrenor.mmtradmart.register.interactor;

import android.util.Log;

import com.syrenor.mmtradmart.Util.Constant;
import com.syrenor.mmtradmart.Util.api_helper.ApiHelper;
import com.syrenor.mmtradmart.Util.api_helper.RetrofitInstance;
import com.syrenor.mmtradmart.Util.model.RegistrationModel;
import com.syrenor.mmtradmart.Util.model.UtilityResponseModel;
import com.syrenor.mmtradmart.register.model.SopnsorModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RagistrationIntractorImpl implements RegistartionIntractor {

    /**
     * Each field holds the most recent call of its kind; a new request overwrites it, and nothing
     * here reads the field afterwards.
     */
    Call<RegistrationModel> registerCall;
    Call<UtilityResponseModel> upperCall, sponsorCall;

    @Override
    public void register(String sponsorId, String sponsorName, String upperId, String upperName, String name,
                         String position, String mobile, String address, String city, String state,
                         String pincode, String password, final onRegisterListener listener) {
        // The service proxy is created per request from the shared Retrofit instance. enqueue
        // returns at once, so results reach the listener only through the callback below.
        registerCall = RetrofitInstance.getRetrofitInstance().create(ApiHelper.class)
                .register(sponsorId, sponsorName, upperId, upperName, name, position, mobile, address, city,
                        state, pincode, password);
        registerCall.enqueue(new Callback<RegistrationModel>() {
            @Override
            public void onResponse(Call<RegistrationModel> call, Response<RegistrationModel> response) {
                // An HTTP error reply carries no body.
                if (response.body() == null) {
                    listener.onSomethingWentWrong();
                    return;
                }

                String status = response.body().getStatus();
                String responseType = response.body().getResponse();
                // Two levels decide the outcome: status must equal Constant.OK before the response
                // type is looked at. CONTENT_AVAILABLE then means success with the feed,
                // POSITION_USED hands the feed on as the server's message, and any other type is
                // reported as an invalid upper ID.
                if (status.trim().equals(Constant.OK)){
                    if (responseType.trim().equals(Constant.CONTENT_AVAILABLE)) {
                        // The raw feed string is handed on unparsed.
                        String feed = response.body().getFeed();
                        listener.onSuccessRegister(feed);
                    }
                    else if (responseType.trim().equals(Constant.POSITION_USED)){
                        String feed = response.body().getFeed();
                        listener.onPositionUsed(feed);
                    }
                    else {
                        listener.onInvalidUpperId();
                    }
                }else{
                    listener.onSomethingWentWrong();
                }
            }

            @Override
            public void onFailure(Call<RegistrationModel> call, Throwable t) {
                // onFailure covers transport errors such as no connection or a timeout. HTTP error
                // codes arrive in onResponse instead, with a null body.
                listener.onFailure();
            }
        });
    }

    @Override
    public void getUpperName(String upperId, final onRegisterListener listener) {
        upperCall = RetrofitInstance.getRetrofitInstance().create(ApiHelper.class).checkUpper(upperId);
        upperCall.enqueue(new Callback<UtilityResponseModel>() {
            @Override
            public void onResponse(Call<UtilityResponseModel> call, Response<UtilityResponseModel> response) {
                // An HTTP error reply carries no body.
                if (response.body() == null) {
                    listener.onSomethingWentWrong();
                    return;
                }

                String status = response.body().getStatus();
                String responseType = response.body().getResponse();
                Gson gson = new Gson();
                // Unlike register, this lookup expects the response type itself to equal
                // Constant.OK; any other type is reported as an invalid upper ID.
                if (status.trim().equals(Constant.OK)){
                    if (responseType.trim().equals(Constant.OK)){
                        // The feed is a JSON string holding an array of SopnsorModel objects. The
                        // TypeToken keeps the generic element type so Gson builds SopnsorModel
                        // entries rather than maps, and only the first entry's name is passed on.
                        Type type = new TypeToken<ArrayList<SopnsorModel>>(){}.getType();
                        ArrayList<SopnsorModel> upperList = gson.fromJson(response.body().getFeed(), type);
                        Log.i("TAG", "Upper name: "+upperList.get(0).getName());
                        listener.onSuccessUpperFetch(upperList.get(0).getName());
                    }
                    else {
                        listener.onInvalidUpperId();
                    }
                }else{
                    listener.onSomethingWentWrong();
                }
            }

            @Override
            public void onFailure(Call<UtilityResponseModel> call, Throwable t) {
                listener.onFailure();
            }
        });
    }

    @Override
    public void getSponsorName(String sponsorId, final onRegisterListener listener) {
        // Same flow as getUpperName, but against the sponsor check endpoint, and a non-OK response
        // type is reported through onInvalidsponsorId.
        sponsorCall = RetrofitInstance.getRetrofitInstance().create(ApiHelper.class).checkSponsor(sponsorId);
        sponsorCall.enqueue(new Callback<UtilityResponseModel>() {
            @Override
            public void onResponse(Call<UtilityResponseModel> call, Response<UtilityResponseModel> response) {
                // An HTTP error reply carries no body.
                if (response.body() == null) {
                    listener.onSomethingWentWrong();
                    return;
                }

                String status = response.body().getStatus();
                String responseType = response.body().getResponse();
                Gson gson = new Gson();
                if (status.trim().equals(Constant.OK)){
                    if (responseType.trim().equals(Constant.OK)){
                        Type type = new TypeToken<ArrayList<SopnsorModel>>(){}.getType();
                        ArrayList<SopnsorModel> sponsorList = gson.fromJson(response.body().getFeed(), type);
                        Log.i("TAG", "Sponsor name: "+sponsorList.get(0).getName());
                        listener.onSuccessSponsorFetch(sponsorList.get(0).getName());
                    }
                    else {
                        listener.onInvalidsponsorId();
                    }
                }else{
                    listener.onSomethingWentWrong();
                }
            }

            @Override
            public void onFailure(Call<UtilityResponseModel> call, Throwable t) {
                listener.onFailure();
            }
        });
    }
}
