/*
 * Binds one product to a grid cell by writing its title, HTML-rendered price and regular price,
 * image, sale badge and out-of-stock overlay into the cell's views. The static inflate and bind
 * methods build an instance from a view tagged for this layout. The constructor captures the views
 * and calls invalidateAll. setItem stores the product, listens to it for changes, marks it dirty
 * and asks for a rebind, and executeBindings later turns the dirty bits into view writes.
 * mDirtyFlags is the shared state between these steps and is always read or written under
 * synchronized(this).
 */
package com.drarelin.woocommerce.databinding;

import android.view.View;

import com.drarelin.woocommerce.BR;
import com.drarelin.woocommerce.R;

public class BindGridItemProductBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id and placed in slots 7 to 9 of the bindings
     * array. The views that carry expressions take slots 0 to 6 from their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnMore, 7);
        sViewsWithIds.put(R.id.textView, 8);
        sViewsWithIds.put(R.id.tv_sale, 9);
    }
    public final android.widget.ImageButton btnMore;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView relatedproductsItemImage;
    public final android.widget.TextView relatedproductsItemPrice;
    public final android.widget.TextView relatedproductsItemRegularprice;
    public final android.widget.TextView relatedproductsItemTitle;
    public final android.widget.RelativeLayout rrOutofstock;
    public final android.widget.RelativeLayout rrSale;
    public final android.widget.TextView textView;
    public final android.widget.TextView tvSale;
    private com.drarelin.api.models.Product mItem;
    /**
     * Bit 0x1 means the item was set or reported a change, and bit 0x2 means a full rebind was
     * requested through invalidateAll. The starting value of -1 is replaced by invalidateAll in
     * the constructor before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public BindGridItemProductBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the root's view tree into a 10-slot array. Each setTag(null) below
        // clears a view's layout tag once that view has been captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnMore = (android.widget.ImageButton) bindings[7];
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
        this.textView = (android.widget.TextView) bindings[8];
        this.tvSale = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // Setting bit 0x2 here makes the first executeBindings write every view, including the
        // price visibility and the strike call, which run only on that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit without loss, because 0x2 alone also
                // passes every 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is still set, that is, between a setItem or
            // invalidateAll and the next executeBindings.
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
                setItem((com.drarelin.api.models.Product) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setItem(com.drarelin.api.models.Product item) {
        // Moves the change listener from the previous item to this one, or removes it for null.
        // Local field id 0 in onFieldChange then refers to this item.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The rebind is scheduled rather than run at once, so several setItem calls before the
        // next pass fold into a single executeBindings.
        super.requestRebind();
    }
    public com.drarelin.api.models.Product getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the item registered in setItem and executeBindings. A true result
                // asks the library to schedule a rebind.
                return onChangeItem((com.drarelin.api.models.Product) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.drarelin.api.models.Product item, int fieldId) {
        switch (fieldId) {
            // Only a notification with field id 0 marks the item dirty. Any other field id returns
            // false and leaves the views as they are.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits and leads to another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRegularPrice = null;
        boolean itemInStock = false;
        java.lang.String itemTitle = null;
        android.text.Spanned htmlFromHtmlItemRegularPrice = null;
        int regularPriceVisibility = 0;
        java.lang.Boolean settingsDisplayPrice = null;
        android.text.Spanned htmlFromHtmlItemPrice = null;
        int priceVisibility = 0;
        java.lang.String itemPrice = null;
        int saleVisibility = 0;
        // Every read below goes through this one snapshot of mItem, even if setItem replaces it
        // while the pass runs.
        com.drarelin.api.models.Product item = mItem;
        java.lang.String itemFeatured = null;
        int outOfStockVisibility = 0;
        java.lang.String itemSale = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // read Settings.DISPLAY_PRICE
                settingsDisplayPrice = com.drarelin.woocommerce.Common.Settings.DISPLAY_PRICE;

                // Registering again on each rebind keeps the change listener on the item actually
                // being displayed.
                updateRegistration(0, item);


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

                // With a null item every text stays null, and a null price shows as empty text.
                // itemInStock stays false, so the out-of-stock overlay shows and the sale badge hides.
                if (item != null) {
                        // read item.regular_price
                        itemRegularPrice = item.regular_price;
                        // read item.in_stock
                        itemInStock = item.in_stock;
                        // read item.title
                        itemTitle = item.title;
                        // read item.price
                        itemPrice = item.price;
                        // read item.featured_src
                        itemFeatured = item.featured_src;
                        // read item.sale_price
                        itemSale = item.sale_price;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemInStock) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read Html.fromHtml(item.regular_price)
                htmlFromHtmlItemRegularPrice = android.text.Html.fromHtml(itemRegularPrice == null ? "" : itemRegularPrice);
                // read item.in_stock ? View.GONE : View.VISIBLE
                outOfStockVisibility = ((itemInStock) ? (View.GONE) : (View.VISIBLE));
                // read Html.fromHtml(item.price)
                htmlFromHtmlItemPrice = android.text.Html.fromHtml(itemPrice == null ? "" : itemPrice);
                // This one test drives both the sale badge and the regular price. For example, a
                // sale_price of "9.99" makes rrSale VISIBLE, while a null sale_price makes rrSale
                // GONE and also hides the regular price.
                boolean itemSaleNull = itemSale == null;
                if((dirtyFlags & 0xbL) != 0) {
                    if(itemSaleNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read item.sale_price == null ? View.GONE : View.VISIBLE
                saleVisibility = ((itemSaleNull) ? (View.GONE) : (View.VISIBLE));
        }

        // Example: with DISPLAY_PRICE true and a sale price present, the value is VISIBLE. With
        // DISPLAY_PRICE false it is GONE even during a sale. This is recomputed on every item
        // change.
        if ((dirtyFlags & 0x3L) != 0 && settingsDisplayPrice != null) {
                // read Settings.DISPLAY_PRICE ? (item.sale_price == null ? View.GONE : View.VISIBLE) : View.GONE
                regularPriceVisibility = ((settingsDisplayPrice) ? (saleVisibility) : (View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
                        // itemClick receives the root layout and the current item, which may be
                        // null, on each rebind caused by either dirty bit.
                        com.drarelin.woocommerce.Fragments.ProductListFragment.itemClick(this.rootLayout, item);
                        // read Utils.loadImage(R.id.relatedproducts_item_image, item.featured_src)
                        com.drarelin.woocommerce.Common.Utils.loadImage(this.relatedproductsItemImage, itemFeatured);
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

        // Price visibility and the strike call run only on a full rebind (bit 0x2). A later change
        // to Settings.DISPLAY_PRICE therefore reaches the price view only after invalidateAll,
        // while the regular price visibility follows it on every item change.
        if ((dirtyFlags & 0x2L) != 0) {
                        // read Settings.DISPLAY_PRICE ? View.VISIBLE : View.GONE
                        this.relatedproductsItemPrice.setVisibility(priceVisibility);
                        // read Utils.strike(R.id.relatedproducts_item_regularprice, "NULL")
                        com.drarelin.woocommerce.Common.Utils.strike(this.relatedproductsItemRegularprice, "NULL");
        }
    }
    public static BindGridItemProductBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindGridItemProductBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<BindGridItemProductBinding>inflate(inflater, com.drarelin.woocommerce.R.layout.bind_grid_item_product, root, attachToRoot, bindingComponent);
    }
    public static BindGridItemProductBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindGridItemProductBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.drarelin.woocommerce.R.layout.bind_grid_item_product, null, false), bindingComponent);
    }
    public static BindGridItemProductBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindGridItemProductBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view of this layout carries this tag after inflation. A view from any other
        // layout, or an already-bound view whose tag was cleared, throws here.
        if (!"layout/bind_grid_item_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindGridItemProductBinding(bindingComponent, view);
    }
}
