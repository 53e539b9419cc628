/*
 * Wraps a Bitmap as an ImageHandle, recording its pixel configuration as a format code and storage
 * kind 1 in properties, which are fixed at construction. close recycles the bitmap.
 */
package image.input;

import android.graphics.Bitmap;

import com.google.android.gms.measurement.internal.p3_2;

public final class BitmapImageHandle implements ImageHandle {

    public final Bitmap bitmap;

    public final ImagePropertiesImpl properties;

    public BitmapImageHandle(Bitmap bitmap) {
        // imageFormat goes into field a and 1 into field b, and a() then produces the properties.
        p3_2 imagePropBuilder = new p3_2();
        Bitmap.Config config = bitmap.getConfig();
        this.bitmap = bitmap;
        int imageFormat = 0;
        // Only ALPHA_8 and ARGB_8888 get nonzero codes (8 and 1); RGB_565, ARGB_4444 and every
        // other config stay 0. A null config makes the switch throw NullPointerException.
        switch (config) {
            case ALPHA_8:
                imageFormat = 8;
                break;
            case RGB_565:
                break;
            case ARGB_4444:
                break;
            case ARGB_8888:
                imageFormat = 1;
                break;
            default:
                break;
        }
        imagePropBuilder.a = imageFormat;
        imagePropBuilder.b = 1;
        properties = imagePropBuilder.a();
    }

    @Override
    public final void close() {
        bitmap.recycle();
    }

    @Override
    public final ImagePropertiesImpl getProperties() {
        return properties;
    }
}
