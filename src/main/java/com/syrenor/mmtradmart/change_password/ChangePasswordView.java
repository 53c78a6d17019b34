/*
 * Screen callbacks the presenter invokes for progress display and each request outcome.
 */
package com.syrenor.mmtradmart.change_password;

public interface ChangePasswordView {

    void showProgressBar();
    void hideProgressBar();
    void onSuccess();
    void noInternetConnection();
    void somethingWentWrong();
}
