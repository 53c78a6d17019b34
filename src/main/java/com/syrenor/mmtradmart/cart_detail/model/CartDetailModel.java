/*
 * Holds one cart line for display: its name, price, quantity, image, delivery time, delivery
 * charge and total amount. It only stores and returns values and does no calculation.
 */
package com.syrenor.mmtradmart.cart_detail.model;

public class CartDetailModel {

    /**
     * Every field, amounts and quantity included, is kept as a String. Any arithmetic must parse
     * them first.
     */
    private String pName, pPrice, pQTY, pImage, pDeliveryTime, pDeliveryCharge, pTotalAmount;

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getpPrice() {
        return pPrice;
    }

    public void setpPrice(String pPrice) {
        this.pPrice = pPrice;
    }

    public String getpQTY() {
        return pQTY;
    }

    public void setpQTY(String pQTY) {
        this.pQTY = pQTY;
    }

    public String getpImage() {
        return pImage;
    }

    public void setpImage(String pImage) {
        this.pImage = pImage;
    }

    public String getpDeliveryTime() {
        return pDeliveryTime;
    }

    public void setpDeliveryTime(String pDeliveryTime) {
        this.pDeliveryTime = pDeliveryTime;
    }

    public String getpDeliveryCharge() {
        return pDeliveryCharge;
    }

    public void setpDeliveryCharge(String pDeliveryCharge) {
        this.pDeliveryCharge = pDeliveryCharge;
    }

    public String getpTotalAmount() {
        return pTotalAmount;
    }

    public void setpTotalAmount(String pTotalAmount) {
        this.pTotalAmount = pTotalAmount;
    }

    /**
     * All seven values are set at once, in the order shown. Any of them may be null, since none is
     * checked.
     */
    public CartDetailModel(String pName, String pPrice, String pQTY, String pImage, String pDeliveryTime, String pDeliveryCharge, String pTotalAmount) {

        this.pName = pName;
        this.pPrice = pPrice;
        this.pQTY = pQTY;
        this.pImage = pImage;
        this.pDeliveryTime = pDeliveryTime;
        this.pDeliveryCharge = pDeliveryCharge;
        this.pTotalAmount = pTotalAmount;
    }
}
