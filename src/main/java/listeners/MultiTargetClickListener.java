/*
 * One click handler class serves three targets picked by an int type. Type 0 sends a back press
 * for an OrderCardFragment, 1 forwards the clicked cart element to the adapter's callback, and any
 * other value cancels and closes a quantity confirmation dialog. The target object must match the
 * type or the cast throws ClassCastException.
 */
package listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.daltevan.smartshop.connectcard.fragments.OrderCardFragment;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement;
import com.daltevan.smartshop.shopping.R;
import com.daltevan.smartshop.shopping.adapters.CartItemAdapter;
import com.daltevan.smartshop.shopping.view.QuantityConfirmationDialog;

public final class MultiTargetClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public MultiTargetClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (type) {
            case 0:
                Fragment orderCardFragment = (OrderCardFragment) target;
                orderCardFragment.requireActivity().onBackPressed();
                return;
            case 1:
                CartItemAdapter cartItemAdapter = (CartItemAdapter) target;
                // The element is read from the clicked view's tag under key_cart_item, so the view
                // must have been tagged with it. An untagged view passes null to the callback.
                SmartShopShoppedElement smartShopShoppedElement = (SmartShopShoppedElement) view.getTag(R.string.key_cart_item);
                cartItemAdapter.callback.onItemClick(smartShopShoppedElement);
                return;
            default:
                QuantityConfirmationDialog quantityConfirmationDialog = (QuantityConfirmationDialog) target;
                QuantityConfirmationDialog.OnClickListener onClickListener = quantityConfirmationDialog.listener;
                // The dialog's listener is optional, but the dialog is dismissed either way.
                if (onClickListener != null) {
                    onClickListener.onCancel(quantityConfirmationDialog.confirmationRequest.getCancelOption());
                }
                quantityConfirmationDialog.dismiss();
                return;
        }
    }
}
