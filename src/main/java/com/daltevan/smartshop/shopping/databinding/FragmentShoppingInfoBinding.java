/*
 * Gives typed access to the views of the fragment_shopping_info layout, whose root is a
 * LinearLayout holding a toolbar, a logo image and several text rows. Inflating produces the tree,
 * bind resolves its thirteen required children by id, and the constructor stores them with the
 * root. A layout lacking any of those ids makes bind throw, so every returned instance has all
 * fields set.
 */
package com.daltevan.smartshop.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.shopping.R;

/**
 * No field is reassigned after construction; the only state is these references into one inflated
 * tree.
 */
public final class FragmentShoppingInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llPost;

  @NonNull
  public final LinearLayout llShopping;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvShopping;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStorePostInfo;

  @NonNull
  public final TextView tvStoreSapoe;

  @NonNull
  public final TextView tvStoreTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Assigns the arguments directly; callers building one by hand must supply views from the same
   * tree themselves.
   */
  public FragmentShoppingInfoBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llPost, @NonNull LinearLayout llShopping,
      @NonNull LinearLayout llVersion, @NonNull Toolbar toolbar, @NonNull TextView tvData,
      @NonNull TextView tvShopping, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStorePostInfo, @NonNull TextView tvStoreSapoe,
      @NonNull TextView tvStoreTitle, @NonNull TextView tvVersion) {
    this.rootLayout = rootLayout;
    this.ivLogo = ivLogo;
    this.llAddress = llAddress;
    this.llPost = llPost;
    this.llShopping = llShopping;
    this.llVersion = llVersion;
    this.toolbar = toolbar;
    this.tvData = tvData;
    this.tvShopping = tvShopping;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStorePostInfo = tvStorePostInfo;
    this.tvStoreSapoe = tvStoreSapoe;
    this.tvStoreTitle = tvStoreTitle;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the LinearLayout root, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shortcut with a null parent and no attach; the caller is responsible for placing the returned
   * root.
   */
  @NonNull
  public static FragmentShoppingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is supplied only so the inflater can give the root layout parameters that match the
    // container; attaching is done by hand next.
    View root = inflater.inflate(R.layout.fragment_shopping_info, parent, false);
    // Only when attachToParent is true, which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with id still set.
    // Lookups run in field order, so a layout lacking both llPost and tvVersion reports llPost,
    // and tvVersion is never searched for.
    missingId: {
      id = R.id.ivLogo;
      // Null here means no view with this id exists below rootView.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llPost;
      LinearLayout llPost = ViewBindings.findChildViewById(rootView, id);
      if (llPost == null) {
        break missingId;
      }

      id = R.id.llShopping;
      LinearLayout llShopping = ViewBindings.findChildViewById(rootView, id);
      if (llShopping == null) {
        break missingId;
      }

      id = R.id.llVersion;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvShopping;
      TextView tvShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvShopping == null) {
        break missingId;
      }

      id = R.id.tvStoreAddress;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tvStorePostInfo;
      TextView tvStorePostInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePostInfo == null) {
        break missingId;
      }

      id = R.id.tvStoreSapoe;
      TextView tvStoreSapoe = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreSapoe == null) {
        break missingId;
      }

      id = R.id.tvStoreTitle;
      TextView tvStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups found their views; the cast requires rootView to
      // be a LinearLayout.
      return new FragmentShoppingInfoBinding((LinearLayout) rootView, ivLogo, llAddress, llPost,
          llShopping, llVersion, toolbar, tvData, tvShopping, tvStoreAddress, tvStorePostInfo,
          tvStoreSapoe, tvStoreTitle, tvVersion);
    }
    // Resolves the failing numeric id to its resource name, so the NullPointerException message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
