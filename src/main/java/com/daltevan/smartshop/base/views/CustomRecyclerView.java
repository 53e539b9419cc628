/*
 * RecyclerView that caps its own height during measurement, so a long list scrolls inside a
 * bounded box.
 */
package com.daltevan.smartshop.base.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.base.utils.DimensionsUtility;

public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Limit the height to three and a half rows
        int height = DimensionsUtility.dpToPxInt(130f, getContext());
        // Before any row exists the cap falls back to 130 dp. Once a first child is present, its
        // height sets the row size: 40 px rows give 40*3 + 40/2 = 140 px, and 45 px rows give 135
        // + 22 = 157 px because integer division truncates the half row.
        if (getChildCount() > 0) {
            height = getChildAt(0).getHeight() * 3 + getChildAt(0).getHeight() / 2;
        }
        // AT_MOST lets the list be shorter than the cap when it has few rows, but never taller.
        heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);

        super.onMeasure(widthSpec, heightSpec);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
