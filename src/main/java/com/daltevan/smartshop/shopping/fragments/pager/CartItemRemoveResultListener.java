/*
 * Handles the result of a remove request for one shopped element on the cart items page. An error
 * session hides progress and, if the fragment still has a context, shows the error text in an info
 * dialog. A non-error session with error code 0 removes the element through the activity-scoped
 * cart view model, and any other code does nothing here.
 */
package com.daltevan.smartshop.shopping.fragments.pager;

import androidx.lifecycle.ViewModelProvider;

import com.daltevan.smartshop.base.viewModel.CartItemViewModel;
import com.daltevan.smartshop.base.views.InfoDialog;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement;
import com.daltevan.smartshop.shopping.vao.ViewModelFactory;
import com.daltevan.smartshop.webservices.OnRemoveServiceResultListener;
import com.daltevan.smartshop.webservices.smartShop.SmartShopErrorHandler;

import timber.log.Timber;

public final  class CartItemRemoveResultListener implements OnRemoveServiceResultListener.OnResult {
    public final SmartShopShoppedElement element;
    public final CartItemsFragment fragment;

    @Override
    public final void onSuccess(SmartShopSession session, int errorCode) {
        boolean isError = session.getIsError();
        // The session's own error flag is checked before the code, so an error session never
        // reaches the removal, even with code 0.
        if (isError) {
            this.fragment.shoppingFragment.showProgress(false);
            if (this.fragment.getContext() != null) {
                InfoDialog dialog = new InfoDialog(this.fragment.getContext());
                String errorText = SmartShopErrorHandler.getErrorText(this.fragment.getContext(), session.getError());
                dialog.setDialogText(errorText);
                dialog.show();
            }
        } else if (errorCode == CartItemsFragment.DEFAULT_VALUE) {
            // The provider is keyed to the activity, giving the same CartItemViewModel that the
            // cart items page observes.
            ViewModelProvider provider = new ViewModelProvider(this.fragment.requireActivity(), new ViewModelFactory(this.fragment.requireActivity().getApplication()));
            (provider.get(CartItemViewModel.class)).removeCartItem(this.element);
        }

    }

    @Override
    public final void onError(Throwable error) {
        // A failed request only hides progress and logs the throwable; no dialog is shown.
        this.fragment.shoppingFragment.showProgress(false);
        Timber.e(error);
    }

    public CartItemRemoveResultListener(CartItemsFragment fragment, SmartShopShoppedElement element) {
        this.fragment = fragment;
        this.element = element;
    }
}
