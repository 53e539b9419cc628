/*
 * Holds the barcode read by the scanner, which may be null, and whether to act on it.
 */
package com.daltevan.smartshop.base.utils

data class BarcodeScannerResult(val barcode: String?, val handleResult: Boolean)
