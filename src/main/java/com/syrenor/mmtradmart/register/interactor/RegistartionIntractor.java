package com.syrenor.mmtradmart.register.interactor;

public interface RegistartionIntractor {

    void register(String upper_id, String sponsor_id, String email, String name, String address,
                  String mobile, String gender, String marital_status, String umid_id, String bank_name,
                  String acc_number, String ifsc_code, onRegisterListener listener);

    void getUpperName(String upperId, onRegisterListener listener);

    void getSponsorName(String sponsorId, onRegisterListener listener);


    /**
     * One listener receives the outcomes of all three calls; each finished request ends in one of
     * these methods.
     */
    interface onRegisterListener {
        void onFailure();

        void onSuccessRegister(String userId);

        /**
         * The argument is the fetched name, as the implementation passes getName().
         */
        void onSuccessUpperFetch(String upperId);

        void onSuccessSponsorFetch(String upperId);

        void onInvalidUpperId();

        void onInvalidsponsorId();

        void onSomethingWentWrong();

        void onPositionUsed(String upperId);
    }
}
