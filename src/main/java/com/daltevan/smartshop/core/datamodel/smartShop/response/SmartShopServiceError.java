/*
 * Lists the error types a service response can name, so Gson can turn the error text in the JSON
 * into one of these constants. Each constant's @SerializedName value is the exact text Gson
 * matches, and here it equals the constant's own name.
 */
package com.daltevan.smartshop.core.datamodel.smartShop.response;

import com.google.gson.annotations.SerializedName;

/**
 * The error type of a service response. Types not listed here read as null, so callers must
 * handle a null type.
 */
public enum SmartShopServiceError {
    /**
     * Gson compares the JSON string with the annotation value, not with the Java name. Renaming a
     * constant while keeping its annotation still parses, but changing the annotation alone
     * changes which text maps to that constant.
     */
    @SerializedName("EXCEPTION") EXCEPTION,
    @SerializedName("INTERNAL_ERROR") INTERNAL_ERROR,
    @SerializedName("SERVER_ERROR") SERVER_ERROR,
    @SerializedName("PARSING_ERROR") PARSING_ERROR,
    @SerializedName("RESPONSE_ERROR") RESPONSE_ERROR,
    @SerializedName("MISSING_ENDPOINT") MISSING_ENDPOINT,
    @SerializedName("UNKNOWN") UNKNOWN,
    @SerializedName("UNKNOWN_STORE") UNKNOWN_STORE,
    @SerializedName("INVALID_STORE_CODE") INVALID_STORE_CODE,
    @SerializedName("REJECTED_STORE_CODE") REJECTED_STORE_CODE,
    @SerializedName("STORE_ITEM_NOT_FOUND") STORE_ITEM_NOT_FOUND,
    @SerializedName("UNKNOWN_CART_ITEM_CODE") UNKNOWN_CART_ITEM_CODE,
    @SerializedName("DELETE_ITEM_NOT_FOUND") DELETE_ITEM_NOT_FOUND,
    @SerializedName("DELETE_ITEM_NOT_SHOPPED") DELETE_ITEM_NOT_SHOPPED,
    @SerializedName("REVIEW_ITEM_NOT_FOUND") REVIEW_ITEM_NOT_FOUND,
    @SerializedName("BLOCKED_LOYALTY_CARD") BLOCKED_LOYALTY_CARD,
    @SerializedName("UNKNOWN_LOYALTY_CARD") UNKNOWN_LOYALTY_CARD,
    @SerializedName("CUSTOMER_REJECTED") CUSTOMER_REJECTED,
    @SerializedName("SHOPPING_CART_CLOSED") SHOPPING_CART_CLOSED,
    @SerializedName("SHOPPING_CART_FROZEN") SHOPPING_CART_FROZEN,
    @SerializedName("FREEZE_KO") FREEZE_KO,
}
