/*
 * Handles the server response to a coupon removal. A service failure hides the progress bar and
 * offers a retry through CouponRemoveRetryListener. A session that reports an error is shown in an
 * InfoDialog and the row is kept. A successful session refreshes the activity's shared cart view
 * model, then the basket summary, and finally removes the row.
 */
package com.daltevan.smartshop.shopping.fragments;

import android.view.View;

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

public final class CouponRemoveResultListener implements OnServiceResultListener {
    public final ShoppingFinishFragment fragment;
    public final String couponId;
    public final RecyclerView.ViewHolder holder;

    public CouponRemoveResultListener(ShoppingFinishFragment fragment, String couponId, RecyclerView.ViewHolder holder) {
        this.fragment = fragment;
        this.couponId = couponId;
        this.holder = holder;
    }

    @Override
    public final void onError(Throwable error) {
        // The progress bar is hidden before the retry dialog, and the retry listener shows it
        // again if the user retries.
        fragment.progressBar.setVisibility(View.GONE);
        Timber.e(error);
        ResponseUtils.handleErrorMessageWithRetry(fragment.getContext(), error,
                new CouponRemoveRetryListener(this, couponId, holder));
    }

    @Override
    public final void onSuccess(Object smartShopResult) {
        SmartShopSession resultSession = (SmartShopSession) smartShopResult;
        fragment.progressBar.setVisibility(View.GONE);
        // A response can succeed at the transport level and still carry an error flag, and in that
        // case the coupon row stays in the list.
        if (resultSession.getIsError()) {
            // Without a context no dialog can be built, so a detached fragment only hides the
            // progress bar.
            if (fragment.getContext() != null) {
                InfoDialog dialog = new InfoDialog(fragment.getContext());
                dialog.setDialogText(SmartShopErrorHandler.getErrorText(fragment.getContext(), resultSession.getError()));
                dialog.show();
            }
        } else if (fragment.getActivity() != null) {
            ViewModelFactory factory = new ViewModelFactory(fragment.requireActivity().getApplication());
            // Scoping the provider to the activity makes it return the same CartItemViewModel that
            // other fragments of the activity use.
            ViewModelProvider modelProvider = new ViewModelProvider(fragment.requireActivity(), factory);
            CartItemViewModel viewModel = modelProvider.get(CartItemViewModel.class);
            viewModel.refreshSession(resultSession);
            fragment.updateBasketSummary(resultSession.getBasket());
            // The row is removed last, after the session and basket summary have been updated from
            // the new session.
            fragment.couponsAdapter.removeItem(holder);
        }
    }

    @Override
    public final void onUnauthorized(String errorMessage) {
        SessionExpiry.forceLogout();
    }
}
