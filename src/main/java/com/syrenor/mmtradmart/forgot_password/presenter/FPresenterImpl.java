/*
 * Sits between the forgot-password view and the interactor. It checks network availability, shows
 * the progress bar and starts the request with itself as the listener. It then hides the progress
 * bar and forwards each outcome to the matching view method.
 */
package com.syrenor.mmtradmart.forgot_password.presenter;

import android.content.Context;

import com.syrenor.mmtradmart.Util.GeneralMethods;
import com.syrenor.mmtradmart.forgot_password.ForgotPasswordView;
import com.syrenor.mmtradmart.forgot_password.interactor.FIntractor;
import com.syrenor.mmtradmart.forgot_password.interactor.FIntractorImpl;

public class FPresenterImpl implements FPresenter,FIntractor.onForgotPassListener {

    private ForgotPasswordView view;
    private FIntractor intractor;
    private Context context;

    public FPresenterImpl(Context context,ForgotPasswordView view) {
        this.context=context;
        this.view = view;
        // Each presenter builds and owns its own interactor.
        intractor = new FIntractorImpl();
    }

    @Override
    public void getNewPassword(String memberId, String mobile) {

        // With no network nothing happens at all: there is no progress bar and no view callback.
        if (GeneralMethods.IsNetworkAvailable(context)){

            view.showProgressBar();
            // Passing this as the listener routes the four outcomes back to the methods below.
            intractor.getNewPassword(memberId, mobile, this);
        }
    }

    @Override
    public void onSuccess() {

        view.hideProgressBar();
        view.onSuccess();

    }

    @Override
    public void onWrongMemberId() {

        view.hideProgressBar();
        view.wrongMemberId();

    }

    @Override
    public void onFailure() {

        // Any failed call is shown to the user as a missing internet connection.
        view.hideProgressBar();
        view.noInternetConnection();

    }

    @Override
    public void onSomethingWentWrong() {

        view.hideProgressBar();
        view.somethingWentWrong();

    }
}
