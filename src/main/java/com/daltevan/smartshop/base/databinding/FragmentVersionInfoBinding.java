/*
 * Binds the eleven child views of the fragment_version_info layout to final fields under a
 * LinearLayout root: three images, two linear layouts, a RecyclerView, a toolbar and four text
 * views. inflate creates the view tree, and bind walks it one id at a time before building the
 * binding in a single constructor call. A failed lookup aborts with an exception, so bind never
 * returns a binding with a null field.
 */
package com.daltevan.smartshop.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.base.R;

public final class FragmentVersionInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogoK;

  @NonNull
  public final ImageView ivLogoM;

  @NonNull
  public final ImageView ivLogoSZT;

  @NonNull
  public final LinearLayout llShoppingHistory;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvBuildNumber;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionNumber;

  public FragmentVersionInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogoK,
      @NonNull ImageView ivLogoM, @NonNull ImageView ivLogoSZT,
      @NonNull LinearLayout llShoppingHistory, @NonNull LinearLayout logoLayout,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvAppName,
      @NonNull TextView tvBuildNumber, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionNumber) {
    this.rootView = rootView;
    this.ivLogoK = ivLogoK;
    this.ivLogoM = ivLogoM;
    this.ivLogoSZT = ivLogoSZT;
    this.llShoppingHistory = llShoppingHistory;
    this.logoLayout = logoLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAppName = tvAppName;
    this.tvBuildNumber = tvBuildNumber;
    this.tvVersion = tvVersion;
    this.tvVersionNumber = tvVersionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the returned root then has
    // no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with a parent it only derives layout parameters for the
    // root. Attaching afterwards with addView keeps root pointing at the inflated layout rather
    // than at parent.
    View root = inflater.inflate(R.layout.fragment_version_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVersionInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the labelled block lets each null result jump
    // straight to the error path with that id still set.
    int id;
    missingId: {
      id = R.id.ivLogoK;
      // findChildViewById searches the children of rootView, so each of these views must sit
      // inside the layout; the root itself is not matched.
      ImageView ivLogoK = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoK == null) {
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

      id = R.id.llShoppingHistory;
      LinearLayout llShoppingHistory = ViewBindings.findChildViewById(rootView, id);
      if (llShoppingHistory == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvBuildNumber;
      TextView tvBuildNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildNumber == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVersionNumber;
      TextView tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentVersionInfoBinding((LinearLayout) rootView, ivLogoK, ivLogoM, ivLogoSZT,
          llShoppingHistory, logoLayout, recyclerView, toolbar, tvAppName, tvBuildNumber, tvVersion,
          tvVersionNumber);
    }
    // Converts the saved numeric id into its full resource name so the message identifies the
    // missing view; for example, a layout that has the first eight views but lacks tvBuildNumber
    // reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
