/*
 * Bottom sheet that asks for confirmation before a removal. initViews inflates the layout and
 * wires the No text and the Yes button. No only dismisses, while Yes notifies the optional
 * callback and then dismisses. The title text is filled through setTitle after construction.
 */
package com.daltevan.smartshop.base.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.daltevan.smartshop.base.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class RemoveSheetDialog extends BottomSheetDialog implements View.OnClickListener {
    public OnConfirmCallback callback;
    public TextView titleText;
    public TextView noText;
    public AppCompatButton yesButton;

    public interface OnConfirmCallback {
        void onConfirm();
    }

    public RemoveSheetDialog(@NonNull Context context) {
        super(context);

        initViews();
    }

    public RemoveSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);

        initViews();
    }

    public RemoveSheetDialog(@NonNull Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        initViews();
    }

    public RemoveSheetDialog(@NonNull Context context, OnConfirmCallback callback) {
        super(context);

        this.callback = callback;

        initViews();
    }

    public final void initViews() {
        setContentView(R.layout.dialog_bottom_sheet_delete);

        titleText = findViewById(R.id.tvTitle);
        noText = findViewById(R.id.tvNo);
        yesButton = findViewById(R.id.btnYes);
        noText.setOnClickListener(this);
        yesButton.setOnClickListener(this);

        // The sheet can also be closed by cancelling, and that path never calls onConfirm.
        setCancelable(true);
        setDismissWithAnimation(true);
    }

    @Override
    public void onClick(View view) {
        if (view.equals(noText)) {
            dismiss();
        } else if (view.equals(yesButton)) {
            // Unlike SimpleDialog and InfoDialog, the callback runs here before dismiss.
            if (callback != null) {
                callback.onConfirm();
            }
            dismiss();
        }
    }

    /**
     * Taking a String makes this an overload of Dialog.setTitle(CharSequence), not an override.
     * String arguments pick this version, which fills the layout's title view rather than the
     * window title.
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }
}
