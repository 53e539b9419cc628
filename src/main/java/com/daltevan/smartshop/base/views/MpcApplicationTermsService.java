/*
 * Terms service whose terms text is a fixed string handed to the consumer at once, and whose
 * authorization is sent to the MPC service through AcceptTermsResultListener.
 */
package com.daltevan.smartshop.base.views;

import androidx.core.util.Consumer;

import com.daltevan.smartshop.base.components.BaseComponentManager;

public class MpcApplicationTermsService implements ApplicationTermsService {

    @Override
    public void getApplicationTerms(Consumer<String> consumer) {
        consumer.accept("self scan term agreement");
    }

    @Override
    public void authorize(Consumer<Boolean> successConsumer, Consumer<Throwable> errorConsumer) {
        // Success always yields true, errors go to errorConsumer, and an unauthorized result
        // forces a logout.
        BaseComponentManager.getInstance().getSmartShopComponent().getMpcService()
                .acceptSelfScanTerms(new AcceptTermsResultListener(errorConsumer, successConsumer));
    }
}
