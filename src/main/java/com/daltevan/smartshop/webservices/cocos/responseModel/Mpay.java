/*
 * Holds wallet payment data exposed through plain accessors: the OTP under the "OTP" key, the
 * wallet user id, a receipt type read from the key spelled "recieptType", and an otpType with no
 * key annotation.
 */
package com.daltevan.smartshop.webservices.cocos.responseModel;

import com.google.gson.annotations.SerializedName;

public class Mpay {
    /**
     * The offline and online type codes are Strings, so compare them with equals rather than ==.
     */
    public static final String TYPE_OFFLINE = "0";
    public static final String TYPE_ONLINE = "1";

    @SerializedName("OTP")
    private String otp;
    private String otpType;

    @SerializedName("recieptType")
    private String receiptType;

    @SerializedName("walletUserId")
    private String walletUserId;

    public String getOtp() {
        return otp;
    }

    public String getOtpType() {
        return otpType;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public String getWalletUserId() {
        return walletUserId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpType(String otpType) {
        this.otpType = otpType;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public void setWalletUserId(String walletUserId) {
        this.walletUserId = walletUserId;
    }
}
