/*
 * Full-screen dialog with a message, an OK button, and either a close icon or an image loaded from
 * a URL. Every constructor stores its arguments and then calls initViews, which inflates the
 * layout, makes the window transparent and fills the view fields that the later setters write to.
 * Any click dismisses the dialog and, when a callback was given, reports which control was tapped.
 */
package com.daltevan.smartshop.base.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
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
import com.squareup.picasso.Picasso;

import java.util.regex.Pattern;

public class InfoDialog extends Dialog implements View.OnClickListener {

    public final Context context;
    public DialogButtonClickCallback callback;
    public ImageView closeImage;
    public AppCompatButton okButton;
    public TextView dialogText;
    /**
     * Only the imageUrl constructor sets this, and it assigns it before initViews reads it to
     * choose between image mode and close-icon mode.
     */
    public String imageUrl;

    public interface DialogButtonClickCallback {
        void dialogOkClick();

        void dialogCancelClick();
    }

    public InfoDialog(@NonNull Context context) {
        super(context);
        this.context= context;
        initViews();
    }

    public InfoDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context=context;
        initViews();
    }

    public InfoDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
        initViews();
    }

    public InfoDialog(@NonNull Context context, DialogButtonClickCallback callback) {
        super(context);
        this.context= context;
        this.callback = callback;
        initViews();
    }

    public InfoDialog(@NonNull Context context, String imageUrl) {
        super(context);
        this.context = context;
        this.imageUrl = imageUrl;
        initViews();
    }

    public final void initViews() {
        Window dialogWindow = getWindow();
        // Window features must be requested before setContentView, because the window rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.dialog_custom_info);
        if (dialogWindow != null) {
            // MATCH_PARENT on both sides with a transparent background lets the layout draw its
            // own frame over the whole screen.
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        }

        closeImage = findViewById(R.id.ivClose);
        okButton = findViewById(R.id.btnOk);
        dialogText = findViewById(R.id.tvDialogText);
        ImageView imageView = findViewById(R.id.messageImage);

        // In image mode the close icon is hidden and gets no listener, so OK is the only control
        // that closes the dialog.
        if (imageUrl != null) {
            closeImage.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // Single quotes are stripped from the URL before Picasso loads it into the image view.
            Picasso.get().load(imageUrl.replace("\'","")).into(imageView);
        } else {
            closeImage.setOnClickListener(this);
        }

        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With a callback, the dialog is dismissed first and then told which control was tapped;
        // without one, any tap only dismisses.
        if (callback != null) {
            dismiss();

            if (view.equals(okButton)) {
                callback.dialogOkClick();
            } else if (view.equals(closeImage)) {
                callback.dialogCancelClick();
            }

        } else {
            dismiss();
        }
    }

    public void setButtonText(String text) {
        okButton.setText(text);
    }

    public void setDialogText(String text){

        dialogText.setText(text);
        // Linkify.ALL turns the web addresses, email addresses, phone numbers and similar patterns
        // it recognizes in the text into links.
        Linkify.addLinks(dialogText, Linkify.ALL);

    }

    public void setDialogTextWithLink(String text){
        // Matches three runs of digits separated by whitespace, such as "123 456 789"; each match
        // becomes a link whose URL is "tel:" followed by the matched text.
        Pattern pattern = Pattern.compile("[0-9]+\\s+[0-9]+\\s+[0-9]+");
        dialogText.setText(text);
        dialogText.setLinksClickable(true);
        // LinkMovementMethod makes the tel links respond to taps inside the TextView.
        dialogText.setMovementMethod(LinkMovementMethod.getInstance());
        Linkify.addLinks(dialogText,pattern,"tel:");
    }

}
