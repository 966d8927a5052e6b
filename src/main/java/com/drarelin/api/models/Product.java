/*
 * Carries a product's data as public fields that the layouts read directly. With no setters,
 * nothing tells a binding about a change until notifyChange() is called. RelatedProduct is a
 * shorter record that a product lists for its detail screen; it has no sku, seller, rating or
 * descriptions.
 */
package com.drarelin.api.models;

import android.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

/**
 * A shop product as the screens bind it. Observable: after changing fields, notifyChange() updates
 * the bindings that show it. Serializable, so it travels in an Intent.
 */
public class Product extends BaseObservable implements Serializable {
    public String title;
    public String price;
    public String regular_price;
    /** Null when the product is not on sale. */
    public String sale_price;
    public String sku;
    public String seller_name;
    public int rating_count;
    public String short_description;
    public String description;
    public String featured_src;
    public boolean in_stock;
    /**
     * Serializing the product serializes this list too, so it must be a serializable List such as
     * ArrayList.
     */
    public List<RelatedProduct> related_products;

    public static class RelatedProduct implements Serializable {
        public String title;
        public String price;
        public String regular_price;
        public String sale_price;
        public String featured_src;
        /** May be missing (null). */
        public Boolean in_stock;
    }
}
