/*
 * Exposes coupon storage to the UI by forwarding every call to a SmartShopRepository built from
 * the application context, adding no logic of its own. Unused and used coupons come back as
 * LiveData for observation, while the links between coupons and cart items (CouponItem) are
 * checked, written, read and cleared through plain calls.
 */
package com.daltevan.smartshop.base.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.daltevan.smartshop.base.repository.SmartShopRepository;
import com.daltevan.smartshop.core.datamodel.CouponItem;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement;
import com.daltevan.smartshop.webservices.cocos.responseModel.Coupons;

import java.util.List;

public class CouponsViewModel extends AndroidViewModel {

    /**
     * Each view model class here builds its own repository instance from the application rather
     * than receiving a shared one.
     */
    public final SmartShopRepository repository;

    public CouponsViewModel(@NonNull Application application) {
        super(application);

        repository = new SmartShopRepository(application);
    }

    public void insertCoupons(List<Coupons> coupons) {
        repository.insertCoupons(coupons);
    }

    public LiveData<List<Coupons>> getUnusedCoupons() {
        return repository.getUnusedCoupons();
    }

    public boolean itemHaveCoupon(SmartShopShoppedElement item) {
        return repository.itemHaveCoupon(item);
    }

    /**
     * Unlike itemHaveCoupon, which takes only the item, this checks one specific pairing of a cart
     * item and a coupon.
     */
    public boolean couponHaveCartItem(SmartShopShoppedElement item, Coupons coupons) {
        return repository.couponHaveCartItem(item, coupons);
    }

    public void insertCouponItem(SmartShopShoppedElement item, Coupons coupons) {
        repository.insertCouponItem(item, coupons);
    }

    public LiveData<List<Coupons>> getUsedCoupons() {
        return repository.getUsedCoupons();
    }

    /**
     * The lookup is keyed by the item's scan code alone, not by the whole cart element.
     */
    public Coupons getCouponFromItem(SmartShopShoppedElement item) {
        return repository.getItemCoupon(item.getScanCode());
    }

    public void deleteCouponItemIfExists(Coupons coupon) {
        repository.deleteCouponItemIfExists(coupon);
    }

    public void deleteAllCoupons() {
        repository.deleteAllCoupons();
    }

    public void deleteAllCouponsItems() {
        repository.deleteAllCouponItems();
    }

    public List<CouponItem> getCouponItem() {
        return  repository.getCouponItem();
    }
}
