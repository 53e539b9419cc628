/*
 * Handles the result of a service call that removes a coupon from a shopped item shown in the
 * fragment's item-quantity dialog. Every outcome first hides the dialog's progress. A thrown error
 * is logged and offered for retry, and an expired session forces logout. A response is either
 * shown as an error dialog or applied to the shared cart view model and to the dialog.
 */
package com.daltevan.smartshop.shopping.fragments.pager;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.base.viewModel.CartItemViewModel;
import com.daltevan.smartshop.base.views.InfoDialog;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession;
import com.daltevan.smartshop.shopping.vao.ViewModelFactory;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.smartShop.SmartShopErrorHandler;

import timber.log.Timber;

import retry.RetryAction;

public final class RemoveItemCallback implements OnServiceResultListener {
    public final CartItemsFragment fragment;
    public final String couponId;
    public final RecyclerView.ViewHolder holder;
    public final long elementId;


    @Override
    public void onError(Throwable throwable) {
        Timber.e(throwable);
        fragment.quantityDialog.showDialogProgress(false);
        // The RetryAction is built from this callback and its original coupon id, holder and
        // element id, so a retry has the same inputs as the first request.
        ResponseUtils.handleErrorMessageWithRetry(fragment.getContext(), throwable,
                new RetryAction(this, couponId, holder, elementId));
    }

    @Override
    public void onUnauthorized(String message) { SessionExpiry.forceLogout(); }


    @Override
    public void onSuccess(Object result) {
        SmartShopSession response = (SmartShopSession) result;
        fragment.quantityDialog.showDialogProgress(false);
        if (response.getIsError()) {
            // A detached fragment has no context to build the InfoDialog from, so the method
            // returns here.
            if (fragment.getContext() == null) return;
            InfoDialog dialog = new InfoDialog(fragment.getContext());
            dialog.setDialogText(SmartShopErrorHandler.getErrorText(fragment.getContext(), response.getError()));
            dialog.show();

            fragment.shoppingFragment.showProgress(false);
        } else {
            // The provider is scoped to the host activity, so this returns the same
            // CartItemViewModel that other users of that activity get, and they see the refreshed
            // session too.
            CartItemViewModel cartItemViewModel = new ViewModelProvider(fragment.requireActivity(), new ViewModelFactory(fragment.requireActivity().getApplication())).get(CartItemViewModel.class);
            cartItemViewModel.refreshSession(response);

            // The coupon row is removed through its holder before refresh reloads the coupon list
            // from the new session.
            fragment.quantityDialog.removeItem(holder);
            fragment.quantityDialog.refresh(response);
        }
    }

    public RemoveItemCallback(CartItemsFragment fragment, String couponId, RecyclerView.ViewHolder holder, long elementId) {
        this.fragment = fragment;
        this.couponId = couponId;
        this.holder = holder;
        this.elementId = elementId;
    }
}
