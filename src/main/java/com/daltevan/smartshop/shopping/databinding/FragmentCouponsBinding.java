/*
 * Binds the coupons layout: inflate builds the tree from R.layout.fragment_coupons, bind resolves
 * nine required children by id under the root, and the constructor keeps them with the root in
 * final fields. Either inflate overload ends in bind, and bind can also wrap a tree inflated
 * elsewhere. The two divider fields are plain View, so any view class with those ids satisfies the
 * lookup.
 */
package com.daltevan.smartshop.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.shopping.R;

public final class FragmentCouponsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnScanCoupon;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout progressbar;

  @NonNull
  public final RecyclerView rvCoupons;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBanner;

  @NonNull
  public final TextView tvNoCoupons;

  /**
   * Assigns the arguments with no checks, so callers that skip bind must supply the views
   * themselves.
   */
  public FragmentCouponsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnScanCoupon, @NonNull View divider, @NonNull View divider2,
      @NonNull LinearLayout llBanner, @NonNull LinearLayout progressbar,
      @NonNull RecyclerView rvCoupons, @NonNull Toolbar toolbar, @NonNull TextView tvBanner,
      @NonNull TextView tvNoCoupons) {
    this.rootView = rootView;
    this.btnScanCoupon = btnScanCoupon;
    this.divider = divider;
    this.divider2 = divider2;
    this.llBanner = llBanner;
    this.progressbar = progressbar;
    this.rvCoupons = rvCoupons;
    this.toolbar = toolbar;
    this.tvBanner = tvBanner;
    this.tvNoCoupons = tvNoCoupons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root that bind
    // expects; attachment happens on the next line, and attachToParent true with a null parent
    // cannot succeed there.
    View root = inflater.inflate(R.layout.fragment_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnScanCoupon;
      AppCompatButton btnScanCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnScanCoupon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.progressbar;
      LinearLayout progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rvCoupons;
      RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBanner;
      TextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.tvNoCoupons;
      TextView tvNoCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCoupons == null) {
        break missingId;
      }

      // Every lookup succeeded here; the cast requires the layout root to be a RelativeLayout.
      return new FragmentCouponsBinding((RelativeLayout) rootView, btnScanCoupon, divider, divider2,
          llBanner, progressbar, rvCoupons, toolbar, tvBanner, tvNoCoupons);
    }
    // Resolves the stored id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
