/*
 * Takes the credentials the sign-in screen collected and starts one login attempt.
 */
package com.syrenor.mmtradmart.sign_in.presenter;

public interface MainPresenter {

    void login(String username, String password);
}
