// Stand-in for a firebase-encoders helper (made-up name): tags and builds one field descriptor, then starts the next one.
package mlkit.encoders;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

final class FieldDescriptorChain {
    private FieldDescriptorChain() {
    }

    static FieldDescriptor.Builder next(int tag, FieldDescriptor.Builder builder, String nextName) {
        builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
        return FieldDescriptor.builder(nextName);
    }
}
