/*
 * Holds the cart item chosen in the remove sheet until confirmation; then either sends one coupon
 * removal per attached coupon, all sharing one counting listener, or removes the item directly
 * through the activity's CartItemViewModel.
 */
package cart;

import androidx.lifecycle.ViewModelProvider;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.viewModel.CartItemViewModel;
import com.daltevan.smartshop.base.views.RemoveSheetDialog;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SSCoupon;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement;
import com.daltevan.smartshop.shopping.fragments.pager.CartItemDialogCallbacks;
import com.daltevan.smartshop.shopping.fragments.pager.CartItemRemoveResultListener;
import com.daltevan.smartshop.shopping.fragments.pager.CartItemsFragment;
import com.daltevan.smartshop.shopping.vao.ViewModelFactory;
import com.daltevan.smartshop.webservices.OnRemoveServiceResultListener;

import java.util.List;

/**
 * Confirmed removal of a whole cart item. The item's coupons are removed first; the item itself
 * goes once the last coupon removal has succeeded (CartItemRemoveResultListener). An item without
 * coupons is removed at once.
 */
public final class RemoveItemAction implements RemoveSheetDialog.OnConfirmCallback {

    public final CartItemDialogCallbacks callbacks;
    public final SmartShopShoppedElement element;

    public RemoveItemAction(CartItemDialogCallbacks callbacks, SmartShopShoppedElement element) {
        this.callbacks = callbacks;
        this.element = element;
    }

    @Override
    public void onConfirm() {
        CartItemsFragment fragment = callbacks.fragment;
        // Progress goes on the shopping screen, not the item dialog, since that dialog is
        // dismissed at the end of this method.
        fragment.shoppingFragment.showProgress(true);
        List<SSCoupon> coupons = element.getItemCoupons();
        if (coupons != null && !coupons.isEmpty()) {
            // One listener is shared by all requests and given the coupon count; with 3 coupons it
            // is built with 3 and three requests are sent in the loop.
            OnRemoveServiceResultListener listener = new OnRemoveServiceResultListener(coupons.size(),
                    new CartItemRemoveResultListener(fragment, element));
            for (SSCoupon coupon : coupons) {
                BaseComponentManager.getInstance().getSmartShopComponent().getSmartShopService()
                        .removeCouponFromItem(coupon.getPromotionCode(), element.getId(), listener);
            }
        } else {
            // The provider is scoped to the activity, so this returns the CartItemViewModel
            // instance that other fragments of the same activity share.
            new ViewModelProvider(fragment.requireActivity(), new ViewModelFactory(fragment.requireActivity().getApplication()))
                    .get(CartItemViewModel.class)
                    .removeCartItem(element);
        }
        // Dismissal happens right after the requests are sent, in both branches, without waiting
        // for any answer.
        fragment.quantityDialog.dismiss();
    }
}
