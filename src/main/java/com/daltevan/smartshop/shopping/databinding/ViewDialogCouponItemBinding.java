/*
 * Binds the view_dialog_coupon_item layout to final fields for ivRemove and the two discount text
 * views. inflate builds the tree and passes it to bind, which looks up the three children in order
 * and throws for the first one absent. getRoot returns the top RelativeLayout for the caller to
 * place.
 */
package com.daltevan.smartshop.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.shopping.R;

public final class ViewDialogCouponItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvDiscountValue;

  public ViewDialogCouponItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRemove,
      @NonNull TextView tvDiscountTitle, @NonNull TextView tvDiscountValue) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvDiscountValue = tvDiscountValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params apply until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies layout params here; attaching is done only below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dialog_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogCouponItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivRemove;
      // Order matters for the error: if ivRemove is found but tvDiscountTitle is not, id stays
      // R.id.tvDiscountTitle and tvDiscountValue is never looked up.
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tvDiscountTitle;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tvDiscountValue;
      TextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ViewDialogCouponItemBinding((RelativeLayout) rootView, ivRemove, tvDiscountTitle,
          tvDiscountValue);
    }
    // Only a break reaches here; the id left by the failed lookup becomes a package:type/entry
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
