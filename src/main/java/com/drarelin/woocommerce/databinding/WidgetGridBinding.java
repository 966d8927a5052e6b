/*
 * Binds a WidgetItem to a grid section layout, showing only its title in tvHomemenutitle. setItem
 * stores the item and sets bit 0x2, invalidateAll sets 0x4, and executeBindings takes and clears
 * the bits and writes item.title when either bit is present. No observable fields are watched, so
 * later changes to the item's title appear only after setItem or invalidateAll runs again. The
 * GridLayout listg is exposed as a field, but executeBindings never touches it.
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
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarelin.api.models.WidgetItem;
import com.drarelin.woocommerce.BR;
import com.drarelin.woocommerce.R;
import com.drarelin.woocommerce.ViewModels.Widgets.WidgetGridViewModel;

public class WidgetGridBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // listg has no binding tag, so mapBindings finds it by this id and places it at index 2.
        sViewsWithIds.put(R.id.listg, 2);
    }

    @NonNull
    public final GridLayout listg;
    @Nullable
    private WidgetItem boundItem;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvHomemenutitle;
    /**
     * Bit 0x2 means a new item was set and 0x4 a full rebind; the starting -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long dirtyFlagBits = -1L;

    public WidgetGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero watched observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);

        // Index 0 is the root, 1 the tagged title, and 2 the grid found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listg = (GridLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvHomemenutitle = (TextView) bindings[1];
        this.tvHomemenutitle.setTag(null);

        setRootTag(root);
        // The first pass then writes the title, or clears it while no item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlagBits = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            case BR.viewModel:
                // the view model isn't bound in this layout
                break;
            case BR.item:
                setItem((WidgetItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable WidgetGridViewModel viewModel) {
    }

    @Nullable
    public WidgetGridViewModel getViewModel() {
        return null;
    }

    /**
     * Setting 0x2 after storing makes the next pass rewrite the title from this item.
     */
    public void setItem(@Nullable WidgetItem item) {
        this.boundItem = item;
        synchronized (this) {
            dirtyFlagBits |= 0x2L;
        }
        super.requestRebind();
    }

    @Nullable
    public WidgetItem getItem() {
        return boundItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered here, so no change report needs handling and none
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are read and cleared under the lock, so a setItem during binding schedules
            // another pass.
            dirtyFlags = dirtyFlagBits;
            dirtyFlagBits = 0;
        }
        java.lang.String itemTitle = null;
        com.drarelin.api.models.WidgetItem item = boundItem;

        if ((dirtyFlags & 0x6L) != 0) {

            // A null item leaves the title null, which clears the text.
            if (item != null) {
                // read item.title
                itemTitle = item.title;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.tvHomemenutitle.setText(itemTitle);
        }
    }

    @NonNull
    public static WidgetGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<WidgetGridBinding>inflate(inflater, R.layout.widget_grid, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WidgetGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.widget_grid, null, false), bindingComponent);
    }

    @NonNull
    public static WidgetGridBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetGridBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from widget_grid carries this tag; any other view is rejected with
        // an exception.
        if (!"layout/widget_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WidgetGridBinding(bindingComponent, view);
    }
}
