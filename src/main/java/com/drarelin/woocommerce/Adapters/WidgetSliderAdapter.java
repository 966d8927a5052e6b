package com.drarelin.woocommerce.Adapters;

import com.drarelin.api.models.WidgetItem;

import me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter;

/**
 * The slider widget's pager adapter, which widget_slider names by its class.
 */
public class WidgetSliderAdapter extends BindingViewPagerAdapter<WidgetItem.ListI> {
}
