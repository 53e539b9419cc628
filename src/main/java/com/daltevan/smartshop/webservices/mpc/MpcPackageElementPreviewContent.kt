/*
 * Holds only the image URL of a package element preview.
 */
package com.daltevan.smartshop.webservices.mpc

data class MpcPackageElementPreviewContent(val imageUrl: String)
