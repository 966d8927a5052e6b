/*
 * Fills the detail screen through its binding rather than by finding views. onCreate inflates
 * activity_item_detail and reads the product from the Intent. It then hands the binding that
 * product and a carousel model holding the product's related products. setDesc is the step that
 * puts HTML text into a WebView.
 */
package com.drarelin.woocommerce.Activities;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.webkit.WebView;

import com.drarelin.api.models.Product;
import com.drarelin.woocommerce.R;
import com.drarelin.woocommerce.ViewModels.ProductCarouselModel;
import com.drarelin.woocommerce.databinding.ActivityItemDetailBinding;

/**
 * Shows the product its Intent carries under PRODUCT, with its related products.
 */
public class ItemDetailActivity extends Activity {
    public static final String PRODUCT = "product";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityItemDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_item_detail);
        // Null when the extra is absent; the binding then shows empty texts.
        Product product = (Product) getIntent().getSerializableExtra(PRODUCT);
        ProductCarouselModel viewModel = new ProductCarouselModel();
        // No product, or a product without related ones, leaves the list empty. The entries are
        // copied into the view model's observable list, so only additions to that list reach the
        // carousel later; the product's own list is not watched.
        if (product != null && product.related_products != null) {
            viewModel.items.addAll(product.related_products);
        }
        binding.setProduct(product);
        binding.setViewModel(viewModel);
    }

    /**
     * Shows the description's HTML in the WebView; null shows nothing.
     */
    public static void setDesc(WebView webView, String description) {
        // Mapping null to an empty string means a null description replaces whatever the view
        // showed with an empty page.
        webView.loadDataWithBaseURL(null, description == null ? "" : description, "text/html", "UTF-8", null);
    }
}
