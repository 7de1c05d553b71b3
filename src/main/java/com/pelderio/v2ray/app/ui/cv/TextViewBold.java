/*
 * Bold text view whose typeface is forced to bold sans-serif after the layout's own attributes are
 * applied.
 */
package com.pelderio.v2ray.app.ui.cv;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view in the bold weight. */
public class TextViewBold extends AppCompatTextView {
    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super, so a fontFamily or textStyle set in XML is overwritten.
        setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    }
}
