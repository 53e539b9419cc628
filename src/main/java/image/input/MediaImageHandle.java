/*
 * Wraps an android.media.Image as an ImageHandle with storage kind 3, translating the image's raw
 * format code into a format code; close closes the Image.
 */
package image.input;

import android.media.Image;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.google.android.gms.measurement.internal.p3_2;

@RequiresApi(19)
public final class MediaImageHandle implements ImageHandle {

    public final Image image;

    public final ImagePropertiesImpl properties;

    public MediaImageHandle(Image image) {
        int imageFormat;
        p3_2 imagePropBuilder = new p3_2();
        this.image = image;
        imagePropBuilder.b = 3;
        int format = image.getFormat();
        // Below API 23 only codes 35 and 256 are recognized; from 23 on, 42 and 41 also map, to 1
        // and 2. Example: 256 gives 9 at any level, and an unlisted format gives 0.
        if (Build.VERSION.SDK_INT < 23) {
            if (format == 35) {
                imageFormat = 7;
            } else if (format == 256) {
                imageFormat = 9;
            } else {
                imageFormat = 0;
            }
        } else if (format == 42) {
            imageFormat = 1;
        } else if (format == 41) {
            imageFormat = 2;
        } else if (format == 35) {
            imageFormat = 7;
        } else if (format == 256) {
            imageFormat = 9;
        } else {
            imageFormat = 0;
        }
        imagePropBuilder.a = imageFormat;
        properties = imagePropBuilder.a();
    }

    @Override
    public final void close() {
        image.close();
    }

    @Override
    public final ImagePropertiesImpl getProperties() {
        return properties;
    }
}
