/*
 * Wraps a layout that is inflated straight into a caller-supplied parent, and exposes only that
 * parent as its root, since it holds no child references.
 */
package com.daltevan.smartshop.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daltevan.smartshop.base.R;

public final class PromotionViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public PromotionViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here by
    // name before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.promotion_view, parent);
    // The two-argument inflate with a non-null root attaches the layout's views to parent, so
    // parent, not a new view, becomes the binding's root.
    return bind(parent);
  }

  @NonNull
  public static PromotionViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PromotionViewBinding(rootView);
  }
}
