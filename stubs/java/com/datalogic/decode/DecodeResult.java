// Stand-in for the Datalogic decode SDK (a device SDK, not served): one decoded barcode.
package com.datalogic.decode;

public final class DecodeResult {
    private final String text;
    private final BarcodeID barcodeID;

    public DecodeResult(String text, BarcodeID barcodeID) {
        this.text = text;
        this.barcodeID = barcodeID;
    }

    public String getText() {
        return text;
    }

    public BarcodeID getBarcodeID() {
        return barcodeID;
    }
}
