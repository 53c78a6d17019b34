/*
 * Connects the profile screen to ProfileInteractorImpl. It starts a request only when the network
 * is available, shows the progress bar while the request runs, and acts as the interactor's
 * listener. Every callback hides the progress bar before passing the outcome on to the view.
 */
package com.syrenor.mmtradmart.profile.presenter;

import android.content.Context;
import android.util.Log;

import com.syrenor.mmtradmart.Util.GeneralMethods;
import com.syrenor.mmtradmart.profile.ProfileView;
import com.syrenor.mmtradmart.profile.interactor.ProfileInteractor;
import com.syrenor.mmtradmart.profile.interactor.ProfileInteractorImpl;
import com.syrenor.mmtradmart.profile.model.ProfileModel;

public class ProfilePresenterImpl implements ProfilePresenter, ProfileInteractor.onProfileListener {
    private ProfileView profileView;
    private ProfileInteractor interactor;
    private Context context;


    public ProfilePresenterImpl(Context context, ProfileView profileView){
        this.context = context;
        this.profileView = profileView;
        interactor = new ProfileInteractorImpl();
    }


    @Override
    public void getProfile(String memberId) {
        // With no network the method returns silently: no progress bar, no request and no view
        // callback.
        if(GeneralMethods.IsNetworkAvailable(context)){
            profileView.showProgressBar();
            interactor.getProfile(memberId,this);
        }
    }

    @Override
    public void setProfile(String memberId, String name, String mobile, String address, String city,
                           String state, String pincode, String email, String dob) {
        // Same network gate as getProfile.
        if(GeneralMethods.IsNetworkAvailable(context)){
            profileView.showProgressBar();
            interactor.setProfile(memberId,name,mobile,address,city,state,pincode,email,dob,this);
        }
    }

    @Override
    public void onSuccessProfileFetch(ProfileModel model) {
        profileView.hideProgressBar();
        // Logs only the name of the fetched profile.
        Log.i("TAG", "onSuccessProfileFetch: Name: "+ model.getName());
        profileView.onSuccessProfileFetch(model);
    }

    @Override
    public void onFailure() {
        profileView.hideProgressBar();
        // Any request failure is shown as a missing internet connection, whatever its cause.
        profileView.noInternetConnection();
    }

    /**
     * Covers a bad status, a bad response code, an empty feed and a reply with no body alike.
     */
    @Override
    public void onSomethingWentWrong() {
        profileView.hideProgressBar();
        profileView.somethingWentWrong();
    }

    @Override
    public void onSuccessProfileSet() {
        profileView.hideProgressBar();
        profileView.onSuccessProfileSet();
    }
}
