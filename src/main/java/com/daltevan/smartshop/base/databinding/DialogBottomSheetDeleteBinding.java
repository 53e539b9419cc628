/*
 * Binds the delete confirmation bottom sheet layout R.layout.dialog_bottom_sheet_delete, which
 * needs a LinearLayout root with a yes button, a no text view and a title text view. inflate
 * builds the layout, attaches it only on request and then calls bind. bind finds the three
 * children in that order and throws with the resource name of the first one absent.
 */
package com.daltevan.smartshop.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.base.R;

public final class DialogBottomSheetDeleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnYes;

  /**
   * The no action is a TextView, not a button, so callers must set its click handling on a
   * TextView.
   */
  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTitle;

  public DialogBottomSheetDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnYes, @NonNull TextView tvNo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built detached, and parent only resolves its layout params.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_delete, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetDeleteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnYes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or it throws ClassCastException after all three
      // lookups have passed.
      return new DialogBottomSheetDeleteBinding((LinearLayout) rootView, btnYes, tvNo, tvTitle);
    }
    // For example, if btnYes and tvTitle both exist but tvNo does not, id is R.id.tvNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
