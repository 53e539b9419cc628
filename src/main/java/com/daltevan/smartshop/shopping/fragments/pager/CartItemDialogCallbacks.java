/*
 * Handles actions from cart item rows and the quantity dialog on the cart items page. Removing a
 * coupon or a whole item first asks for confirmation in a bottom sheet stored on the fragment, and
 * the sheet's action object carries the details. Adding a coupon navigates to the coupons screen.
 * Confirming a quantity sends the change through the activity-scoped cart view model.
 */
package com.daltevan.smartshop.shopping.fragments.pager;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.base.viewModel.CartItemViewModel;
import com.daltevan.smartshop.base.views.RemoveSheetDialog;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement;
import com.daltevan.smartshop.shopping.R;
import com.daltevan.smartshop.shopping.vao.ViewModelFactory;
import com.daltevan.smartshop.shopping.view.ItemQuantityDialog;

import cart.RemoveCouponAction;
import cart.RemoveItemAction;

public final  class CartItemDialogCallbacks implements ItemQuantityDialog.OnClickCallback {
    public final CartItemsFragment fragment;

    @Override
    public final void removeCoupon(String couponId, RecyclerView.ViewHolder viewHolder, SmartShopShoppedElement element) {
        if (fragment.getContext() != null) {
            // The sheet is kept in the fragment's field so onPause can dismiss it, and each call
            // replaces the previous sheet. Nothing is shown when the fragment has no context.
            fragment.removeDialog = new RemoveSheetDialog(fragment.getContext(), new RemoveCouponAction(this, couponId, viewHolder, element));
            RemoveSheetDialog dialog = fragment.removeDialog;
            String title = fragment.getString(R.string.remove_coupon_confirmation);
            dialog.setTitle(title);
            fragment.removeDialog.show();
        }

    }

    @Override
    public final void removeAll(SmartShopShoppedElement element) {
        if (fragment.getContext() != null) {
            // Same flow as coupon removal, but the sheet's action removes the whole element.
            fragment.removeDialog = new RemoveSheetDialog(fragment.getContext(), new RemoveItemAction(this, element));
            fragment.removeDialog.setTitle(fragment.getString(R.string.remove_item_confirmation));
            fragment.removeDialog.show();
        }

    }

    @Override
    public final void onAddCouponClick(SmartShopShoppedElement element) {
        if (fragment.getParentFragment() != null) {
            Bundle bundle = new Bundle();
            // The element id travels under the extra.element key. Navigation uses the parent
            // fragment's view, and nothing happens when there is no parent.
            bundle.putSerializable("extra.element", element.getId());
            NavController navController = Navigation.findNavController(fragment.getParentFragment().requireView());
            navController.navigate(R.id.couponsFragment, bundle);
        }

    }

    @Override
    public final void confirm(SmartShopShoppedElement element, double quantity) {
        // A request is sent only when the quantity differs. For example, an element with 2 items
        // confirmed at 2.0 just closes the dialog, while 3.0 shows progress and updates the cart.
        // The view model is scoped to the activity, so it is the same instance whose items the
        // fragment observes.
        if (element.getShoppedItemsNumber() != quantity) {
            fragment.shoppingFragment.showProgress(true);
            (new ViewModelProvider(fragment.requireActivity(), new ViewModelFactory(fragment.requireActivity().getApplication())))
                    .get(CartItemViewModel.class)
                    .addCartItemQuantity(element, quantity);
        }

        // The dialog closes whether or not a request was sent.
        fragment.quantityDialog.dismiss();
    }

    public CartItemDialogCallbacks(CartItemsFragment fragment) {
        this.fragment = fragment;
    }
}
