/*
 * Holds one product category as Gson fills it from JSON: an id, a display name, an image reference
 * and an active flag, each kept as a String.
 */
package com.syrenor.mmtradmart.shopping.model;

import com.google.gson.annotations.SerializedName;

public class CategoryModel {

    /**
     * The JSON key "id" fills cat_id, so the JSON name and the Java field name differ.
     */
    @SerializedName("id")
    private String cat_id;

    @SerializedName("cat_name")
    private String cat_name;

    /**
     * The JSON key "pimage" fills cate_image.
     */
    @SerializedName("pimage")
    private String cate_image;

    /**
     * The active flag stays a String as received, so callers compare its text rather than a
     * boolean.
     */
    @SerializedName("isactive")
    private String isactive;


    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCate_image() {
        return cate_image;
    }

    public void setCate_image(String cate_image) {
        this.cate_image = cate_image;
    }

    public String getIsactive() {
        return isactive;
    }

    public void setIsactive(String isactive) {
        this.isactive = isactive;
    }


    public CategoryModel(String cat_id, String cat_name, String cate_image, String isactive) {
        this.cat_id = cat_id;
        this.cat_name = cat_name;
        this.cate_image = cate_image;
        this.isactive = isactive;
    }


    /**
     * Returns only the name, so any widget that shows items through toString lists categories by
     * name.
     */
    @Override
    public String toString() {
        return cat_name;
    }
}
