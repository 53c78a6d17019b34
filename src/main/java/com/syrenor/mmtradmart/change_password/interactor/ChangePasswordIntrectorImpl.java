/*
 * Sends the password change through the Retrofit ApiHelper service and maps the reply onto the
 * listener. The call runs asynchronously via enqueue, so the method returns before any callback
 * fires. A body whose status and response both match the expected constants means success. Every
 * other reply counts as a server-side failure, and a transport error is reported as onFailure.
 */
package com.syrenor.mmtradmart.change_password.interactor;

import com.syrenor.mmtradmart.Util.Constant;
import com.syrenor.mmtradmart.Util.api_helper.ApiHelper;
import com.syrenor.mmtradmart.Util.api_helper.RetrofitInstance;
import com.syrenor.mmtradmart.Util.model.UtilityResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordIntrectorImpl implements ChangePasswordIntrector {
    /**
     * Replaced on every call, so it holds only the most recent request.
     */
    Call<UtilityResponseModel> changePassCall;

    @Override
    public void changePassWord(String memberId, String oldPassword, String newPassword, final onDataListener listner) {

        // A new service proxy is created for each request from the shared Retrofit instance.
        changePassCall= RetrofitInstance.getRetrofitInstance().create(ApiHelper.class).changePassword(memberId,oldPassword,newPassword);
        changePassCall.enqueue(new Callback<UtilityResponseModel>() {
            @Override
            public void onResponse(Call<UtilityResponseModel> call, Response<UtilityResponseModel> response) {

                // HTTP error responses carry no body
                if(response.body()==null)
                {
                    listner.somethingWentWrong();
                    return;
                }

                String status=response.body().getStatus();
                String res=response.body().getResponse();

                // Both fields are trimmed before comparing, so surrounding whitespace in the reply
                // does not change the outcome.
                if(status.trim().equals(Constant.OK))
                {
                    if(res.trim().equals(Constant.CONTENT_AVAILABLE))
                    {
                        listner.onSuccess();
                    }
                    else
                    {
                        listner.somethingWentWrong();
                    }
                }
                else
                {
                    listner.somethingWentWrong();
                }
            }

            @Override
            public void onFailure(Call<UtilityResponseModel> call, Throwable t) {
                // Reached when no HTTP response arrived at all, such as on a network error.
                listner.onFailure();

            }
        });

    }
}
