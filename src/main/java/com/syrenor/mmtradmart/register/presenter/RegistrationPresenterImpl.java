/*
 * Connects the registration screen to the interactor. View actions show the progress bar and start
 * a request, passing the presenter itself as the listener, so each outcome first hides the
 * progress bar and then calls one matching view method. Transport failures are shown as no
 * internet connection and unexpected replies as something went wrong. The context is used only for
 * the network check before registering.
 */
package com.syrenor.mmtradmart.register.presenter;

import android.content.Context;

import com.syrenor.mmtradmart.Util.GeneralMethods;
import com.syrenor.mmtradmart.register.RegistrationView;
import com.syrenor.mmtradmart.register.interactor.RagistrationIntractorImpl;
import com.syrenor.mmtradmart.register.interactor.RegistartionIntractor;

public class RegistrationPresenterImpl implements RegistrationPresenter, RegistartionIntractor.onRegisterListener {

    private Context context;
    private RegistrationView view;
    private RegistartionIntractor intractor;

    /**
     * The interactor is created here rather than passed in, so every presenter talks to the
     * Retrofit-backed implementation.
     */
    public RegistrationPresenterImpl(Context context, RegistrationView view) {
        this.context = context;
        this.view = view;
        intractor = new RagistrationIntractorImpl();
    }

    @Override
    public void onFailure() {
        view.hideProgressBar();
        view.noInternetConnection();
    }

    @Override
    public void onSomethingWentWrong() {
        view.hideProgressBar();
        view.somethingWentWrong();
    }

    @Override
    public void onSuccessRegister(String memberId) {
        view.hideProgressBar();
        view.onSuccessfulRegistration(memberId);
    }

    @Override
    public void onInvalidUpperId() {
        view.hideProgressBar();
        view.noInvalidUpperId();
    }

    @Override
    public void onInvalidsponsorId() {
        view.hideProgressBar();
        view.noInvalidSponsorId();
    }

    @Override
    public void onPositionUsed(String message) {
        view.hideProgressBar();
        view.positionUsed(message);
    }

    @Override
    public void onSuccessSponsorFetch(String sponsorName) {
        view.hideProgressBar();
        view.onSuccessfulSponsorFetch(sponsorName);
    }

    @Override
    public void onSuccessUpperFetch(String upperName) {
        view.hideProgressBar();
        view.onSuccessfulUpperFetch(upperName);
    }

    @Override
    public void register(String sponsorId, String sponsorName, String upperId, String upperName, String name,
                         String position, String mobile, String address, String city, String state,
                         String pincode, String password) {
        // When the network check fails, registration is dropped silently: no progress bar, no
        // request and no callback reach the view.
        if (GeneralMethods.IsNetworkAvailable(context)) {
            view.showProgressBar();
            intractor.register(sponsorId, sponsorName, upperId, upperName, name, position, mobile, address, city,
                    state, pincode, password, this);
        }
    }

    @Override
    public void getUpperName(String upperId) {
        // The ID lookups skip the network check; without a connection Retrofit fails the call and
        // onFailure reports it to the view.
        view.showProgressBar();
        intractor.getUpperName(upperId, this);
    }

    @Override
    public void getSponsorName(String sponsorId) {
        view.showProgressBar();
        intractor.getSponsorName(sponsorId, this);
    }
}
