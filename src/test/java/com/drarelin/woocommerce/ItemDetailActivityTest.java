/*
 * Drives ItemDetailActivity under Robolectric and reads the result through its binding: texts,
 * visibilities and the WebView's loaded HTML. The tests cover a full product, live updates after
 * notifyChange, the related-products carousel with its images and clicks, the Settings flags, a
 * missing product and the rules of one related item. Bindings wait on the main looper, so each
 * change is followed by idle() or executePendingBindings before asserting.
 */
package com.drarelin.woocommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarelin.api.models.Product;
import com.drarelin.woocommerce.Activities.ItemDetailActivity;
import com.drarelin.woocommerce.Common.Settings;
import com.drarelin.woocommerce.databinding.ActivityItemDetailBinding;
import com.drarelin.woocommerce.databinding.BindListItemRelatedProductsBinding;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemDetailActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Resets only the two flags the tests change. Settings are static and outlive a test in the
     * same run, so a leftover false would hide prices in later tests.
     */
    @After
    public void restoreSettings() {
        Settings.DISPLAY_PRICE = true;
        Settings.DISPLAY_SHORT_DESC = true;
    }

    /**
     * price carries markup and differs from regular_price, so the two views can be told apart. A
     * null salePrice, inStock or image stands for a missing field.
     */
    static Product.RelatedProduct related(String title, String salePrice, Boolean inStock, String image) {
        Product.RelatedProduct item = new Product.RelatedProduct();
        item.title = title;
        item.price = "<b>5.00</b>";
        item.regular_price = "7.00";
        item.sale_price = salePrice;
        item.in_stock = inStock;
        item.featured_src = image;
        return item;
    }

    /**
     * Markup in price and the descriptions checks how the screen renders HTML rather than showing
     * it as text.
     */
    static Product product() {
        Product product = new Product();
        product.title = "Blue mug";
        product.price = "<span>&#36;10.00</span>";
        product.regular_price = "<span>&#36;12.00</span>";
        product.sale_price = "10.00";
        product.sku = "MUG-1";
        product.seller_name = "Ann";
        product.rating_count = 3;
        product.short_description = "<p>Short</p>";
        product.description = "<p>Full</p>";
        return product;
    }

    static ActivityItemDetailBinding start(Product product) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemDetailActivity.class);
        if (product != null) {
            intent.putExtra(ItemDetailActivity.PRODUCT, product);
        }
        // setup() runs create, start and resume, so onCreate has already bound the product; idle()
        // then runs the binding's pending work.
        ItemDetailActivity activity = Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // setContentView made the layout's root the only child of the content frame, and
        // getBinding returns the binding attached to that root.
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String description(ActivityItemDetailBinding binding) {
        return shadowOf(binding.webView2).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void showsTheProductItWasStartedWith() {
        Product product = product();
        ActivityItemDetailBinding binding = start(product);

        assertEquals("Blue mug", binding.tvProductName.getText().toString());
        // Price and regular price keep only their text: the span markup is dropped and the entity
        // shows as a dollar sign.
        assertEquals("$10.00", binding.tvPrice.getText().toString());
        assertEquals("$12.00", binding.tvRegularPrice.getText().toString());
        assertEquals(View.VISIBLE, binding.tvRegularPrice.getVisibility());
        // With a sale price set, the regular price is shown and struck through.
        assertTrue((binding.tvRegularPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("Ann", binding.tvSellerName.getText().toString());
        assertEquals("MUG-1", ((TextView) binding.skuContainer.getChildAt(0)).getText().toString());
        // The review line comes from the bindReview format filled with rating_count, so the test
        // formats the same resource with 3 rather than comparing a fixed string.
        assertEquals(binding.getRoot().getResources().getString(R.string.bindReview, 3), binding.tvReviewcount.getText().toString());
        assertEquals("<p>Short</p>", description(binding));
        assertEquals(View.GONE, binding.rrLoading.getVisibility());

        product.title = "Red mug";
        // Fields are public without setters, so the change shows only after notifyChange and a run
        // of the looper.
        product.notifyChange();
        idle();
        assertEquals("Red mug", binding.tvProductName.getText().toString());
    }

    @Test
    public void listsRelatedProductsSideBySideAndOpensTheClickedOne() throws Exception {
        // A real 8x8 PNG in a temporary folder gives Picasso a file URI it can decode without a
        // network.
        File png = folder.newFile("mug.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        Product product = product();
        // The second item has no sale price, no stock flag and no image, covering each missing
        // field at once.
        product.related_products = new ArrayList<>(Arrays.asList(
                related("Cup", "5.00", true, png.toURI().toString()),
                related("Plate", null, null, null)));
        ActivityItemDetailBinding binding = start(product);

        RecyclerView list = binding.rvRelatedProducts;
        // The list's layout manager is horizontal, so both items sit on one row: same top, with
        // the second to the right of the first.
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        assertEquals(2, list.getChildCount());
        BindListItemRelatedProductsBinding first = DataBindingUtil.getBinding(list.getChildAt(0));
        BindListItemRelatedProductsBinding second = DataBindingUtil.getBinding(list.getChildAt(1));
        assertEquals("Cup", first.relatedproductsItemTitle.getText().toString());
        assertEquals("Plate", second.relatedproductsItemTitle.getText().toString());
        assertEquals(list.getChildAt(0).getTop(), list.getChildAt(1).getTop());
        assertTrue(list.getChildAt(1).getLeft() >= list.getChildAt(0).getRight());
        // Only the second item is out of stock, because a null in_stock counts as not in stock.
        assertEquals(View.GONE, first.rrOutofstock.getVisibility());
        assertEquals(View.VISIBLE, second.rrOutofstock.getVisibility());

        // Picasso decodes on its own threads and delivers on the main looper. The loop therefore
        // sleeps in real time and advances the looper, giving up after 100 rounds, about 2 s of
        // sleep.
        for (int i = 0; i < 100 && first.relatedproductsItemImage.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(first.relatedproductsItemImage.getDrawable());
        assertNull(second.relatedproductsItemImage.getDrawable());

        // The click runs the listener that ActionMethods.doActionClickR installed. That listener
        // starts the detail screen with a Product built from the Cup item.
        list.getChildAt(0).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Cup", ((Product) started.getSerializableExtra(ItemDetailActivity.PRODUCT)).title);

        // Adding to the view model's observable list, not to the product's list, updates the
        // adapter and lays out a third child.
        binding.getViewModel().items.add(related("Bowl", null, true, null));
        idle();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(3, list.getChildCount());
    }

    @Test
    public void sectionsFollowTheSettingsOnAFullRebind() {
        // With prices off and no sale price, the price section and the regular price are both
        // hidden. With the short description off, the full one is loaded.
        Settings.DISPLAY_PRICE = false;
        Settings.DISPLAY_SHORT_DESC = false;
        Product product = product();
        product.sale_price = null;
        ActivityItemDetailBinding binding = start(product);
        assertEquals(View.GONE, binding.rrPrice.getVisibility());
        assertEquals(View.GONE, binding.tvRegularPrice.getVisibility());
        assertEquals(View.VISIBLE, binding.rrDesccard.getVisibility());
        assertEquals("<p>Full</p>", description(binding));

        Settings.DISPLAY_PRICE = true;
        // notifyChange on the product does not re-read Settings, so the price section stays hidden
        // until invalidateAll re-runs every expression.
        product.notifyChange();
        idle();
        assertEquals(View.GONE, binding.rrPrice.getVisibility());
        binding.invalidateAll();
        idle();
        assertEquals(View.VISIBLE, binding.rrPrice.getVisibility());
    }

    @Test
    public void startedWithoutAProductShowsEmptyTexts() {
        // With no extra at all, every text falls back to empty and the review count formats 0.
        // setDesc receives null and loads an empty string. The related list has an adapter that
        // holds nothing.
        ActivityItemDetailBinding binding = start(null);
        assertEquals("", binding.tvProductName.getText().toString());
        assertEquals("", binding.tvPrice.getText().toString());
        assertEquals(binding.getRoot().getResources().getString(R.string.bindReview, 0), binding.tvReviewcount.getText().toString());
        assertEquals("", description(binding));
        assertEquals(0, binding.rvRelatedProducts.getAdapter().getItemCount());
    }

    @Test
    public void relatedItemRules() {
        // Inflated alone, without a parent or window, so executePendingBindings is needed to run
        // the binding at once.
        BindListItemRelatedProductsBinding binding = BindListItemRelatedProductsBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));
        // An empty sale price still shows the sale badge and the struck regular price, so only
        // null counts as no sale here. in_stock false shows the out-of-stock badge.
        binding.setItem(related("Cup", "", false, null));
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.rrOutofstock.getVisibility());
        assertEquals(View.VISIBLE, binding.rrSale.getVisibility());
        assertEquals(View.VISIBLE, binding.relatedproductsItemRegularprice.getVisibility());
        assertTrue((binding.relatedproductsItemRegularprice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        // A Settings change after binding reaches the views only through invalidateAll;
        // restoreSettings resets this flag afterwards.
        Settings.DISPLAY_PRICE = false;
        binding.invalidateAll();
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.relatedproductsItemPrice.getVisibility());
        assertEquals(View.GONE, binding.relatedproductsItemRegularprice.getVisibility());
    }
}
