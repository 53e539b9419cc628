/*
 * Runs a live camera barcode scan whose kind (item, coupon or store) comes from an intent extra.
 * For store scans it also lets the user start a shopping session at a shop found near the device
 * location. onCreate wires the views, services and location request and asks for camera and
 * location permissions; the permission result then registers the workflow and barcode observers
 * and, for store scans, starts location lookups. onResume installs a fresh BarcodeProcessor and
 * moves the shared WorkflowModel to DETECTING, while onPause freezes the camera and stops location
 * updates. A scanned code goes back to the caller through returnBarcodeResult, and the choose-shop
 * button goes through startShoppingSession.
 */
package com.daltevan.smartshop.base.views.barcode;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.lifecycle.ViewModelProvider;

import com.daltevan.smartshop.base.BaseIntentFactory;
import com.daltevan.smartshop.base.R;
import com.daltevan.smartshop.base.ShoppingHistory;
import com.daltevan.smartshop.base.analytics.FirebaseLog;
import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.ComponentManager;
import com.daltevan.smartshop.base.components.SettingsComponent;
import com.daltevan.smartshop.base.components.SmartShopSessionComponent;
import com.daltevan.smartshop.base.utils.BarcodeUtils;
import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.base.utils.ThemeUtilKt;
import com.daltevan.smartshop.base.utils.ToolbarUtils;
import com.daltevan.smartshop.base.utils.TypeOfScan;
import com.daltevan.smartshop.base.viewModel.CouponsViewModel;
import com.daltevan.smartshop.base.viewModel.ShoppingHistoryViewModel;
import com.daltevan.smartshop.base.views.InfoDialog;
import com.daltevan.smartshop.base.views.barcode.barcodedetection.BarcodeProcessor;
import com.daltevan.smartshop.base.views.barcode.camera.CameraSource;
import com.daltevan.smartshop.base.views.barcode.camera.CameraSourcePreview;
import com.daltevan.smartshop.base.views.barcode.camera.GraphicOverlay;
import com.daltevan.smartshop.base.views.barcode.camera.WorkflowModel;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.common.CommonServiceImpl;
import com.daltevan.smartshop.webservices.smartShop.SmartShopErrorHandler;
import com.daltevan.smartshop.webservices.smartShop.SmartShopServiceImpl;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

import app.callbacks.ErrorRetryListener;

import java.util.Date;

import app.scanner.callbacks.DetectedBarcodeObserver;
import app.scanner.callbacks.LocationSearchCallback;
import app.scanner.callbacks.MpcLocationCallback;
import app.scanner.callbacks.WorkflowStateObserver;

/**
 * Barcode scanning activity allowing user to scan a barcode.
 */
@Deprecated
public class BarcodeScannerActivity extends AppCompatActivity implements View.OnClickListener {

    public ComponentManager compManager;
    /**
     * Order matters: findPermissionIndex maps names to grant slots through this array, which is
     * also the one passed to requestPermissions, so slots 0, 1 and 2 are camera, fine location and
     * coarse location.
     */
    public final String[] requiredPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public CommonServiceImpl commonService;
    public FusedLocationProviderClient locationClient;
    public LocationRequest locationRequest;

    public CameraSource cameraSource;
    public CameraSourcePreview cameraPreview;
    public GraphicOverlay graphicOverlay;
    public WorkflowModel workflowModel;
    public WorkflowModel.WorkflowState workflowState;
    /**
     * Built from the EXTRA_TYPE_OF_SCAN intent extra and read by the toolbar title, the shop
     * layout choice, the frame processor and the location branch.
     */
    public TypeOfScan scanType;


    public AppCompatButton chooseShopButton;
    public LinearLayout progressBar;
    /**
     * Kept apart from progressBar: this one covers waiting for a location fix, while progressBar
     * covers the shopping cart request.
     */
    public LinearLayout locationProgressBar;

    public SmartShopSessionComponent sessionComponent;
    public SettingsComponent settingsComponent;

    /**
     * Extra for determining that screen should stay awake while scanning
     */
    public static final String EXTRA_STAY_AWAKE = "stay.awake";
    /**
     * Flag for decision if screen will stay awake once Barcode scanner layout is opened.
     */
    public boolean stayAwake;


    public static final int RESULT_INVALID_QR_CODE = 20;
    public static final int RESULT_NOT_OPERATING = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme depends on the stored store location and is applied before super.onCreate and
        // setContentView so that the inflated layout uses it.
        setTheme(ThemeUtilKt.getTheme(BaseComponentManager.getInstance().getSettingsComponent().getStoreLocation()));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_barcode);

        cameraPreview = findViewById(R.id.camera_preview);
        graphicOverlay = findViewById(R.id.camera_preview_graphic_overlay);
        graphicOverlay.setOnClickListener(this);
        // The camera source draws through the overlay; onDestroy releases it and nulls the field.
        cameraSource = new CameraSource(graphicOverlay);

        compManager = BaseComponentManager.getInstance();
        settingsComponent = compManager.getSettingsComponent();
        commonService = compManager.getSmartShopComponent().getCommonService();
        sessionComponent = compManager.getSmartShopSessionComponent();

        Toolbar mToolbar = findViewById(R.id.toolbar);
        RelativeLayout shopLayout = findViewById(R.id.rlShop);
        chooseShopButton = findViewById(R.id.btnChooseShop);
        progressBar = findViewById(R.id.progressbar);
        locationProgressBar = findViewById(R.id.progressbarLocation);

        // An absent extra falls back to TypeOfScan.ITEM.
        scanType = new TypeOfScan(getIntent().getIntExtra(BarcodeUtils.EXTRA_TYPE_OF_SCAN, TypeOfScan.ITEM));

        ToolbarUtils.initToolbar(this, mToolbar, getResources().getString(scanType.getTitle()), true, true);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        mToolbar.setTitleTextAppearance(getBaseContext(), R.style.SmartShopTheme_Toolbar);

        this.locationClient = LocationServices.getFusedLocationProviderClient(this);
        // Asks for high-accuracy fixes roughly every 50 seconds (50000 ms), with no minimum gap,
        // no batching delay and no minimum movement, so every fix is delivered.
        locationRequest = LocationRequest.create()
                .setInterval(50000)
                .setFastestInterval(0)
                .setMaxWaitTime(0)
                .setSmallestDisplacement(0)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // The request code 200 is not checked in onRequestPermissionsResult, which matches results
        // by permission name; no observers exist until that callback grants the camera.
        ActivityCompat.requestPermissions(this, requiredPermissions, 200);

        /*
         * Shop selection is shown only for a store scan,
         * item and coupon scans hide it
         */
        if (scanType.getScanType() == TypeOfScan.STORE) {
            shopLayout.setVisibility(View.VISIBLE);
        } else if (scanType.getScanType() == TypeOfScan.ITEM || scanType.getScanType() == TypeOfScan.COUPON) {
            shopLayout.setVisibility(View.GONE);
        }

        chooseShopButton.setOnClickListener(this);

        // The view model survives configuration changes, so the observers and the processor
        // attached later all share this one model.
        workflowModel = new ViewModelProvider(this).get(WorkflowModel.class);
        stayAwake = getIntent().getBooleanExtra(EXTRA_STAY_AWAKE, false);
        // Keep-screen-on is added only when requested, and onDestroy clears it under the same
        // flag.
        if (stayAwake) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after release so the camera is never released twice.
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
        if (stayAwake) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping updates while paused keeps locationCallback from touching views or starting
        // shop lookups; the callback field is assigned at construction, so the null check only
        // guards the client.
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        if (workflowModel != null) {
            workflowState = WorkflowModel.WorkflowState.NOT_STARTED;
            // When the camera is not live there is nothing to freeze or stop, so the method
            // returns after resetting the state field.
            if (!workflowModel.isCameraLive()) {
                return;
            }
            workflowModel.markCameraFrozen();
            cameraPreview.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (workflowModel != null) {
            // The camera is first marked frozen, then a new processor is attached with the current
            // scan type before detection restarts.
            workflowModel.markCameraFrozen();
            workflowState = WorkflowModel.WorkflowState.NOT_STARTED;
            if (cameraSource != null) {
                cameraSource.setFrameProcessor(new BarcodeProcessor(graphicOverlay, workflowModel, scanType));
            }
            // Setting DETECTING publishes the state to the workflowState observer, which exists
            // only once camera permission has been granted.
            workflowModel.setWorkflowState(WorkflowModel.WorkflowState.DETECTING);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // These indices refer to requiredPermissions and line up with grantResults only because
        // that exact array was requested, e.g. coarse location maps to 2.
        int cameraPermissionIndex = findPermissionIndex(Manifest.permission.CAMERA);
        int locationFinePermissionIndex = findPermissionIndex(Manifest.permission.ACCESS_FINE_LOCATION);
        int locationCoarsePermissionIndex = (findPermissionIndex(Manifest.permission.ACCESS_COARSE_LOCATION));

        // Coarse location has no case of its own; it is checked together with fine location below.
        for (String permission : permissions) {
            switch (permission) {
                case Manifest.permission.CAMERA:
                    // The workflow and barcode observers are registered only here, so without
                    // camera permission no scan results reach this activity.
                    if (grantResults.length > 0 && grantResults[cameraPermissionIndex] == PackageManager.PERMISSION_GRANTED) {
                        workflowModel.workflowState.observe(BarcodeScannerActivity.this, new WorkflowStateObserver(this));
                        workflowModel.detectedBarcode.observe(BarcodeScannerActivity.this, new DetectedBarcodeObserver(this));
                    }
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    // Location lookups start only for store scans, with both location permissions
                    // granted both in this result and in a fresh self-check.
                    if (grantResults.length > 0 && grantResults[locationFinePermissionIndex] == PackageManager.PERMISSION_GRANTED
                            && grantResults[locationCoarsePermissionIndex] == PackageManager.PERMISSION_GRANTED
                            && this.scanType != null
                            && this.scanType.getScanType() == TypeOfScan.STORE
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        // A missing LocationManager counts as location being off, and then no
                        // lookup runs and the location progress stays hidden.
                        boolean isLocationEnabled = manager != null && LocationManagerCompat.isLocationEnabled(manager);
                        if (isLocationEnabled) {
                            locationProgressBar.setVisibility(View.VISIBLE);
                            // The last known fix gives an immediate answer when one exists; if it
                            // is null the progress stays visible until the updates below deliver a
                            // fix to locationCallback.
                            locationClient.getLastLocation()
                                    .addOnSuccessListener(location -> {
                                        if (location != null) {
                                            locationProgressBar.setVisibility(View.GONE);
                                            requestShopsNearLocation(location);

                                        }
                                    });
                            // Updates arrive on the main looper, so the callback can change views
                            // directly.
                            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Linear search returning the first match's position in requiredPermissions, e.g. 0 for
     * CAMERA, or -1 for a name not in the array.
     */
    public final int findPermissionIndex(String permission) {
        for (int i = 0; i < requiredPermissions.length; i++) {
            String requiredPermission = requiredPermissions[i];
            if (requiredPermission.equals(permission)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Each fix in a result hides the location progress and starts its own shop lookup, so every
     * update interval repeats the request.
     */
    public final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(@NonNull LocationResult locationResult) {
            for (Location location : locationResult.getLocations()) {
                if (location != null) {
                    locationProgressBar.setVisibility(View.GONE);
                    requestShopsNearLocation(location);
                }
            }

        }
    };

    /**
     * Function for loading user shops (depending on his current location) for manual selection.
     */
    public final void requestShopsNearLocation(Location currentLocation) {
        // Coordinates are sent as strings with a comma decimal separator, e.g. a longitude of 14.5
        // becomes "14,5".
        String lon = String.valueOf(currentLocation.getLongitude()).replaceAll("\\.", ",");
        String lat = String.valueOf(currentLocation.getLatitude()).replaceAll("\\.", ",");

        // Only "SI" and "RS" trigger a lookup, each through its own service and callback; any
        // other country gets no shop list.
        if (settingsComponent.getSelectedCountryCode().equals("SI")) {
            commonService.getLocation(lon, lat, false, new LocationSearchCallback(this, lon, lat, false));
        } else if (settingsComponent.getSelectedCountryCode().equals("RS")) {
            compManager.getSmartShopComponent().getMpcService().getLocation(lon, lat, new MpcLocationCallback(this, lon, lat));
        }
    }

    /**
     * Getting the shopping session with selected location
     */
    public final void startShoppingSession() {
        // A stored user card is required; without one an error dialog is shown and no request is
        // made.
        if ((settingsComponent.getUserCard() != null)) {
            SmartShopServiceImpl shoppingService = compManager.getSmartShopComponent().getSmartShopService();
            String cardNumber = settingsComponent.getUserCard().getCardNumber();

            // The button stays disabled while the request is in flight and is re-enabled on each
            // error path, so only one cart is requested at a time.
            chooseShopButton.setEnabled(false);

            progressBar.setVisibility(View.VISIBLE);

            OnServiceResultListener<SmartShopSession> onServiceResultListener = new OnServiceResultListener<SmartShopSession>() {
                @Override
                public void onSuccess(SmartShopSession result) {
                    // A response flagged as an error shows the text SmartShopErrorHandler gives
                    // for its error, and the user may pick again.
                    if (result.getIsError()) {
                        InfoDialog infoDialog = new InfoDialog(BarcodeScannerActivity.this);
                        infoDialog.setDialogText(SmartShopErrorHandler.getErrorText(BarcodeScannerActivity.this, result.getError()));
                        infoDialog.show();

                        chooseShopButton.setEnabled(true);
                    } else if (result.getBasket() != null && result.getBasket().getBasketId() != null) {
                        // A session is created only when the basket has a non-null id; otherwise
                        // the generic store validation error below is shown. The card number
                        // captured before the request is stored with the session.
                        sessionComponent.createSession(result, cardNumber);

                        CouponsViewModel couponsViewModel = new ViewModelProvider(BarcodeScannerActivity.this).get(CouponsViewModel.class);
                        // All stored coupons and coupon items are deleted before the shopping
                        // screen opens.
                        couponsViewModel.deleteAllCoupons();
                        couponsViewModel.deleteAllCouponsItems();

                        BaseIntentFactory.openShoppingActivity(BarcodeScannerActivity.this);

                        long basketId = result.getBasket().getBasketId();

                        // A history entry for the new basket records the opening time, the
                        // session's store description and the status "EMPTY_CART".
                        ShoppingHistory shoppingHistory = new ShoppingHistory();
                        shoppingHistory.setBasketId(basketId);
                        shoppingHistory.setDateOpened(new Date());
                        shoppingHistory.setLocationName(sessionComponent.getStoreLocation().getDescription());
                        shoppingHistory.setStatus("EMPTY_CART");

                        new ViewModelProvider(BarcodeScannerActivity.this).get(ShoppingHistoryViewModel.class).insertShoppingHistory(shoppingHistory);

                        FirebaseLog.logOpenBasket(BarcodeScannerActivity.this, sessionComponent.getCardCode(), basketId, sessionComponent.getStoreLocation().getSapoe());

                    } else {
                        InfoDialog infoDialog = new InfoDialog(BarcodeScannerActivity.this);
                        infoDialog.setDialogText(getString(R.string.error_store_remote_validation));
                        infoDialog.show();

                        chooseShopButton.setEnabled(true);
                    }
                    // Runs after all three branches, so the progress is hidden whatever the
                    // response held.
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Throwable error) {
                    // Skipped when the activity is finishing, so no error dialog is shown on a
                    // closing screen.
                    if (!isFinishing()) {
                        // ResponseUtils shows the error message, and retrying is handed to
                        // ErrorRetryListener bound to this activity.
                        ErrorRetryListener retryCallback = new ErrorRetryListener(1, BarcodeScannerActivity.this);
                        ResponseUtils.handleErrorMessageWithRetry(BarcodeScannerActivity.this, error, retryCallback);

                        progressBar.setVisibility(View.GONE);

                        chooseShopButton.setEnabled(true);
                    }
                }

                @Override
                public void onUnauthorized(String message) {
                    SessionExpiry.forceLogout();
                }
            };

            // Starts the asynchronous cart request; all UI follow-up happens in the listener
            // above.
            shoppingService.createShoppingCart(cardNumber, onServiceResultListener);
        } else {
            InfoDialog infoDialog = new InfoDialog(this);
            infoDialog.setDialogText(getString(R.string.error_checking_customer));
            infoDialog.show();
        }
    }

    /**
     * Writes the raw value and the value type into the launching intent and returns it with
     * RESULT_OK before finishing, so the caller reads "EXTRA_BARCODE" and "EXTRA_BARCODE_FORMAT"
     * from the result.
     */
    public final void returnBarcodeResult(FirebaseVisionBarcode barcode) {
        Intent intent = getIntent();
        intent.putExtra("EXTRA_BARCODE", barcode.getRawValue());
        intent.putExtra("EXTRA_BARCODE_FORMAT", barcode.getValueType());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // The overlay also routes its clicks here, but only the choose-shop button acts; any other
        // view's click does nothing.
        if (v.equals(chooseShopButton)) {
            startShoppingSession();
        }
    }
}
