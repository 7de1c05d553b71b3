/*
 * Regular-weight button: after the superclass applies the layout's attributes, the typeface is
 * replaced with plain sans-serif.
 */
package com.pelderio.v2ray.app.ui.cv;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A button in the regular weight. */
public class ButtonRegular extends AppCompatButton {
    /**
     * Only the inflation constructor exists, so code must supply an AttributeSet.
     */
    public ButtonRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }
}
