package com.syrenor.mmtradmart.register.presenter;

import android.content.Context;

import com.syrenor.mmtradmart.Util.GeneralMethods;
import com.syrenor.mmtradmart.register.RegistrationView;
import com.syrenor.mmtradmart.register.interactor.RagistrationIntractorImpl;
import com.syrenor.mmtradmart.register.interactor.RegistartionIntractor;

/**
 * Starts requests and maps each interactor outcome to hiding the progress bar followed by one view
 * call.
 */
public class RegistrationPresenterImpl implements RegistrationPresenter, RegistartionIntractor.onRegisterListener {

    private Context context;
    private RegistrationView view;
    private RegistartionIntractor intractor;

    public RegistrationPresenterImpl(Context context, RegistrationView view) {
        this.context = context;
        this.view = view;
        intractor = new RagistrationIntractorImpl();
    }

    /**
     * Every Retrofit failure arrives here, whatever its cause, and is shown to the user as no
     * internet connection.
     */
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
    public void onSuccessRegister(String userId) {
        view.hideProgressBar();
        view.onSuccessfulRegistration(userId);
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
    public void onPositionUsed(String upperId) {
        view.hideProgressBar();
        view.positionUsed(upperId);
    }

    @Override
    public void onSuccessSponsorFetch(String sponsorId) {
        view.hideProgressBar();
        view.onSuccessfulSponsorFetch(sponsorId);
    }

    @Override
    public void onSuccessUpperFetch(String upperId) {
        view.hideProgressBar();
        view.onSuccessfulUpperFetch(upperId);
    }

    @Override
    public void register(String upper_id, String sponsor_id, String email, String name, String address,
                         String mobile, String gender, String marital_status, String umid_id, String bank_name,
                         String acc_number, String ifsc_code) {
        // Without a network nothing happens: no progress bar and no callback to the view.
        if (GeneralMethods.IsNetworkAvailable(context)) {
            view.showProgressBar();
            intractor.register(upper_id, sponsor_id, email, name, address, mobile, gender, marital_status, umid_id,
                    bank_name, acc_number, ifsc_code, this);
        }
    }

    @Override
    public void getUpperName(String upperId) {
        // Progress is shown before the call, so the callback's hideProgressBar always comes after
        // it.
        view.showProgressBar();
        intractor.getUpperName(upperId, this);
    }

    @Override
    public void getSponsorName(String sponsorId) {
        view.showProgressBar();
        intractor.getSponsorName(sponsorId, this);
    }
}
