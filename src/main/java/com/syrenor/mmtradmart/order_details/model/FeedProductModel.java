package com.syrenor.mmtradmart.order_details.model;

/**
 * One line of an order: product id, name, unit amount and quantity.
 */
public class FeedProductModel {

    private String pid;
    private String name;
    private String amount;
    private String qty;

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getQty() {
        return qty;
    }
}
