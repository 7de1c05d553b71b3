/*
 * Regular text view that sets the same typeface as ButtonRegular, overriding any font attributes
 * in XML.
 */
package com.pelderio.v2ray.app.ui.cv;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view in the regular weight. */
public class TextViewRegular extends AppCompatTextView {
    /**
     * Only XML inflation is supported, because there is no single-argument constructor.
     */
    public TextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }
}
