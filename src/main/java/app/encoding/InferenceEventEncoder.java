/*
 * Declares an ObjectEncoder for zzen values, shared through one INSTANCE. Loading the class runs
 * the static block once; that block passes a FieldDescriptor builder for inferenceCommonLogEvent
 * through nested calls that name options and imageInfo.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_common.zzen;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class InferenceEventEncoder implements ObjectEncoder<zzen> {
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();

    // Builds the descriptors of the encoded fields.
    static {
        // Evaluation order: the builder goes in with 1 and options, that result with 2 and
        // imageInfo, and the outer call gets 3.
        androidx.constraintlayout.core.widgets.analyzer.b.g(3,
                androidx.appcompat.widget.n1_2.a(2,
                androidx.appcompat.widget.n1_2.a(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "options"),
                "imageInfo"));
    }

    @Override
    public final void encode(zzen event, ObjectEncoderContext objectEncoderContext) throws IOException {
        throw null;
    }
}
