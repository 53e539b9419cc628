/*
 * Binds the views of the view_cart_item layout to typed final fields so callers reach them without
 * their own lookups. Each inflate overload builds the view tree and passes it to bind, which finds
 * every required child by id and builds the instance. Calling bind alone wraps a view tree that
 * already exists. getRoot returns the top RelativeLayout for the holder to attach or show.
 */
package com.daltevan.smartshop.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.shopping.R;

public final class ViewCartItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAddCoupon;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  public ViewCartItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAddCoupon,
      @NonNull ImageView ivItem, @NonNull LinearLayout llPrice, @NonNull TextView tvCoupon,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.cbAddCoupon = cbAddCoupon;
    this.ivItem = ivItem;
    this.llPrice = llPrice;
    this.tvCoupon = tvCoupon;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something later adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the parent still supply layout params,
    // while the attach happens only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCartItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first child that was
    // not found.
    int id;
    missingId: {
      id = R.id.cbAddCoupon;
      // Lookups run in a fixed order and stop at the first miss: if tvName is absent, the checks
      // for cbAddCoupon through tvCoupon pass, id is left as R.id.tvName and the error names that
      // view.
      CheckBox cbAddCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cbAddCoupon == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewCartItemBinding((RelativeLayout) rootView, cbAddCoupon, ivItem, llPrice,
          tvCoupon, tvName, tvPrice, tvQuantity);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
