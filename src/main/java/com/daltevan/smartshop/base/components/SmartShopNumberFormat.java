/*
 * Builds price and quantity formatters, picking the price locale and currency from the selected
 * country.
 */
package com.daltevan.smartshop.base.components;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class SmartShopNumberFormat {
    public static NumberFormat getPriceFormatterDefault() {
        NumberFormat numberFormat;
        // For RS, uses the Serbian locale's own currency and fixes two decimals; every other
        // country uses the Slovenian locale with the currency forced to EUR.
        if (BaseComponentManager.getInstance().getSettingsComponent().getSelectedCountryCode().equals("RS")) {
            numberFormat = NumberFormat.getCurrencyInstance(new Locale("sr", "RS"));
            numberFormat.setMinimumFractionDigits(2);
            numberFormat.setMaximumFractionDigits(2);
        } else {
            numberFormat = NumberFormat.getCurrencyInstance(new Locale("sl", "SI"));
            numberFormat.setCurrency(Currency.getInstance("EUR"));
        }
        return numberFormat;
    }

    public static NumberFormat getQuantityFormatter() {
        // Uses the device's default locale, so 3 shows as "3" and 1.236 shows as "1.24", with that
        // locale's decimal separator.
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumIntegerDigits(1);
        numberFormat.setMinimumFractionDigits(0);
        numberFormat.setMaximumFractionDigits(2);
        return numberFormat;
    }
}
