/*
 * Each method runs when an item is bound, not when it is clicked. Through
 * ProductListFragment.itemClick it installs a listener, and that listener later opens the detail
 * screen with the product captured at bind time.
 */
package com.drarelin.woocommerce.Common;

import android.view.View;

import com.drarelin.api.models.Product;
import com.drarelin.api.models.WidgetItem;
import com.drarelin.woocommerce.Fragments.ProductListFragment;

/**
 * Click actions the item bindings attach to their roots.
 */
public class ActionMethods {

    /** A click opens the product the widget entry holds, or none for a missing entry. */
    public static void doActionClick(View view, WidgetItem.ListI item) {
        // The listener keeps item.value itself, so a change made to that product before the click
        // is what the detail screen receives.
        ProductListFragment.itemClick(view, item == null ? null : item.value);
    }

    /** A click opens the related product, with the fields it carries, or none for a null item. */
    public static void doActionClickR(View view, Product.RelatedProduct item) {
        if (item == null) {
            ProductListFragment.itemClick(view, null);
            return;
        }
        // A fresh Product is built at bind time, so sku, descriptions, seller and rating stay
        // empty. Later changes to item reach the click only after a rebind.
        Product product = new Product();
        product.title = item.title;
        product.price = item.price;
        product.regular_price = item.regular_price;
        product.sale_price = item.sale_price;
        product.featured_src = item.featured_src;
        // A missing in_stock counts as out of stock, and equals avoids unboxing a null.
        product.in_stock = Boolean.TRUE.equals(item.in_stock);
        ProductListFragment.itemClick(view, product);
    }
}
