/*
 * Holds the fields of a QR message and builds its QR text in createQrContent. The fields are set
 * through setters or directly. createQrContent then joins them with semicolons, computes a CRC16
 * over that text and stores it in crc. It then triple-DES encrypts the fields with the CRC
 * appended, and puts the prefix and message type in clear text in front. No other member computes
 * anything.
 */
package com.daltevan.smartshop.base;

import android.text.TextUtils;

import com.daltevan.smartshop.base.utils.SmartShopSecurityUtils;

import java.util.ArrayList;
import java.util.List;

public class QrCodeContentModel {
    public String basketId;
    public String cardCrd;
    public String cardExp;
    /**
     * Not an input: createQrContent overwrites it on each call, and there is no setter for it.
     */
    public String crc;
    public String messageTypeId;
    public String noAdditionalItems;
    public String otpType;
    public String otpValue;
    public String payMethod;
    public String prefix;
    public String progrId;
    public String receiptType;
    public String terminalSn;
    public String walletUserId;

    /**
     * Declares Exception and catches nothing, so any failure from the CRC or encryption helpers
     * reaches the caller and crc may keep its old value.
     */
    public String createQrContent()
            throws Exception {
        List arrayList = new ArrayList();
        // Header is prefix and messageTypeId with no separator, e.g. Q and 01 give Q01; a null
        // value appears as the text null.
        arrayList.add(String.format("%s%s", new Object[]{this.prefix, this.messageTypeId}));
        arrayList.add(this.noAdditionalItems);
        arrayList.add(this.payMethod);
        arrayList.add(this.progrId);
        arrayList.add(this.basketId);
        arrayList.add(this.walletUserId);
        arrayList.add(this.terminalSn);
        arrayList.add(this.cardCrd);
        arrayList.add(this.cardExp);
        arrayList.add(this.otpType);
        arrayList.add(this.otpValue);
        arrayList.add(this.receiptType);
        // The CRC input is the header and the eleven fields each followed by a semicolon, e.g.
        // Q01;0;pay;...;rec; with the trailing semicolon added by the format.
        this.crc = SmartShopSecurityUtils.calculateCrc16(String.format("%s;", new Object[]{TextUtils.join(";", arrayList)}));
        List arrayList2 = new ArrayList();
        arrayList2.add(String.format("%s%s", new Object[]{this.prefix, this.messageTypeId}));
        List arrayList3 = new ArrayList();
        // The leading semicolon makes the plaintext start with exactly the text that followed the
        // header in the CRC input, e.g. ;0;pay;...;rec; then the CRC.
        arrayList3.add(String.format(";%s", new Object[]{this.noAdditionalItems}));
        arrayList3.add(this.payMethod);
        arrayList3.add(this.progrId);
        arrayList3.add(this.basketId);
        arrayList3.add(this.walletUserId);
        arrayList3.add(this.terminalSn);
        arrayList3.add(this.cardCrd);
        arrayList3.add(this.cardExp);
        arrayList3.add(this.otpType);
        arrayList3.add(this.otpValue);
        arrayList3.add(this.receiptType);
        // The CRC is the last field, so the encrypted text carries the checksum of the header and
        // fields.
        arrayList3.add(this.crc);
        arrayList2.add(SmartShopSecurityUtils.triDesEncrypt(TextUtils.join(";", arrayList3)));
        // The encrypted text follows the clear header with no separator, e.g. Q01 then the
        // ciphertext.
        return TextUtils.join("", arrayList2);
    }

    /**
     * Plain accessors; none of the setters clears or recomputes crc.
     */
    public String getBasketId() {
        return this.basketId;
    }

    public String getCardCrd() {
        return this.cardCrd;
    }

    public String getCardExp() {
        return this.cardExp;
    }

    public String getCrc() {
        return this.crc;
    }

    public String getMessageTypeID() {
        return this.messageTypeId;
    }

    public String getNoAdditionalItems() {
        return this.noAdditionalItems;
    }

    public String getOtpType() {
        return this.otpType;
    }

    public String getOtpValue() {
        return this.otpValue;
    }

    public String getPayMethod() {
        return this.payMethod;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public String getProgrId() {
        return this.progrId;
    }

    public String getReceiptType() {
        return this.receiptType;
    }

    public String getTerminalSN() {
        return this.terminalSn;
    }

    public String getWalletUserId() {
        return this.walletUserId;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    public void setCardCrd(String cardCrd) {
        this.cardCrd = cardCrd;
    }

    public void setCardExp(String cardExp) {
        this.cardExp = cardExp;
    }

    public void setMessageTypeID(String messageTypeId) {
        this.messageTypeId = messageTypeId;
    }

    public void setNoAdditionalItems(String noAdditionalItems) {
        this.noAdditionalItems = noAdditionalItems;
    }

    public void setOtpType(String otpType) {
        this.otpType = otpType;
    }

    public void setOtpValue(String otpValue) {
        this.otpValue = otpValue;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setProgrId(String progrId) {
        this.progrId = progrId;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public void setTerminalSN(String terminalSn) {
        this.terminalSn = terminalSn;
    }

    public void setWalletUserId(String walletUserId) {
        this.walletUserId = walletUserId;
    }
}
