/*
 * Callbacks the registration presenter uses to drive the screen: progress display, successful
 * registration, the two name lookups and each kind of error.
 */
package com.syrenor.mmtradmart.register;

public interface RegistrationView {
    void showProgressBar();
    void hideProgressBar();
    void onSuccessfulRegistration(String memberId);
    void onSuccessfulSponsorFetch(String name);
    void onSuccessfulUpperFetch(String name);

    void somethingWentWrong();
    void noInternetConnection();

    void noInvalidUpperId();
    void noInvalidSponsorId();
    void positionUsed(String message);
}
