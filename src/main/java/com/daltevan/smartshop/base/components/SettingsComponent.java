/*
 * Settings component created by BaseComponentManager; all preference handling is inherited
 * unchanged from BaseSettingsComponent.
 */
package com.daltevan.smartshop.base.components;

import com.daltevan.smartshop.base.SmartShopMobileApplication;

public class SettingsComponent extends BaseSettingsComponent {
    public SettingsComponent(SmartShopMobileApplication application) {
        super(application);
    }
}
