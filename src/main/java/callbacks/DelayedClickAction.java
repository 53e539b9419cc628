package callbacks;

import android.view.View;

import com.daltevan.smartshop.shopping.view.AddCouponView;

/**
 * The delayed click of AddCouponView: passes the clicked view on to the view's listener, when one
 * is set.
 */
public final class DelayedClickAction implements Runnable {

    public final int kind;
    public final AddCouponView addCouponView;
    public final View view;

    public DelayedClickAction(int kind, AddCouponView addCouponView, View view) {
        this.kind = kind;
        this.addCouponView = addCouponView;
        this.view = view;
    }

    @Override
    public void run() {
        if (addCouponView.listener != null) {
            addCouponView.listener.onAddClick(view);
        }
    }
}
