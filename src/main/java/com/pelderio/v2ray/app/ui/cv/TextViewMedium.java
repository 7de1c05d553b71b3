/*
 * Medium-weight text view that uses the sans-serif-medium family with the normal style, set after
 * inflation.
 */
package com.pelderio.v2ray.app.ui.cv;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view in the medium weight. */
public class TextViewMedium extends AppCompatTextView {
    public TextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The weight comes from the family name, not the style flag, so NORMAL here still draws
        // medium.
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
