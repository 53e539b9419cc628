/*
 * Turns a history row click into navigation to the QR screen, passing the basket id as a string
 * argument.
 */
package app.history;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import com.daltevan.smartshop.base.R;
import com.daltevan.smartshop.base.ScanQrFragment;
import com.daltevan.smartshop.base.ShopHistoryAdapter;

/**
 * Click on a shopping history row (kind 3): opens the QR code of that basket.
 */
public final class ShopHistoryCallback implements ShopHistoryAdapter.ItemClickCallback {
    public final int kind;

    public ShopHistoryCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(View v, long basketId) {
        Bundle bundle = new Bundle();
        bundle.putString(ScanQrFragment.EXTRA_BASKET_ID, String.valueOf(basketId));
        // The nav controller is found from the clicked view, so the row must sit inside a
        // navigation host.
        Navigation.findNavController(v).navigate(R.id.scanQrFragment, bundle);
    }
}
