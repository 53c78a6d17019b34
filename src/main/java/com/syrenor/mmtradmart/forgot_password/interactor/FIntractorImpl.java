/*
 * Sends the forgot-password request through Retrofit and maps the reply onto the listener. An OK
 * status with the content-available response code means success. OK with any other code means
 * wrong member id. A non-OK status or an empty body means something went wrong, and a failed call
 * reaches onFailure.
 */
package com.syrenor.mmtradmart.forgot_password.interactor;

import com.syrenor.mmtradmart.Util.Constant;
import com.syrenor.mmtradmart.Util.api_helper.ApiHelper;
import com.syrenor.mmtradmart.Util.api_helper.RetrofitInstance;
import com.syrenor.mmtradmart.Util.model.UtilityResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FIntractorImpl implements FIntractor {
    /**
     * Each call to getNewPassword replaces this with a new call.
     */
    Call<UtilityResponseModel> forgotPassCall;

    @Override
    public void getNewPassword(String memberId, String mobile, final onForgotPassListener forgotPassListener) {

        forgotPassCall = RetrofitInstance.getRetrofitInstance().create(ApiHelper.class).
                forgotPassword( memberId,mobile);
        // enqueue returns at once, so the listener is called later, after getNewPassword has
        // already returned.
        forgotPassCall.enqueue(new Callback<UtilityResponseModel>() {
            @Override
            public void onResponse(Call<UtilityResponseModel> call, Response<UtilityResponseModel> response) {
                // An HTTP error reply carries no body.
                if (response.body() == null) {
                    forgotPassListener.onSomethingWentWrong();
                    return;
                }

                // A null status or response field throws inside this callback.
                String status = response.body().getStatus();
                String responseCode = response.body().getResponse();

                // trim lets a status with surrounding whitespace still match OK.
                if (status.trim().equals(Constant.OK)){

                    // The response code decides the outcome only after the status is OK.
                    if (responseCode.trim().equals(Constant.CONTENT_AVAILABLE)){

                        forgotPassListener.onSuccess();
                    }else {
                        forgotPassListener.onWrongMemberId();
                    }
                }else {

                    forgotPassListener.onSomethingWentWrong();
                }
            }

            @Override
            public void onFailure(Call<UtilityResponseModel> call, Throwable t) {

                // This covers calls that produced no usable HTTP response at all.
                forgotPassListener.onFailure();
            }
        });

    }
}
