// Stand-in for datatransport's AutoValue SendRequest (R8 name): its builder, which fills the served SendRequest builder.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transformer;

public final class b {
    private b() {
    }

    public static final class a_2 {
        private final SendRequest.Builder builder = SendRequest.builder();

        public a_2 setTransportContext(TransportContext transportContext) {
            builder.setTransportContext(transportContext);
            return this;
        }

        public a_2 setTransportName(String transportName) {
            builder.setTransportName(transportName);
            return this;
        }

        public a_2 b(Event<?> event) {
            builder.setEvent(event);
            return this;
        }

        public a_2 c(Transformer<?, byte[]> transformer) {
            builder.setTransformer(transformer);
            return this;
        }

        public a_2 a(Encoding encoding) {
            builder.setEncoding(encoding);
            return this;
        }

        public SendRequest build() {
            return builder.build();
        }
    }
}
