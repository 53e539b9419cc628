/*
 * Lets a shopper pick the store they are standing in, and returns a scanned code to the caller. It
 * asks for fine and coarse location. Once both are granted and location is on, it streams
 * high-accuracy updates. Each update goes to the store-location service picked by the selected
 * country code (SI, RS or HR), which saves the store in the session, shows the choose-shop button
 * and drops a branded marker on the map. Choosing the shop creates a cart for the user's card,
 * starts a session, clears saved coupons, opens shopping and records history. The no-location view
 * appears whenever permission or the provider is missing, and a provider-change receiver, active
 * between onResume and onPause, repeats the permission request when location comes back.
 */
package com.daltevan.smartshop.base.views.barcode

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.scanner.callbacks.MapReadyCallback
import com.daltevan.smartshop.base.BaseIntentFactory
import com.daltevan.smartshop.base.R
import com.daltevan.smartshop.base.ShoppingHistory
import com.daltevan.smartshop.base.analytics.FirebaseLog
import com.daltevan.smartshop.base.components.ComponentManager
import com.daltevan.smartshop.base.components.SettingsComponent
import com.daltevan.smartshop.base.components.SmartShopSessionComponent
import com.daltevan.smartshop.base.databinding.ActivityBarcodeScannerRestyleBinding
import com.daltevan.smartshop.base.utils.ResponseUtils
import com.daltevan.smartshop.base.utils.StartActivityForResult
import com.daltevan.smartshop.base.utils.ToolbarUtils
import com.daltevan.smartshop.base.utils.bitmapDescriptorFromVector
import com.daltevan.smartshop.base.utils.makeGone
import com.daltevan.smartshop.base.utils.makeVisible
import com.daltevan.smartshop.base.viewModel.CouponsViewModel
import com.daltevan.smartshop.base.viewModel.ShoppingHistoryViewModel
import com.daltevan.smartshop.base.views.InfoDialog
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession
import com.daltevan.smartshop.webservices.cocos.responseModel.StoreLocation
import com.daltevan.smartshop.webservices.mpc.response.location.MpcLocationResponse
import com.daltevan.smartshop.webservices.OnServiceResultListener
import com.daltevan.smartshop.webservices.common.CommonServiceImpl
import com.daltevan.smartshop.webservices.mpc.response.location.Store
import com.daltevan.smartshop.webservices.smartShop.SmartShopErrorHandler
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class NewBarcodeScannerActivity : BaseCameraActivity(), View.OnClickListener {

    companion object {
        /**
         * Order matters: onRequestPermissionsResult looks up the fine and coarse entries by their
         * index here (0 and 1) and reads grantResults at those same indexes.
         */
        internal val LOCATION_PERMISSIONS = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
        )

        /**
         * Centre of the Slovenian bounds is latitude (45.422+46.895)/2 = 46.1585 and longitude
         * (13.399+16.610)/2 = 15.0045, at zoom 7.2. This position is also the fallback for any
         * country code other than HR and RS.
         */
        private fun createSloveniaCameraPosition(): CameraPosition {
            // SW
            val sloveniaSouthWest = LatLng(45.422, 13.399)
            // NE
            val sloveniaNorthEast = LatLng(46.895, 16.610)

            val sloveniaBounds = LatLngBounds(sloveniaSouthWest, sloveniaNorthEast)
            return CameraPosition.fromLatLngZoom(sloveniaBounds.center, 7.2f)
        }
    }

    /**
     * Assigned in init so the launcher is registered during construction, before the activity is
     * started, as AndroidX result registration requires.
     */
    private val locationSettingsLauncher: ActivityResultLauncher<Void?>

    /**
     * Inflated in onCreate; any callback that touches it before then would throw
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivityBarcodeScannerRestyleBinding

    /**
     * Lazy so the client is built on first use, once the activity is attached, not during
     * construction.
     */
    private val fusedLocationProviderClient: Lazy<FusedLocationProviderClient> =
        lazy { LocationServices.getFusedLocationProviderClient(this) }

    private val locationRequest: Lazy<LocationRequest> = lazy {
        // One update every 10000 ms at high accuracy; each delivered fix triggers a fresh store
        // lookup through a network service.
        LocationRequest.Builder(10000)
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .build()
    }

    /**
     * A single shared instance: removeLocationUpdates in onPause matches by callback identity, so
     * it must be the same object passed to requestLocationUpdates.
     */
    private val locationCallback: Lazy<LocationCallback> = lazy {
        object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // A null lastLocation is skipped, so no lookup is made for that batch.
                locationResult.lastLocation?.let { getLocationFormService(it) }
            }
        }
    }

    /**
     * Positions already marked; exact LatLng equality stops repeated updates that return the same
     * store from stacking markers.
     */
    private val addedMarkerPositions = arrayListOf<LatLng>()
    internal lateinit var mapView: MapView
    /**
     * Stays null until the map is ready; while it is null, addMarkerToMapAndAnimate does nothing,
     * so early lookup results get no marker.
     */
    internal var googleMap: GoogleMap? = null
    /**
     * Set by registerAppSettingsLauncher in onCreate. While it is null, openAppPermissionSettings
     * starts the settings screen directly.
     */
    var startForResultPermission: ActivityResultLauncher<Void?>? = null

    init {
        val intent = Intent().apply { action = "android.settings.LOCATION_SOURCE_SETTINGS" }
        locationSettingsLauncher = registerForActivityResult(
            StartActivityForResult(intent)
        ) {
            // Back from system location settings: if GPS is now on, permissions are asked again
            // and the result starts updates; otherwise the no-location view stays up.
            if (isLocationEnabled())
                requestPermissions()
            else
                binding.noLocationView.makeVisible()
        }
    }

    /**
     * Must run before the activity is started (it is called from onCreate), because result
     * launchers can't be registered later. The intent opens this app's details screen so location
     * can be granted by hand; on return the permission request is repeated.
     */
    internal fun registerAppSettingsLauncher() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // notice we have data argument for URI to access our package
            data = Uri.fromParts("package", packageName, null)
        }

        startForResultPermission = registerForActivityResult(
            StartActivityForResult(intent)
        ) {
            requestPermissions()
        }
    }

    /**
     * Shared component singleton; the settings, service and session fields below all reach through
     * it on first use.
     */
    private val componentManager: Lazy<ComponentManager> = lazy {
        ComponentManager.getInstance()
    }

    private val settingsComponent: Lazy<SettingsComponent> = lazy { componentManager.value.settingsComponent }

    private val commonService: Lazy<CommonServiceImpl> = lazy {
        componentManager.value.smartShopComponent.commonService }

    private val smartShopSessionComponent: Lazy<SmartShopSessionComponent> = lazy {
        componentManager.value.smartShopSessionComponent
    }

    /**
     * Toggling location fires PROVIDERS_CHANGED_ACTION. When GPS is on again, the permission
     * request is repeated, which leads to onRequestPermissionsResult and restarts updates; when it
     * is off, the no-location view is shown.
     */
    private val gpsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                LocationManager.PROVIDERS_CHANGED_ACTION -> {
                    if (isLocationEnabled())
                        requestPermissions()
                    else
                        binding.noLocationView.makeVisible()
                }
            }
        }
    }

    /**
     * Reuses the intent that launched this activity as the result, adding the code under
     * EXTRA_BARCODE and handle.result = true, then finishes with RESULT_OK.
     */
    override fun handleScannedCodeResult(codeValue: String) {
        Timber.d("Scanned code: $codeValue")
        intent.putExtra("EXTRA_BARCODE", codeValue)
        intent.putExtra("handle.result", true)
        //set result to indicate success and include the data
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Identity checks against binding views; a QR scan click while GPS is off is ignored with no
     * feedback.
     */
    override fun onClick(v: View) {
        when {
            v === binding.btnChooseShop -> chooseShop()
            v === binding.btnScanQr && isLocationEnabled() -> lunchQrCodeScanner()
        }
    }

    /**
     * Order matters: the binding must exist before views are wired, launchers are registered
     * before the activity starts, and the permission request goes out before the map is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBarcodeScannerRestyleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Stays visible until a store lookup succeeds or fails.
        binding.progressbarLocation.makeVisible()

        ToolbarUtils.initToolbar(
            this,
            binding.toolbar,
            getString(R.string.choose_shop),
            true,
            true
        )

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.btnChooseShop.setOnClickListener(this)
        binding.btnScanQr.setOnClickListener(this)

        // If location is on, the missing piece is permission, so app settings open; otherwise the
        // system location settings open.
        binding.noLocationView.openSettingsClickCallback {
            if (isLocationEnabled())
                openAppPermissionSettings()
            else
                openLocationSettings()
        }

        binding.noLocationView.openScanQrCallback { lunchQrCodeScanner() }

        registerAppSettingsLauncher()

        requestPermissions()

        val options = GoogleMapOptions()

        // Initial camera by country: HR centres on (44.4855, 16.453) at zoom 6.5 and RS on (44.04,
        // 20.8855) at 6.8; SI and unknown codes use the Slovenian position.
        val cameraPosition = when (settingsComponent.value.selectedCountryCode) {
            "SI" -> createSloveniaCameraPosition()
            "HR" -> {
                // SW
                val croatiaSouthWest = LatLng(42.316, 13.547)
                // NE
                val croatiaNorthEast = LatLng(46.655, 19.359)

                val croatiaBounds = LatLngBounds(croatiaSouthWest, croatiaNorthEast)

                CameraPosition.fromLatLngZoom(croatiaBounds.center, 6.5f)
            }
            "RS" -> {
                // SW
                val serbiaSouthWest = LatLng(41.834, 18.974)
                // NE
                val serbiaNorthEast = LatLng(46.246, 22.797)

                val serbiaBounds = LatLngBounds(serbiaSouthWest, serbiaNorthEast)

                CameraPosition.fromLatLngZoom(serbiaBounds.center, 6.8f)
            }
            else -> createSloveniaCameraPosition()
        }

        options.camera(cameraPosition)

        mapView = MapView(this, options)

        // MapView needs its host to forward lifecycle calls; onCreate receives the saved state so
        // the map can restore it.
        mapView.onCreate(savedInstanceState)
        mapView.onResume()

        // The ready callback is given this activity; googleMap remains null until it is set.
        mapView.getMapAsync(MapReadyCallback(this))
    }

    /**
     * Forwarded to MapView, like the low-memory, pause, resume and save-state callbacks, as
     * MapView requires.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    /**
     * Stops location updates so no lookups run while paused, pauses the no-location video, and
     * unregisters gpsReceiver to match its registration in onResume.
     */
    override fun onPause() {
        super.onPause()
        fusedLocationProviderClient.value.removeLocationUpdates(locationCallback.value)
        mapView.onPause()
        binding.noLocationView.setPlayPauseVideo(false)
        unregisterReceiver(gpsReceiver)
    }

    /**
     * Handles the code-200 request without checking the request code. Updates start only when fine
     * and coarse are both granted and location is on; the no-location view and the choose-shop
     * button are then hidden, and the button reappears once a store is found. Any other outcome
     * shows the no-location view.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Indexes into LOCATION_PERMISSIONS, used to read grantResults on the assumption that
        // results come back in the same order as that array.
        var permissionIndexFine = -1 // index of the location permission in the request list
        var permissionIndexCoarse = -1 // index of the location permission in the request list

        LOCATION_PERMISSIONS.forEachIndexed { index, s ->
            if (s == android.Manifest.permission.ACCESS_FINE_LOCATION)
                permissionIndexFine = index
        }

        LOCATION_PERMISSIONS.forEachIndexed { index, s ->
            if (s == android.Manifest.permission.ACCESS_COARSE_LOCATION)
                permissionIndexCoarse = index
        }

        // Only the entry for fine location drives the logic; the coarse result is read by index
        // inside that branch.
        for (permission in permissions) {
            if (permission == android.Manifest.permission.ACCESS_FINE_LOCATION) {
                // received result for the location permission
                if (grantResults.isNotEmpty() && grantResults[permissionIndexFine] == PackageManager.PERMISSION_GRANTED && grantResults[permissionIndexCoarse] == PackageManager.PERMISSION_GRANTED) {
                    // Rechecks both grants with the system before starting updates.
                    if (hasLocationPermissions()) {
                        val locationManager =
                            getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                        val isGpsEnabled = locationManager?.let {
                            LocationManagerCompat.isLocationEnabled(it)
                        } ?: false

                        if (isGpsEnabled) {
                            binding.noLocationView.makeGone()
                            // Hidden until a lookup for the new location succeeds and shows it
                            // again.
                            binding.btnChooseShop.makeGone()

                            val lastLocationTask = fusedLocationProviderClient.value.getLastLocation()

                            lastLocationTask.addOnSuccessListener { }
                            // Results are delivered on the main looper, so the callback can touch
                            // views directly. Updates also start again in onResume.
                            fusedLocationProviderClient.value.requestLocationUpdates(
                                locationRequest.value,
                                locationCallback.value,
                                Looper.getMainLooper()
                            )
                        } else {
                            binding.noLocationView.makeVisible()
                        }
                    } else {
                        binding.noLocationView.makeVisible()
                    }
                } else {
                    binding.noLocationView.makeVisible()
                }
            }
        }
    }

    /**
     * True only when both fine and coarse are granted, so approximate-only access counts as not
     * permitted.
     */
    private fun hasLocationPermissions() = ActivityCompat.checkSelfPermission(
        this,
        android.Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
        this,
        android.Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Restarts updates only when already permitted, so returning to the screen resumes lookups;
     * otherwise the permission flow has to start them.
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()

        binding.noLocationView.setPlayPauseVideo(true)

        if (hasLocationPermissions()) {
            fusedLocationProviderClient.value.requestLocationUpdates(
                locationRequest.value,
                locationCallback.value,
                Looper.getMainLooper()
            )
        }

        // Paired with unregisterReceiver in onPause, so each resume adds exactly one registration.
        val filter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        registerReceiver(gpsReceiver, filter)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        mapView.onSaveInstanceState(outState)
    }

    /**
     * Request code 200 is not read back; the result handler checks permission names instead.
     */
    private fun requestPermissions() {
        ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS, 200)
    }

    private fun openLocationSettings() {
        locationSettingsLauncher.launch(null)
    }

    /**
     * Prefers the registered launcher so the permission request repeats on return. Without it, the
     * settings screen starts directly and there is no return callback.
     */
    private fun openAppPermissionSettings() {
        startForResultPermission?.launch(null) ?: run {
            lifecycleScope.launch(Dispatchers.IO) {
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                )
            }
        }
    }

    /**
     * The services take coordinates with a comma as the decimal separator, so 46.0569 becomes
     * "46,0569". Country codes other than SI, RS and HR trigger no lookup, so the location spinner
     * stays up.
     */
    private fun getLocationFormService(location: Location) {
        val longitude = Regex("\\.").replace(location.longitude.toString(), ",")
        val latitude = Regex("\\.").replace(location.latitude.toString(), ",")

        when (settingsComponent.value.selectedCountryCode) {
            "SI" -> getStoreLocation(longitude, latitude, false, location)
            "RS" -> getMpcStoreLocation(longitude, latitude, location)
            "HR" -> getKonzumStoreLocation(longitude, latitude, location)
        }
    }

    /**
     * Slovenian lookup, called with checkDistance false from getLocationFormService. On success
     * the store is saved in the session before the button is shown, so chooseShop and history
     * logging can read it. The marker always uses the Mercator brand. Errors hide the spinner and
     * pass a retry that repeats the call with the same arguments.
     */
    internal fun getStoreLocation(longitude: String, latitude: String, checkDistance: Boolean, location: Location) {
        commonService.value.getLocation(
            longitude,
            latitude,
            checkDistance,
            object : OnServiceResultListener<StoreLocation> {
                override fun onSuccess(storeLocation: StoreLocation) {
                    smartShopSessionComponent.value.storeLocation = storeLocation
                    binding.progressbarLocation.makeGone()
                    binding.btnChooseShop.makeVisible()
                    addMarkerToMapAndAnimate(
                        getLatLngObjectFromStringData(storeLocation.geoLat, storeLocation.geoLong),
                        Store.MERCATOR.code
                    )
                }

                override fun onError(t: Throwable) {
                    binding.progressbarLocation.makeGone()
                    ResponseUtils.handleErrorMessageWithRetry(this@NewBarcodeScannerActivity, t) {
                        getStoreLocation(longitude, latitude, checkDistance, location)
                    }
                }

                override fun onUnauthorized(message: String?) {
                }
            }
        )
    }

    /**
     * Serbian lookup. The response is converted to a StoreLocation for the session, and the marker
     * brand comes from the response's location group code. Retry repeats the same call.
     */
    internal fun getMpcStoreLocation(longitude: String, latitude: String, location: Location) {
        componentManager.value.smartShopComponent.mpcService.getLocation(
            longitude,
            latitude,
            object : OnServiceResultListener<MpcLocationResponse> {
                override fun onSuccess(response: MpcLocationResponse) {
                    // The MPC service answers with its own location type; coordinateX is the
                    // longitude and coordinateY the latitude, as in the request.
                    val storeLocation = com.daltevan.smartshop.base.utils.getStoreLocation(response)
                    smartShopSessionComponent.value.storeLocation = storeLocation
                    binding.progressbarLocation.makeGone()
                    binding.btnChooseShop.makeVisible()
                    addMarkerToMapAndAnimate(
                        LatLng(response.address.data.coordinateY, response.address.data.coordinateX),
                        response.locationGroup.code
                    )
                }

                override fun onError(t: Throwable) {
                    binding.progressbarLocation.makeGone()
                    ResponseUtils.handleErrorMessageWithRetry(this@NewBarcodeScannerActivity, t) {
                        getMpcStoreLocation(longitude, latitude, location)
                    }
                }

                override fun onUnauthorized(message: String?) {
                }
            }
        )
    }

    /**
     * Croatian lookup, always with the distance flag false. The marker brand is the store's own
     * code, so codes outside IDEA, RODA and MERCATOR keep the default icon and button tint.
     */
    private fun getKonzumStoreLocation(longitude: String, latitude: String, location: Location) {
        componentManager.value.smartShopComponent.konzumLocationService.getLocation(
            longitude,
            latitude,
            false,
            object : OnServiceResultListener<StoreLocation> {
                override fun onSuccess(storeLocation: StoreLocation) {
                    smartShopSessionComponent.value.storeLocation = storeLocation
                    binding.progressbarLocation.makeGone()
                    binding.btnChooseShop.makeVisible()
                    addMarkerToMapAndAnimate(
                        getLatLngObjectFromStringData(storeLocation.geoLat, storeLocation.geoLong),
                        storeLocation.storeCode
                    )
                }

                override fun onError(t: Throwable) {
                    binding.progressbarLocation.makeGone()
                    ResponseUtils.handleErrorMessageWithRetry(this@NewBarcodeScannerActivity, t) {
                        getKonzumStoreLocation(longitude, latitude, location)
                    }
                }

                override fun onUnauthorized(message: String?) {
                }
            }
        )
    }

    /**
     * Returns early on a null position (missing coordinates), a position that is already marked,
     * or no map yet. The store code picks both the marker icon and the choose-shop button tint.
     */
    private fun addMarkerToMapAndAnimate(latLng: LatLng?, storeCode: Int) {
        if (latLng == null) return
        if (addedMarkerPositions.contains(latLng)) return
        val map = googleMap ?: return

        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)

        // marker icon and button tint follow the store brand
        when (storeCode) {
            Store.IDEA.code -> {
                markerOptions.icon(bitmapDescriptorFromVector(R.drawable.ic_marker_idea))
                binding.btnChooseShop.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.accentIdea))
            }
            Store.RODA.code -> {
                markerOptions.icon(bitmapDescriptorFromVector(R.drawable.ic_marker_roda))
                binding.btnChooseShop.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.accentRoda))
            }
            Store.MERCATOR.code -> {
                markerOptions.icon(bitmapDescriptorFromVector(R.drawable.ic_marker_mercator))
                binding.btnChooseShop.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.accent))
            }
        }

        // The position is recorded only when a marker is returned, so a failed add can be tried
        // again on a later update.
        map.addMarker(markerOptions)?.let { addedMarkerPositions.add(latLng) }

        // Zooms in to level 15; the animation runs from the map-loaded callback.
        val cameraPosition = CameraPosition.Builder().target(latLng).zoom(15f).build()
        map.setOnMapLoadedCallback {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
    }

    /**
     * Records the new basket as an EMPTY_CART history row dated now and named after the session
     * store, then logs the opening with the card code, basket id and store sapoe. Reads
     * storeLocation, so it relies on an earlier successful lookup.
     */
    private fun logEventAndSaveToHistory(basketId: Long) {
        ShoppingHistory().apply {
            this.basketId = basketId
            this.dateOpened = Date()
            this.locationName = smartShopSessionComponent.value.storeLocation.description
            this.status = "EMPTY_CART"

            ViewModelProvider(this@NewBarcodeScannerActivity)
                .get(ShoppingHistoryViewModel::class.java)
                .insertShoppingHistory(this)
        }

        FirebaseLog.logOpenBasket(
            this,
            smartShopSessionComponent.value.cardCode,
            basketId,
            smartShopSessionComponent.value.storeLocation.sapoe
        )
    }

    /**
     * Needs a saved user card; without one, only an error dialog appears. The button is disabled
     * and the spinner shown while the cart is created, so repeated taps can't send a second
     * request.
     */
    private fun chooseShop() {
        val card = settingsComponent.value.userCard
        if (card != null) {
            val smartShopService = componentManager.value.smartShopComponent.smartShopService

            binding.btnChooseShop.isEnabled = false
            binding.progressbar.visibility = View.VISIBLE

            smartShopService.createShoppingCart(
                card.cardNumber,
                object : OnServiceResultListener<SmartShopSession> {
                    // Three outcomes. A service error shows the text from SmartShopErrorHandler
                    // and re-enables the button. A basket with an id starts the session and moves
                    // on. A missing basket id shows a validation error. The spinner is hidden in
                    // all three.
                    override fun onSuccess(smartShop: SmartShopSession) {
                        if (smartShop.isError) {
                            val dialog =
                                InfoDialog(this@NewBarcodeScannerActivity).apply {
                                    setDialogText(SmartShopErrorHandler.getErrorText(
                                        this@NewBarcodeScannerActivity,
                                        smartShop.error
                                    ))
                                }
                            dialog.show()
                            binding.btnChooseShop.isEnabled = true
                        } else if (smartShop.basket != null && smartShop.basket.basketId != null) {
                            // The session is created first, then the coupon tables are cleared so
                            // the new basket starts without old coupons, then the shopping screen
                            // opens; the button stays disabled on this path.
                            smartShopSessionComponent.value.run {
                                // save basket session and clear stored coupons
                                createSession(smartShop, card.cardNumber)
                                ViewModelProvider(this@NewBarcodeScannerActivity)
                                    .get(CouponsViewModel::class.java).apply {
                                        deleteAllCoupons()
                                        deleteAllCouponsItems()
                                    }

                                BaseIntentFactory.openShoppingActivity(this@NewBarcodeScannerActivity)

                                logEventAndSaveToHistory(smartShop.basket.basketId.toLong())
                            }
                        } else {
                            val dialog =
                                InfoDialog(this@NewBarcodeScannerActivity).apply {
                                    setDialogText(
                                        this@NewBarcodeScannerActivity.getString(R.string.error_store_remote_validation))
                                }
                            dialog.show()
                            binding.btnChooseShop.isEnabled = true
                        }

                        binding.progressbar.visibility = View.GONE
                    }

                    override fun onError(t: Throwable) {
                        // No UI work once the activity is finishing.
                        if (isFinishing) return

                        // The retry calls chooseShop again, which disables the button and shows
                        // the spinner anew.
                        ResponseUtils.handleErrorMessageWithRetry(
                            this@NewBarcodeScannerActivity,
                            t
                        ) { chooseShop() }
                        binding.progressbar.visibility = View.GONE
                        binding.btnChooseShop.isEnabled = true
                    }

                    override fun onUnauthorized(message: String?) {
                        TODO("Not yet implemented")
                    }

                }
            )
        } else {
            InfoDialog(this)
                .apply {
                    setDialogText(getString(R.string.error_checking_customer))
                    show()
                }
        }
    }

    /**
     * Looks at the GPS provider only, so network-only location counts as off here; used by click
     * handling, the settings callbacks and the receiver.
     */
    internal fun isLocationEnabled(): Boolean {
        return (getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun getLatLngObjectFromStringData(geoLat: String?, geoLong: String?): LatLng? {
        val latitude = geoLat?.replace(",", ".")?.toDouble()
        val longitude = geoLong?.replace(",", ".")?.toDouble()

        return if (latitude != null && longitude != null)
            LatLng(latitude, longitude)
        else
            null
    }

}
