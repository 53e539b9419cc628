/*
 * Notification strip that inflates its own layout and fades in and out instead of switching
 * visibility at once. The message is shown through the TextView that initViews looks up after
 * inflation.
 */
package com.daltevan.smartshop.base.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daltevan.smartshop.base.R;

public class MessageView extends LinearLayout {

    public TextView messageText;

    public MessageView(Context context) {
        super(context);
        initViews();
    }

    public MessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews(){
        inflate(getContext(), R.layout.view_notification, this);

        messageText = findViewById(R.id.tvMessage);
    }

    @Override
    public void setVisibility(final int visibility) {

        // VISIBLE makes the view visible at zero alpha and then fades it to full over 400 ms.
        // Setting the listener to null drops an end listener that a previous GONE call may have
        // installed.
        if (visibility == VISIBLE) {
            super.setVisibility(visibility);
            setAlpha(0f);
            animate().alpha(1f).setDuration(400).setListener(null);
        } else if (visibility == GONE) {
            animate().alpha(0f).setDuration(400).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Inside the anonymous listener a plain super would refer to
                    // AnimatorListenerAdapter; MessageView.super reaches the LinearLayout version
                    // and skips this override.
                    MessageView.super.setVisibility(visibility);
                }
            });
        }
    }

    public boolean isVisible() {
        return (getVisibility() == VISIBLE);
    }

    public void setMessageText(String text) {
        messageText.setText(text);
    }
}
