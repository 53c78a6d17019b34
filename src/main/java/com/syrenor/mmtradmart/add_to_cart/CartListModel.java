/*
 * Holds one cart line as six Strings: id, item name, image, description, amount and quantity. It
 * is Serializable, so it can be put into an Intent or a Bundle. The getters and setters read and
 * write the fields directly with no checks, and the constructor sets all six.
 */
package com.syrenor.mmtradmart.add_to_cart;

import java.io.Serializable;

public class CartListModel implements Serializable {
    private  String id;
    private  String tv_item_name;
    private  String iv_item_img;
    private  String tv_description;
    private  String tv_amt;
    /**
     * Stored as text, so callers must parse it before doing arithmetic.
     */
    private  String qty;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTv_item_name() {
        return tv_item_name;
    }

    public void setTv_item_name(String tv_item_name) {
        this.tv_item_name = tv_item_name;
    }

    public String getIv_item_img() {
        return iv_item_img;
    }

    public void setIv_item_img(String iv_item_img) {
        this.iv_item_img = iv_item_img;
    }

    public String getTv_description() {
        return tv_description;
    }

    public void setTv_description(String tv_description) {
        this.tv_description = tv_description;
    }

    public String getTv_amt() {
        return tv_amt;
    }

    public void setTv_amt(String tv_amt) {
        this.tv_amt = tv_amt;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
    /**
     * The arguments are id, name, image, description, amount and qty in that order. All are
     * Strings, so swapping two of them still compiles.
     */
    public CartListModel(String id,String tv_item_name, String iv_item_img, String tv_description, String tv_amt, String qty) {
        this.id=id;
        this.tv_item_name = tv_item_name;
        this.iv_item_img = iv_item_img;
        this.tv_description = tv_description;
        this.tv_amt = tv_amt;
        this.qty = qty;
    }
}
