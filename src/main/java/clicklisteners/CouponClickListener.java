package clicklisteners;

import android.view.View;

import com.daltevan.smartshop.core.datamodel.smartShop.Coupon;
import com.daltevan.smartshop.shopping.adapters.CouponAdapter;

/**
 * The shared row listener of CouponAdapter: the row's tag is its coupon.
 */
public final class CouponClickListener implements View.OnClickListener {

    public final int kind;
    public final CouponAdapter adapter;

    public CouponClickListener(int kind, CouponAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.callback.onItemClick((Coupon) view.getTag());
    }
}
