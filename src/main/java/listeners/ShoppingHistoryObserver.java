package listeners;

import androidx.lifecycle.Observer;

import com.daltevan.smartshop.base.ScanQrFragment;
import com.daltevan.smartshop.base.ShoppingHistory;

import java.util.Date;

/**
 * Marks the history row of a basket the cashier has closed, with the closing time. The row is
 * written only once, so the update does not feed itself.
 */
public final class ShoppingHistoryObserver implements Observer<ShoppingHistory> {
    public static final String STATUS_CLOSED_CART = "CLOSED_CART";

    public final ScanQrFragment fragment;
    public final int kind;

    public ShoppingHistoryObserver(ScanQrFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(ShoppingHistory shoppingHistory) {
        if (shoppingHistory != null && !STATUS_CLOSED_CART.equals(shoppingHistory.getStatus())) {
            shoppingHistory.setStatus(STATUS_CLOSED_CART);
            shoppingHistory.setDateClosed(new Date());
            fragment.shoppingHistoryViewModel.updateShoppingHistory(shoppingHistory);
        }
    }
}
