package mlkit.encoders;

import com.google.android.gms.internal.mlkit_vision_barcode.zzla;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encoder for zzla options. It keeps no fields, so the single shared INSTANCE is enough for all
 * callers.
 */
public final class TranslatorOptionsEncoder implements ObjectEncoder<zzla> {

    /**
     * Set before the descriptor block runs, because Java runs static initializers in the order
     * they are written.
     */
    public static final TranslatorOptionsEncoder INSTANCE = new TranslatorOptionsEncoder();

    static {
        // Builds the field descriptors in tag order; the results are not kept.
        androidx.constraintlayout.core.c.c(2,
                FieldDescriptorChain.next(1, FieldDescriptor.builder("sourceLanguage"), "targetLanguage"));
    }

    @Override
    public final void encode(zzla translatorOptions, ObjectEncoderContext context)
            throws IOException {
        // Encoding is not supported; always throws a NullPointerException.
        throw null;
    }
}
