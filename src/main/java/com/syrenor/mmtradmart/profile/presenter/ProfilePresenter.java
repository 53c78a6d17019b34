/*
 * Actions the profile screen asks for: load a member's profile and save edited profile fields.
 */
package com.syrenor.mmtradmart.profile.presenter;

public interface ProfilePresenter {
    void getProfile(String memberId);
    void setProfile(String memberId, String name, String mobile, String address,
                    String city, String state, String pincode, String email, String dob);
}
