package com.daltevan.smartshop.base;

import android.app.Application;
import android.content.Intent;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.BaseSettingsComponent;
import com.daltevan.smartshop.base.components.SmartShopSessionComponent;

/**
 * Application entry point. onCreate binds the component manager, and the no-argument
 * BaseComponentManager.getInstance() depends on that having run.
 */
public class SmartShopMobileApplication extends Application {

    /**
     * Logout the user in a hard way. <br>
     * The following actions will be performed: <br>
     * <ul>
     * <li>Clear the session component</li>
     * <li>Remove the user from the settings component</li>
     * <li>Start the login screen with a new (cleared) task.</li>
     * </ul>
     */
    public void forceLogout() {
        BaseComponentManager appComponentManager = BaseComponentManager.getInstance();

        // clear settings component
        BaseSettingsComponent settingsComponent = appComponentManager.getSettingsComponent();
        settingsComponent.setUserChecked(false);
        settingsComponent.setUser(null);
        settingsComponent.removeCard();

        // clear session component
        SmartShopSessionComponent sessionComponent = appComponentManager.getSmartShopSessionComponent();
        sessionComponent.clearSession();

        // restart application
        Intent intent = BaseIntentFactory.getLoginIntent(getApplicationContext());
        // Starting from the application context needs NEW_TASK. CLEAR_TASK takes effect only
        // together with NEW_TASK, and the pair drops the whole back stack, so Back cannot return
        // to a logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EXIT", true);
        startActivity(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // init dependencies
        BaseComponentManager.getInstance(this);
    }
}
