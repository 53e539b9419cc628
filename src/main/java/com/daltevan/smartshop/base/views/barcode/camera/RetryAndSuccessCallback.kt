/*
 * Hands a result or a retry tap back to the object held in target, casting target, data and view
 * to the types the calling path needs. A mismatched type throws ClassCastException.
 */
package com.daltevan.smartshop.base.views.barcode.camera

import android.view.View
import com.daltevan.smartshop.base.utils.ResponseUtils
import com.daltevan.smartshop.connectcard.fragments.MpcWelcomeFragment
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.ml.vision.common.FirebaseVisionImage

class RetryAndSuccessCallback(private val target: Any, private val data: Any, private val view: View) : OnSuccessListener<Any>, ResponseUtils.OnRetryClickCallback {
    override fun onRetryClick() {
        (target as MpcWelcomeFragment).requestUserStatus(view, data as String)
    }

    /**
     * Used on the frame-processing path, where data must be a FirebaseVisionImage and view a
     * GraphicOverlay. After the cast on the line above, target is smart-cast to
     * FrameProcessorBase, so clearOverlay runs only after onSuccess has received the result.
     */
    override fun onSuccess(result: Any) {
        (target as FrameProcessorBase).onSuccess(data as FirebaseVisionImage, result, view as GraphicOverlay)
        target.clearOverlay(view as GraphicOverlay)
    }
}
