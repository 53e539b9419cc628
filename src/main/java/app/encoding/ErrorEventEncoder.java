/*
 * Declares an ObjectEncoder for zzfp values, shared through one INSTANCE. Loading the class runs
 * the static block once; that block passes a FieldDescriptor builder for options through nested
 * calls that name eventType and errorCode.
 */
package app.encoding;

import com.google.android.gms.internal.mlkit_vision_common.zzfp;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ErrorEventEncoder implements ObjectEncoder<zzfp> {
    public static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

    // Builds the descriptors of the encoded fields.
    static {
        // Innermost first: the options builder goes in with 1 and eventType, that result with 2
        // and errorCode, and the outer call gets 3.
        androidx.constraintlayout.core.widgets.analyzer.b.g(3,
                androidx.appcompat.widget.n1_2.a(2,
                androidx.appcompat.widget.n1_2.a(1, FieldDescriptor.builder("options"), "eventType"), "errorCode"));
    }

    @Override
    public final void encode(zzfp event, ObjectEncoderContext objectEncoderContext) throws IOException {
        throw null;
    }
}
