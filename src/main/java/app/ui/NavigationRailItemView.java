/*
 * Supplies the rail item layout and the icon margin resource to NavigationBarItemView, and changes
 * measuring only when the parent leaves the height unspecified.
 */
package app.ui;

import android.content.Context;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;

/**
 * Navigation rail item view that uses the rail item layout and icon margin.
 *
 * @see com.google.android.material.navigation.NavigationBarItemView
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class NavigationRailItemView extends NavigationBarItemView {

    /**
     * The superclass measures first, and only an UNSPECIFIED height is then adjusted, so EXACTLY
     * and AT_MOST results stay as the superclass set them.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            // Height is unconstrained: use at least the requested size.
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // Takes the larger of the measured height and the spec size, e.g. measured 56 with
            // spec size 72 gives 72; the width and its state are kept as measured.
            height = Math.max(getMeasuredHeight(), height);

            setMeasuredDimension(
                    getMeasuredWidthAndState(),
                    resolveSizeAndState(height, heightMeasureSpec, 0));
        }
    }

    public NavigationRailItemView(@NonNull Context context) {
        super(context);
    }

    @Override
    @LayoutRes
    public final int getItemLayoutResId() {
        return R.layout.mtrl_navigation_rail_item;
    }

    @Override
    @DimenRes
    public final int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

}
