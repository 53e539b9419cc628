/*
 * Wraps a ByteBuffer as an ImageHandle with storage kind 2 and the caller's color format code;
 * close releases nothing.
 */
package image.input;

import com.google.android.gms.measurement.internal.p3_2;

import java.nio.ByteBuffer;

public final class ByteBufferImageHandle implements ImageHandle {

    public final ByteBuffer buffer;

    public final ImagePropertiesImpl properties;

    public ByteBufferImageHandle(ByteBuffer buffer, int loaderColorFormat) {
        p3_2 imagePropBuilder = new p3_2();
        this.buffer = buffer;
        imagePropBuilder.b = 2;
        imagePropBuilder.a = loaderColorFormat;
        properties = imagePropBuilder.a();
    }

    @Override
    public final ImagePropertiesImpl getProperties() {
        return properties;
    }

    @Override
    public final void close() {
    }
}
