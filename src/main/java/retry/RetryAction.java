/*
 * Holds what a coupon removal needs, so that a retry click can repeat it. The retry shows the
 * quantity dialog's progress, then calls CartItemsFragment.removeCouponFromItem with the
 * callback's fragment and the same coupon id, row holder and element id.
 */
package retry;

import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.shopping.fragments.pager.CartItemsFragment;
import com.daltevan.smartshop.shopping.fragments.pager.RemoveItemCallback;

/**
 * Retry of a failed coupon removal from a cart item, with the same coupon, row and item.
 */
public final class RetryAction implements ResponseUtils.OnRetryClickCallback {

    public final RemoveItemCallback callback;
    public final String couponId;
    public final RecyclerView.ViewHolder holder;
    public final long elementId;

    public RetryAction(RemoveItemCallback callback, String couponId, RecyclerView.ViewHolder holder, long elementId) {
        this.callback = callback;
        this.couponId = couponId;
        this.holder = holder;
        this.elementId = elementId;
    }

    @Override
    public void onRetryClick() {
        // Progress is shown before the call so the dialog signals the pending request while it
        // runs.
        callback.fragment.quantityDialog.showDialogProgress(true);
        CartItemsFragment.removeCouponFromItem(callback.fragment, couponId, holder, elementId);
    }
}
