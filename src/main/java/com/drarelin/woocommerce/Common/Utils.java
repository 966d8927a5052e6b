/*
 * Static helpers that take a view and a value and style or fill that view. They strike through
 * text, load an image with Picasso, and start a pager turning by itself.
 */
package com.drarelin.woocommerce.Common;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarelin.woocommerce.View.AutoScrollViewPager;
import com.squareup.picasso.Picasso;

public class Utils {

    /**
     * Strikes the view's text through. The second argument is the binding's attribute value,
     * which carries nothing.
     */
    public static void strike(TextView textView, String value) {
        // The OR keeps the view's other paint flags, and calling it again changes nothing.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Loads the image at url into the view off the main thread. A view that is bound again drops
     * its earlier load; a null or empty url (a product without an image) clears the view.
     */
    public static void loadImage(ImageView imageView, String url) {
        // Picasso refuses an empty or blank path with an exception, so those are passed as null
        // instead. A null path cancels any load still running into the view.
        Picasso.with(imageView.getContext()).load(url == null || url.trim().isEmpty() ? null : url).into(imageView);
    }

    /**
     * Starts the pager turning its pages by itself. The second argument is the binding's
     * attribute value, which carries nothing.
     */
    public static void autoScroll(AutoScrollViewPager pager, String value) {
        // startAutoScroll cancels a pending step first, so binding again doesn't speed the pager
        // up.
        pager.startAutoScroll();
    }
}
