/*
 * Hands camera preview frames to a frame processor under the processor's lock. A frame still
 * pending from an earlier callback goes back to the camera as a callback buffer. The new frame
 * becomes pending only if the camera source has a ByteBuffer registered for that data array.
 */
package com.daltevan.smartshop.base.views.barcode.camera;

import android.hardware.Camera;

import java.nio.ByteBuffer;

import timber.log.Timber;

public final class PreviewFrameCallback implements Camera.PreviewCallback {
    public final CameraSource.FrameProcessor processor;

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        CameraSource.FrameProcessor processor = this.processor;
        synchronized (processor.lock) {
            ByteBuffer pending = processor.pendingFrameData;
            if (pending != null) {
                // Hand the previous, unprocessed buffer back to the camera for reuse
                camera.addCallbackBuffer(pending.array());
                processor.pendingFrameData = null;
            }
            if (!processor.getCameraSource().bytesToByteBuffer.containsKey(data)) {
                Timber.d("Skipping frame. Could not find ByteBuffer associated with the image data from the camera.");
            } else {
                processor.pendingFrameData = (ByteBuffer) processor.getCameraSource().bytesToByteBuffer.get(data);
                // Waiting threads are woken only when a new frame is pending; a skipped frame
                // wakes no one.
                processor.lock.notifyAll();
            }
        }
    }

    public PreviewFrameCallback(CameraSource.FrameProcessor processor) {
        this.processor = processor;
    }
}
