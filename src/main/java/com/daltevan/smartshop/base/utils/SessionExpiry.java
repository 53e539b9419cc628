package com.daltevan.smartshop.base.utils;

import com.daltevan.smartshop.base.components.BaseComponentManager;

/**
 * Session expired (HTTP 401): the forced logout of the application.
 */
public final class SessionExpiry {

    private SessionExpiry() {
    }

    /**
     * Same as SmartShopMobileApplication.forceLogout().
     */
    public static void forceLogout() {
        BaseComponentManager.getInstance().getSmartShopApplication().forceLogout();
    }
}
