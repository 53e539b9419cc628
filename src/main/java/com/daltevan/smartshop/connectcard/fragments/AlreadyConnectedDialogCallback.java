package com.daltevan.smartshop.connectcard.fragments;

import com.daltevan.smartshop.base.views.InfoDialog;

public final class AlreadyConnectedDialogCallback implements InfoDialog.DialogButtonClickCallback {

    public final CardAlreadyConnectedFragmentHost _parent;

    public AlreadyConnectedDialogCallback(CardAlreadyConnectedFragmentHost parent) {
        _parent = parent;
    }

    /**
     * Cancel and OK behave the same: each sends a back press to the host fragment's activity.
     */
    @Override
    public final void dialogCancelClick() {
        _parent.fragment.getActivity().onBackPressed();
    }

    @Override
    public final void dialogOkClick() {
        _parent.fragment.getActivity().onBackPressed();
    }
}
