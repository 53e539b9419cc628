/*
 * Binds the completed-shopping layout: inflate builds the tree from
 * R.layout.fragment_shopping_completed, bind resolves five required children by id, and the
 * constructor keeps them with the root in final fields. Either inflate overload ends in bind,
 * which can also wrap a view inflated elsewhere.
 */
package com.daltevan.smartshop.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.shopping.R;

public final class FragmentShoppingCompletedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final ImageView ivLogoM;

  @NonNull
  public final ImageView ivLogoSZT;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final TextView tvCompleted;

  /**
   * Stores the five views and the root without checks; bind is what ensures none of them is null.
   */
  public FragmentShoppingCompletedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull ImageView ivLogoM, @NonNull ImageView ivLogoSZT,
      @NonNull LinearLayout logoLayout, @NonNull TextView tvCompleted) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivLogoM = ivLogoM;
    this.ivLogoSZT = ivLogoSZT;
    this.logoLayout = logoLayout;
    this.tvCompleted = tvCompleted;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root; manual attachment
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shopping_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingCompletedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivLogoM;
      ImageView ivLogoM = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoM == null) {
        break missingId;
      }

      id = R.id.ivLogoSZT;
      ImageView ivLogoSZT = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoSZT == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.tvCompleted;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      // Reached once all five lookups succeed; a non-RelativeLayout root fails the cast here.
      return new FragmentShoppingCompletedBinding((RelativeLayout) rootView, btnClose, ivLogoM,
          ivLogoSZT, logoLayout, tvCompleted);
    }
    // Converts the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
