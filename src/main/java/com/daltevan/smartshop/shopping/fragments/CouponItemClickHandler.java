/*
 * Handles a tap on a coupon in the coupon list by working out whether the coupon is valid right
 * now, and then either applies it or shows an error. MCoupon and MpcPackageElement coupons have
 * their validity strings parsed with two different formats taken from the fragment. Both parse
 * results go into a BaseCouponsFragment.DateRange. An active range, or a range without dates, is
 * handed to the fragment's processCoupon. An inactive range with dates opens an error message that
 * shows the validity period.
 */
package com.daltevan.smartshop.shopping.fragments;

import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.core.datamodel.smartShop.Coupon;
import com.daltevan.smartshop.core.datamodel.smartShop.ScannedCoupon;
import com.daltevan.smartshop.shopping.R;
import com.daltevan.smartshop.shopping.adapters.CouponAdapter;
import com.daltevan.smartshop.webservices.cocos.responseModel.MCoupon;
import com.daltevan.smartshop.webservices.mpc.MpcPackageElement;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

public final class CouponItemClickHandler implements CouponAdapter.ItemClickCallback {

    /**
     * Gives access to the fragment's session component, its date formats, its string resources and
     * its processCoupon entry point.
     */
    public final BaseCouponsFragment target;

    public CouponItemClickHandler(BaseCouponsFragment target) {
        this.target = target;
    }

    @Override
    public void onItemClick(Coupon coupon) {
        // Without a SmartShop session the tap is ignored completely, so nothing is processed and
        // no message is shown.
        if (target.sessionComponent.getSmartShopSession() != null) {
            Date currentTime = new Date();
            BaseCouponsFragment.DateRange dateRange;
            if (coupon instanceof MCoupon) {
                MCoupon mCoupon = (MCoupon) coupon;
                // MCoupon validity strings are parsed with the fragment's dateTimeFormat, while
                // MpcPackageElement strings use dateFormat on the branch below.
                DateFormat dateFormat = target.dateTimeFormat;
                try {
                    Date startDate = dateFormat.parse(mCoupon.getValidFrom());
                    Date endDate = dateFormat.parse(mCoupon.getValidTo());
                    // Both comparisons are strict, so a coupon whose start or end equals the
                    // current instant counts as inactive.
                    boolean active = startDate != null && startDate.before(currentTime)
                            && endDate != null && endDate.after(currentTime);
                    dateRange = new BaseCouponsFragment.DateRange(active, startDate, endDate);
                } catch (ParseException e) {
                    Timber.e(e);
                    dateRange = new BaseCouponsFragment.DateRange(false, null, null);
                }
            } else if (coupon instanceof MpcPackageElement) {
                MpcPackageElement element = (MpcPackageElement) coupon;
                DateFormat dateFormat = target.dateFormat;
                try {
                    Date startDate = dateFormat.parse(element.getRedeemValidFrom());
                    Date endDate = dateFormat.parse(element.getRedeemValidTo());
                    boolean active = startDate != null && startDate.before(currentTime)
                            && endDate != null && endDate.after(currentTime);
                    dateRange = new BaseCouponsFragment.DateRange(active, startDate, endDate);
                } catch (ParseException e) {
                    Timber.e(e);
                    dateRange = new BaseCouponsFragment.DateRange(false, null, null);
                }
            } else if (coupon instanceof ScannedCoupon) {
                // Scanned coupons carry no dates here and are always treated as active.
                dateRange = new BaseCouponsFragment.DateRange(true, null, null);
            } else {
                // Any other coupon type is marked inactive with no dates.
                dateRange = new BaseCouponsFragment.DateRange(false, null, null);
            }
            if (dateRange.active) {
                target.processCoupon(coupon);
            } else {
                // When the range has no dates, an inactive coupon is still processed, because
                // there is no period to show in a message.
                if (dateRange.hasDateRange) {
                    DateTimeFormatter shortFormatter =
                            DateTimeFormat
                                    .forPattern(DateTimeFormat.patternForStyle("S-", Locale.getDefault()).replace("yy", "yyyy"));
                    String validDateText = String.format(target.getString(R.string.alert_coupon_valid_description_format),
                            shortFormatter.print(dateRange.startDate.getTime()),
                            shortFormatter.print(dateRange.endDate.getTime()));
                    // Only this path blocks the coupon, and it shows the start and end dates
                    // formatted with that pattern.
                    ResponseUtils.openErrorMessage(target.getContext(), validDateText);
                } else {
                    target.processCoupon(coupon);
                }
            }
        }
    }
}
