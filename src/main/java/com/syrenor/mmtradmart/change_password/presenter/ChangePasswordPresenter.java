/*
 * Entry point the screen calls to start a password change.
 */
package com.syrenor.mmtradmart.change_password.presenter;

public interface ChangePasswordPresenter {
    void changePassWord(String memberId,String oldPassword,String newPassword);
}
