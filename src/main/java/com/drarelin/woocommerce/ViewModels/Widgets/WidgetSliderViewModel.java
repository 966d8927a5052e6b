/*
 * Works the same way for the slider: items is observable, so an entry added later becomes a new
 * page. Each entry goes into the page layout's item variable.
 */
package com.drarelin.woocommerce.ViewModels.Widgets;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.drarelin.api.models.WidgetItem;
import com.drarelin.woocommerce.BR;
import com.drarelin.woocommerce.R;

import me.tatarka.bindingcollectionadapter.ItemView;

/**
 * The entries a slider widget pages through, each page a widget_carousel_item.
 */
public class WidgetSliderViewModel {
    public final ObservableList<WidgetItem.ListI> items = new ObservableArrayList<>();
    public final ItemView itemView = ItemView.of(BR.item, R.layout.widget_carousel_item);
}
