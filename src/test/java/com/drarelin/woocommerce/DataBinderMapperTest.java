/*
 * Checks, through DataBindingUtil, that each layout inflates to its own binding class, so a layout
 * missing from DataBinderMapper's switch fails here. It also checks that a binding's bind refuses
 * a root whose tag belongs to another layout.
 */
package com.drarelin.woocommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;

import com.drarelin.woocommerce.databinding.ActivityItemDetailBinding;
import com.drarelin.woocommerce.databinding.BindGridItemProductBinding;
import com.drarelin.woocommerce.databinding.BindListItemRelatedProductsBinding;
import com.drarelin.woocommerce.databinding.WidgetCarouselItemBinding;
import com.drarelin.woocommerce.databinding.WidgetGridBinding;
import com.drarelin.woocommerce.databinding.WidgetSliderBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    @Test
    public void eachLayoutGivesItsBindingAndBindRefusesAnotherLayout() {
        // Uses a real activity's inflater, so the layouts inflate with a themed context.
        LayoutInflater inflater = Robolectric.buildActivity(android.app.Activity.class).setup().get().getLayoutInflater();
        // The two arrays pair by index: layouts[i] must inflate to bindings[i].
        int[] layouts = {R.layout.activity_item_detail, R.layout.bind_list_item_related_products,
                R.layout.bind_grid_item_product, R.layout.widget_carousel_item, R.layout.widget_slider, R.layout.widget_grid};
        Class<?>[] bindings = {ActivityItemDetailBinding.class, BindListItemRelatedProductsBinding.class,
                BindGridItemProductBinding.class, WidgetCarouselItemBinding.class, WidgetSliderBinding.class, WidgetGridBinding.class};
        for (int i = 0; i < layouts.length; i++) {
            // inflate passes the layout id to DataBinderMapper.getDataBinder, so the class that
            // comes back proves that layout's case.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts[i], null, false);
            assertEquals(bindings[i], binding.getClass());
        }

        try {
            // The root of widget_grid carries widget_grid's tag, which WidgetSliderBinding.bind
            // rejects; the message quotes the tag it found.
            WidgetSliderBinding.bind(inflater.inflate(R.layout.widget_grid, null, false));
            fail();
        } catch (RuntimeException e) {
            assertEquals("view tag isn't correct on view:layout/widget_grid_0", e.getMessage());
        }
    }
}
