/*
 * Heaviest text view: the black sans-serif family, also with the bold style, replaces any typeface
 * set in XML.
 */
package com.pelderio.v2ray.app.ui.cv;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view in the heaviest weight. */
public class TextViewExtraBold extends AppCompatTextView {
    /**
     * Inflation constructor only, so code that creates one must pass an AttributeSet.
     */
    public TextViewExtraBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-black", Typeface.BOLD));
    }
}
