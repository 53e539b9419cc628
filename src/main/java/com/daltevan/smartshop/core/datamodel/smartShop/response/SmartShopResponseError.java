/*
 * Error details for one failed call: a service error code, an error type, a message, optional
 * message data and an optional throwable.
 */
package com.daltevan.smartshop.core.datamodel.smartShop.response;

public class SmartShopResponseError {
    /**
     * Read from the code text through the SerializedName values of SmartShopServiceErrorCode; Gson
     * turns an unrecognized code into null.
     */
    private SmartShopServiceErrorCode errorCode;

    private SmartShopServiceError errorType;

    private String message;

    /**
     * An abstract type, so Gson can fill it only through a registered adapter such as
     * SmartShopMessageDataDeserializer.
     */
    private SmartShopMessageData messageData;

    private Throwable throwable;

    public SmartShopServiceErrorCode getErrorCode() {
        return errorCode;
    }

    public SmartShopServiceError getErrorType() {
        return errorType;
    }

    public String getMessage() {
        return message;
    }

    public SmartShopMessageData getMessageData() {
        return messageData;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setErrorCode(SmartShopServiceErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorType(SmartShopServiceError errorType) {
        this.errorType = errorType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageData(SmartShopMessageData messageData) {
        this.messageData = messageData;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
