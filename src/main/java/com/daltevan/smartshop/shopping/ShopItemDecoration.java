/*
 * RecyclerView decoration that adds the configured spacing above the first item only and leaves
 * all other offsets as RecyclerView passes them in.
 */
package com.daltevan.smartshop.shopping;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ShopItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public ShopItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only adapter position 0 gets a top offset, so a spacing of 16 leaves a 16-pixel gap
        // above the list and none between rows.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing;
        }
    }
}
