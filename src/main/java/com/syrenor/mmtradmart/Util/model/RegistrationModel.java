package com.syrenor.mmtradmart.Util.model;

/**
 * The reply to registration and order calls; feed holds the new member id or order number, or the
 * message to show.
 */
public class RegistrationModel {

    private String status;
    private String response;
    private String feed;

    public String getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public String getFeed() {
        return feed;
    }
}
