/*
 * Pairs a scan type (STORE, ITEM or COUPON) with the string resource used as its screen title,
 * which the constructor chooses once.
 */
package com.daltevan.smartshop.base.utils;

import androidx.annotation.IntDef;
import androidx.annotation.StringRes;

import com.daltevan.smartshop.base.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TypeOfScan {
    public static final int STORE = 0;
    public static final int ITEM = 1;
    public static final int COUPON = 2;
    public final int scanType;
    @StringRes
    public int title;


    @IntDef({STORE, ITEM, COUPON})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScanType {
    }

    /**
     * An unlisted type is still stored, but title keeps its default of 0, which is not a valid
     * string resource id.
     */
    public TypeOfScan(int type) {
        switch (type) {
            case STORE:
                title = R.string.choose_shop;
                break;
            case ITEM:
                title = R.string.scan_item;
                break;
            case COUPON:
                title = R.string.scan_coupon;
                break;
        }

        this.scanType = type;
    }

    public int getScanType() {
        return scanType;
    }

    public int getTitle() {
        return title;
    }
}
