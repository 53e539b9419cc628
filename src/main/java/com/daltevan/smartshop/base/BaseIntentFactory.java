/*
 * Builds implicit intents for the app's screens from action strings, each limited to the calling
 * app's package, and for some screens starts them at once. internalIntent is the shared builder.
 * The get methods return its intent, one of them with scan extras, and the open methods add extras
 * and call startActivity. A null context yields no intent, so get methods return null and open
 * methods do nothing.
 */
package com.daltevan.smartshop.base;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import com.daltevan.smartshop.base.utils.BarcodeUtils;

public class BaseIntentFactory {

    /**
     * Extra key holding the flag passed to openConnectCardActivity.
     */
    public static final String EXTRA_START_SCANNER = "start.scanner";

    @Nullable
    public static Intent internalIntent(Context context, String action) {
        // setPackage keeps the action from resolving to activities of other apps; a null context
        // returns null instead of throwing.
        if (context != null) {
            return new Intent(action).setPackage(context.getPackageName());
        }
        return null;
    }

    @Nullable
    public static Intent getBarcodeScannerNewIntent(Context context, int scanMode, boolean boolValue) {
        Intent internalIntent = internalIntent(context, "action.barcode.scanner.new.open");
        if (internalIntent != null) {
            internalIntent.putExtra(BarcodeUtils.EXTRA_TYPE_OF_SCAN, scanMode);
            internalIntent.putExtra("stay.awake", boolValue);
            return internalIntent;
        }
        return null;
    }

    /**
     * getConnectCardActivity and getConnectCardIntent build identical intents, with the same
     * action and no extras.
     */
    @Nullable
    public static Intent getConnectCardActivity(Context context) {
        return internalIntent(context, "action.connect.card.open");
    }

    @Nullable
    public static Intent getConnectCardIntent(Context context) {
        return internalIntent(context, "action.connect.card.open");
    }

    @Nullable
    public static Intent getDatalogicScannerIntent(Context context) {
        return internalIntent(context, "action.datalogic.scanner.open");
    }

    @Nullable
    public static Intent getLoginIntent(Context context) {
        return internalIntent(context, "action.login.open");
    }

    /**
     * Unlike the get methods for this screen, this adds the start.scanner extra and starts the
     * activity itself.
     */
    public static void openConnectCardActivity(Context context, boolean boolValue) {
        Intent internalIntent = internalIntent(context, "action.connect.card.open");
        if (internalIntent != null) {
            internalIntent.putExtra(EXTRA_START_SCANNER, boolValue);
            context.startActivity(internalIntent);
        }
    }

    public static void openLoginIntent(Context context) {
        Intent internalIntent = internalIntent(context, "action.login.open");
        if (internalIntent != null) {
            context.startActivity(internalIntent);
        }
    }

    public static void openShoppingActivity(Context context) {
        Intent internalIntent = internalIntent(context, "action.shopping.open");
        if (internalIntent != null) {
            context.startActivity(internalIntent);
        }
    }

    public static void openShoppingListActivity(Context context) {
        Intent internalIntent = internalIntent(context, "action.shopping.lists.open");
        if (internalIntent != null) {
            context.startActivity(internalIntent);
        }
    }

    /**
     * The three flags go into clear.user, from.welcome.screen and show.confirm.button, in
     * parameter order.
     */
    public static void openTermsActivity(Context context,
                                         boolean openTermssActivityBool,
                                         boolean fromWelcomeScreenBool,
                                         boolean buttonTermsBool) {
        Intent internalIntent = internalIntent(context, "action.terms.open");
        if (internalIntent != null) {
            internalIntent.putExtra("clear.user",
                    openTermssActivityBool);
            internalIntent.putExtra("from.welcome.screen",
                    fromWelcomeScreenBool);
            internalIntent.putExtra("show.confirm.button",
                    buttonTermsBool);
            context.startActivity(internalIntent);
        }
    }

    /**
     * A fixed variant that also sets from.splash.screen, which openTermsActivity never sets. It
     * uses clear.user and show.confirm.button true and from.welcome.screen false.
     */
    public static void openTermsActivityFromSplashScreen(Context context) {
        Intent internalIntent = internalIntent(context, "action.terms.open");
        if (internalIntent != null) {
            internalIntent.putExtra("clear.user", true);
            internalIntent.putExtra("from.splash.screen", true);
            internalIntent.putExtra("show.confirm.button", true);
            internalIntent.putExtra("from.welcome.screen", false);
            context.startActivity(internalIntent);
        }
    }
}
