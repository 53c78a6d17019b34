package com.syrenor.mmtradmart.register.presenter;

/**
 * Requests the registration screen makes; outcomes reach RegistrationView.
 */
public interface RegistrationPresenter {

    void register(String upper_id, String sponsor_id, String email, String name, String address,
                  String mobile, String gender, String marital_status, String umid_id, String bank_name,
                  String acc_number, String ifsc_code);

    void getUpperName(String upperId);

    void getSponsorName(String sponsorId);
}
