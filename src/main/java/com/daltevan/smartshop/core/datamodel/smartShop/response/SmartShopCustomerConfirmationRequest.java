/*
 * Confirmation prompt payload: an item description, a list of selectable options and a separate
 * cancel option. SmartShopMessageDataDeserializer builds it from the same JSON object that carries
 * the type field.
 */
package com.daltevan.smartshop.core.datamodel.smartShop.response;

import java.util.List;

public class SmartShopCustomerConfirmationRequest {
    private String cancelOption;
    /**
     * May be null or empty; the options keep the order of the list.
     */
    private List<ConfirmationOption> confirmationOptions;
    private String shoppedItemDescription;

    public String getCancelOption() {
        return cancelOption;
    }

    public List<ConfirmationOption> getConfirmationOptions() {
        return confirmationOptions;
    }

    public String getShoppedItemDescription() {
        return shoppedItemDescription;
    }

    public void setCancelOption(String cancelOption) {
        this.cancelOption = cancelOption;
    }

    public void setConfirmationOptions(List<ConfirmationOption> confirmationOptions) {
        this.confirmationOptions = confirmationOptions;
    }

    /**
     * Stores into shoppedItemDescription, whatever the parameter is called.
     */
    public void setShoppedItemDescription(String shoppedElementDescription) {
        this.shoppedItemDescription = shoppedElementDescription;
    }

    /**
     * One choice in the prompt: a label paired with an option value, both held as Strings with no
     * checks.
     */
    public static class ConfirmationOption {
        private String label;
        private String option;

        public String getLabel() {
            return label;
        }

        public String getOption() {
            return option;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setOption(String option) {
            this.option = option;
        }
    }
}
