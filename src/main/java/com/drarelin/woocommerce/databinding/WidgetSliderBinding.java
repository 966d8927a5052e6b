/*
 * Binds a WidgetSliderViewModel to an auto-scrolling pager. The view model's items list and
 * itemView feed an adapter for the pager, and auto-scroll is set up once per full rebind.
 * setViewModel sets bit 0x2, invalidateAll sets 0x8, and a change to the watched items list sets
 * 0x1. executeBindings takes and clears these bits, registers the current list for change reports,
 * and hands the list, the item view and an adapter factory to the pager. Replacing the view model
 * or changing its list therefore both lead to a new adapter call.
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
import android.widget.RelativeLayout;

import com.drarelin.api.models.WidgetItem;
import com.drarelin.woocommerce.BR;
import com.drarelin.woocommerce.R;
import com.drarelin.woocommerce.View.AutoScrollViewPager;
import com.drarelin.woocommerce.ViewModels.Widgets.WidgetSliderViewModel;

public class WidgetSliderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final AutoScrollViewPager pager;
    @Nullable
    private WidgetSliderViewModel boundViewModel;
    /**
     * Bit 0x1 means the items list changed, 0x2 the view model was set, 0x8 a full rebind.
     */
    private long dirtyFlagBits = -1L;

    public WidgetSliderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One watched slot: slot 0 holds viewModel.items.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.content = (RelativeLayout) bindings[0];
        this.content.setTag(null);
        this.pager = (AutoScrollViewPager) bindings[1];
        this.pager.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone passes both the 0xb and the 0x8 checks in executeBindings, so a full
            // rebind redoes the adapter and auto-scroll.
            dirtyFlagBits = 0x8L;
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
                setViewModel((WidgetSliderViewModel) variable);
                break;
            case BR.item:
                // the item isn't bound in this layout
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(@Nullable WidgetItem item) {
    }

    @Nullable
    public WidgetItem getItem() {
        return null;
    }

    /**
     * Setting 0x2 re-reads items and itemView and resets the adapter on the next pass, but leaves
     * auto-scroll alone.
     */
    public void setViewModel(@Nullable WidgetSliderViewModel viewModel) {
        this.boundViewModel = viewModel;
        synchronized (this) {
            dirtyFlagBits |= 0x2L;
        }
        super.requestRebind();
    }

    @Nullable
    public WidgetSliderViewModel getViewModel() {
        return boundViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is only ever registered with the items list in executeBindings, which is
                // what this cast relies on.
                return onChangeViewModelItems((android.databinding.ObservableList<com.drarelin.api.models.WidgetItem.ListI>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.drarelin.api.models.WidgetItem.ListI> viewModelItems, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and asks for a rebind; other ids return false.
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
            // Bits are taken and cleared under the lock, so a list change during binding sets
            // fresh bits for the next pass.
            dirtyFlags = dirtyFlagBits;
            dirtyFlagBits = 0;
        }
        android.databinding.ObservableList<com.drarelin.api.models.WidgetItem.ListI> viewModelItems = null;
        com.drarelin.woocommerce.ViewModels.Widgets.WidgetSliderViewModel viewModel = boundViewModel;
        me.tatarka.bindingcollectionadapter.ItemView viewModelItemView = null;

        if ((dirtyFlags & 0xbL) != 0) {

            // With no view model, both stay null, so the pager is given a null list and a null
            // item view.
            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.items;
                // read viewModel.itemView
                viewModelItemView = viewModel.itemView;
            }
            // Moves slot 0 to the current list, so edits to this list trigger
            // onChangeViewModelItems and edits to a previous list no longer do.
            updateRegistration(0, viewModelItems);
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // Auto-scroll is set up only on a full rebind, so it is not redone when the list or
            // the view model changes.
            com.drarelin.woocommerce.Common.Utils.autoScroll(this.pager, "");
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The adapter class is named by string and built through the library's ViewPager
            // adapter factory; the item view decides which layout each page binds.
            me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.setAdapter(this.pager, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toViewPagerAdapterFactory("com.drarelin.woocommerce.Adapters.WidgetSliderAdapter"));
        }
    }

    @NonNull
    public static WidgetSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<WidgetSliderBinding>inflate(inflater, R.layout.widget_slider, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WidgetSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.widget_slider, null, false), bindingComponent);
    }

    @NonNull
    public static WidgetSliderBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetSliderBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from widget_slider carries this tag; any other view is rejected
        // with an exception.
        if (!"layout/widget_slider_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WidgetSliderBinding(bindingComponent, view);
    }
}
