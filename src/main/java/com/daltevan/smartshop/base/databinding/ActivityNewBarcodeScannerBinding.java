/*
 * Binds the new barcode scanner layout, whose ConstraintLayout root holds a shop button, a custom
 * scanner button, a map container, a LinearLayout progress holder and two TextViews for
 * instructions and location title. Inflating goes through bind, which finds the six children in
 * order and returns a binding or throws naming the first missing id.
 */
package com.daltevan.smartshop.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.base.R;

public final class ActivityNewBarcodeScannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnChooseShop;

  @NonNull
  public final Button customScannerButton;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final LinearLayout progressbar;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvLocationTitle;

  public ActivityNewBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChooseShop, @NonNull Button customScannerButton,
      @NonNull RelativeLayout mapContainer, @NonNull LinearLayout progressbar,
      @NonNull TextView tvInstructions, @NonNull TextView tvLocationTitle) {
    this.rootView = rootView;
    this.btnChooseShop = btnChooseShop;
    this.customScannerButton = customScannerButton;
    this.mapContainer = mapContainer;
    this.progressbar = progressbar;
    this.tvInstructions = tvInstructions;
    this.tvLocationTitle = tvLocationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards means parent only shapes layout
    // params; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_new_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewBarcodeScannerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its search, so a break leaves id on the first missing child; the
    // order checked is btnChooseShop, custom_scanner_button, mapContainer, progressbar,
    // tvInstructions, tvLocationTitle.
    missingId: {
      id = R.id.btnChooseShop;
      Button btnChooseShop = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseShop == null) {
        break missingId;
      }

      // The layout id is custom_scanner_button, spelled differently from the field
      // customScannerButton it fills.
      id = R.id.custom_scanner_button;
      Button customScannerButton = ViewBindings.findChildViewById(rootView, id);
      if (customScannerButton == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      RelativeLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.progressbar;
      LinearLayout progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tvLocationTitle;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout here, unlike the RelativeLayout roots of the other
      // scanner layouts; otherwise the cast throws ClassCastException.
      return new ActivityNewBarcodeScannerBinding((ConstraintLayout) rootView, btnChooseShop,
          customScannerButton, mapContainer, progressbar, tvInstructions, tvLocationTitle);
    }
    // For example, a missing tvInstructions yields a message ending in id/tvInstructions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
