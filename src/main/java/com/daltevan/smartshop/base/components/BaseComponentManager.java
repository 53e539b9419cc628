package com.daltevan.smartshop.base.components;

import com.daltevan.smartshop.base.SmartShopMobileApplication;

/**
 * Holds one shared ComponentManager. Each component is created on first access and receives the
 * application bound at that moment.
 */
public class BaseComponentManager {
    protected static ComponentManager instance;

    /**
     * Create the shared instance of this component manager if needed and bind it to the application
     *
     * @param application the application the components use
     */
    public static void getInstance(SmartShopMobileApplication application) {
        if (instance == null) {
            instance = new ComponentManager();
        }
        instance.app = application;
    }

    /**
     * Null until the overload that takes the application has run.
     */
    public static ComponentManager getInstance() {
        return instance;
    }

    public SmartShopMobileApplication getSmartShopApplication() {
        return app;
    }

    protected SettingsComponent mSettingsComponent;
    protected SmartShopComponent mSmartShopComponent;
    protected SmartShopSessionComponent mSmartShopSessionComponent;

    protected SmartShopMobileApplication app;

    // Settings

    /**
     * Get the settings component
     */
    public SettingsComponent getSettingsComponent() {
        if (mSettingsComponent == null)
            mSettingsComponent = new SettingsComponent(app);
        return mSettingsComponent;
    }

    // Services

    /**
     * Get the smart shop component
     */
    public SmartShopComponent getSmartShopComponent() {
        if (mSmartShopComponent == null)
            mSmartShopComponent = new SmartShopComponent(app);
        return mSmartShopComponent;
    }

    // Session

    /**
     * Get the session component
     */
    public SmartShopSessionComponent getSmartShopSessionComponent() {
        if (mSmartShopSessionComponent == null)
            mSmartShopSessionComponent = new SmartShopSessionComponent();
        return mSmartShopSessionComponent;
    }
}
