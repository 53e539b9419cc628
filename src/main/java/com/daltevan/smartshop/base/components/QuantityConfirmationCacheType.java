/*
 * Names the exact generic map type, product code to cached confirmation request, so Gson can
 * rebuild the typed quantity confirmation cache from JSON.
 */
package com.daltevan.smartshop.base.components;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class QuantityConfirmationCacheType extends TypeToken<Map<String, SmartShopSessionComponent.CachedCustomerConfirmationRequest>> {
}
