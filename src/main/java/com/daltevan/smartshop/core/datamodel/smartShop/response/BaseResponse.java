/*
 * Base for service responses, pairing an error object with an error flag.
 */
package com.daltevan.smartshop.core.datamodel.smartShop.response;

public class BaseResponse {
    private SmartShopResponseError error;
    private Boolean isError;

    /**
     * Any response built with this constructor is flagged as an error, whether or not the error
     * argument is null.
     */
    public BaseResponse(SmartShopResponseError error) {
        this.error = error;
        this.isError = true;
    }

    public SmartShopResponseError getError() {
        return error;
    }

    public Boolean getIsError() {
        return isError;
    }

    public void setError(SmartShopResponseError error) {
        this.error = error;
    }

    public void setIsError(Boolean isError) {
        this.isError = isError;
    }
}
