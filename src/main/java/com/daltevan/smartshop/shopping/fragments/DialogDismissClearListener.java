/*
 * Clears the shopping fragment's scanned code whenever the quantity confirmation dialog this
 * listener is attached to is dismissed.
 */
package com.daltevan.smartshop.shopping.fragments;

import android.content.DialogInterface;

public final  class DialogDismissClearListener implements DialogInterface.OnDismissListener {
    public final ShoppingFragment.SessionObserver owner;

    public DialogDismissClearListener(ShoppingFragment.SessionObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        owner.fragment.scannedCode = null;
    }
}
