/*
 * Screen callbacks for the forgot-password flow, including a separate outcome for an unrecognised
 * member.
 */
package com.syrenor.mmtradmart.forgot_password;

public interface ForgotPasswordView {

    void showProgressBar();
    void hideProgressBar();
    void onSuccess();
    void noInternetConnection();
    void somethingWentWrong();
    void wrongMemberId();
}
