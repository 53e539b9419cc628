/*
 * Pairs a scanned barcode value with its symbology as a BarcodeType. The enum constructor takes
 * the type directly, while the string constructor and setBarcodeType map a name such as
 * "DL_EAN_13" onto the enum by comparing it with each constant's value.
 */
package com.daltevan.smartshop.webservices.smartShop;

public class SmartShopBarcode {

    private final String value;

    private BarcodeType barcodeType;


    public SmartShopBarcode(String value, BarcodeType barcodeType) {
        this.value = value;
        this.barcodeType = barcodeType;
    }


    public SmartShopBarcode(String value, String barcodeTypeString) {
        this.value = value;

        setBarcodeType(barcodeTypeString);
    }


    /**
     * Scans the constants in declaration order and keeps the first whose value equals the
     * argument. A null or unmatched string falls through to UNKNOWN, so this path never leaves the
     * field null, unlike the enum constructor when it is given a null type.
     */
    public void setBarcodeType(String barcodeTypeString) {
        for (BarcodeType barcodeType : BarcodeType.values())
            if (barcodeType.getValue().equals(barcodeTypeString)) {
                this.barcodeType = barcodeType;
                return;
            }

        this.barcodeType = BarcodeType.UNKNOWN;
    }


    public BarcodeType getBarcodeType() {
        return barcodeType;
    }


    public String getValue() {
        return value;
    }


    public enum BarcodeType {
        EAN_8("DL_EAN_8"),
        EAN_13("DL_EAN_13"),
        UPC_A("DL_UPC_A"),
        UPC_E("DL_UPC_E"),
        CODE_25_INTERLEAVED("DL_CODE_25_INTERLEAVED"),
        CODE_128_STANDARD("DL_CODE_128_STANDARD"),
        CODE_93("DL_CODE_93"),
        CODE_39_STANDARD("DL_CODE_39_STANDARD"),
        CODE_EAN_128("DL_CODE_EAN_128"),
        UNKNOWN("");

        private final String value;


        BarcodeType(String value) {
            this.value = value;
        }


        public String getValue() {
            return value;
        }
    }
}
