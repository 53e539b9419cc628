/*
 * Keeps the promotions fragment so that a retry click can run its loadPromotions again on that
 * same fragment instance.
 */
package dispatch;

import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.shoppinglist.fragments.PromotionFragment;

/**
 * Retry of a failed promotions load.
 */
public final class RetryListener implements ResponseUtils.OnRetryClickCallback {

    public final int kind;
    public final PromotionFragment fragment;

    public RetryListener(int kind, PromotionFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onRetryClick() {
        // The fragment is fixed at construction, so the retry always reaches the screen that
        // showed the error.
        fragment.loadPromotions();
    }
}
