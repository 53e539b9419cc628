/*
 * Launches NewBarcodeScannerActivity without input and turns its result into a
 * BarcodeScannerResult.
 */
package com.daltevan.smartshop.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.daltevan.smartshop.base.views.barcode.NewBarcodeScannerActivity

class BarcodeScannerResultContract: ActivityResultContract<Void?, BarcodeScannerResult?>() {
    companion object {
        const val EXTRA_HANDLE_RESULT = "handle.result"
    }

    override fun createIntent(context: Context, input: Void?): Intent {
        return Intent(context, NewBarcodeScannerActivity::class.java)
    }

    /**
     * Only RESULT_OK yields a result; a cancel or any other code gives null. The barcode comes
     * from the "EXTRA_BARCODE" extra. handleResult is true when the intent, its extras or the flag
     * are missing.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): BarcodeScannerResult? {
        return when {
            resultCode == Activity.RESULT_OK ->
             BarcodeScannerResult(intent?.extras?.getString("EXTRA_BARCODE"),
                intent?.extras?.getBoolean(EXTRA_HANDLE_RESULT, true) ?: true)
            else -> null
        }
    }
}
