/*
 * When the Google map is ready, adds the activity's map view to its container, styles the map from
 * a raw resource and saved settings, then stores the map on the activity.
 */
package app.scanner.callbacks

import com.daltevan.smartshop.base.R
import com.daltevan.smartshop.base.utils.loadMapFromSettings
import com.daltevan.smartshop.base.views.barcode.NewBarcodeScannerActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MapStyleOptions

class MapReadyCallback(private val activity: NewBarcodeScannerActivity) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        if (googleMap == null) return
        activity.binding.mapContainer.addView(activity.mapView)
        googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_map)
        )
        googleMap.loadMapFromSettings()

        // Assigned last, so the activity only gets the map once it is styled.
        activity.googleMap = googleMap
    }
}
