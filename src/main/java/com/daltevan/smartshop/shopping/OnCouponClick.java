/*
 * Callback that receives a shopped cart element together with the coupon confirmed for it.
 */
package com.daltevan.smartshop.shopping;

import com.daltevan.smartshop.core.datamodel.smartShop.Coupon;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement;

public interface OnCouponClick {
    void confirmClick(SmartShopShoppedElement item, Coupon coupon);
}
