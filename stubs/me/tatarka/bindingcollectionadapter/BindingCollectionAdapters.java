/*
 * Stand-in for bindingcollectionadapter 1.x, which no registry serves: binds a list to a ViewPager
 * through an adapter class named by a string. bindingcollectionadapter2 does the work.
 */
package me.tatarka.bindingcollectionadapter;

import android.support.v4.view.ViewPager;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BindingCollectionAdapters extends me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters {

    /** Makes the pager adapter the first time a pager is bound. */
    public interface ViewPagerAdapterFactory {
        BindingViewPagerAdapter create();
    }

    public static <T> ItemBinding<T> toItemViewArg(ItemView itemView) {
        return itemView == null ? null : ItemBinding.<T>of(itemView.bindingVariable, itemView.layoutRes);
    }

    /** A factory that makes an instance of the named BindingViewPagerAdapter subclass. */
    public static ViewPagerAdapterFactory toViewPagerAdapterFactory(final String className) {
        return new ViewPagerAdapterFactory() {
            @Override
            public BindingViewPagerAdapter create() {
                try {
                    return (BindingViewPagerAdapter) Class.forName(className).newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("no pager adapter " + className, e);
                }
            }
        };
    }

    /** Shows one page per item, following changes to an ObservableList. */
    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(ViewPager viewPager, ItemBinding<T> itemBinding, List<T> items, ViewPagerAdapterFactory factory) {
        me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter<T> adapter =
                (me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter<T>) viewPager.getAdapter();
        setAdapter(viewPager, itemBinding, items, adapter != null ? adapter : factory.create(), null);
    }
}
