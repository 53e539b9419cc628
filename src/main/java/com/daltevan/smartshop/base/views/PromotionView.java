/*
 * Layout that inflates promotion_view into itself in each constructor and adds no behavior, so it
 * shows the same content whether declared in XML or created in code.
 */
package com.daltevan.smartshop.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.daltevan.smartshop.base.R;

public class PromotionView extends LinearLayout {

    public PromotionView(Context context) {
        super(context);
        inflate(context, R.layout.promotion_view, this);

    }

    public PromotionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.promotion_view, this);

    }

    public PromotionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.promotion_view, this);
    }
}
