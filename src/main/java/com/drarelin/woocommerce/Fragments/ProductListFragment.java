/*
 * itemClick doesn't navigate by itself. It replaces the view's click listener, which also makes
 * the view clickable, and only a later click builds the Intent. The product is held by reference,
 * so edits made before the click are what the detail screen gets. A null product starts the screen
 * with no product.
 */
package com.drarelin.woocommerce.Fragments;

import android.content.Intent;
import android.view.View;

import com.drarelin.api.models.Product;
import com.drarelin.woocommerce.Activities.ItemDetailActivity;

public class ProductListFragment {

    /**
     * A click on the view opens ItemDetailActivity with the product.
     */
    public static void itemClick(View view, final Product product) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ItemDetailActivity.class);
                intent.putExtra(ItemDetailActivity.PRODUCT, product);
                v.getContext().startActivity(intent);
            }
        });
    }
}
