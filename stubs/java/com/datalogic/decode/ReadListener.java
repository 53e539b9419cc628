// Stand-in for the Datalogic decode SDK (a device SDK, not served): told of each barcode the scanner reads.
package com.datalogic.decode;

public interface ReadListener {
    void onRead(DecodeResult decodeResult);
}
