package app.callbacks;

import android.view.View;

import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.views.barcode.BarcodeScannerActivity;
import com.daltevan.smartshop.shopping.ShoppingAbortListener;
import com.daltevan.smartshop.shopping.ShoppingActivity;

/**
 * Retry after a failed request. kind 1: the shopping session request of the scanner screen
 * (target a BarcodeScannerActivity); kind 2: the basket abort (target a ShoppingAbortListener).
 */
public final class ErrorRetryListener implements ResponseUtils.OnRetryClickCallback {

    public final int kind;
    public final Object target;

    public ErrorRetryListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRetryClick() {
        switch (kind) {
            case 1:
                ((BarcodeScannerActivity) target).startShoppingSession();
                return;
            default:
                ShoppingActivity activity = ((ShoppingAbortListener) target).activity;
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.componentManager.getSmartShopComponent().getSmartShopService()
                        .abortShoppingCart(new ShoppingAbortListener(activity));
        }
    }
}
