/*
 * Declares an ObjectEncoder for zzem values, shared through one INSTANCE. Loading the class runs
 * the static block once; that block passes a FieldDescriptor builder for cameraSource through
 * nested calls that pair numbers with five more field names.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_common.zzem;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class CameraPreviewEventEncoder implements ObjectEncoder<zzem> {
    public static final CameraPreviewEventEncoder INSTANCE = new CameraPreviewEventEncoder();

    // Builds the descriptors of the encoded fields.
    static {
        // Calls run innermost first: the builder goes in with 1 and eventType, each result then
        // takes the next number and name, up to 5 with actualPreviewWidth, and the outermost call
        // gets 6.
        androidx.constraintlayout.core.widgets.analyzer.b.g(6,
                androidx.appcompat.widget.n1_2.a(5,
                androidx.appcompat.widget.n1_2.a(4,
                androidx.appcompat.widget.n1_2.a(3,
                androidx.appcompat.widget.n1_2.a(2,
                androidx.appcompat.widget.n1_2.a(1, FieldDescriptor.builder("cameraSource"), "eventType"),
                "requestedPreviewHeight"), "requestedPreviewWidth"), "actualPreviewHeight"), "actualPreviewWidth"));
    }

    @Override
    public final void encode(zzem event, ObjectEncoderContext objectEncoderContext) throws IOException {
        throw null;
    }
}
