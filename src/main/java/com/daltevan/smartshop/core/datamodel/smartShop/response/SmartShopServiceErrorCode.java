/*
 * Service error codes, each linked to an Android string resource for the user message. Gson maps
 * the code text to the constant, and callers turn the constant into text with getStringId.
 */
package com.daltevan.smartshop.core.datamodel.smartShop.response;

import com.daltevan.smartshop.core.R;
import com.google.gson.annotations.SerializedName;

public enum SmartShopServiceErrorCode {
    /**
     * Each SerializedName equals its constant name.
     */
    @SerializedName("P1903") P1903(R.string.error_coupon_value),
    @SerializedName("P1911") P1911(R.string.error_coupon_not_available),
    @SerializedName("P1912") P1912(R.string.error_coupon_used),
    @SerializedName("P1913") P1913(R.string.error_coupon_date_invalid),
    @SerializedName("P1914") P1914(R.string.error_coupon_expired),
    @SerializedName("P1915") P1915(R.string.error_coupon_not_activated_store),
    @SerializedName("P1916") P1916(R.string.error_coupon_not_activated_company),
    @SerializedName("P9910") P9910(R.string.error_coupon_not_activated_card),
    @SerializedName("P9900") P9900(R.string.error_coupon_message),
    @SerializedName("P9902") P9902(R.string.error_coupon_can_not_be_used),
    @SerializedName("P9904") P9904(R.string.error_coupon_deactivation),
    /**
     * P2005 and X0001 use the same string resource, so both show the same message.
     */
    @SerializedName("P2005") P2005(R.string.error_barcode_not_found),
    @SerializedName("P2741") P2741(R.string.error_item_can_not_be_added),
    @SerializedName("X0001") X0001(R.string.error_barcode_not_found),
    ;

    /**
     * Public and final, so it can be read directly as well as through getStringId.
     */
    public final int stringId;

    SmartShopServiceErrorCode(int stringId) {
        this.stringId = stringId;
    }

    public int getStringId() {
        return stringId;
    }
}
