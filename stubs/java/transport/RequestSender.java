// Stand-in for datatransport's TransportInternal (made-up package): takes a send request and its schedule callback.
package transport;

import com.google.android.datatransport.TransportScheduleCallback;

public interface RequestSender {
    void send(Object request, TransportScheduleCallback callback);
}
