/*
 * Declares the forgot-password contract: a member id and mobile number go in, and the outcome
 * comes back through one of four listener callbacks.
 */
package com.syrenor.mmtradmart.forgot_password.interactor;

public interface  FIntractor {

    interface onForgotPassListener{
        void onSuccess();
        void onWrongMemberId();
        void onFailure();
        void onSomethingWentWrong();
    }

    void getNewPassword(String memberId,String mobile,onForgotPassListener forgotPassListener);
}
