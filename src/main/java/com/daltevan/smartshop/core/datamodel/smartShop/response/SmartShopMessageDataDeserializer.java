/*
 * Gson adapter that turns a message data object into the matching SmartShopMessageData. It reads
 * the same JSON twice: first as metadata to find the type, then as the concrete payload class.
 */
package com.daltevan.smartshop.core.datamodel.smartShop.response;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class SmartShopMessageDataDeserializer implements JsonDeserializer<SmartShopMessageData> {
    @Override
    public SmartShopMessageData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        SmartShopMessageDataMetadata msgDataType = context.deserialize(json, SmartShopMessageDataMetadata.class);
        // Unknown or missing type values are read by Gson as null
        if (msgDataType == null || msgDataType.getType() == null) {
            return null;
        }

        // Parse errors in the payload are swallowed, so bad JSON yields null instead of failing
        // the enclosing response.
        try {
            switch (msgDataType.getType()) {
                case CUSTOMER_CONFIRMATION_REQUEST:
                    SmartShopCustomerConfirmationRequest request = context.deserialize(json, SmartShopCustomerConfirmationRequest.class);
                    if (request != null) {
                        return SmartShopMessageData.CustomerConfirmationRequest(request);
                    }
                    // A null payload falls through to the final return null.
                    break;
            }
        } catch (JsonParseException ignored) {

        }
        return null;
    }
}
