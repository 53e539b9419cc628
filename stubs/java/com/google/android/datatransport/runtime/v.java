// Stand-in for datatransport's TransportImpl (R8 name): its schedule callback that ignores the outcome.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.TransportScheduleCallback;

public final class v {
    private v() {
    }

    public static final class b implements TransportScheduleCallback {
        @Override
        public void onSchedule(Exception error) {
        }
    }
}
