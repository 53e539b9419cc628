/*
 * Keeps the current shopping session in SharedPreferences from SettingsComponent: the session
 * JSON, card code, basket id and store location, each under its own key. Per-product quantity
 * confirmation requests are held in an in-memory map that is mirrored to its own preference key.
 * The map is loaded once in the constructor and written back on every change. createSession and
 * clearSession both empty that cache, so cached confirmations never outlive a session.
 */
package com.daltevan.smartshop.base.components;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.daltevan.smartshop.core.datamodel.Location;
import com.daltevan.smartshop.core.datamodel.mpcLocation.MpcStoreLocation;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopCustomerConfirmationRequest;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession;
import com.daltevan.smartshop.webservices.cocos.responseModel.StoreLocation;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * The class for handling all things related to current Smart Shop Session
 */
public class SmartShopSessionComponent {

    public final SettingsComponent settingsComponent;
    /**
     * Keyed by product code; the map and the stored JSON are kept equal by
     * cacheQuantityConfirmationOptions and clearQuantityConfirmationOptionsCache.
     */
    public final Map<String, CachedCustomerConfirmationRequest> quantityConfirmationCache;

    public SmartShopSessionComponent() {
        // Needs BaseComponentManager to have its settings component ready before this object is
        // built.
        settingsComponent = BaseComponentManager.getInstance().getSettingsComponent();
        final SharedPreferences preferences = settingsComponent.getSharedPreferences();
        final String json = preferences.getString("quantityConfirmationCache", null);
        Gson gson = new Gson();
        Type itemType = new QuantityConfirmationCacheType().getType();
        // Gson returns null for a missing key, so the fallback gives an empty map; the type token
        // makes the values come back as CachedCustomerConfirmationRequest.
        final Map<String, CachedCustomerConfirmationRequest> cached = gson.fromJson(json, itemType);
        quantityConfirmationCache = (cached != null) ? cached : new HashMap<>();
    }

    @Nullable
    public SmartShopSession getSmartShopSession() {
        final SharedPreferences preferences = settingsComponent.getSharedPreferences();
        final Gson gson = new Gson();
        // The session is parsed from preferences on every call, never cached; it is null when no
        // session has been stored.
        final String smartShopSessionJson = preferences.getString("smartshop.session", null);
        return (smartShopSessionJson != null) ? gson.fromJson(smartShopSessionJson, SmartShopSession.class) : null;
    }

    public Location getStoreLocation() {
        final SharedPreferences preferences = settingsComponent.getSharedPreferences();
        final Gson gson = new Gson();
        // The stored JSON does not record its class, so the class is chosen by the selected
        // country: SI or HR give StoreLocation, RS gives MpcStoreLocation, and any other code
        // gives null.
        final String smartShopSessionJson = preferences.getString("smartshop.session.store.location", "");
        String countryCode = settingsComponent.getSelectedCountryCode();
        if (countryCode.equals("SI") || countryCode.equals("HR")) {
            return gson.fromJson(smartShopSessionJson, StoreLocation.class);
        } else if (countryCode.equals("RS")) {
            return gson.fromJson(smartShopSessionJson, MpcStoreLocation.class);
        } else {
            return null;
        }
    }

    /**
     * Replaces only the session JSON; the card code, basket id and confirmation cache are left as
     * they are.
     */
    public void refreshSession(SmartShopSession session) {
        final SharedPreferences.Editor editor = settingsComponent.getSharedPreferences().edit();
        final Gson gson = new Gson();
        editor.putString("smartshop.session", gson.toJson(session));
        editor.apply();
    }

    public void clearQuantityConfirmationOptionsCache() {
        quantityConfirmationCache.clear();
        final SharedPreferences.Editor editor = settingsComponent.getSharedPreferences().edit();
        editor.remove("quantityConfirmationCache");
        editor.apply();
    }

    /**
     * Besides the session JSON, stores the card code and the basket id as a string, which the
     * SmartShop client reads on each call, then empties the confirmation cache.
     */
    public void createSession(final SmartShopSession smartShopSession, String cardCode) {
        final SharedPreferences.Editor editor = settingsComponent.getSharedPreferences().edit();
        final Gson gson = new Gson();
        editor.putString("smartshop.session", gson.toJson(smartShopSession));
        editor.apply();
        final SharedPreferences.Editor sessionEditor = settingsComponent.getSharedPreferences().edit();
        sessionEditor.putString("smartshop.session.card.code", cardCode);
        sessionEditor.putString("smartshop.session.basket.id", String.valueOf(smartShopSession.getBasket().getBasketId()));
        sessionEditor.apply();
        clearQuantityConfirmationOptionsCache();
    }

    /**
     * Removes the four session keys but leaves every other preference untouched.
     */
    public void clearSession() {
        final SharedPreferences.Editor editor = settingsComponent.getSharedPreferences().edit();
        editor.remove("smartshop.session");
        editor.remove("smartshop.session.card.code");
        editor.remove("smartshop.session.basket.id");
        editor.remove("smartshop.session.store.location");
        editor.apply();
        clearQuantityConfirmationOptionsCache();
    }

    public void setStoreLocation(Location storeLocation) {
        final SharedPreferences.Editor editor = settingsComponent.getSharedPreferences().edit();
        final Gson gson = new Gson();
        editor.putString("smartshop.session.store.location", gson.toJson(storeLocation));
        editor.apply();
    }

    @Nullable
    public CachedCustomerConfirmationRequest getCachedQuantityConfirmationOptions(String productCode) {
        return quantityConfirmationCache.get(productCode);
    }

    public void cacheQuantityConfirmationOptions(String productCode, CachedCustomerConfirmationRequest cachedQuantityConfirmationOptions) {

        // A second request for the same product code replaces the first, and the whole map is
        // written back as JSON.
        quantityConfirmationCache.put(productCode, cachedQuantityConfirmationOptions);
        final SharedPreferences.Editor editor = settingsComponent.getSharedPreferences().edit();
        Gson gson = new Gson();
        editor.putString("quantityConfirmationCache", gson.toJson(quantityConfirmationCache));
        editor.apply();
    }

    /**
     * Only checks that a session JSON is stored and parses; its contents are not inspected.
     */
    public boolean isSessionValid() {
        return getSmartShopSession() != null;
    }

    public String getBasketId() {
        final SharedPreferences preferences = settingsComponent.getSharedPreferences();
        return preferences.getString("smartshop.session.basket.id", null);
    }

    public String getCardCode() {
        final SharedPreferences preferences = settingsComponent.getSharedPreferences();
        return preferences.getString("smartshop.session.card.code", null);
    }

    /**
     * Pairs a confirmation message with its request data, and is serialized by Gson through its
     * two fields.
     */
    public static class CachedCustomerConfirmationRequest {
        public final String message;
        public final SmartShopCustomerConfirmationRequest messageData;

        public CachedCustomerConfirmationRequest(String message, SmartShopCustomerConfirmationRequest messageData) {
            this.message = message;
            this.messageData = messageData;
        }

        public String getMessage() {
            return message;
        }

        public SmartShopCustomerConfirmationRequest getMessageData() {
            return messageData;
        }
    }
}
