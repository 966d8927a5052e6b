/*
 * Stand-in for the properratingbar library's rating view, which no registry serves: handed on to
 * android.widget.RatingBar.
 */
package io.techery.properratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * A plain RatingBar here, unlike the library's view, which extends LinearLayout.
 */
public class ProperRatingBar extends RatingBar {

    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
