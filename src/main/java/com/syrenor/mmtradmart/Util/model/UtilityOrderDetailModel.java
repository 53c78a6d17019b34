package com.syrenor.mmtradmart.Util.model;

/**
 * The reply to order_details.php: response holds the JSON text of the order records, feed that of
 * its lines.
 */
public class UtilityOrderDetailModel {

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
