// Stand-in for the Datalogic decode SDK (a device SDK, not served): the symbologies the project's files name.
package com.datalogic.decode;

public enum BarcodeID {
    EAN8, EAN13, UPCA, UPCE, CODE39, CODE128, CODE93, QRCODE
}
