/*
 * Hosts the shopping flow: a navigation graph of screens, a shared ShoppingViewModel and the
 * camera scanning inherited from BaseCameraActivity. onCreate applies the store theme, wires the
 * components, progress bar, navigation controller and view model, then observes scanner events and
 * keeps the screen on until onDestroy. Scanned codes are pushed into the view model. Pressing back
 * on the start screen with a valid session asks for confirmation and, if confirmed, starts the
 * cart abort whose outcome ShoppingAbortListener handles through the public fields here.
 */
package com.daltevan.smartshop.shopping;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.daltevan.smartshop.base.analytics.FirebaseLog;
import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.ComponentManager;
import com.daltevan.smartshop.base.components.SettingsComponent;
import com.daltevan.smartshop.base.components.SmartShopSessionComponent;
import com.daltevan.smartshop.base.utils.ThemeUtilKt;
import com.daltevan.smartshop.base.views.InfoDialog;
import com.daltevan.smartshop.base.views.barcode.BaseCameraActivity;
import com.daltevan.smartshop.core.datamodel.Location;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopBasket;

import observers.ScannerEventObserver;

public class ShoppingActivity extends BaseCameraActivity {

    /**
     * Fields are public because ShoppingAbortListener reads and drives them directly.
     */
    public static final int DEFAULT_POSITION = 0;
    public NavController navController;
    public SmartShopSessionComponent sessionComponent;
    public SettingsComponent settingsComponent;
    public ComponentManager componentManager;
    public LinearLayout progressBar;
    public ShoppingViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme depends on the stored store location and must be set before super.onCreate and
        // setContentView so the inflated views pick it up.
        int theme = ThemeUtilKt.getTheme(BaseComponentManager.getInstance().getSettingsComponent().getStoreLocation());
        setTheme(theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);

        componentManager = BaseComponentManager.getInstance();

        sessionComponent = componentManager.getSmartShopSessionComponent();
        settingsComponent = componentManager.getSettingsComponent();

        progressBar = findViewById(R.id.progressbar);
        navController = Navigation.findNavController(findViewById(R.id.nav_host_fragment));
        // The view model is scoped to the activity, so all fragments in the navigation host can
        // share it.
        viewModel = new ViewModelProvider(this).get(ShoppingViewModel.class);
        // Observation is tied to this activity's lifecycle, so scanner events stop arriving once
        // it is destroyed.
        viewModel.getScannerEvent().observe(this, new ScannerEventObserver(this));
        //Turn on “keep screen on”
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //Turn off “keep screen on”
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void handleScannedCodeResult(@NonNull String scannedCode) {
        // Each scanned code is handed to the shared view model instead of being handled in the
        // activity.
        viewModel.setItemScanResult(scannedCode);
    }

    @Override
    public void onBackPressed() {
        // Only the graph's start destination intercepts back; on any other destination the
        // navigation stack pops as usual.
        if (navController.getGraph().getStartDestination() == navController.getCurrentDestination().getId()) {
            // With no valid session there is nothing to abort, so back simply closes the activity.
            if (sessionComponent.isSessionValid()) {
                InfoDialog infoDialog = new InfoDialog(this, new InfoDialog.DialogButtonClickCallback() {
                    @Override
                    public void dialogOkClick() {
                        // Aborting needs a stored user card; without one an error dialog is shown
                        // and the cart stays open.
                        if (settingsComponent.getUserCard() != null) {
                            progressBar.setVisibility(View.VISIBLE);
                            componentManager.getSmartShopComponent().getSmartShopService().abortShoppingCart(new ShoppingAbortListener(ShoppingActivity.this));
                        } else {
                            InfoDialog errorDialog = new InfoDialog(ShoppingActivity.this);
                            errorDialog.setDialogText(getString(com.daltevan.smartshop.base.R.string.error_checking_customer));
                            errorDialog.show();
                        }
                    }

                    // Cancelling leaves the user on the shopping screen with nothing changed.
                    @Override
                    public void dialogCancelClick() {

                    }
                });
                infoDialog.setDialogText(getString(R.string.shopping_cart_new_dialog_text));
                infoDialog.show();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Static so ShoppingAbortListener can log the abort through the activity it holds.
     */
    public static void logBasketAbort(ShoppingActivity activity) {
        // Nothing is logged when there is no session; otherwise a missing basket or store location
        // is sent as 0.
        if (activity.sessionComponent.getSmartShopSession() != null) {
            SmartShopBasket basket = activity.sessionComponent.getSmartShopSession().getBasket();
            Location location = activity.sessionComponent.getStoreLocation();
            FirebaseLog.logAbortBasket(activity, activity.sessionComponent.getCardCode(), basket != null ? basket.getBasketId() : 0, location != null ? location.getSapoe() : 0);
        }
    }
}
