/*
 * Callbacks through which the profile screen is told of progress, a loaded profile, a finished
 * save, and two kinds of error.
 */
package com.syrenor.mmtradmart.profile;

import com.syrenor.mmtradmart.profile.model.ProfileModel;

public interface ProfileView {
    void showProgressBar();

    void hideProgressBar();

    void onSuccessProfileFetch(ProfileModel profileData);

    void onSuccessProfileSet();

    void somethingWentWrong();

    void noInternetConnection();
}
