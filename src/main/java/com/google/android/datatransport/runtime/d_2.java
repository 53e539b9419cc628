/*
 * Implements Transport by packing each event into a SendRequest with the transport context, name,
 * encoding and transformer given at construction. The request goes to the RequestSender together
 * with the caller's callback. send takes the same path with a v.b instance as the callback.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportScheduleCallback;

import transport.RequestSender;

public final class d_2<T> implements Transport<T> {
    public final TransportContext a;
    public final String b;
    public final Encoding c;
    public final Transformer<T, byte[]> d;
    public final RequestSender e;

    public d_2(TransportContext transportContext,
               String transportName,
               Encoding encoding,
               Transformer<T, byte[]> transformer,
               RequestSender requestSender) {

        this.a = transportContext;
        this.b = transportName;
        this.c = encoding;
        this.d = transformer;
        this.e = requestSender;
    }

    @Override
    public final void schedule( Event<T> event, TransportScheduleCallback transportScheduleCallback) {
        // A new builder is used for each call, so scheduled events share no builder state.
        b.a_2 builder = new b.a_2();
        builder.setTransportContext(this.a);
        builder.b(event);
        builder.setTransportName(this.b);
        builder.c(this.d);
        builder.a(this.c);
        SendRequest request = builder.build();
        // Delivery and its outcome are left to the sender, which receives the callback unchanged.
        this.e.send(request, transportScheduleCallback);
    }

    @Override
    public final void send(Event<T> event) {
        schedule(event, new v.b());
    }
}
