/*
 * Helpers for coupon matching, form validation, hex decoding, app restart and orientation. The
 * coupon helpers share checkIfCouponMatches, which compares only the middle part of two promotion
 * codes. They use it to link coupons and shopped items in both directions.
 */
package com.daltevan.smartshop.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.daltevan.smartshop.core.datamodel.smartShop.Coupon;
import com.daltevan.smartshop.core.datamodel.smartShop.response.PossibleCoupon;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    /**
     * Each pair of hex characters becomes one byte, high digit first; for example, "0AFF" gives 10
     * and 255, which is stored as byte -1. The length is expected to be even, because character i
     * + 1 is read for every pair.
     */
    public static byte[] hexStringToBytes(final String string) {
        int len = string.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(string.charAt(i), 16) << 4) + Character.digit(string.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * When the pattern finds a match, each code is cut down to the uppercase letters and digits
     * after the first hyphen; otherwise the code is kept whole. For example, "PROMO-AB12_X" gives
     * "AB12", so it matches a plain "AB12". A code like "PROMO-ab" gives null, and the result is
     * then false.
     */
    public static boolean checkIfCouponMatches(String couponCode, String couponCodeWithPrefix) {

        // couponCode samo koda kupona
        // couponCodeWithPrefix puna koda kupona

        Pattern pattern = Pattern.compile("(\\w+)-([A-Z0-9]+)?(_.*)?");
        Matcher matcher = pattern.matcher(couponCode);
        Matcher m2 = pattern.matcher(couponCodeWithPrefix);

        if (matcher.find()) {
            couponCode = matcher.group(2);
        }

        if (m2.find()) {
            couponCodeWithPrefix = m2.group(2);
        }

        return couponCode != null && couponCode.equals(couponCodeWithPrefix);
    }

    public static boolean fastPaymentAvailable(@NonNull String couponCode) {
        // Fast payment is available for codes starting with 59184005
        return couponCode.startsWith("59184005");
    }

    /**
     * Returns shopped elements with any possible coupon that matches the coupon's promotion code.
     * An element is added once for each matching possible coupon, so it can appear more than once.
     * A null or empty input gives an empty list.
     */
    public static List<SmartShopShoppedElement> getCouponPossibleItems(Coupon coupon, List<SmartShopShoppedElement> shoppedElements) {
        List<SmartShopShoppedElement> tempShoppedElement = new ArrayList<>();
        if (shoppedElements != null && shoppedElements.size() > 0) {
            for (SmartShopShoppedElement element : shoppedElements) {
                if (element.getPossibleCoupons() != null) {
                    for (PossibleCoupon possibleCoupon : element.getPossibleCoupons()) {
                        if (possibleCoupon.getPromotionCode() != null && coupon.getPromotionCode() != null &&
                                Utils.checkIfCouponMatches(possibleCoupon.getPromotionCode(), coupon.getPromotionCode())) {
                            tempShoppedElement.add(element);
                        }
                    }
                }
            }
        }
        return tempShoppedElement;
    }

    /**
     * Keeps the loaded coupons that match any of the element's possible coupons, adding a coupon
     * once per match. If loadedCoupons is null or empty, or the element's possible-coupon list is
     * null, loadedCoupons itself is returned without filtering.
     */
    public static List<Coupon> getShoppedElementPossibleCoupons(List<Coupon> loadedCoupons, SmartShopShoppedElement shoppedElement) {
        List<PossibleCoupon> possibleCoupons = shoppedElement.getPossibleCoupons();

        if (loadedCoupons != null && possibleCoupons != null && loadedCoupons.size() > 0) {
            List<Coupon> tempCoupons = new ArrayList<>();
            for (Coupon coupon : loadedCoupons) {
                for (PossibleCoupon possibleCoupon : possibleCoupons) {
                    if (possibleCoupon.getPromotionCode() != null && coupon.getPromotionCode() != null &&
                            Utils.checkIfCouponMatches(possibleCoupon.getPromotionCode(), coupon.getPromotionCode())) {
                        tempCoupons.add(coupon);
                    }
                }
            }
            return tempCoupons;
        }
        return loadedCoupons;
    }

    /**
     * True only for a non-null code that begins with "GK".
     */
    public static boolean hackCoupon(String code) {
        return code != null && code.startsWith("GK");
    }

    /**
     * Runs in this order: resolve the launch intent, finish every activity in the task affinity,
     * start the launch activity, then end the current process with System.exit(0).
     */
    public static void restartApplication(@NonNull Activity activity) {
        Intent mStartActivity = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        activity.finishAffinity();
        activity.startActivity(mStartActivity);
        System.exit(0);
    }

    /*
     * Validating form
     */
    public static boolean validatePattern(TextInputLayout tilEmail, EditText etEmail, String pattern, String errorMessage) {
        // Clears any earlier error first. It then requires the whole text to match the pattern
        // (matches, not find), and on failure sets errorMessage on the layout. The pattern is
        // compiled again on every call.
        tilEmail.setErrorEnabled(false);
        tilEmail.setError(null);

        Pattern patternObj = Pattern.compile(pattern);
        Matcher matcher = patternObj.matcher(etEmail.getText().toString());
        if (!matcher.matches()) {
            tilEmail.setError(errorMessage);
            return false;
        }
        return true;
    }

    public static boolean isPortraitMode(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
