/*
 * Binds one carousel entry, a WidgetItem.ListI, to a product card: image, title, price, struck
 * regular price, a sale badge and an out-of-stock banner. setItem or setVariable stores the item
 * and sets a dirty bit, invalidateAll sets the full-rebind bit, and a change reported by the
 * watched Values object sets a third. executeBindings later takes and clears those bits, reads
 * item.value and the DISPLAY_PRICE setting, and pushes texts, visibilities, the image and a click
 * action to the views. The bits decide which view updates run, so price visibility and
 * strike-through are redone only on a full rebind.
 */
package com.drarelin.woocommerce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarelin.api.models.WidgetItem;
import com.drarelin.woocommerce.BR;
import com.drarelin.woocommerce.R;

public class WidgetCarouselItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views 7 and 8 carry no binding tag, so mapBindings finds them by these ids and stores
        // them at these indexes of its result.
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.tv_sale, 8);
    }

    @NonNull
    public final ImageView relatedproductsItemImage;
    @NonNull
    public final TextView relatedproductsItemPrice;
    @NonNull
    public final TextView relatedproductsItemRegularprice;
    @NonNull
    public final TextView relatedproductsItemTitle;
    @NonNull
    public final RelativeLayout rrOutofstock;
    @NonNull
    public final RelativeLayout rrSale;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView tvSale;
    /**
     * The item last passed to setItem; it is read once at the start of each executeBindings pass.
     */
    @Nullable
    private WidgetItem.ListI boundItem;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Dirty bits: 0x1 means the watched Values changed, 0x2 a new item was set, 0x4 a full rebind.
     * Higher bits only record branch choices in executeBindings's local copy. The starting -1 is
     * replaced at once by invalidateAll in the constructor.
     */
    private long dirtyFlagBits = -1L;

    public WidgetCarouselItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of watched observable slots; slot 0 is used for item.value.
        super(bindingComponent, root, 1);

        // Returns 9 views: indexes 0 to 6 come from the layout's binding tags, and 7 and 8 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Tags used only to locate views are cleared once mapped; textView and tvSale were found
        // by id and keep theirs.
        this.rootLayout.setTag(null);
        this.relatedproductsItemImage = (ImageView) bindings[1];
        this.relatedproductsItemImage.setTag(null);
        this.relatedproductsItemPrice = (TextView) bindings[3];
        this.relatedproductsItemPrice.setTag(null);
        this.relatedproductsItemRegularprice = (TextView) bindings[4];
        this.relatedproductsItemRegularprice.setTag(null);
        this.relatedproductsItemTitle = (TextView) bindings[2];
        this.relatedproductsItemTitle.setTag(null);
        this.rrOutofstock = (RelativeLayout) bindings[5];
        this.rrOutofstock.setTag(null);
        this.rrSale = (RelativeLayout) bindings[6];
        this.rrSale.setTag(null);
        this.textView = (TextView) bindings[7];
        this.tvSale = (TextView) bindings[8];

        setRootTag(root);
        // Marks everything dirty so the first pass sets every view, even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x4 alone passes every check (0x7, 0x6 and 0x4) in
            // executeBindings, so the whole layout is redone.
            dirtyFlagBits = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the bits.
            if (dirtyFlagBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any ID other than the item's returns false so the caller knows this layout lacks that
            // variable.
            case BR.item:
                setItem((WidgetItem.ListI) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2, which redoes texts, visibilities, the image and the click action, but not
     * price visibility or strike-through.
     */
    public void setItem(@Nullable WidgetItem.ListI item) {
        this.boundItem = item;
        synchronized (this) {
            dirtyFlagBits |= 0x2L;
        }
        super.requestRebind();
    }

    @Nullable
    public WidgetItem.ListI getItem() {
        return boundItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the Values object registered in executeBindings; any other slot is
                // ignored.
                return onChangeValueItem((WidgetItem.Values) object, fieldId);
        }
        return false;
    }

    private boolean onChangeValueItem(WidgetItem.Values valueItem, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the Values dirty with bit 0x1. That refreshes texts, the image
            // and visibilities, but not the click action. Other field ids return false and cause
            // no rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlagBits |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are taken and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = dirtyFlagBits;
            dirtyFlagBits = 0;
        }
        java.lang.String valueItemFeaturedSrc = null;
        java.lang.Boolean displayPrice = null;
        android.text.Spanned valueItemPriceFromHtml = null;
        int saleVisibility = 0;
        int outOfStockVisibility = 0;
        int regularPriceVisibility = 0;
        com.drarelin.api.models.WidgetItem.Values valueItem = null;
        android.text.Spanned valueItemRegularPriceFromHtml = null;
        java.lang.String valueItemTitle = null;
        int priceVisibility = 0;
        java.lang.String valueItemSalePrice = null;
        boolean valueItemInStock = false;
        java.lang.String valueItemPrice = null;
        java.lang.String valueItemRegularPrice = null;
        boolean hasSalePrice = false;
        com.drarelin.api.models.WidgetItem.ListI item = boundItem;

        if ((dirtyFlags & 0x7L) != 0) {
            // DISPLAY_PRICE is read fresh on every pass that touches the item; it is not cached in
            // the binding.
            displayPrice = com.drarelin.woocommerce.Common.Settings.DISPLAY_PRICE;

            if ((dirtyFlags & 0x4L) != 0) {
                dirtyFlags |= (displayPrice) ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= (displayPrice) ? 0x400L : 0x200L;
            }

            if ((dirtyFlags & 0x4L) != 0 && displayPrice != null) {
                // read Settings.DISPLAY_PRICE ? View.VISIBLE : View.GONE
                priceVisibility = ((displayPrice) ? android.view.View.VISIBLE : android.view.View.GONE);
            }

            if (item != null) {
                // read item.value
                valueItem = item.value;
            }
            // Switches slot 0 to the current Values, or to nothing when it is null, so only the
            // bound item's Values drives onFieldChange.
            updateRegistration(0, valueItem);

            // When there is no Values, the texts stay null (a null price shows as empty text) and
            // valueItemInStock stays false, so the out-of-stock banner is shown.
            if (valueItem != null) {
                // read item.value.featured_src
                valueItemFeaturedSrc = valueItem.featured_src;
                // read item.value.title
                valueItemTitle = valueItem.title;
                // read item.value.sale_price
                valueItemSalePrice = valueItem.sale_price;
                // read item.value.price
                valueItemPrice = valueItem.price;
                // read item.value.in_stock
                valueItemInStock = valueItem.in_stock;
                // read item.value.regular_price
                valueItemRegularPrice = valueItem.regular_price;
            }


            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= (valueItemInStock) ? 0x100L : 0x80L;
            }

            // Example: sale_price "5.00" gives true, so the sale badge shows; a null sale_price
            // hides it. An empty string still counts as a sale price here.
            hasSalePrice = valueItemSalePrice != null;

            // Null prices become empty text. The strings are parsed as HTML, so markup in price
            // strings is rendered rather than shown as raw tags.
            valueItemPriceFromHtml = android.text.Html.fromHtml(valueItemPrice == null ? "" : valueItemPrice);
            // read item.value.in_stock ? View.GONE : View.VISIBLE
            outOfStockVisibility = ((valueItemInStock) ? android.view.View.GONE : android.view.View.VISIBLE);
            valueItemRegularPriceFromHtml = android.text.Html.fromHtml(valueItemRegularPrice == null ? "" : valueItemRegularPrice);


            if ((dirtyFlags & 0x407L) != 0) {
                dirtyFlags |= (hasSalePrice) ? 0x8L : 0x10L;
            }


            // read item.value.sale_price != null ? View.VISIBLE : View.GONE
            saleVisibility = ((hasSalePrice) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Example: DISPLAY_PRICE true with a sale price gives VISIBLE, true with no sale price
        // gives GONE, and false gives GONE either way.
        if ((dirtyFlags & 0x7L) != 0 && displayPrice != null) {
            // the regular price is shown only when prices are displayed and there is a sale price
            regularPriceVisibility = ((displayPrice) ? saleVisibility : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The click action is set when the item is set or on a full rebind, not when only the
            // Values changes.
            com.drarelin.woocommerce.Common.ActionMethods.doActionClick(this.rootLayout, item);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When the item or its Values is absent, the image is loaded with a null URL.
            com.drarelin.woocommerce.Common.Utils.loadImage(this.relatedproductsItemImage, valueItemFeaturedSrc);
            this.relatedproductsItemPrice.setText(valueItemPriceFromHtml);
            this.relatedproductsItemRegularprice.setText(valueItemRegularPriceFromHtml);
            this.relatedproductsItemRegularprice.setVisibility(regularPriceVisibility);
            this.relatedproductsItemTitle.setText(valueItemTitle);
            this.rrOutofstock.setVisibility(outOfStockVisibility);
            this.rrSale.setVisibility(saleVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Price visibility and strike-through are applied only on a full rebind (bit 0x4), so
            // a DISPLAY_PRICE change reaches an existing card only after invalidateAll.
            this.relatedproductsItemPrice.setVisibility(priceVisibility);
            com.drarelin.woocommerce.Common.Utils.strike(this.relatedproductsItemRegularprice, "NULL");
        }
    }

    @NonNull
    public static WidgetCarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetCarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates the layout and creates the binding itself.
        return DataBindingUtil.<WidgetCarouselItemBinding>inflate(inflater, R.layout.widget_carousel_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WidgetCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetCarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root.
        return bind(inflater.inflate(R.layout.widget_carousel_item, null, false), bindingComponent);
    }

    @NonNull
    public static WidgetCarouselItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetCarouselItemBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view is rejected with an exception
        // instead of being mapped.
        if (!"layout/widget_carousel_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WidgetCarouselItemBinding(bindingComponent, view);
    }
}
