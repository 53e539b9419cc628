// Stand-in for the Datalogic decode SDK (a device SDK, not served): the decode manager; a run plays the scan engine through read().
package com.datalogic.decode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BarcodeManager {
    private final List<ReadListener> readListeners = new CopyOnWriteArrayList<>();

    public void addReadListener(ReadListener listener) {
        readListeners.add(listener);
    }

    public void removeReadListener(ReadListener listener) {
        readListeners.remove(listener);
    }

    /** What the device's scan engine does on a good read: every registered listener gets the result. */
    public void read(DecodeResult decodeResult) {
        for (ReadListener listener : readListeners) {
            listener.onRead(decodeResult);
        }
    }
}
