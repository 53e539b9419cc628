/*
 * Reads and writes app settings through two SharedPreferences stores. The private "SmartShop" file
 * holds the user, card, store location, sync and payment flags; the default preferences hold the
 * region, environment, progressive id and the sapoe-from-QR switch. User, card and MPC user
 * objects are stored as Gson JSON strings and decoded on each read, with the concrete user and
 * card classes chosen by the selected country code. Writes use apply, so later reads see them at
 * once while they are saved in the background, and each getter supplies its own default when its
 * key is absent.
 */
package com.daltevan.smartshop.base.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;

import com.daltevan.smartshop.base.R;
import com.daltevan.smartshop.base.SmartShopMobileApplication;
import com.daltevan.smartshop.base.utils.VersionConfiguration;
import com.daltevan.smartshop.core.datamodel.Card;
import com.daltevan.smartshop.core.datamodel.MercatorUser;
import com.daltevan.smartshop.core.datamodel.MpcCard;
import com.daltevan.smartshop.core.datamodel.MpcUser;
import com.daltevan.smartshop.core.datamodel.PikaCard;
import com.daltevan.smartshop.core.datamodel.User;
import com.daltevan.smartshop.webservices.mpc.response.MpcUserResponse;
import com.google.gson.Gson;

public class BaseSettingsComponent {

    public static final String ENVIRONMENT_PROD = "prod";

    public static final String ENVIRONMENT_TEST = "test";

    private static final String PREFS_NAME = "SmartShop";
    private static final String PREFS_KEY_STORE_LOCATION = "store.location";
    private static final String PREFS_KEY_USER_CHECKED = "PREFS_KEY_USER_CHECKED";
    private static final String PREFS_KEY_USER_CARD_ID = "PREFS_KEY_USER_CARD_ID";
    private static final String PREFS_KEY_IS_SYNC_RUNNING = "PREFS_KEY_IS_SYNC_RUNNING";
    private static final String PREFS_KEY_USER = "PREFS_KEY_USER";
    private static final String PREFS_KEY_USER_CARD = "PREFS_KEY_USER_CARD";
    private static final String PREFS_KEY_PROGRESSIVE_ID = "service.progressive.id";
    private static final String PREFS_KEY_MPC_USER = "PREFS_KEY_MPC_USER";
    private static final String PREFS_KEY_PAY_WITH_MPAY = "PREFS_KEY_PAY_WITH_MPAY";

    private static final String KEY_QUICK_SHOPPING_ENABLED = "service.quick.shopping";
    /**
     * Holds the application context, so the component does not keep an activity alive.
     */
    public final Context context;

    public BaseSettingsComponent(SmartShopMobileApplication application) {
        context = application.getApplicationContext();
    }

    public MpcUserResponse getMpcUser() {
        SharedPreferences preferences = getSharedPreferences();
        Gson gson = new Gson();
        // A missing key returns null; otherwise the JSON is decoded into a new object on every
        // call.
        String json = preferences.getString(PREFS_KEY_MPC_USER, null);
        if (json != null) {
            return gson.fromJson(json, MpcUserResponse.class);
        }
        return null;
    }

    public int getProgresiveId() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Read from the default preferences, not the "SmartShop" file, and 999 when it has never
        // been written.
        return preferences.getInt(PREFS_KEY_PROGRESSIVE_ID, 999);
    }


    public String getSelectedCountryCode() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        // Returns "SI" when no region has been chosen. isRegionSelected reads the same key with a
        // null default so it can tell an explicit choice from this fallback.
        return preferences.getString(this.context.getString(R.string.key_region), "SI");
    }

    /**
     * Gets currently selected environment from settings
     *
     * @return currently selected environment, by default "test" on debuggable builds and "prod" otherwise
     */
    public String getSelectedEnvironmentFromSettings() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(context.getString(R.string.key_environment),
            VersionConfiguration.isDebuggable() ? ENVIRONMENT_TEST : ENVIRONMENT_PROD);
    }

    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public int getStoreLocation() {
        SharedPreferences preferences = getSharedPreferences();
        // 0 when no store location has been saved.
        return preferences.getInt(PREFS_KEY_STORE_LOCATION, 0);
    }

    @Nullable
    public User getUser() {
        SharedPreferences preferences = getSharedPreferences();
        Gson gson = new Gson();
        String json = preferences.getString(PREFS_KEY_USER, null);
        if (json != null) {
            return gson
                .fromJson(json, getSelectedCountryCode().equals("SI") ? MercatorUser.class : MpcUser.class);
        }
        return null;
    }

    @Nullable
    public Card getUserCard() {
        SharedPreferences preferences = getSharedPreferences();
        Gson gson = new Gson();
        String json = preferences.getString(PREFS_KEY_USER_CARD, null);
        if (json != null) {
            return gson
                .fromJson(json, getSelectedCountryCode().equals("SI") ? PikaCard.class : MpcCard.class);
        }
        return null;
    }

    public String getUserCardId() {
        SharedPreferences preferences = getSharedPreferences();
        return preferences.getString(PREFS_KEY_USER_CARD_ID, null);
    }

    public boolean isPayWithMpay() {
        SharedPreferences preferences = getSharedPreferences();
        return preferences.getBoolean(PREFS_KEY_PAY_WITH_MPAY, false);
    }

    public Boolean isQuickShoppingEnabled() {
        SharedPreferences preferences = getSharedPreferences();
        // The return type is a boxed Boolean, but it is never null here because getBoolean falls
        // back to false.
        return preferences.getBoolean(KEY_QUICK_SHOPPING_ENABLED, false);
    }

    public boolean isRegionSelected() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        String region = preferences.getString(this.context.getString(R.string.key_region), null);
        return region != null;
    }

    public boolean isSyncRunning() {
        SharedPreferences preferences = getSharedPreferences();
        return preferences.getBoolean(PREFS_KEY_IS_SYNC_RUNNING, false);
    }

    public boolean isUserChecked() {
        SharedPreferences preferences = getSharedPreferences();
        return preferences.getBoolean(PREFS_KEY_USER_CHECKED, false);
    }


    public void removeCard() {
        // The card JSON and the card id are removed in one editor, so both disappear together. The
        // user and the checked flag are left to their own setters.
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.remove(PREFS_KEY_USER_CARD);
        editor.remove(PREFS_KEY_USER_CARD_ID);
        editor.apply();
    }

    public void saveMpcUser(MpcUserResponse mpcUser) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        // A null value removes the stored MPC user instead of writing JSON, so getMpcUser then
        // returns null.
        if (mpcUser != null) {
            Gson gson = new Gson();
            String json = gson.toJson(mpcUser);
            editor.putString(PREFS_KEY_MPC_USER, json);
            editor.apply();
        } else {
            editor.remove(PREFS_KEY_MPC_USER);
        }
        editor.apply();
    }

    public void setPayWithMpay(boolean payWithMpay) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(PREFS_KEY_PAY_WITH_MPAY, payWithMpay);
        editor.apply();
    }

    public void setQuickShoppingEnabled(boolean enabled) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(KEY_QUICK_SHOPPING_ENABLED, enabled);
        editor.apply();
    }

    public void setSelectedCountryCode(String country) {
        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        // Writes the key and store read by getSelectedCountryCode and isRegionSelected. After
        // this, getUser and getUserCard decode with the classes matching the new code.
        preferences.putString(context.getString(R.string.key_region), country);
        preferences.apply();
    }

    public void setStoreLocation(int location) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt(PREFS_KEY_STORE_LOCATION, location);
        editor.apply();
    }

    public void setSyncRunning(boolean running) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(PREFS_KEY_IS_SYNC_RUNNING, running);
        editor.apply();
    }

    public void setUser(User user) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        // Same null handling as saveMpcUser: null clears the key, so getUser returns null.
        if (user != null) {
            Gson gson = new Gson();
            String json = gson.toJson(user);
            editor.putString(PREFS_KEY_USER, json);
            editor.apply();
        } else {
            editor.remove(PREFS_KEY_USER);
        }
        editor.apply();
    }

    public void setUserCard(Card card) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        Gson gson = new Gson();
        // The card is serialized from its runtime object, and getUserCard reads it back with the
        // class chosen from the region at read time.
        String json = gson.toJson(card);
        editor.putString(PREFS_KEY_USER_CARD, json);
        editor.apply();
    }

    public void setUserCardId(String userCardId) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(PREFS_KEY_USER_CARD_ID, userCardId);
        editor.apply();
    }

    public void setUserChecked(boolean userchecked) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(PREFS_KEY_USER_CHECKED, userchecked);
        editor.apply();
    }

    public boolean useSapoeFromQrCode() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Only debuggable builds can turn this on; on any other build it returns false whatever
        // the preference holds.
        return VersionConfiguration.isDebuggable()
            && preferences.getBoolean(context.getString(R.string.key_use_sape_from_qr), false);
    }
}
