package androidx.constraintlayout.core.parser;

import com.daltevan.smartshop.base.components.BaseComponentManager;

/**
 * Session expired (HTTP 401): the forced logout of the application.
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * Same as SmartShopMobileApplication.forceLogout().
     */
    public static void c() {
        BaseComponentManager.getInstance().getSmartShoppApplication().forceLogout();
    }
}
