/*
 * Dialog button callback that sends a back press to the activity of the fragment held by the
 * listener, so the cancel and OK buttons both lead to the same exit.
 */
package com.daltevan.smartshop.connectcard.fragments;

import com.daltevan.smartshop.base.views.InfoDialog;

public final class AlreadyConnectedDialogCallback implements InfoDialog.DialogButtonClickCallback {

    public final CardTransferResultListener listener;

    public AlreadyConnectedDialogCallback(CardTransferResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void dialogCancelClick() {
        listener.fragment.getActivity().onBackPressed();
    }

    @Override
    public final void dialogOkClick() {
        listener.fragment.getActivity().onBackPressed();
    }
}
