/*
 * Lets screens store, list and clear scanned coupons by handing each call to its own
 * SmartShopRepository. Reads return a plain List rather than LiveData, so nothing notifies callers
 * of later inserts or deletes.
 */
package com.daltevan.smartshop.base.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.daltevan.smartshop.base.repository.SmartShopRepository;
import com.daltevan.smartshop.core.datamodel.smartShop.ScannedCoupon;

import java.util.List;

public class ScannedCouponsViewModel extends AndroidViewModel {

    public final SmartShopRepository repository;

    public ScannedCouponsViewModel(@NonNull Application application) {
        super(application);

        repository = new SmartShopRepository(application);
    }

    /**
     * Despite the setter-style name, this inserts a record through the repository instead of
     * replacing a held value.
     */
    public void setScannedCoupon(ScannedCoupon scannedCoupon) {
        repository.insertScannedCoupon(scannedCoupon);
    }

    public List<ScannedCoupon> getScannedCoupons() {
        return repository.getScannedCoupons();
    }

    public void deleteAllScannedCoupon() {
        repository.deleteAllScannedCoupons();
    }
}
