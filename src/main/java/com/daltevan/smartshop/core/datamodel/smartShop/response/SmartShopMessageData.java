/*
 * Typed message payload whose subclasses override only the handler for their own type, so a caller
 * passes a consumer per kind and only the matching one runs.
 */
package com.daltevan.smartshop.core.datamodel.smartShop.response;

import androidx.core.util.Consumer;

public abstract class SmartShopMessageData {
    private final SmartShopMessageDataMetadata.ValidType type;

    public SmartShopMessageData(SmartShopMessageDataMetadata.ValidType type) {
        this.type = type;
    }

    /**
     * Builds an anonymous subclass tagged CUSTOMER_CONFIRMATION_REQUEST whose handler hands the
     * captured request to the consumer synchronously.
     */
    public static SmartShopMessageData CustomerConfirmationRequest(SmartShopCustomerConfirmationRequest request) {
        return new SmartShopMessageData(SmartShopMessageDataMetadata.ValidType.CUSTOMER_CONFIRMATION_REQUEST) {
            @Override
            public final void handleCustomerConfirmationRequest(Consumer<SmartShopCustomerConfirmationRequest> consumer) {
                consumer.accept(request);
            }
        };
    }

    public SmartShopMessageDataMetadata.ValidType getType() {
        return this.type;
    }

    /**
     * Does nothing by default, so for other message types the consumer is never called.
     */
    public void handleCustomerConfirmationRequest(Consumer<SmartShopCustomerConfirmationRequest> onCustomerConfirmationRequest) {
    }
}
