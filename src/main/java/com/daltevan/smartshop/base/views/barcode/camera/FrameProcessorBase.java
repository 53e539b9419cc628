package com.daltevan.smartshop.base.views.barcode.camera;

import com.google.firebase.ml.vision.common.FirebaseVisionImage;

/**
 * A frame processor that hands each detection result, with its frame, to onSuccess.
 */
public abstract class FrameProcessorBase extends CameraSource.FrameProcessor {

    public abstract void onSuccess(FirebaseVisionImage image, Object results, GraphicOverlay graphicOverlay);

    public void clearOverlay(GraphicOverlay graphicOverlay) {
        graphicOverlay.postInvalidate();
    }

    @Override
    public void stop() {
        synchronized (lock) {
            pendingFrameData = null;
        }
    }
}
