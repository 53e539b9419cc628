/*
 * Enum of accepted QR code kinds, each carrying its prefix string.
 */
package com.daltevan.smartshop.base.views.barcode

enum class AllowedQrCodes(
    val prefix: String
) {
    QB("QB")
}
