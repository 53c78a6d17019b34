/*
 * Declares the presenter entry point that starts a forgot-password request.
 */
package com.syrenor.mmtradmart.forgot_password.presenter;

public interface FPresenter {
    void getNewPassword(String memberId,String mobile);
}
