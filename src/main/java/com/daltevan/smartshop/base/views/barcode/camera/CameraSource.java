package com.daltevan.smartshop.base.views.barcode.camera;

import java.nio.ByteBuffer;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The camera frame source of the old scanner screen. Preview buffers are registered in
 * bytesToByteBuffer; the current frame processor takes the latest frame.
 */
public class CameraSource {

    public final GraphicOverlay graphicOverlay;
    public final Map<byte[], ByteBuffer> bytesToByteBuffer = new IdentityHashMap<>();
    public FrameProcessor frameProcessor;

    public CameraSource(GraphicOverlay graphicOverlay) {
        this.graphicOverlay = graphicOverlay;
    }

    public void setFrameProcessor(FrameProcessor processor) {
        if (frameProcessor != null) {
            frameProcessor.stop();
        }
        frameProcessor = processor;
        processor.cameraSource = this;
    }

    /**
     * Drops the pending frame and the registered buffers.
     */
    public void stop() {
        if (frameProcessor != null) {
            synchronized (frameProcessor.lock) {
                frameProcessor.pendingFrameData = null;
            }
        }
        bytesToByteBuffer.clear();
    }

    public void release() {
        stop();
        if (frameProcessor != null) {
            frameProcessor.stop();
            frameProcessor = null;
        }
    }

    /**
     * Takes frames of one camera source. The pending frame is guarded by lock.
     */
    public abstract static class FrameProcessor {
        public final Object lock = new Object();
        public ByteBuffer pendingFrameData;
        CameraSource cameraSource;

        public CameraSource getCameraSource() {
            return cameraSource;
        }

        public abstract void stop();
    }
}
