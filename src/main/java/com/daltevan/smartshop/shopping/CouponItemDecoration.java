package com.daltevan.smartshop.shopping;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Offsets are in pixels. Every item gets left and right spacing, and every item except the last
 * adapter item also gets bottom spacing, so the list ends without a trailing gap.
 */
public class CouponItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public CouponItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Add space to the left and right of each item
        outRect.left = spacing;
        outRect.right = spacing;

        // Add space at the bottom of each item except the last one
        if (parent.getChildLayoutPosition(view) != state.getItemCount() - 1) {
            outRect.bottom = spacing;
        }
    }
}
