/*
 * Bold text view for code and XML layouts alike: every constructor applies bold once the
 * superclass is set up.
 */
package com.daltevan.smartshop.base;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that always shows its text in bold.
 */
public class TextViewBold extends AppCompatTextView {

    public TextViewBold(Context context) {
        super(context);
        setBold();
    }

    public TextViewBold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBold();
    }

    public TextViewBold(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBold();
    }

    private void setBold() {
        // Reusing the current typeface keeps the family set by XML attributes and only adds the
        // bold style; a later setTypeface call can replace it.
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
