/*
 * Three requests: two look-ups that turn a sponsor or upper id into a name, and register, which
 * sends the whole form as twelve strings.
 */
package com.syrenor.mmtradmart.register.presenter;

/**
 * Requests the registration screen makes; outcomes reach RegistrationView.
 */
public interface RegistrationPresenter {

    void register(String sponsorId, String sponsorName, String upperId, String upperName, String name,
                  String position, String mobile, String address, String city, String state,
                  String pincode, String password);

    void getUpperName(String upperId);

    void getSponsorName(String sponsorId);
}
