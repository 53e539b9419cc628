/*
 * Holds the one Error that Gson reads from a failed response's JSON body; getError may return
 * null.
 */
package com.daltevan.smartshop.webservices;

import androidx.annotation.Nullable;

public class ErrorResult {
    private Error error;

    public ErrorResult() {
    }

    @Nullable
    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }
}
