package mlkit.encoders;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdv;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encoder for zzdv. It keeps no fields, so the one shared INSTANCE can serve every caller.
 */
public final class BarcodeEventEncoder implements ObjectEncoder<zzdv> {

    /**
     * Set before the static block below runs, because Java runs static initializers in the order
     * they are written.
     */
    public static final BarcodeEventEncoder INSTANCE = new BarcodeEventEncoder();

    static {
        // Builds the field descriptors in tag order; the results are not kept.
        androidx.constraintlayout.core.c.c(4,
                FieldDescriptorChain.next(3, FieldDescriptorChain.next(2,
                        FieldDescriptorChain.next(1, FieldDescriptor.builder("errorCode"), "isColdCall"),
                        "imageInfo"), "detectorOptions"));
    }

    @Override
    public final void encode(zzdv barcodeEvent, ObjectEncoderContext context)
            throws IOException {
        // Encoding is not supported; always throws a NullPointerException.
        throw null;
    }
}
