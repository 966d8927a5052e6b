/*
 * Serves as the lookup the data-binding runtime uses to get from a layout to its generated binding
 * class. getDataBinder takes a layout id and calls the matching binding's static bind with the
 * root view and component. getLayoutId goes the other way, from a root view's tag of the form
 * layout/<name>_0 to the layout id. Every lookup answers 0 or null for anything it doesn't know,
 * rather than throwing. A layout added to one switch but not the other is found by one lookup and
 * missed by the other.
 */
package android.databinding;

import android.view.View;

import com.drarelin.woocommerce.BR;
import com.drarelin.woocommerce.R;
import com.drarelin.woocommerce.databinding.ActivityItemDetailBinding;
import com.drarelin.woocommerce.databinding.BindGridItemProductBinding;
import com.drarelin.woocommerce.databinding.BindListItemRelatedProductsBinding;
import com.drarelin.woocommerce.databinding.WidgetCarouselItemBinding;
import com.drarelin.woocommerce.databinding.WidgetGridBinding;
import com.drarelin.woocommerce.databinding.WidgetSliderBinding;

/**
 * Registers the project's binding layouts with DataBindingUtil: a layout id gives its binding
 * class, and a root tag gives its layout id.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 15;

    public DataBinderMapper() {
    }

    /**
     * Builds the binding for a single root view. bind itself checks the root's tag, so a view from
     * another layout makes it throw rather than return a wrong binding, as DataBinderMapperTest
     * shows.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_item_detail:
                return ActivityItemDetailBinding.bind(view, bindingComponent);
            case R.layout.bind_list_item_related_products:
                return BindListItemRelatedProductsBinding.bind(view, bindingComponent);
            case R.layout.bind_grid_item_product:
                return BindGridItemProductBinding.bind(view, bindingComponent);
            case R.layout.widget_carousel_item:
                return WidgetCarouselItemBinding.bind(view, bindingComponent);
            case R.layout.widget_slider:
                return WidgetSliderBinding.bind(view, bindingComponent);
            case R.layout.widget_grid:
                return WidgetGridBinding.bind(view, bindingComponent);
        }
        // An unknown layout id gives null, not an exception.
        return null;
    }

    /**
     * Only merge layouts bind several root views, and the project has none.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * The argument is the root view's tag, so a view without one arrives as null. 0 means not
     * found, since no resource id is 0.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_item_detail_0":
                return R.layout.activity_item_detail;
            case "layout/bind_list_item_related_products_0":
                return R.layout.bind_list_item_related_products;
            case "layout/bind_grid_item_product_0":
                return R.layout.bind_grid_item_product;
            case "layout/widget_carousel_item_0":
                return R.layout.widget_carousel_item;
            case "layout/widget_slider_0":
                return R.layout.widget_slider;
            case "layout/widget_grid_0":
                return R.layout.widget_grid;
        }
        return 0;
    }

    /**
     * Turns a variable id from BR back into its name: 3 gives "product". An id BR doesn't declare
     * gives null.
     */
    public String convertBrIdToString(int id) {
        switch (id) {
            case BR._all:
                return "_all";
            case BR.item:
                return "item";
            case BR.product:
                return "product";
            case BR.viewModel:
                return "viewModel";
        }
        return null;
    }
}
