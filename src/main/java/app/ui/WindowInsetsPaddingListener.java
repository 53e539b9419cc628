/*
 * Grows a view's relative padding by the system window insets, applies it to the view and returns
 * the same insets object.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

/**
 * Adds the system window insets to the view's relative padding and applies it.
 *
 * @see ViewUtils
 */
public final class WindowInsetsPaddingListener implements ViewUtils.OnApplyWindowInsetsListener {

    @Override
    @NonNull
    public final WindowInsetsCompat onApplyWindowInsets(final View view,
                                                        @NonNull final WindowInsetsCompat windowInsetsCompat,
                                                        @NonNull final ViewUtils.RelativePadding relativePadding
                                                        ) {

        // The insets are added to the padding already in relativePadding, so top and bottom grow
        // by the inset amounts instead of being replaced.
        relativePadding.top += windowInsetsCompat.getSystemWindowInsetTop();
        relativePadding.bottom += windowInsetsCompat.getSystemWindowInsetBottom();

        boolean isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
        final int systemWindowInsetLeft = windowInsetsCompat.getSystemWindowInsetLeft();
        final int systemWindowInsetRight = windowInsetsCompat.getSystemWindowInsetRight();

        // Only the start edge gets a side inset, and in right-to-left layouts start is the right
        // side. For example, RTL with a left inset of 0 and a right inset of 24 adds 24. End
        // padding is not changed here.
        relativePadding.start += isRtl ? systemWindowInsetRight : systemWindowInsetLeft;

        relativePadding.applyToView(view);
        return windowInsetsCompat;
    }

}
