/*
 * Outcome callbacks for one service call: a success body, a failure throwable, or an unauthorized
 * result with an optional message.
 */
package com.daltevan.smartshop.webservices;

import androidx.annotation.Nullable;

public interface OnServiceResultListener<T> {
    void onSuccess(T response);

    void onError(Throwable throwable);

    void onUnauthorized(@Nullable String message);
}
