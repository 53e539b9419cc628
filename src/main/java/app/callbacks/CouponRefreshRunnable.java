/*
 * Runs one of two actions, chosen by kind: 0 calls each synchronized capture session in a set back
 * through b().m, and any other value rebuilds a coupon fragment's visible list. The coupon path
 * merges both coupon lists and drops any coupon already in the session's basket. It then narrows
 * the list to coupons possible for the selected shopped element, when one is set, and updates the
 * empty view, the progress view and the adapter. Without a session or a basket, the list shown is
 * empty.
 */
package app.callbacks;

import androidx.camera.camera2.internal.SynchronizedCaptureSession;

import com.daltevan.smartshop.base.utils.Utils;
import com.daltevan.smartshop.core.datamodel.smartShop.Coupon;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SSCoupon;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement;
import com.daltevan.smartshop.shopping.fragments.BaseCouponsFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class CouponRefreshRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override public final void run() {
        switch (this.kind) {
          case 0: {
              for (SynchronizedCaptureSession session : (LinkedHashSet<SynchronizedCaptureSession>) target) {
                  session.b().m(session);
              }
              break;
          }
          default: {
              BaseCouponsFragment fragment = (BaseCouponsFragment) target;
              ArrayList all = new ArrayList<>();
              all.addAll(fragment.coupons);
              all.addAll(fragment.moreCoupons);
              // The shown variable is the same list object as candidates, so the removeAll below
              // also changes shown.
              ArrayList candidates = new ArrayList<>(all);
              List shown = candidates;
              if (fragment.sessionManager.getSmartShopSession() != null
                      && fragment.sessionManager.getSmartShopSession().getBasket() != null) {
                  List<SSCoupon> basketCoupons = fragment.sessionManager.getSmartShopSession().getBasket().getBasketCoupons();
                  if (basketCoupons.size() > 0) {
                      // leave out coupons already in the basket
                      ArrayList inBasket = new ArrayList<>();
                      for (Coupon coupon : (ArrayList<Coupon>) candidates) {
                          for (SSCoupon basketCoupon : basketCoupons) {
                              if (Utils.checkIfCouponMatches(basketCoupon.getPromotionCode(),
                                      coupon.getPromotionCode())) {
                                  inBasket.add(coupon);
                              }
                          }
                      }
                      candidates.removeAll(inBasket);
                      SmartShopShoppedElement shoppedElement = fragment.shoppedElement;
                      if (shoppedElement != null) {
                          shown = Utils.getShoppedElementPossibleCoupons(shown, shoppedElement);
                      }
                  } else {
                      SmartShopShoppedElement shoppedElement = fragment.shoppedElement;
                      if (shoppedElement != null) {
                          shown = Utils.getShoppedElementPossibleCoupons(shown, shoppedElement);
                      }
                  }
              } else {
                  // With no session or no basket, nothing is shown, even if coupons were loaded.
                  shown = new ArrayList<>();
              }
              // 0 is View.VISIBLE and 8 is View.GONE. The empty view shows only when nothing is
              // listed and neither load flag is set, and the progress view shows while either flag
              // is true.
              fragment.emptyView.setVisibility(shown.size() <= 0 && !fragment.loading.booleanValue()
                      && !fragment.loadingMore.booleanValue() ? 0 : 8);
              fragment.progressView.setVisibility(!fragment.loading.booleanValue() && !fragment.loadingMore.booleanValue() ? 8 : 0);
              fragment.adapter.setData(shown);
              fragment.adapter.notifyDataSetChanged();
              break;
          }
        }
    }

    public CouponRefreshRunnable(int i, Object target) {
      this.kind = i;
      this.target = target;
    }
}
