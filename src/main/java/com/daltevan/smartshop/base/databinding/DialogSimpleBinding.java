/*
 * Binds the yes-or-no dialog layout R.layout.dialog_simple, which has a RelativeLayout root. The
 * root holds two buttons, a close image and a text view. inflate builds the layout, attaches it
 * when asked and passes the root to bind. bind looks up the four children in order. If one is
 * missing, it throws with the resource name of the first missing child.
 */
package com.daltevan.smartshop.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.base.R;

public final class DialogSimpleBinding implements ViewBinding {
  /**
   * This is the same view that bind received, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDialogText;

  public DialogSimpleBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnNo,
      @NonNull AppCompatButton btnYes, @NonNull ImageView ivClose,
      @NonNull TextView tvDialogText) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivClose = ivClose;
    this.tvDialogText = tvDialogText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so when attachToParent is false the caller is left to add
    // getRoot to a container.
    View root = inflater.inflate(R.layout.dialog_simple, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnNo;
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDialogText;
      TextView tvDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogText == null) {
        break missingId;
      }

      // Each of the four lookups succeeded before the RelativeLayout cast runs.
      return new DialogSimpleBinding((RelativeLayout) rootView, btnNo, btnYes, ivClose,
          tvDialogText);
    }
    // For example, if both buttons are found but ivClose is not, id is R.id.ivClose, and
    // tvDialogText is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
