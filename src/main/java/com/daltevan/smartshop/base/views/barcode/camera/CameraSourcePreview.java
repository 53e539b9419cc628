package com.daltevan.smartshop.base.views.barcode.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The camera preview container of the old scanner screen.
 */
public class CameraSourcePreview extends FrameLayout {

    public CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stops the frames of the shown camera source; the source itself stays usable.
     */
    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }
}
