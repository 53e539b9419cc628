/*
 * Holds what the remove sheet needs to drop one coupon from one cart item until the user confirms,
 * then starts the removal through CartItemsFragment.
 */
package cart;

import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.base.views.RemoveSheetDialog;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement;
import com.daltevan.smartshop.shopping.fragments.pager.CartItemDialogCallbacks;
import com.daltevan.smartshop.shopping.fragments.pager.CartItemsFragment;

/**
 * Confirmed removal of one coupon from a cart item: shows the item dialog's progress and sends the
 * request; RemoveItemCallback handles the answer.
 */
public final class RemoveCouponAction implements RemoveSheetDialog.OnConfirmCallback {

    public final CartItemDialogCallbacks callbacks;
    public final String couponId;
    /**
     * Passed on unchanged with the request, together with the coupon id and the item id.
     */
    public final RecyclerView.ViewHolder viewHolder;
    public final SmartShopShoppedElement element;

    public RemoveCouponAction(CartItemDialogCallbacks callbacks, String couponId,
                              RecyclerView.ViewHolder viewHolder, SmartShopShoppedElement element) {
        this.callbacks = callbacks;
        this.couponId = couponId;
        this.viewHolder = viewHolder;
        this.element = element;
    }

    @Override
    public void onConfirm() {
        CartItemsFragment fragment = callbacks.fragment;
        // Progress is shown before the request starts, so the dialog signals work from the moment
        // of confirmation.
        fragment.quantityDialog.showDialogProgress(true);
        // Only the element's id goes with the request, not the element itself.
        CartItemsFragment.removeCouponFromItem(fragment, couponId, viewHolder, element.getId());
    }
}
