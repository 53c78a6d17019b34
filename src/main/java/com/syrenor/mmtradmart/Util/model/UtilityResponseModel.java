package com.syrenor.mmtradmart.Util.model;

/**
 * The server's reply to most calls: status and response codes, and feed, the JSON text of an
 * array that the interactors hand to Gson, or a plain value.
 */
public class UtilityResponseModel {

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
