/*
 * Contract for sending a password change and reporting the result through a three-way listener:
 * success, server rejection, or failed call.
 */
package com.syrenor.mmtradmart.change_password.interactor;

public interface ChangePasswordIntrector {

    interface onDataListener{
        void onSuccess();
        void somethingWentWrong();
        void onFailure();
    }

    void changePassWord(String memberId, String oldPassword,String newPassword,onDataListener listner);
}
