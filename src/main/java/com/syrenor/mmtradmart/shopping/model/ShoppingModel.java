package com.syrenor.mmtradmart.shopping.model;

import java.io.Serializable;

/**
 * One product of a category. Serializable, as AddToCart reads it from an intent extra; the price
 * is a whole number as text.
 */
public class ShoppingModel implements Serializable {

    private String p_id;
    private String p_name;
    private String p_image;
    private String p_desc;
    private String p_price;

    public ShoppingModel() {
    }

    public String getP_id() {
        return p_id;
    }

    public String getP_name() {
        return p_name;
    }

    public String getP_image() {
        return p_image;
    }

    public String getP_desc() {
        return p_desc;
    }

    public String getP_price() {
        return p_price;
    }
}
