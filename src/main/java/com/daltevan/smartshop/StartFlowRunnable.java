package com.daltevan.smartshop;

/**
 * Start-up step the splash screen posts (kind 1): picks the flow for the selected country,
 * MPC for RS and HR, Mercator otherwise, and restores the session or checks the user.
 */
public final class StartFlowRunnable implements Runnable {
    public final int kind;
    public final SplashScreen activity;

    public StartFlowRunnable(int kind, SplashScreen activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        String code = activity.settingsComponent.getSelectedCountryCode();
        CommonFlow flow;
        if ("RS".equals(code) || "HR".equals(code)) {
            flow = new MpcFlow(activity, activity.ticket);
        } else {
            flow = new MercatorFlow(activity, activity.ticket);
        }
        flow.restoreShoppingCardAndCheckUser();
    }
}
