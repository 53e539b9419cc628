package com.daltevan.smartshop.base.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The data encoding of the QR codes: the CRC of the checkout QR payload and the Triple DES
 * (Base64 text) of the checkout QR and of the store QR.
 */
public class SmartShopSecurityUtils {

    /**
     * Placeholder: no key is part of the sources. The checkout terminal and the store QR codes must
     * use the same 24-byte key.
     */
    public static final String PLACEHOLDER_TRIPLE_DES_KEY = "PLACEHOLDER-3DES-KEY-24B";

    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";

    /**
     * CRC-16/CCITT (polynomial 0x1021, start 0xFFFF) over the UTF-8 bytes, as four upper-case hex
     * digits.
     */
    public static String calculateCrc16(String data) {
        int crc = 0xFFFF;
        for (byte b : data.getBytes(StandardCharsets.UTF_8)) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return String.format("%04X", crc & 0xFFFF);
    }

    public static String triDesEncrypt(String data) throws GeneralSecurityException {
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * The inverse of triDesEncrypt.
     */
    public static String decrypt(String data) throws GeneralSecurityException {
        byte[] decrypted = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(data, Base64.NO_WRAP));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(PLACEHOLDER_TRIPLE_DES_KEY.getBytes(StandardCharsets.US_ASCII), "DESede"));
        return cipher;
    }
}
