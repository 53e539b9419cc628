/*
 * Turns the error body of a failed Retrofit response into an ErrorResult whose Error is never
 * null.
 */
package com.daltevan.smartshop.webservices;

import com.google.gson.Gson;

import retrofit2.Response;

public class ErrorUtils {
    public static ErrorResult parseError(Response<?> response) {
        try {
            ErrorResult errorResult = new Gson().fromJson(response.errorBody().charStream(), ErrorResult.class);
            if (errorResult == null) {
                errorResult = new ErrorResult();
                // A fresh Exception has no message, so this Error's message is null; it only
                // guarantees that getError is non-null.
                errorResult.setError(new Error(new Exception().getMessage()));
            } else {
                if (errorResult.getError() == null) {
                    errorResult.setError(new Error(new Exception().getMessage()));
                }
            }
            return errorResult;

        } catch (Exception e) {
            ErrorResult error = new ErrorResult();
            error.setError(new Error(e.getMessage()));
            return error;
        }
    }
}
