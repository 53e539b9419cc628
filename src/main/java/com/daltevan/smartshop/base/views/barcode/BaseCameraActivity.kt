/*
 * Base activity that starts a barcode scanner through the quickie library and hands the result to
 * a subclass hook. Both launch methods build a ScannerConfig and start the same custom-code
 * launcher. Its callback, handleResult, passes a successful scan's raw value to
 * handleScannedCodeResult, asks for camera permission when it is missing, and shows an InfoDialog
 * on a scan error. The launchers are registered as property initializers, so they exist before the
 * activity is started, as the Activity Result API requires.
 */
package com.daltevan.smartshop.base.views.barcode

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.daltevan.smartshop.base.R
import com.daltevan.smartshop.base.views.InfoDialog
import io.github.g00fy2.quickie.QRResult
import io.github.g00fy2.quickie.ScanCustomCode
import io.github.g00fy2.quickie.ScanQRCode
import io.github.g00fy2.quickie.config.BarcodeFormat
import io.github.g00fy2.quickie.config.ScannerConfig

abstract class BaseCameraActivity : AppCompatActivity() {

    private val scanQrCodeLauncher = registerForActivityResult(ScanQRCode(), ::handleResult)

    private val scannerLauncher: ActivityResultLauncher<ScannerConfig> =
        registerForActivityResult(ScanCustomCode(), ::handleResult)

    /**
     * Formats accepted by launchAllFormatsCodeScanner: the common retail linear codes plus QR.
     */
    private val barcodeFormats = listOf(
        BarcodeFormat.FORMAT_EAN_13,
        BarcodeFormat.FORMAT_EAN_8,
        BarcodeFormat.FORMAT_UPC_A,
        BarcodeFormat.FORMAT_UPC_E,
        BarcodeFormat.FORMAT_CODE_39,
        BarcodeFormat.FORMAT_CODE_93,
        BarcodeFormat.FORMAT_CODE_128,
        BarcodeFormat.FORMAT_QR_CODE
    )

    /**
     * Receives the raw text of each successful scan that has a non-null value.
     */
    abstract fun handleScannedCodeResult(codeValue: String)

    fun handleResult(result: QRResult?) {
        when (result) {
            is QRResult.QRSuccess -> {
                // A success with a null rawValue is dropped, and the subclass hook is not called.
                result.content.rawValue?.let { handleScannedCodeResult(codeValue = it) }
            }
            // A cancelled scan is ignored without any message.
            QRResult.QRUserCanceled -> {}
            // PERMISSION_REQUEST_CODE marks the answer in onRequestPermissionsResult; this method
            // does not relaunch the scan after permission is granted.
            QRResult.QRMissingPermission -> {
                // open permission dialog
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    PERMISSION_REQUEST_CODE
                )
            }
            is QRResult.QRError -> {
                // A scanner error only shows a generic invalid-code message to the user.
                InfoDialog(this).apply {
                    setDialogText(getString(R.string.error_scanned_code_invalid))
                }.show()
            }
            else -> {}
        }
    }

    fun launchAllFormatsCodeScanner(@StringRes stringRes: Int) {
        val config = ScannerConfig.build {
            setBarcodeFormats(barcodeFormats)
            // The caller's string resource becomes the text on the scanner overlay.
            setOverlayStringRes(stringRes)
            setHapticSuccessFeedback(true)
            setShowTorchToggle(true)
        }
        scannerLauncher.launch(config)
    }

    fun lunchQrCodeScanner() {
        val config = ScannerConfig.build {
            // Only QR codes are accepted here, the overlay text is fixed and the torch toggle is
            // hidden.
            setBarcodeFormats(listOf(BarcodeFormat.FORMAT_QR_CODE))
            setOverlayStringRes(R.string.scan_shop_qr_code)
            setHapticSuccessFeedback(true)
            setShowTorchToggle(false)
        }
        scannerLauncher.launch(config)
    }

    companion object {
        const val PERMISSION_REQUEST_CODE = 201
    }
}
