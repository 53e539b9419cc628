/*
 * Binds the views of the view_coupon_item layout to typed final fields. Either inflate overload
 * builds the tree from that layout and passes it to bind. bind checks the five required children
 * in a fixed order and throws at the first one absent, otherwise it wraps them with the root.
 * mainLayout is a nested RelativeLayout held apart from rootView, which getRoot returns.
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

public final class ViewCouponItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddCoupon;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDiscount;

  public ViewCouponItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAddCoupon,
      @NonNull ImageView ivCoupon, @NonNull RelativeLayout mainLayout, @NonNull TextView tvCoupon,
      @NonNull TextView tvDiscount) {
    this.rootView = rootView;
    this.ivAddCoupon = ivAddCoupon;
    this.ivCoupon = ivCoupon;
    this.mainLayout = mainLayout;
    this.tvCoupon = tvCoupon;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponItemBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block early and skips the constructor, so execution falls through to
    // the exception with id still set to the failed lookup.
    missingId: {
      id = R.id.ivAddCoupon;
      // If ivAddCoupon and ivCoupon are found but mainLayout is not, id stays R.id.mainLayout and
      // that name appears in the error.
      ImageView ivAddCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCoupon == null) {
        break missingId;
      }

      id = R.id.ivCoupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ViewCouponItemBinding((RelativeLayout) rootView, ivAddCoupon, ivCoupon, mainLayout,
          tvCoupon, tvDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
