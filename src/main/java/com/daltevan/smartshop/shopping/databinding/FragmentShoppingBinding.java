/*
 * Binds the shopping layout to typed fields: inflate builds the tree from
 * R.layout.fragment_shopping, bind finds the nine required children under the root, and the
 * constructor holds them in final fields. Calls go from either inflate overload into bind, or
 * straight to bind for an existing tree. The lookups include library widgets such as TabLayout and
 * ViewPager and the project's TextViewBold, so each found view must be of exactly that declared
 * class or a subclass.
 */
package com.daltevan.smartshop.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.daltevan.smartshop.base.TextViewBold;
import com.daltevan.smartshop.shopping.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentShoppingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnComplete;

  @NonNull
  public final AppCompatButton btnScan;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RelativeLayout llTotal;

  @NonNull
  public final LinearLayout progressbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewBold tvTotalPrice;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Keeps each argument as given, so the fields are only as complete as the views passed in.
   */
  public FragmentShoppingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnComplete, @NonNull AppCompatButton btnScan,
      @NonNull LinearLayout llButtons, @NonNull RelativeLayout llTotal,
      @NonNull LinearLayout progressbar, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextViewBold tvTotalPrice, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnScan = btnScan;
    this.llButtons = llButtons;
    this.llTotal = llTotal;
    this.progressbar = progressbar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvTotalPrice = tvTotalPrice;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; adding it by hand
    // afterwards keeps that root for bind, and requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnComplete;
      AppCompatButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnScan;
      AppCompatButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llTotal;
      RelativeLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.progressbar;
      LinearLayout progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextViewBold tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All nine views were found; the root must be a RelativeLayout for this cast to succeed.
      return new FragmentShoppingBinding((RelativeLayout) rootView, btnComplete, btnScan, llButtons,
          llTotal, progressbar, tabLayout, toolbar, tvTotalPrice, viewPager);
    }
    // Maps the numeric id of the missing view to its resource name so the error points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
