/*
 * Gives every item in a RecyclerView an inset of space pixels on all four sides, so two
 * neighbouring items end up 2 × space apart; for example, space 8 leaves 16 pixels between cards.
 */
package com.daltevan.smartshop.shoppinglist;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PromotionItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public PromotionItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.right = space;
        outRect.left = space;
        outRect.top = space;
        outRect.bottom = space;
    }
}
