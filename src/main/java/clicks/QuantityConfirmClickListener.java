package clicks;

import android.view.View;

import com.daltevan.smartshop.shopping.view.QuantityConfirmationDialog;

/**
 * The confirm button of the quantity confirmation dialog: reports the chosen option and closes
 * the dialog.
 */
public final class QuantityConfirmClickListener implements View.OnClickListener {

    public final int kind;
    public final QuantityConfirmationDialog dialog;

    public QuantityConfirmClickListener(int kind, QuantityConfirmationDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.listener != null) {
            dialog.listener.onConfirm(dialog.selectedOption);
        }
        dialog.dismiss();
    }
}
