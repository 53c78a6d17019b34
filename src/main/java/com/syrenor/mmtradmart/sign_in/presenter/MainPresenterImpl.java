/*
 * Passes login requests to MainInteractorImpl and relays each onLoginListener callback to the
 * matching MainActivityView method. It keeps no state between attempts.
 */
package com.syrenor.mmtradmart.sign_in.presenter;

import android.content.Context;

import com.syrenor.mmtradmart.sign_in.MainActivityView;
import com.syrenor.mmtradmart.sign_in.intractor.MainInteractorImpl;
import com.syrenor.mmtradmart.sign_in.intractor.MainIntractor;
import com.syrenor.mmtradmart.sign_in.model.LoginModel;

public class MainPresenterImpl implements MainPresenter,MainIntractor.onLoginListener {

    private Context context;
    private MainActivityView mainActivityView;
    private MainIntractor intractor;

    public MainPresenterImpl(Context context, MainActivityView mainActivityView) {
        this.context = context;
        this.mainActivityView = mainActivityView;
        // Creates its own interactor, and that interactor calls back into this presenter.
        intractor=new MainInteractorImpl();
    }

    @Override
    public void login(String userName,String password) {
        intractor.startLogin(userName,password,this);
    }

    @Override
    public void onLoginSuccessful(LoginModel loginModel) {
        mainActivityView.onSuccessfulLogin(loginModel);
    }

    /**
     * A transport failure becomes the view's no-internet message.
     */
    @Override
    public void onFailure() {
        mainActivityView.noInternetConnection();
    }


    @Override
    public void somethingWentWrong() {
        mainActivityView.somethingWentWrong();
    }

    @Override
    public void wrongUsername() {
        mainActivityView.wrongUsername();
    }

}
