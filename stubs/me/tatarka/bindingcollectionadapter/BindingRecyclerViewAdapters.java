/*
 * Stand-in for bindingcollectionadapter 1.x, which no registry serves: binds a list to a
 * RecyclerView. setLayoutManager is inherited from bindingcollectionadapter2, which does the work.
 */
package me.tatarka.bindingcollectionadapter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BindingRecyclerViewAdapters extends me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters {

    /** Shows one itemBinding layout per item, following changes to an ObservableList. */
    public static <T> void setAdapter(RecyclerView recyclerView, ItemBinding<T> itemBinding, List<T> items) {
        setAdapter(recyclerView, itemBinding, items, null, null, null);
    }
}
