/*
 * Sends the login request through Retrofit and turns the reply into one listener callback. The
 * reply's status and response fields choose between success, wrong credentials and a general
 * error. Its feed is parsed with Gson into a LoginModel list.
 */
package com.syrenor.mmtradmart.sign_in.intractor;

import com.syrenor.mmtradmart.Util.Constant;
import com.syrenor.mmtradmart.Util.api_helper.ApiHelper;
import com.syrenor.mmtradmart.Util.api_helper.RetrofitInstance;
import com.syrenor.mmtradmart.Util.model.UtilityResponseModel;
import com.syrenor.mmtradmart.sign_in.model.LoginModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainInteractorImpl implements MainIntractor {

    /**
     * Holds the most recent call. Each startLogin replaces it.
     */
    Call<UtilityResponseModel> loginCall;
    @Override
    public void startLogin(String userName, String password, final onLoginListener listener) {
        // enqueue runs the request asynchronously, so the callbacks fire after startLogin has
        // returned.
        loginCall=RetrofitInstance.getRetrofitInstance().create(ApiHelper.class).login(userName,password);
        loginCall.enqueue(new Callback<UtilityResponseModel>() {
            @Override
            public void onResponse(Call<UtilityResponseModel> call, Response<UtilityResponseModel> response) {
                // An HTTP error reply carries no body.
                if (response.body() == null) {
                    listener.somethingWentWrong();
                    return;
                }
                String status=response.body().getStatus();
                String responseCode=response.body().getResponse();
                Gson gson=new Gson();
                // If status is not Constant.OK, the reply counts as wrong credentials. If status
                // is OK but the response code is not CONTENT_AVAILABLE, it counts as a general
                // error.
                if(status.trim().equals(Constant.OK)){
                    if(responseCode.trim().equals(Constant.CONTENT_AVAILABLE)){
                        // The feed is a JSON array of login records. Only the first element is
                        // used, and only its email and mobile are copied into a new LoginModel.
                        ArrayList<LoginModel> loginModel=gson.fromJson(response.body().getFeed(),new TypeToken<ArrayList<LoginModel>>(){}.getType());
                        listener.onLoginSuccessful(new LoginModel(loginModel.get(0).getEmail(),loginModel.get(0).getMobile()));
                    }else{
                        listener.somethingWentWrong();
                    }
                }else{
                    listener.wrongUsername();
                }
            }

            @Override
            public void onFailure(Call<UtilityResponseModel> call, Throwable t) {
                // Retrofit's onFailure covers requests that never produced a response, and they
                // are reported as onFailure.
                listener.onFailure();
            }
        });

    }


}
