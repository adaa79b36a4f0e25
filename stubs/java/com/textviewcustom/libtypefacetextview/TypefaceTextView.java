package com.textviewcustom.libtypefacetextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the TypefaceTextView library (not served by a registry): a TextView in the
 * default typeface.
 */
public class TypefaceTextView extends TextView {

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
