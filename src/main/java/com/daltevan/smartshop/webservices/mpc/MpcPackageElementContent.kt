/*
 * Carries title, content, disclaimer, image URL and a barcode flag with its format.
 */
package com.daltevan.smartshop.webservices.mpc

data class MpcPackageElementContent(
    val title: String,
    val content: String,
    val disclaimer: String,
    val imageUrl: String,
    val showBarcode: Boolean,
    val barcodeFormat: String
)
