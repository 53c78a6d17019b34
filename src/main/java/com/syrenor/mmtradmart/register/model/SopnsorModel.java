package com.syrenor.mmtradmart.register.model;

/**
 * One entry of a sponsor or upper look-up's feed.
 */
public class SopnsorModel {

    private String name;

    public String getName() {
        return name;
    }
}
