/*
 * Binds one related product to a list row by writing its title, HTML-rendered prices, image, sale
 * badge and out-of-stock overlay. It follows the same flow as a product grid binding: the
 * constructor captures the views and calls invalidateAll, setItem marks bit 0x1 and requests a
 * rebind, and executeBindings snapshots and clears mDirtyFlags under synchronized(this) before
 * writing the views. The item is not observed, so changes to its fields reach the row only through
 * another setItem or invalidateAll.
 */
package com.drarelin.woocommerce.databinding;

import android.view.View;

import com.drarelin.woocommerce.BR;
import com.drarelin.woocommerce.R;

public class BindListItemRelatedProductsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id and go to slots 7 and 8. The
     * expression-bearing views take slots 0 to 6 from their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.tv_sale, 8);
    }
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView relatedproductsItemImage;
    public final android.widget.TextView relatedproductsItemPrice;
    public final android.widget.TextView relatedproductsItemRegularprice;
    public final android.widget.TextView relatedproductsItemTitle;
    public final android.widget.RelativeLayout rrOutofstock;
    public final android.widget.RelativeLayout rrSale;
    public final android.widget.TextView textView;
    public final android.widget.TextView tvSale;
    private com.drarelin.api.models.Product.RelatedProduct mItem;
    /**
     * Bit 0x1 means a new item was set, and bit 0x2 means a full rebind was requested. Both are
     * read and cleared only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public BindListItemRelatedProductsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The zero count of observed fields matches setItem, which registers no listener on the
        // item.
        super(bindingComponent, root, 0);
        // mapBindings fills a 9-slot array from the root's view tree. The setTag(null) calls below
        // clear the layout tags of the captured views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relatedproductsItemImage = (android.widget.ImageView) bindings[1];
        this.relatedproductsItemImage.setTag(null);
        this.relatedproductsItemPrice = (android.widget.TextView) bindings[3];
        this.relatedproductsItemPrice.setTag(null);
        this.relatedproductsItemRegularprice = (android.widget.TextView) bindings[4];
        this.relatedproductsItemRegularprice.setTag(null);
        this.relatedproductsItemTitle = (android.widget.TextView) bindings[2];
        this.relatedproductsItemTitle.setTag(null);
        this.rrOutofstock = (android.widget.RelativeLayout) bindings[5];
        this.rrOutofstock.setTag(null);
        this.rrSale = (android.widget.RelativeLayout) bindings[6];
        this.rrSale.setTag(null);
        this.textView = (android.widget.TextView) bindings[7];
        this.tvSale = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // The first pass, triggered by bit 0x2, also runs the price visibility and strike call
        // that are skipped on later item-only rebinds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces a pending 0x1, which is harmless because 0x2 passes every
                // 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the item id is accepted, and other ids return false. A variable of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
            if (BR.item == variableId) {
                setItem((com.drarelin.api.models.Product.RelatedProduct) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setItem(com.drarelin.api.models.Product.RelatedProduct item) {
        // Unlike a registered observable, the item is only stored here, so edits to its fields
        // after this call stay invisible until setItem or invalidateAll runs again.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Repeated setItem calls before the scheduled pass fold into one executeBindings.
        super.requestRebind();
    }
    public com.drarelin.api.models.Product.RelatedProduct getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change notification ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags inside the lock lets a setItem during the pass set new bits for
            // the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRegularPrice = null;
        java.lang.Boolean itemInStock = null;
        java.lang.String itemTitle = null;
        android.text.Spanned htmlFromHtmlItemRegularPrice = null;
        int regularPriceVisibility = 0;
        java.lang.Boolean settingsDisplayPrice = null;
        android.text.Spanned htmlFromHtmlItemPrice = null;
        int priceVisibility = 0;
        java.lang.String itemPrice = null;
        int saleVisibility = 0;
        // All reads below use this snapshot, even if setItem replaces mItem while the pass runs.
        com.drarelin.api.models.Product.RelatedProduct item = mItem;
        java.lang.String itemFeatured = null;
        int outOfStockVisibility = 0;
        java.lang.String itemSale = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // read Settings.DISPLAY_PRICE
                settingsDisplayPrice = com.drarelin.woocommerce.Common.Settings.DISPLAY_PRICE;

                if((dirtyFlags & 0x3L) != 0) {
                    if(settingsDisplayPrice) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x2L) != 0) {
                    if(settingsDisplayPrice) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x2L) != 0 && settingsDisplayPrice != null) {
                    // read Settings.DISPLAY_PRICE ? View.VISIBLE : View.GONE
                    priceVisibility = ((settingsDisplayPrice) ? (View.VISIBLE) : (View.GONE));
                }

                // With a null item the strings and itemInStock stay null, a null price shows as
                // empty text, and the sale badge hides.
                if (item != null) {
                            // Read item.regular_price
                            itemRegularPrice = item.regular_price;
                            // read item.in_stock
                            itemInStock = item.in_stock;
                            // Read item.title
                            itemTitle = item.title;
                            // Read item.price
                            itemPrice = item.price;
                            // Read item.featured_src
                            itemFeatured = item.featured_src;
                            // Read item.sale_price
                            itemSale = item.sale_price;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // Comparing with Boolean.TRUE avoids unboxing, so a null in_stock takes the
                    // else branch instead of throwing.
                    if(Boolean.TRUE.equals(itemInStock)) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read Html.fromHtml(item.regular_price)
                htmlFromHtmlItemRegularPrice = android.text.Html.fromHtml(itemRegularPrice == null ? "" : itemRegularPrice);
                // read Html.fromHtml(item.price)
                htmlFromHtmlItemPrice = android.text.Html.fromHtml(itemPrice == null ? "" : itemPrice);
                // Example: a sale_price of "4.50" shows the sale badge and lets the regular price
                // show. A null sale_price hides both.
                boolean itemSaleNull = itemSale == null;
                if((dirtyFlags & 0xbL) != 0) {
                    if(itemSaleNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // When in_stock is null the value stays 0, which equals View.VISIBLE, so the
                // out-of-stock overlay shows. true hides it and false shows it.
                if (itemInStock != null) {
                    // read item.in_stock ? View.GONE : View.VISIBLE
                    outOfStockVisibility = ((itemInStock) ? (View.GONE) : (View.VISIBLE));
                }
                // read item.sale_price == null ? View.GONE : View.VISIBLE
                saleVisibility = ((itemSaleNull) ? (View.GONE) : (View.VISIBLE));
        }

        // The regular price shows only when prices are displayed and a sale price exists. For
        // example, with DISPLAY_PRICE false it is GONE whatever the sale price.
        if ((dirtyFlags & 0x3L) != 0 && settingsDisplayPrice != null) {
                // read Settings.DISPLAY_PRICE ? (item.sale_price == null ? View.GONE : View.VISIBLE) : View.GONE
                regularPriceVisibility = ((settingsDisplayPrice) ? (saleVisibility) : (View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
                    // doActionClickR receives the root layout and the current item, possibly null,
                    // on every rebind caused by either bit.
                    com.drarelin.woocommerce.Common.ActionMethods.doActionClickR(this.rootLayout, item);
                    com.drarelin.woocommerce.Common.Utils.loadImage(this.relatedproductsItemImage, itemFeatured);
                    // With a null price the view gets empty text from Html.fromHtml(""), not the
                    // literal text "null".
                    this.relatedproductsItemPrice.setText(htmlFromHtmlItemPrice);
                    // read Html.fromHtml(item.regular_price)
                    this.relatedproductsItemRegularprice.setText(htmlFromHtmlItemRegularPrice);
                    this.relatedproductsItemRegularprice.setVisibility(regularPriceVisibility);
                    // read item.title
                    this.relatedproductsItemTitle.setText(itemTitle);
                    // read item.in_stock ? View.GONE : View.VISIBLE
                    this.rrOutofstock.setVisibility(outOfStockVisibility);
                    this.rrSale.setVisibility(saleVisibility);
        }
        // Only a full rebind updates the price visibility and calls strike, so a later
        // DISPLAY_PRICE change reaches the price view only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
                        // read Settings.DISPLAY_PRICE ? View.VISIBLE : View.GONE
                        this.relatedproductsItemPrice.setVisibility(priceVisibility);
                        // read Utils.strike(R.id.relatedproducts_item_regularprice, "NULL")
                        com.drarelin.woocommerce.Common.Utils.strike(this.relatedproductsItemRegularprice, "NULL");
        }
    }
    public static BindListItemRelatedProductsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindListItemRelatedProductsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<BindListItemRelatedProductsBinding>inflate(inflater, com.drarelin.woocommerce.R.layout.bind_list_item_related_products, root, attachToRoot, bindingComponent);
    }
    public static BindListItemRelatedProductsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindListItemRelatedProductsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then bind checks the root tag before building the
        // binding.
        return bind(inflater.inflate(com.drarelin.woocommerce.R.layout.bind_list_item_related_products, null, false), bindingComponent);
    }
    public static BindListItemRelatedProductsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindListItemRelatedProductsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view, including one
        // already bound whose tag was cleared, throws a RuntimeException.
        if (!"layout/bind_list_item_related_products_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindListItemRelatedProductsBinding(bindingComponent, view);
    }
}
