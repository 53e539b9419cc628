package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SSCoupon;
import com.daltevan.smartshop.shopping.ShoppingAbortListener;
import com.daltevan.smartshop.shopping.adapters.DialogCouponAdapter;
import com.daltevan.smartshop.shopping.view.ItemQuantityDialog;

/**
 * Two roles. For a ShoppingAbortListener it closes the error of a failed basket abort: the basket
 * and the shopping screen stay as they are. For an ItemQuantityDialog it is the remove icon of a
 * coupon row: the dialog's callback is asked to remove that coupon from the dialog's item.
 */
public final class ErrorActionListener implements ResponseUtils.OnDismissCallback,
        DialogCouponAdapter.OnItemRemoveClick {

    public final Object target;

    public ErrorActionListener(ShoppingAbortListener listener) {
        this.target = listener;
    }

    public ErrorActionListener(ItemQuantityDialog dialog) {
        this.target = dialog;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onRemoveClick(RecyclerView.ViewHolder holder) {
        ItemQuantityDialog dialog = (ItemQuantityDialog) target;
        SSCoupon coupon = dialog.couponAdapter.getItemAtPosition(holder);
        if (dialog.callback != null && coupon != null) {
            dialog.callback.removeCoupon(coupon.getPromotionCode(), holder, dialog.shoppedElement);
        }
    }
}
