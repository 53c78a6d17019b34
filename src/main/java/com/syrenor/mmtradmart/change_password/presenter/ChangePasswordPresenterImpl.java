/*
 * Mediates between the change-password screen and the interactor. It shows the progress overlay
 * and starts the request. On each of the three listener outcomes it hides the overlay before
 * showing the matching result. It passes itself as the listener, so every outcome is delivered
 * back to the same view.
 */
package com.syrenor.mmtradmart.change_password.presenter;

import android.content.Context;

import com.syrenor.mmtradmart.change_password.ChangePasswordView;
import com.syrenor.mmtradmart.change_password.interactor.ChangePasswordIntrector;
import com.syrenor.mmtradmart.change_password.interactor.ChangePasswordIntrectorImpl;

public class ChangePasswordPresenterImpl implements ChangePasswordPresenter,ChangePasswordIntrector.onDataListener {

    private Context context;
    private ChangePasswordView view;
    private ChangePasswordIntrector intrector;

    public ChangePasswordPresenterImpl(Context context,ChangePasswordView changePasswordView) {

        this.context = context;
        this.view = changePasswordView;
        // A fixed interactor is built here, so every request goes through
        // ChangePasswordIntrectorImpl.
        this.intrector =new ChangePasswordIntrectorImpl();
    }

    @Override
    public void changePassWord(String memberId, String oldPassword, String newPassword)
    {
         view.showProgressBar();
         intrector.changePassWord(memberId,oldPassword,newPassword,this);
    }

    @Override
    public void onSuccess() {
        view.hideProgressBar();
        view.onSuccess();
    }

    @Override
    public void somethingWentWrong() {
        view.hideProgressBar();
        view.somethingWentWrong();

    }

    @Override
    public void onFailure() {
        // A transport failure is shown as a connectivity message whatever its cause.
        view.hideProgressBar();
        view.noInternetConnection();

    }
}
