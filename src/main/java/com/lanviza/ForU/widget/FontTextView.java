/*
 * TextView that takes the shared typeface from FontHelper in each constructor, so the font is set
 * the same way for inflated and code-built text views.
 */
package com.lanviza.ForU.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanviza.ForU.core.util.FontHelper;

public class FontTextView extends TextView {

    public FontTextView(Context context) {
        super(context);
        init();
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The edit-mode check keeps FontHelper out of the layout editor preview.
     */
    private void init() {
        if (!isInEditMode())
            setTypeface(FontHelper.getInstance().getTypeface(getContext()));
    }

}
