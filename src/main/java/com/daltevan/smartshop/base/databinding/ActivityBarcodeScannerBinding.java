/*
 * Binds the barcode scanner screen layout to typed final fields. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each child by id and either builds the
 * binding or throws, naming the first id it did not find. Callers that already hold an inflated
 * view can call bind directly.
 */
package com.daltevan.smartshop.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.base.R;

public final class ActivityBarcodeScannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnChooseShop;

  @NonNull
  public final RelativeLayout rlBarcodeScanner;

  @NonNull
  public final RelativeLayout rlShop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvScanQrCode;

  public ActivityBarcodeScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnChooseShop, @NonNull RelativeLayout rlBarcodeScanner,
      @NonNull RelativeLayout rlShop, @NonNull Toolbar toolbar, @NonNull TextView tvScanQrCode) {
    this.rootView = rootView;
    this.btnChooseShop = btnChooseShop;
    this.rlBarcodeScanner = rlBarcodeScanner;
    this.rlShop = rlShop;
    this.toolbar = toolbar;
    this.tvScanQrCode = tvScanQrCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below lets parent supply layout params while the attach
    // itself stays under this method's control; parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.activity_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so a break out of this labeled block leaves id
    // holding the first absent view in the order btnChooseShop, rlBarcodeScanner, rlShop, toolbar,
    // tvScanQrCode; later lookups are skipped.
    missingId: {
      id = R.id.btnChooseShop;
      AppCompatButton btnChooseShop = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseShop == null) {
        break missingId;
      }

      id = R.id.rlBarcodeScanner;
      RelativeLayout rlBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBarcodeScanner == null) {
        break missingId;
      }

      id = R.id.rlShop;
      RelativeLayout rlShop = ViewBindings.findChildViewById(rootView, id);
      if (rlShop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvScanQrCode;
      TextView tvScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvScanQrCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityBarcodeScannerBinding((RelativeLayout) rootView, btnChooseShop,
          rlBarcodeScanner, rlShop, toolbar, tvScanQrCode);
    }
    // Reached only through a break: with rlShop absent, id is R.id.rlShop and the message names
    // that resource, ending in id/rlShop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
