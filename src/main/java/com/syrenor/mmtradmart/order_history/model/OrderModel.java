/*
 * One history row, read from JSON keys matching the field names, every value kept as text.
 */
package com.syrenor.mmtradmart.order_history.model;

/**
 * One order of the history feed; deliveryStatus "0" means pending.
 */
public class OrderModel {

    private String orderNo;
    private String date;
    private String time;
    private String productAmount;
    /**
     * The tests show "1" displayed as Delivered.
     */
    private String deliveryStatus;

    public String getOrderNo() {
        return orderNo;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }
}
