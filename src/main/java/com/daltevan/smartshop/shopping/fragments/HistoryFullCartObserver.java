package com.daltevan.smartshop.shopping.fragments;

import androidx.lifecycle.Observer;

import com.daltevan.smartshop.base.ShoppingHistory;
import com.daltevan.smartshop.base.viewModel.ShoppingHistoryViewModel;

/**
 * Marks the history row of the current basket as holding items once the cart reports them. The
 * row is written only when its status changes, so the update does not feed itself.
 */
public final class HistoryFullCartObserver implements Observer<ShoppingHistory> {
    public static final String STATUS_FULL_CART = "FULL_CART";

    public final int kind;
    public final ShoppingHistoryViewModel viewModel;

    public HistoryFullCartObserver(int kind, ShoppingHistoryViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(ShoppingHistory shoppingHistory) {
        if (shoppingHistory != null && !STATUS_FULL_CART.equals(shoppingHistory.getStatus())) {
            shoppingHistory.setStatus(STATUS_FULL_CART);
            viewModel.updateShoppingHistory(shoppingHistory);
        }
    }
}
