/*
 * Holds typed references to the views of the fragment_qr_scan layout, so callers can reach the
 * close button, the QR image, the countdown text and the other children without their own lookups.
 * Either inflate overload builds the layout and hands its root to bind. bind resolves each child
 * by id and passes them all to the constructor, and it can also be used on its own with a view
 * that was already inflated. All fields are final, so a binding reflects the views that were
 * present when it was built.
 */
package com.daltevan.smartshop.base.databinding;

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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.base.R;
import com.daltevan.smartshop.base.TextViewBold;

public final class FragmentQrScanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llBottomContent;

  @NonNull
  public final LinearLayout progressbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewBold tvCountdown;

  @NonNull
  public final TextView tvOfflineInfo;

  @NonNull
  public final TextView tvQrScan;

  /**
   * Stores the views as given without checking them; bind is the path that verifies each one was
   * actually found.
   */
  public FragmentQrScanBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnClose,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout llBottomContent,
      @NonNull LinearLayout progressbar, @NonNull Toolbar toolbar,
      @NonNull TextViewBold tvCountdown, @NonNull TextView tvOfflineInfo,
      @NonNull TextView tvQrScan) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivQrCode = ivQrCode;
    this.llBottomContent = llBottomContent;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
    this.tvCountdown = tvCountdown;
    this.tvOfflineInfo = tvOfflineInfo;
    this.tvQrScan = tvQrScan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asked for it, so a parent only
    // supplies layout parameters and the inflated root itself is returned; attachment happens by
    // hand below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrScanBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still holds the id of the
    // view that was not found; lookups run in the order below, so only the first missing view is
    // reported.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.llBottomContent;
      LinearLayout llBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContent == null) {
        break missingId;
      }

      id = R.id.progressbar;
      LinearLayout progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextViewBold tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvOfflineInfo;
      TextView tvOfflineInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineInfo == null) {
        break missingId;
      }

      id = R.id.tvQrScan;
      TextView tvQrScan = ViewBindings.findChildViewById(rootView, id);
      if (tvQrScan == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentQrScanBinding((RelativeLayout) rootView, btnClose, ivQrCode,
          llBottomContent, progressbar, toolbar, tvCountdown, tvOfflineInfo, tvQrScan);
    }
    // Only reached through a break. The numeric id is turned into its resource name, so a layout
    // lacking tvCountdown yields a message ending in that id's name, and the failure surfaces as
    // an exception rather than as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
