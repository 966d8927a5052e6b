/*
 * items is observable, so adding to it after binding updates the carousel. The ItemView inflates
 * each entry's layout and puts the entry into that layout's item variable.
 */
package com.drarelin.woocommerce.ViewModels;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.drarelin.api.models.Product;
import com.drarelin.woocommerce.BR;
import com.drarelin.woocommerce.R;

import me.tatarka.bindingcollectionadapter.ItemView;

/**
 * The related products a detail screen lists, each shown as bind_list_item_related_products.
 */
public class ProductCarouselModel {
    public final ObservableList<Product.RelatedProduct> items = new ObservableArrayList<>();
    public final ItemView relatedProductsItemView = ItemView.of(BR.item, R.layout.bind_list_item_related_products);
}
