package mlkit.encoders;

import com.google.android.gms.internal.mlkit_vision_barcode.zzih;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encoder for zzih. It has no state, so INSTANCE serves every caller and encode touches no fields.
 */
public final class TensorInfoEncoder implements ObjectEncoder<zzih> {

    /**
     * Set before the static block below, because static initializers run in the order they are
     * written.
     */
    public static final TensorInfoEncoder INSTANCE = new TensorInfoEncoder();

    static {
        // Builds the field descriptors in tag order; the results are not kept.
        androidx.constraintlayout.core.c.c(2,
                FieldDescriptorChain.next(1, FieldDescriptor.builder("type"), "dims"));
    }

    @Override
    public final void encode(zzih tensorInfo, ObjectEncoderContext context)
            throws IOException {
        // Encoding is not supported; always throws a NullPointerException.
        throw null;
    }
}
