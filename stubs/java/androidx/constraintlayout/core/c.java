// Stand-in for a firebase-encoders helper under an R8 name: tags the last field descriptor and builds it.
package androidx.constraintlayout.core;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

public final class c {
    private c() {
    }

    public static FieldDescriptor c(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }
}
