/*
 * Full-screen yes/no dialog with a close icon and a message. Each constructor stores the context,
 * and the callback when one is given, before initViews inflates the layout, makes the window
 * transparent and wires all three controls to onClick. Any tap dismisses the dialog; with a
 * callback set, it then reports yes, no or cancel according to the control tapped.
 */
package com.daltevan.smartshop.base.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.daltevan.smartshop.base.R;

public class SimpleDialog extends Dialog implements View.OnClickListener {

    /**
     * Needed by initViews to resolve the transparent background color; every constructor assigns
     * it before calling initViews.
     */
    public final Context context;
    public DialogButtonClickCallback callback;
    public ImageView closeImage;
    public AppCompatButton yesButton;
    public AppCompatButton noButton;
    public TextView dialogText;

    public interface DialogButtonClickCallback {
        void dialogYesClick();
        void dialogNoClick();
        void dialogCancelClick();
    }

    public SimpleDialog(@NonNull Context context) {
        super(context);
        this.context= context;
        initViews();
    }

    public SimpleDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context=context;
        initViews();
    }

    public SimpleDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
        initViews();
    }

    public SimpleDialog(@NonNull Context context, DialogButtonClickCallback callback) {
        super(context);
        this.context= context;
        this.callback = callback;
        initViews();
    }

    public final void initViews(){
        Window dialogWindow = getWindow();
        // Both features are requested before setContentView, because the window refuses feature
        // requests once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.dialog_simple);
        if (dialogWindow != null) {
            // Filling the screen with a transparent window background leaves the visible frame
            // entirely to the layout.
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        }

        closeImage = findViewById(R.id.ivClose);
        yesButton = findViewById(R.id.btnYes);
        noButton = findViewById(R.id.btnNo);
        dialogText = findViewById(R.id.tvDialogText);

        closeImage.setOnClickListener(this);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismissal comes first and the matching callback method follows; without a callback,
        // every tap just closes the dialog.
        if (callback != null) {
            dismiss();

            if (view.equals(yesButton)) {
                callback.dialogYesClick();
            } else if (view.equals(noButton)){
                callback.dialogNoClick();
            } else if (view.equals(closeImage)) {
                // The close icon maps to dialogCancelClick, which is kept separate from an
                // explicit No.
                callback.dialogCancelClick();
            }

        } else {
            dismiss();
        }
    }

    /**
     * These setters write to views that initViews has already found, so they work right after
     * construction and before show.
     */
    public void setButtonYesText(String text) {
        yesButton.setText(text);
    }
    public void setButtonNoText(String text) {
        noButton.setText(text);
    }

    public void setDialogText(String text){
        dialogText.setText(text);
    }
}
