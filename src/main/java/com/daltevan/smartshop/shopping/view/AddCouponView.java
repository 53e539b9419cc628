/*
 * Clickable coupon-add row that inflates view_add_coupon into itself, sets a grey background and
 * listens to its own clicks. A click is not handled at once: a DelayedClickAction for this view is
 * posted to the view's handler and runs 200 ms later. The listener is only stored through
 * setOnAddCouponClick.
 */
package com.daltevan.smartshop.shopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.daltevan.smartshop.shopping.R;

import callbacks.DelayedClickAction;

/**
 * A view for adding a coupon. A click on it is propagated outwards after a short delay.
 */
public class AddCouponView extends LinearLayout implements View.OnClickListener {
    public OnAddCouponClick listener;

    public AddCouponView(Context context) {
        super(context);
        init(context);
    }

    public AddCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors, so inflation, background and click handling are the same
     * however the view is created.
     */
    public final void init(Context context) {
        View.inflate(context, R.layout.view_add_coupon, this);
        setBackgroundColor(ContextCompat.getColor(context, R.color.grey_ea));

        setOnClickListener(this);
    }

    public void setOnAddCouponClick(OnAddCouponClick listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.equals(this)) {
            // getHandler() is non-null while the view is attached, which is when it can receive
            // clicks.
            getHandler().postDelayed(new DelayedClickAction(3, this, view), 200L);
        }
    }

    /**
     * Callback for clicks on this view.
     */
    public interface OnAddCouponClick {
        /**
         * Processes click event.
         */
        void onAddClick(View view);
    }

}
