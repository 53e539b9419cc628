/*
 * Declares an ObjectEncoder for zzgr values, shared through one INSTANCE. Loading the class runs
 * the static block once; that block passes a FieldDescriptor builder for inferenceCommonLogEvent
 * through nested calls that name imageInfo, detectorOptions and objectInfos.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_common.zzgr;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ObjectDetectionEventEncoder implements ObjectEncoder<zzgr> {
    public static final ObjectDetectionEventEncoder INSTANCE = new ObjectDetectionEventEncoder();

    // Builds the descriptors of the encoded fields.
    static {
        // Innermost first: the builder goes in with 1 and imageInfo, then 2 with detectorOptions,
        // then 3 with objectInfos, and the outer call gets 4.
        androidx.constraintlayout.core.widgets.analyzer.b.g(4,
                androidx.appcompat.widget.n1_2.a(3,
                androidx.appcompat.widget.n1_2.a(2,
                androidx.appcompat.widget.n1_2.a(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "imageInfo"),
                "detectorOptions"), "objectInfos"));
    }

    @Override
    public final void encode(zzgr event, ObjectEncoderContext objectEncoderContext) throws IOException {
        throw null;
    }
}
