/*
 * Binds the view_add_coupon layout, whose contents are inflated straight into an existing parent
 * rather than into a root of their own. The parent then serves as the root, and bind looks up the
 * single llAddCoupon child inside it.
 */
package com.daltevan.smartshop.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.shopping.R;

public final class ViewAddCouponBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout llAddCoupon;

  public ViewAddCouponBinding(@NonNull View rootView, @NonNull LinearLayout llAddCoupon) {
    this.rootView = rootView;
    this.llAddCoupon = llAddCoupon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddCouponBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException carrying the message parent, before
    // any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated contents to parent, so the lookup
    // below searches parent itself.
    inflater.inflate(R.layout.view_add_coupon, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAddCouponBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.llAddCoupon;
      LinearLayout llAddCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llAddCoupon == null) {
        break missingId;
      }

      // rootView is stored as given, not cast, so any View type is accepted as the root.
      return new ViewAddCouponBinding(rootView, llAddCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
