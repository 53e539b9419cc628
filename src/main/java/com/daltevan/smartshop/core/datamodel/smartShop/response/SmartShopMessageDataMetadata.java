/*
 * Reads only the type field of a message data object, which is used to pick the payload class.
 */
package com.daltevan.smartshop.core.datamodel.smartShop.response;

import com.google.gson.annotations.SerializedName;

public class SmartShopMessageDataMetadata {
    private ValidType type;

    public SmartShopMessageDataMetadata.ValidType getType() {
        return this.type;
    }

    public enum ValidType {
        /**
         * Matches the JSON string "customerConfirmationRequest".
         */
        @SerializedName("customerConfirmationRequest") CUSTOMER_CONFIRMATION_REQUEST,
        ;
    }
}
