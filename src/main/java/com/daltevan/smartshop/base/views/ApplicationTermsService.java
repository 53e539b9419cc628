/*
 * Contract for fetching terms text and authorizing the terms, with each result delivered through
 * Consumers.
 */
package com.daltevan.smartshop.base.views;

import androidx.core.util.Consumer;

public interface ApplicationTermsService {
    void getApplicationTerms(Consumer<String> consumer);

    void authorize(Consumer<Boolean> successConsumer, Consumer<Throwable> errorConsumer);
}
