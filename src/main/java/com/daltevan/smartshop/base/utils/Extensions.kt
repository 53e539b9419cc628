/*
 * Small extensions for view visibility, trimmed text input and map marker icons. Each visibility
 * helper assigns its state only when the view is in one of the other two states.
 * bitmapDescriptorFromVector draws a drawable resource into a bitmap at the drawable's own size.
 */
package com.daltevan.smartshop.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

fun View.makeVisible() {
    if (this.isGone || this.isInvisible) this.visibility = View.VISIBLE
}

fun View.makeInvisible() {
    if (this.isVisible || this.isGone) this.visibility = View.INVISIBLE
}

fun View.makeGone() {
    if (this.isVisible || this.isInvisible) this.visibility = View.GONE
}

fun EditText.parseText(): String {
    return this.text.toString().trim()
}

/**
 * Throws NullPointerException when the resource id yields no drawable. The ARGB_8888 bitmap keeps
 * an alpha channel, so undrawn areas stay transparent around the marker.
 */
fun Context.bitmapDescriptorFromVector(vectorResId: Int): BitmapDescriptor {
    return ContextCompat.getDrawable(this, vectorResId)!!.run {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        val bitmap =
            Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}

/**
 * The store chooser's map settings: zoom buttons on, no map toolbar over the store's marker.
 */
fun GoogleMap.loadMapFromSettings() {
    uiSettings.isZoomControlsEnabled = true
    uiSettings.isMapToolbarEnabled = false
}
