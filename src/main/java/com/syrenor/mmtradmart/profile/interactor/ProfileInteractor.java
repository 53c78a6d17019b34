/*
 * Declares loading and saving a member's profile, with each outcome reported later through
 * onProfileListener instead of a return value.
 */
package com.syrenor.mmtradmart.profile.interactor;

import com.syrenor.mmtradmart.profile.model.ProfileModel;

public interface ProfileInteractor {
    public void getProfile(String memberId,onProfileListener listener);

    public void setProfile(String memberId, String name, String mobile, String address,
                           String city, String state, String pincode, String email, String dob, onProfileListener listener);

    /**
     * onFailure reports a failed request, onSomethingWentWrong a reply that is not a success.
     */
    interface onProfileListener {
        void onSuccessProfileFetch(ProfileModel model);
        void onFailure();
        void onSomethingWentWrong();
        void onSuccessProfileSet();

    }
}
