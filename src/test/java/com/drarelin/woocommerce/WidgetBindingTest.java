/*
 * Tests the two widget layouts. The slider's pager gets WidgetSliderAdapter with one page per
 * entry, turns by itself every INTERVAL, wraps back to the first page and adds pages as entries
 * are added. The grid shows the widget's title.
 */
package com.drarelin.woocommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.drarelin.api.models.WidgetItem;
import com.drarelin.woocommerce.Adapters.WidgetSliderAdapter;
import com.drarelin.woocommerce.View.AutoScrollViewPager;
import com.drarelin.woocommerce.ViewModels.Widgets.WidgetSliderViewModel;
import com.drarelin.woocommerce.databinding.WidgetCarouselItemBinding;
import com.drarelin.woocommerce.databinding.WidgetGridBinding;
import com.drarelin.woocommerce.databinding.WidgetSliderBinding;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetBindingTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Only the title differs between entries, so pageTitles can tell the pages apart.
     */
    static WidgetItem.ListI entry(String title) {
        WidgetItem.ListI item = new WidgetItem.ListI();
        item.value = new WidgetItem.Values();
        item.value.title = title;
        item.value.price = "9";
        item.value.regular_price = "9";
        return item;
    }

    /**
     * Advancing the main looper by exactly INTERVAL runs one pending scroll step, which then posts
     * the next.
     */
    static void interval() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AutoScrollViewPager.INTERVAL));
    }

    /**
     * Reads the titles of the pages the pager currently holds as children, not of all its entries.
     */
    static Set<String> pageTitles(ViewPager pager) {
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            WidgetCarouselItemBinding page = DataBindingUtil.getBinding(pager.getChildAt(i));
            titles.add(page.relatedproductsItemTitle.getText().toString());
        }
        return titles;
    }

    @Test
    public void sliderPagesThroughItsItemsByItself() {
        WidgetSliderBinding binding = WidgetSliderBinding.inflate(activity.getLayoutInflater());
        WidgetSliderViewModel viewModel = new WidgetSliderViewModel();
        viewModel.items.add(entry("A"));
        viewModel.items.add(entry("B"));
        viewModel.items.add(entry("C"));
        binding.setViewModel(viewModel);
        // setViewModel comes before the root is attached; idle() then runs the binding, the
        // adapter and the first layout.
        activity.setContentView(binding.getRoot());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(binding.pager.getAdapter() instanceof WidgetSliderAdapter);
        assertEquals(3, binding.pager.getAdapter().getCount());
        assertEquals(0, binding.pager.getCurrentItem());
        interval();
        // After one step the current page is 1. The pager keeps one page on either side by
        // default, so pages 0 to 2 are all children.
        assertEquals(1, binding.pager.getCurrentItem());
        assertEquals(new HashSet<>(Arrays.asList("A", "B", "C")), pageTitles(binding.pager));
        interval();
        interval();
        // Two more steps go from 1 to 2, then to (2 + 1) % 3 = 0, the first page.
        assertEquals(0, binding.pager.getCurrentItem());

        viewModel.items.add(entry("D"));
        shadowOf(Looper.getMainLooper()).idle();
        // The observable list lets the adapter grow without a rebind.
        assertEquals(4, binding.pager.getAdapter().getCount());
    }

    @Test
    public void gridShowsTheWidgetTitle() {
        WidgetGridBinding binding = WidgetGridBinding.inflate(activity.getLayoutInflater());
        WidgetItem item = new WidgetItem();
        item.title = "Top picks";
        binding.setItem(item);
        binding.executePendingBindings();
        assertEquals("Top picks", binding.tvHomemenutitle.getText().toString());
        // Only the id of the inner list is checked; nothing is bound into it.
        assertEquals(R.id.listg, binding.listg.getId());
    }
}
