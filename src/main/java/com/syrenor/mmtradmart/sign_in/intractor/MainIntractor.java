/*
 * Defines the login use case: startLogin runs one attempt and reports the result through
 * onLoginListener.
 */
package com.syrenor.mmtradmart.sign_in.intractor;

import com.syrenor.mmtradmart.sign_in.model.LoginModel;

public interface MainIntractor {

    void startLogin(String userName, String password, onLoginListener listener);

    /**
     * An attempt is meant to end in exactly one of these four callbacks.
     */
    interface onLoginListener{

        void onLoginSuccessful(LoginModel loginModel);
        void onFailure();
        void somethingWentWrong();
        void wrongUsername();
    }

}
