/*
 * Binds the single field row layout R.layout.barcode_field, exposing its FrameLayout root plus a
 * label and a value TextView. inflate builds the layout and calls bind. bind treats the root
 * itself as the container, then looks up the two text views in order. It throws with the resource
 * name of the first one missing.
 */
package com.daltevan.smartshop.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.base.R;

public final class BarcodeFieldBinding implements ViewBinding {
  /**
   * This field refers to the same object as barcodeFieldContainer, because bind passes the root
   * for both.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout barcodeFieldContainer;

  @NonNull
  public final TextView barcodeFieldLabel;

  @NonNull
  public final TextView barcodeFieldValue;

  public BarcodeFieldBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout barcodeFieldContainer, @NonNull TextView barcodeFieldLabel,
      @NonNull TextView barcodeFieldValue) {
    this.rootView = rootView;
    this.barcodeFieldContainer = barcodeFieldContainer;
    this.barcodeFieldLabel = barcodeFieldLabel;
    this.barcodeFieldValue = barcodeFieldValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, and it is added to parent only when attachToParent asks for
    // it.
    View root = inflater.inflate(R.layout.barcode_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeFieldBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The container is the root itself rather than a child lookup, so this step cannot break
      // out. A root that is not a FrameLayout throws ClassCastException here, before any lookup
      // runs.
      FrameLayout barcodeFieldContainer = (FrameLayout) rootView;

      id = R.id.barcode_field_label;
      TextView barcodeFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (barcodeFieldLabel == null) {
        break missingId;
      }

      id = R.id.barcode_field_value;
      TextView barcodeFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (barcodeFieldValue == null) {
        break missingId;
      }

      // Both text views were found, so the container and root arguments are the same FrameLayout.
      return new BarcodeFieldBinding((FrameLayout) rootView, barcodeFieldContainer,
          barcodeFieldLabel, barcodeFieldValue);
    }
    // id is whichever of the label or value ids failed. The container never sets it because it is
    // not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
