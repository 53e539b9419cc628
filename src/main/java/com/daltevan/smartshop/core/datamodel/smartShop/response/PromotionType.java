/*
 * Promotion kinds that Gson reads from the codes "P" (POSITION) and "G" (HEAD).
 */
package com.daltevan.smartshop.core.datamodel.smartShop.response;

import com.google.gson.annotations.SerializedName;

public enum PromotionType {
    @SerializedName("P") POSITION,
    @SerializedName("G") HEAD
}
