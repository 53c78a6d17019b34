/*
 * Contract between the registration presenter and its data layer: three asynchronous requests,
 * each answering through the nested listener, whose methods separate success, server-side
 * rejection, unexpected reply and transport failure.
 */
package com.syrenor.mmtradmart.register.interactor;

public interface RegistartionIntractor {

    void register(String sponsorId, String sponsorName, String upperId, String upperName, String name,
                  String position, String mobile, String address, String city, String state,
                  String pincode, String password, onRegisterListener listener);

    void getUpperName(String upperId, onRegisterListener listener);

    void getSponsorName(String sponsorId, onRegisterListener listener);


    /**
     * Implementations call these back from the request's reply, so no result is available when a
     * request method returns.
     */
    interface onRegisterListener {
        void onFailure();

        void onSuccessRegister(String memberId);

        void onSuccessUpperFetch(String upperName);

        void onSuccessSponsorFetch(String sponsorName);

        void onInvalidUpperId();

        void onInvalidsponsorId();

        void onSomethingWentWrong();

        void onPositionUsed(String message);
    }
}
