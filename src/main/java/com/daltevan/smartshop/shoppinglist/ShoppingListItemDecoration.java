/*
 * Pads each RecyclerView item with space pixels on its left and right only, adding no vertical
 * gap; two side-by-side items end up 2 × space apart.
 */
package com.daltevan.smartshop.shoppinglist;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ShoppingListItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public ShoppingListItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.right = space;
        outRect.left = space;
    }
}
