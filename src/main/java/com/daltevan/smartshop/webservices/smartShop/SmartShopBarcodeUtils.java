/*
 * Converts between the integer barcode format codes carried by SmartShopScannedCode and
 * SmartShopBarcode.BarcodeType, and maps Datalogic BarcodeID names onto the same integer codes.
 * getBarcode and getVisionBarcodeFromDatalogic agree on every code they both handle, so a
 * Datalogic name can become a code and then a BarcodeType. getCartItemCode goes the other way,
 * from a BarcodeType back to a code.
 */
package com.daltevan.smartshop.webservices.smartShop;

import com.datalogic.decode.BarcodeID;
import com.daltevan.smartshop.core.datamodel.SmartShopScannedCode;

public class SmartShopBarcodeUtils {

    /**
     * A null scanned code gives null. Otherwise the value is copied across unchanged, and only the
     * format decides the type.
     */
    public static SmartShopBarcode getBarcode(SmartShopScannedCode scannedCode) {
        if (scannedCode == null) {
            return null;
        }

        SmartShopBarcode.BarcodeType type;

        // Integer format codes: 1 CODE_128, 2 CODE_39, 4 CODE_93, 32 EAN_13, 64 EAN_8, 512 UPC_A, 1024 UPC_E
        switch (scannedCode.getFormat()) {
            case 512:
                type = SmartShopBarcode.BarcodeType.UPC_A;
                break;
            case 1024:
                type = SmartShopBarcode.BarcodeType.UPC_E;
                break;
            case 32:
                type = SmartShopBarcode.BarcodeType.EAN_13;
                break;
            case 64:
                type = SmartShopBarcode.BarcodeType.EAN_8;
                break;
            case 1:
                type = SmartShopBarcode.BarcodeType.CODE_128_STANDARD;
                break;
            case 2:
                type = SmartShopBarcode.BarcodeType.CODE_39_STANDARD;
                break;
            case 4:
                type = SmartShopBarcode.BarcodeType.CODE_93;
                break;
            // Any code not listed, such as 0 or 33, yields UNKNOWN. This method never produces
            // CODE_25_INTERLEAVED or CODE_EAN_128.
            default:
                type = SmartShopBarcode.BarcodeType.UNKNOWN;
        }


        return new SmartShopBarcode(scannedCode.getValue(), type);
    }


    /**
     * Not an exact inverse of getBarcode. CODE_EAN_128 becomes 1, so it reads back through
     * getBarcode as CODE_128_STANDARD. CODE_93 becomes 4. UNKNOWN and CODE_25_INTERLEAVED give 0.
     */
    public static SmartShopScannedCode getCartItemCode(SmartShopBarcode barcode) {
        // A null barcode gives null. A barcode whose type is null throws a NullPointerException,
        // because switching on a null enum value does that.
        if (barcode == null) {
            return null;
        }

        int format;

        switch (barcode.getBarcodeType()) {
            case CODE_128_STANDARD:
            case CODE_EAN_128:
                format = 1;
                break;
            case CODE_39_STANDARD:
                format = 2;
                break;
            case CODE_93:
                format = 4;
                break;
            case EAN_13:
                format = 32;
                break;
            case EAN_8:
                format = 64;
                break;
            case UPC_A:
                format = 512;
                break;
            case UPC_E:
                format = 1024;
                break;
            default:
                format = 0;
        }

        return new SmartShopScannedCode(barcode.getValue(), format);
    }


    /**
     * Looks up the Datalogic constant by its exact enum name; for example, "EAN13" gives 32, which
     * getBarcode maps to EAN_13. Enum.valueOf throws IllegalArgumentException for a name with no
     * matching constant and NullPointerException for null. Known constants other than the seven
     * listed return 0.
     */
    public static int getVisionBarcodeFromDatalogic(String datalogicBarcodeType) {
        int barcodeType;

        switch (BarcodeID.valueOf(datalogicBarcodeType)) {
            case EAN8:
                barcodeType = 64;
                break;
            case EAN13:
                barcodeType = 32;
                break;
            case UPCA:
                barcodeType = 512;
                break;
            case UPCE:
                barcodeType = 1024;
                break;
            case CODE39:
                barcodeType = 2;
                break;
            case CODE128:
                barcodeType = 1;
                break;
            case CODE93:
                barcodeType = 4;
                break;
            default:
                barcodeType = 0;
        }

        return barcodeType;
    }
}
