/*
 * Binds the view_shopping_list_item layout to final fields, among them a CheckBox, a ProgressBar
 * and the RelativeLayout rlProgress. Either inflate overload builds the tree and passes it to
 * bind, which looks up six required children in order. bind builds the binding only when all six
 * are found and otherwise throws. getRoot returns the top RelativeLayout.
 */
package com.daltevan.smartshop.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.shopping.R;

public final class ViewShoppingListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checked;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuantity;

  public ViewShoppingListItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checked,
      @NonNull ImageView ivItem, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlProgress, @NonNull TextView tvName, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.checked = checked;
    this.ivItem = ivItem;
    this.progress = progress;
    this.rlProgress = rlProgress;
    this.tvName = tvName;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShoppingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so container layout params are applied only when a caller adds
    // the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShoppingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; the add below happens only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_shopping_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShoppingListItemBinding bind(@NonNull View rootView) {
    // Left as the id of the lookup that failed, so the error names that view.
    int id;
    missingId: {
      id = R.id.checked;
      // Lookups stop at the first miss: if checked, ivItem and progress are found but rlProgress
      // is not, id stays R.id.rlProgress and tvName and tvQuantity are never searched.
      CheckBox checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewShoppingListItemBinding((RelativeLayout) rootView, checked, ivItem, progress,
          rlProgress, tvName, tvQuantity);
    }
    // getResourceName turns the failed id into a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
