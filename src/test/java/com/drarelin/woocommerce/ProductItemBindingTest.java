/*
 * Tests the three product item layouts on their own: the grid item bound to a Product, the
 * carousel item bound to a widget entry, and the related-products item. The tests check texts, the
 * sale and stock badges, live updates, empty items and clicks that start ItemDetailActivity. Each
 * layout becomes a plain activity's content, so its bindings run on the main looper and its clicks
 * are recorded on that activity.
 */
package com.drarelin.woocommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.drarelin.api.models.Product;
import com.drarelin.api.models.WidgetItem;
import com.drarelin.woocommerce.Activities.ItemDetailActivity;
import com.drarelin.woocommerce.databinding.BindGridItemProductBinding;
import com.drarelin.woocommerce.databinding.BindListItemRelatedProductsBinding;
import com.drarelin.woocommerce.databinding.WidgetCarouselItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductItemBindingTest {
    /**
     * A fresh activity for each test, since JUnit builds a new instance for every test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Generic, so it fills a Product or a WidgetItem.Values and returns the same type. It sets the
     * item in stock with a sale price of 20 against a regular 25, so every badge has a known
     * state.
     */
    static <T extends Product> T onSale(T product) {
        product.title = "Lamp";
        product.price = "<b>20</b>";
        product.regular_price = "25";
        product.sale_price = "20";
        product.in_stock = true;
        return product;
    }

    /** Shows the binding's root as the activity's screen, as a screen holding the item does. */
    <T extends android.databinding.ViewDataBinding> T show(int layout) {
        // The binding is attached to a window, so later changes are applied on the main looper and
        // need idle() or executePendingBindings.
        T binding = DataBindingUtil.inflate(activity.getLayoutInflater(), layout, null, false);
        activity.setContentView(binding.getRoot());
        return binding;
    }

    Product clickAndGetStartedProduct(View root) {
        // performClick calls the listener the binding installed through
        // ProductListFragment.itemClick. Without that listener no activity starts,
        // getNextStartedActivity returns null, and the next line fails.
        root.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), started.getComponent().getClassName());
        return (Product) started.getSerializableExtra(ItemDetailActivity.PRODUCT);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridItemShowsAndFollowsItsProductAndOpensIt() {
        BindGridItemProductBinding binding = show(R.layout.bind_grid_item_product);
        Product product = onSale(new Product());
        binding.setItem(product);
        idle();
        assertEquals("Lamp", binding.relatedproductsItemTitle.getText().toString());
        // price holds <b>20</b> yet the view shows 20, so the markup is rendered, not shown as
        // text.
        assertEquals("20", binding.relatedproductsItemPrice.getText().toString());
        assertEquals("25", binding.relatedproductsItemRegularprice.getText().toString());
        // A sale price shows the regular price struck through and the sale badge, while in_stock
        // true hides the out-of-stock badge.
        assertEquals(View.VISIBLE, binding.relatedproductsItemRegularprice.getVisibility());
        assertTrue((binding.relatedproductsItemRegularprice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.VISIBLE, binding.rrSale.getVisibility());
        assertEquals(View.GONE, binding.rrOutofstock.getVisibility());

        product.title = "Desk lamp";
        // The grid item watches its Product, so notifyChange updates the title, and the click
        // carries the same object with the new title.
        product.notifyChange();
        idle();
        assertEquals("Desk lamp", binding.relatedproductsItemTitle.getText().toString());

        assertEquals("Desk lamp", clickAndGetStartedProduct(binding.getRoot()).title);
    }

    @Test
    public void gridItemStockAndSaleRules() {
        BindGridItemProductBinding binding = show(R.layout.bind_grid_item_product);
        Product product = onSale(new Product());
        // Out of stock with no sale: the out-of-stock badge appears, and both the sale badge and
        // the regular price are hidden.
        product.in_stock = false;
        product.sale_price = null;
        binding.setItem(product);
        idle();
        assertEquals(View.VISIBLE, binding.rrOutofstock.getVisibility());
        assertEquals(View.GONE, binding.rrSale.getVisibility());
        assertEquals(View.GONE, binding.relatedproductsItemRegularprice.getVisibility());
    }

    /**
     * Checks what every item layout shows when there is nothing to show: empty texts, the
     * out-of-stock badge shown and the sale badge hidden.
     */
    static void assertShowsNoItem(TextView title, TextView price, TextView regularPrice, View outOfStock, View sale) {
        assertEquals("", title.getText().toString());
        assertEquals("", price.getText().toString());
        assertEquals("", regularPrice.getText().toString());
        assertEquals(View.VISIBLE, outOfStock.getVisibility());
        assertEquals(View.GONE, sale.getVisibility());
    }

    @Test
    public void itemBindingsWithoutAnItemShowEmptyTexts() {
        BindGridItemProductBinding grid = show(R.layout.bind_grid_item_product);
        // executePendingBindings applies the null item at once instead of waiting for the looper.
        grid.setItem(null);
        grid.executePendingBindings();
        assertShowsNoItem(grid.relatedproductsItemTitle, grid.relatedproductsItemPrice,
                grid.relatedproductsItemRegularprice, grid.rrOutofstock, grid.rrSale);
        Product noPrice = new Product();
        noPrice.title = "Lamp";
        // An empty image url is caught by Utils.loadImage's blank check instead of reaching
        // Picasso, and a missing price binds as empty text.
        noPrice.featured_src = "";
        grid.setItem(noPrice);
        grid.executePendingBindings();
        assertEquals("Lamp", grid.relatedproductsItemTitle.getText().toString());
        assertEquals("", grid.relatedproductsItemPrice.getText().toString());

        WidgetCarouselItemBinding carousel = show(R.layout.widget_carousel_item);
        // No setItem at all: the first binding after attaching still fills the views from the null
        // default.
        idle();
        assertShowsNoItem(carousel.relatedproductsItemTitle, carousel.relatedproductsItemPrice,
                carousel.relatedproductsItemRegularprice, carousel.rrOutofstock, carousel.rrSale);
        // An entry whose value is null reads the same as no entry.
        carousel.setItem(new WidgetItem.ListI());
        carousel.executePendingBindings();
        assertShowsNoItem(carousel.relatedproductsItemTitle, carousel.relatedproductsItemPrice,
                carousel.relatedproductsItemRegularprice, carousel.rrOutofstock, carousel.rrSale);

        BindListItemRelatedProductsBinding related = show(R.layout.bind_list_item_related_products);
        related.setItem(null);
        related.executePendingBindings();
        assertShowsNoItem(related.relatedproductsItemTitle, related.relatedproductsItemPrice,
                related.relatedproductsItemRegularprice, related.rrOutofstock, related.rrSale);
    }

    @Test
    public void carouselItemShowsAndFollowsItsValueAndOpensIt() {
        WidgetCarouselItemBinding binding = show(R.layout.widget_carousel_item);
        WidgetItem.ListI item = new WidgetItem.ListI();
        // onSale's generic type lets it fill a Values directly.
        item.value = onSale(new WidgetItem.Values());
        binding.setItem(item);
        idle();
        assertEquals("Lamp", binding.relatedproductsItemTitle.getText().toString());
        assertEquals("20", binding.relatedproductsItemPrice.getText().toString());
        assertEquals(View.VISIBLE, binding.relatedproductsItemRegularprice.getVisibility());
        assertEquals(View.VISIBLE, binding.rrSale.getVisibility());
        assertEquals(View.GONE, binding.rrOutofstock.getVisibility());

        item.value.title = "Floor lamp";
        item.value.in_stock = false;
        // The carousel item follows its entry's value, so notifyChange on item.value updates both
        // the title and the stock badge.
        item.value.notifyChange();
        idle();
        assertEquals("Floor lamp", binding.relatedproductsItemTitle.getText().toString());
        assertEquals(View.VISIBLE, binding.rrOutofstock.getVisibility());

        // The click carries item.value itself, so the started product has the edited title.
        assertEquals("Floor lamp", clickAndGetStartedProduct(binding.getRoot()).title);
    }
}
