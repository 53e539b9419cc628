/*
 * Contract that always launches the intent given at construction; the launch input is unused.
 */
package com.daltevan.smartshop.base.utils

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

/**
 * Creates intent to start a given activity for result.
 */
class StartActivityForResult(val intent: Intent) : ActivityResultContract<Void?, Boolean?>() {
    override fun createIntent(context: Context, input: Void?): Intent {
        return intent
    }

    /**
     * Returns true for every result code, including cancel, so callers learn only that the
     * activity finished.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return true
    }
}
