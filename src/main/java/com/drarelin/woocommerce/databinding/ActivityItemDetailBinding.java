/*
 * Binds the item-detail screen's views to a product and to a carousel view model that supplies the
 * related-products list. Setters and observable-change callbacks OR bits into mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits and updates only the groups
 * they select. Bit 1 means the related-items list changed, 2 the product, 4 the view model and 8 a
 * full rebind. Settings flags are read only on a full rebind and switch whole cards between
 * VISIBLE and GONE; product fields fill the text views. Instances come from the static inflate and
 * bind factories, whose root view must carry the layout's tag.
 */
package com.drarelin.woocommerce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.drarelin.api.models.Product;
import com.drarelin.woocommerce.Activities.ItemDetailActivity;
import com.drarelin.woocommerce.BR;
import com.drarelin.woocommerce.Common.Settings;
import com.drarelin.woocommerce.Common.Utils;
import com.drarelin.woocommerce.R;
import com.drarelin.woocommerce.View.progress.CircularProgressBar;
import com.drarelin.woocommerce.ViewModels.ProductCarouselModel;

import io.techery.properratingbar.ProperRatingBar;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class ActivityItemDetailBinding extends ViewDataBinding {
    /**
     * Always null because this layout has no included layouts; passed to mapBindings as-is.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 16 to 36 of the bindings array, for views with an id but no bound
     * expression; slots 0 to 15 hold the views that carry binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnAddtocart;
    public final Button btnBuynow;
    public final Button btnOutofstock;
    public final EditText etNyp;
    public final ViewPager imageScroller;
    public final LinearLayout llSpeccontainer;
    public final LinearLayout llVariations;
    public final CircularProgressBar loadingSpinner;
    public final CoordinatorLayout mainContent;
    /**
     * Pending-change bits: 1 items list, 2 product, 4 view model, 8 full rebind. Bits 16 and up
     * are added only to the local copy inside executeBindings.
     */
    private long mDirtyFlags;
    private Product mProduct;
    private ProductCarouselModel mViewModel;
    public final RelativeLayout qtyContainer;
    public final ImageView quaMinusi;
    public final ImageView quaPlusi;
    public final TextView quaTvi;
    public final ProperRatingBar rbRating;
    public final RelativeLayout rrButtons;
    public final RelativeLayout rrDesccard;
    public final RelativeLayout rrLoading;
    public final RelativeLayout rrMain;
    public final RelativeLayout rrPrice;
    public final RelativeLayout rrRatings;
    public final RelativeLayout rrRelatedproducts;
    public final RelativeLayout rrSpeccard;
    public final RelativeLayout rrVariations;
    public final RecyclerView rvRelatedProducts;
    public final LinearLayout skuContainer;
    private final TextView tvSku;
    public final ToggleButton tbWish;
    public final Toolbar toolbar;
    public final TextView tvDesctitle;
    public final TextView tvPrice;
    public final TextView tvProductName;
    public final TextView tvRegularPrice;
    public final TextView tvRelatedproductstitle;
    public final TextView tvReviewcount;
    public final TextView tvSellerName;
    public final TextView tvSpectitle;
    public final WebView webView2;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_scroller, 16);
        sViewsWithIds.put(R.id.rr_main, 17);
        sViewsWithIds.put(R.id.tb_wish, 18);
        sViewsWithIds.put(R.id.et_nyp, 19);
        sViewsWithIds.put(R.id.rr_variations, 20);
        sViewsWithIds.put(R.id.ll_variations, 21);
        sViewsWithIds.put(R.id.qty_container, 22);
        sViewsWithIds.put(R.id.qua_minusi, 23);
        sViewsWithIds.put(R.id.qua_tvi, 24);
        sViewsWithIds.put(R.id.qua_plusi, 25);
        sViewsWithIds.put(R.id.btn_buynow, 26);
        sViewsWithIds.put(R.id.btn_addtocart, 27);
        sViewsWithIds.put(R.id.btn_outofstock, 28);
        sViewsWithIds.put(R.id.rb_rating, 29);
        sViewsWithIds.put(R.id.tv_desctitle, 30);
        sViewsWithIds.put(R.id.tv_spectitle, 31);
        sViewsWithIds.put(R.id.ll_speccontainer, 32);
        sViewsWithIds.put(R.id.tv_relatedproductstitle, 33);
        sViewsWithIds.put(R.id.toolbar, 34);
        sViewsWithIds.put(R.id.rr_loading, 35);
        sViewsWithIds.put(R.id.loading_spinner, 36);
    }

    public ActivityItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observable local fields: 0 for the view model's items list and 1 for
        // the product, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // 37 slots in total: index 0 is the root CoordinatorLayout, 1 to 15 are views with bound
        // expressions, and 16 to 36 come from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.btnAddtocart = (Button) bindings[27];
        this.btnBuynow = (Button) bindings[26];
        this.btnOutofstock = (Button) bindings[28];
        this.etNyp = (EditText) bindings[19];
        this.imageScroller = (ViewPager) bindings[16];
        this.llSpeccontainer = (LinearLayout) bindings[32];
        this.llVariations = (LinearLayout) bindings[21];
        this.loadingSpinner = (CircularProgressBar) bindings[36];
        this.mainContent = (CoordinatorLayout) bindings[0];
        // Bound views have their tag cleared once mapBindings has used it to find them, and the
        // same is done for each tagged view below.
        this.mainContent.setTag(null);
        this.tvSku = (TextView) bindings[7];
        this.tvSku.setTag(null);
        this.qtyContainer = (RelativeLayout) bindings[22];
        this.quaMinusi = (ImageView) bindings[23];
        this.quaPlusi = (ImageView) bindings[25];
        this.quaTvi = (TextView) bindings[24];
        this.rbRating = (ProperRatingBar) bindings[29];
        this.rrButtons = (RelativeLayout) bindings[8];
        this.rrButtons.setTag(null);
        this.rrDesccard = (RelativeLayout) bindings[11];
        this.rrDesccard.setTag(null);
        this.rrLoading = (RelativeLayout) bindings[35];
        this.rrMain = (RelativeLayout) bindings[17];
        this.rrPrice = (RelativeLayout) bindings[2];
        this.rrPrice.setTag(null);
        this.rrRatings = (RelativeLayout) bindings[9];
        this.rrRatings.setTag(null);
        this.rrRelatedproducts = (RelativeLayout) bindings[14];
        this.rrRelatedproducts.setTag(null);
        this.rrSpeccard = (RelativeLayout) bindings[13];
        this.rrSpeccard.setTag(null);
        this.rrVariations = (RelativeLayout) bindings[20];
        this.rvRelatedProducts = (RecyclerView) bindings[15];
        this.rvRelatedProducts.setTag(null);
        this.skuContainer = (LinearLayout) bindings[6];
        this.skuContainer.setTag(null);
        this.tbWish = (ToggleButton) bindings[18];
        this.toolbar = (Toolbar) bindings[34];
        this.tvDesctitle = (TextView) bindings[30];
        this.tvPrice = (TextView) bindings[3];
        this.tvPrice.setTag(null);
        this.tvProductName = (TextView) bindings[1];
        this.tvProductName.setTag(null);
        this.tvRegularPrice = (TextView) bindings[4];
        this.tvRegularPrice.setTag(null);
        this.tvRelatedproductstitle = (TextView) bindings[33];
        this.tvReviewcount = (TextView) bindings[10];
        this.tvReviewcount.setTag(null);
        this.tvSellerName = (TextView) bindings[5];
        this.tvSellerName.setTag(null);
        this.tvSpectitle = (TextView) bindings[31];
        this.webView2 = (WebView) bindings[12];
        this.webView2.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind; before it, mDirtyFlags is -1 from the line above.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: bit 8 alone is enough, because the masks 10 and 13 in
            // executeBindings both include 8, so every section runs.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the -1 set during construction, means a bind is still
            // due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true only for the two ids this layout declares: the product and the view model. Any
     * other id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.product:
                setProduct((Product) variable);
                return true;
            case BR.viewModel:
                setViewModel((ProductCarouselModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(ProductCarouselModel viewModel) {
        // The view model itself is not observed; only its items list is registered, inside
        // executeBindings, so replacing the model needs this setter to take effect.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        super.requestRebind();
    }

    public ProductCarouselModel getViewModel() {
        return this.mViewModel;
    }

    public void setProduct(Product product) {
        // Listens to the new product as local field 1 before it is stored, so its change
        // notifications reach onFieldChange and onChangeProduct.
        updateRegistration(1, product);
        this.mProduct = product;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        super.requestRebind();
    }

    public Product getProduct() {
        return this.mProduct;
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for the items list and 1 for the
     * product. A true result tells the framework a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableList) object, fieldId);
            case 1:
                return onChangeProduct((Product) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelItems(ObservableList<Product.RelatedProduct> viewModelItems, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the one data binding uses for a change to the whole object. For a
            // list, any change sets bit 1, which later rebinds the related-products adapter.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeProduct(Product product, int fieldId) {
        switch (fieldId) {
            // A whole-object change on the product sets the same bit as setProduct, so every
            // product-derived text is rebound.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the bits and clears them under the lock, so a change that arrives while views
            // are being updated sets fresh bits and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableList<Product.RelatedProduct> itemsViewModel = null;
        String productRegularPrice = null;
        int relatedProductsVisible = 0;
        Boolean settingsDISPLAYSHORTDESC = null;
        String resourcesGetStringBindReviewRatingCount = null;
        String productSku = null;
        String productPrice = null;
        Spanned productPriceFromHtml = null;
        ProductCarouselModel viewModel = this.mViewModel;
        String productSellerName = null;
        String productDescriptionText = null;
        int sellerNameVisible = 0;
        int productDescriptionVisible = 0;
        int ratingsVisible = 0;
        ItemView relatedProductsItemView = null;
        Product product = this.mProduct;
        String productSalePrice = null;
        String productShortDescription = null;
        int priceVisible = 0;
        String productDescription = null;
        Spanned productRegularPriceFromHtml = null;
        int regularPriceVisible = 0;
        int productRatingCount = 0;
        int productSpecsVisible = 0;
        String productTitle = null;
        int skuVisible = 0;
        int purchaseVisible = 0;
        // Settings are read only on a full rebind, so a later change to these flags shows only
        // after invalidateAll(). Each visibility is VISIBLE when its flag is true, else GONE.
        if ((dirtyFlags & 8) != 0) {
            boolean newPropertyDISPLAYPRODUCTDESCRIPTION = Settings.DISPLAY_PRODUCT_DESCRIPTION.booleanValue();
            boolean newPropertyENABLEPURCHASE = Settings.ENABLE_PURCHASE.booleanValue();
            boolean newPropertyDISPLAYSKU = Settings.DISPLAY_SKU.booleanValue();
            boolean newPropertyDISPLAYRATINGS = Settings.DISPLAY_RATINGS.booleanValue();
            boolean newPropertyDISPLAYPRICE = Settings.DISPLAY_PRICE.booleanValue();
            boolean newPropertyENABLESELLERNAME = Settings.ENABLE_SELLER_NAME.booleanValue();
            boolean newPropertyDISPLAYPRODUCTRELATED = Settings.DISPLAY_PRODUCT_RELATED.booleanValue();
            boolean newPropertyDISPLAYPRODUCTSPECS = Settings.DISPLAY_PRODUCT_SPECS.booleanValue();
            // For each setting, one bit of a pair records which branch it took, for example 2048
            // when product descriptions are shown and 1024 when not. Of these pairs, only 64 and
            // 128 (set further down) are read later in this method.
            if ((dirtyFlags & 8) != 0) {
                if (newPropertyDISPLAYPRODUCTDESCRIPTION) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((dirtyFlags & 8) != 0) {
                if (newPropertyENABLEPURCHASE) {
                    dirtyFlags |= 8388608;
                } else {
                    dirtyFlags |= 4194304;
                }
            }
            if ((dirtyFlags & 8) != 0) {
                if (newPropertyDISPLAYSKU) {
                    dirtyFlags |= 2097152;
                } else {
                    dirtyFlags |= 1048576;
                }
            }
            if ((dirtyFlags & 8) != 0) {
                if (newPropertyDISPLAYRATINGS) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            if ((dirtyFlags & 8) != 0) {
                if (newPropertyDISPLAYPRICE) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
            if ((dirtyFlags & 8) != 0) {
                if (newPropertyENABLESELLERNAME) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if ((dirtyFlags & 8) != 0) {
                if (newPropertyDISPLAYPRODUCTRELATED) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 8) != 0) {
                if (newPropertyDISPLAYPRODUCTSPECS) {
                    dirtyFlags |= 524288;
                } else {
                    dirtyFlags |= 262144;
                }
            }
            productDescriptionVisible = newPropertyDISPLAYPRODUCTDESCRIPTION ? View.VISIBLE : View.GONE;
            purchaseVisible = newPropertyENABLEPURCHASE ? View.VISIBLE : View.GONE;
            skuVisible = newPropertyDISPLAYSKU ? View.VISIBLE : View.GONE;
            ratingsVisible = newPropertyDISPLAYRATINGS ? View.VISIBLE : View.GONE;
            priceVisible = newPropertyDISPLAYPRICE ? View.VISIBLE : View.GONE;
            sellerNameVisible = newPropertyENABLESELLERNAME ? View.VISIBLE : View.GONE;
            relatedProductsVisible = newPropertyDISPLAYPRODUCTRELATED ? View.VISIBLE : View.GONE;
            productSpecsVisible = newPropertyDISPLAYPRODUCTSPECS ? View.VISIBLE : View.GONE;
        }
        // Mask 10 is 2 or 8, so this runs when the product changes or on a full rebind. It reads
        // DISPLAY_SHORT_DESC and sets 128 when it is true or 64 when it is false, which picks the
        // description source below.
        if ((10 & dirtyFlags) != 0) {
            settingsDISPLAYSHORTDESC = Settings.DISPLAY_SHORT_DESC;
            // Registers the current product again as field 1 so the object being shown stays
            // observed after this pass.
            updateRegistration(1, product);
            if ((dirtyFlags & 10) != 0) {
                if (settingsDISPLAYSHORTDESC.booleanValue()) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // With a null product, every string stays null and the rating count stays 0.
            if (product != null) {
                productRegularPrice = product.regular_price;
                productSku = product.sku;
                productPrice = product.price;
                productSellerName = product.seller_name;
                productSalePrice = product.sale_price;
                productRatingCount = product.rating_count;
                productTitle = product.title;
            }
            // Null prices are turned into an empty string before HTML parsing, so a missing price
            // shows as empty text.
            productRegularPriceFromHtml = Html.fromHtml(productRegularPrice == null ? "" : productRegularPrice);
            productPriceFromHtml = Html.fromHtml(productPrice == null ? "" : productPrice);
            boolean productSalePriceIsNull = productSalePrice == null;
            // The rating count is passed as a format argument to the bindReview string resource;
            // with no product it is formatted as 0.
            resourcesGetStringBindReviewRatingCount = getRoot().getResources().getString(R.string.bindReview, productRatingCount);
            if ((dirtyFlags & 10) != 0) {
                if (productSalePriceIsNull) {
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            }
            // The regular price is only shown when there is a sale price
            regularPriceVisible = productSalePriceIsNull ? View.GONE : View.VISIBLE;
        }
        // Mask 13 is 1, 4 or 8: the items list changed, the view model was replaced, or a full
        // rebind. Both values stay null when there is no view model.
        if ((13 & dirtyFlags) != 0) {
            if (viewModel != null) {
                itemsViewModel = viewModel.items;
                relatedProductsItemView = viewModel.relatedProductsItemView;
            }
            // Observes the current list as field 0; when the model changes, this moves the
            // registration to the new list.
            updateRegistration(0, itemsViewModel);
        }
        if ((128 & dirtyFlags) != 0 && product != null) {
            productShortDescription = product.short_description;
        }
        if ((64 & dirtyFlags) != 0 && product != null) {
            productDescription = product.description;
        }
        if ((10 & dirtyFlags) != 0 && settingsDISPLAYSHORTDESC != null) {
            productDescriptionText = settingsDISPLAYSHORTDESC.booleanValue() ? productShortDescription : productDescription;
        }
        // Text, the regular-price visibility and the description are updated together whenever the
        // product changes or a full rebind runs.
        if ((10 & dirtyFlags) != 0) {
            this.tvSku.setText(productSku);
            this.tvPrice.setText(productPriceFromHtml);
            this.tvProductName.setText(productTitle);
            this.tvRegularPrice.setText(productRegularPriceFromHtml);
            this.tvRegularPrice.setVisibility(regularPriceVisible);
            this.tvReviewcount.setText(resourcesGetStringBindReviewRatingCount);
            this.tvSellerName.setText(productSellerName);
            // The chosen description is handed to a static method on the activity, together with
            // the web view.
            ItemDetailActivity.setDesc(this.webView2, productDescriptionText);
        }
        // Card visibilities, the layout manager and the strike call on the regular price run only
        // on a full rebind, so changing Settings later needs invalidateAll to show.
        if ((8 & dirtyFlags) != 0) {
            this.rrButtons.setVisibility(purchaseVisible);
            this.rrDesccard.setVisibility(productDescriptionVisible);
            this.rrPrice.setVisibility(priceVisible);
            this.rrRatings.setVisibility(ratingsVisible);
            this.rrRelatedproducts.setVisibility(relatedProductsVisible);
            this.rrSpeccard.setVisibility(productSpecsVisible);
            // Horizontal and not reversed, so related products scroll sideways.
            BindingRecyclerViewAdapters.setLayoutManager(this.rvRelatedProducts, LayoutManagers.linear(LinearLayoutManager.HORIZONTAL, false));
            this.skuContainer.setVisibility(skuVisible);
            Utils.strike(this.tvRegularPrice, "NULL");
            this.tvSellerName.setVisibility(sellerNameVisible);
        }
        if ((13 & dirtyFlags) != 0) {
            // Connects the view model's list to the RecyclerView using the model's ItemView to
            // choose each row's layout. The adapter is re-set whenever the list or the model
            // changes.
            BindingRecyclerViewAdapters.setAdapter(this.rvRelatedProducts, BindingCollectionAdapters.toItemViewArg(relatedProductsItemView), itemsViewModel);
        }
    }

    public static ActivityItemDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityItemDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding through the generated
        // mapper.
        return DataBindingUtil.inflate(inflater, R.layout.activity_item_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityItemDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityItemDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then checks the root's tag in bind.
        return bind(inflater.inflate(R.layout.activity_item_detail, null, false), bindingComponent);
    }

    public static ActivityItemDetailBinding bind(View view) {
        // Same as below, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityItemDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; any other view, or one with no
        // tag, throws a RuntimeException that includes the actual tag.
        if ("layout/activity_item_detail_0".equals(view.getTag())) {
            return new ActivityItemDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
