/*
 * Lists the login outcomes the sign-in screen must handle, plus progress-bar hooks.
 */
package com.syrenor.mmtradmart.sign_in;

import com.syrenor.mmtradmart.sign_in.model.LoginModel;

public interface MainActivityView {

    void onSuccessfulLogin(LoginModel loginModel);
    void somethingWentWrong();
    void noInternetConnection();
    void wrongUsername();
    void showProgressBar();
    void hideProgressBar();
}
