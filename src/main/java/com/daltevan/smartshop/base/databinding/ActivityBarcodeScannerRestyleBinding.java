/*
 * Binds the restyled barcode scanner layout, whose RelativeLayout root holds two buttons, a map
 * container, a NoLocationView, two LinearLayout progress holders, a shop container, a Toolbar and
 * a TextView. Both inflate overloads inflate the layout and pass the root to bind. bind resolves
 * the nine children in a fixed order and returns a binding holding all of them, or throws naming
 * the first id that was not found. Every field is final and assigned once in the constructor.
 */
package com.daltevan.smartshop.base.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.base.R;
import com.daltevan.smartshop.base.views.barcode.NoLocationView;

public final class ActivityBarcodeScannerRestyleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnChooseShop;

  @NonNull
  public final AppCompatButton btnScanQr;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final NoLocationView noLocationView;

  @NonNull
  public final LinearLayout progressbar;

  @NonNull
  public final LinearLayout progressbarLocation;

  @NonNull
  public final RelativeLayout rlShop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvScanQrCode;

  public ActivityBarcodeScannerRestyleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnChooseShop, @NonNull AppCompatButton btnScanQr,
      @NonNull RelativeLayout mapContainer, @NonNull NoLocationView noLocationView,
      @NonNull LinearLayout progressbar, @NonNull LinearLayout progressbarLocation,
      @NonNull RelativeLayout rlShop, @NonNull Toolbar toolbar, @NonNull TextView tvScanQrCode) {
    this.rootView = rootView;
    this.btnChooseShop = btnChooseShop;
    this.btnScanQr = btnScanQr;
    this.mapContainer = mapContainer;
    this.noLocationView = noLocationView;
    this.progressbar = progressbar;
    this.progressbarLocation = progressbarLocation;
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
  public static ActivityBarcodeScannerRestyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScannerRestyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attaching happens in the next
    // step, so a null parent is accepted as long as attachToParent is false.
    View root = inflater.inflate(R.layout.activity_barcode_scanner_restyle, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScannerRestyleBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so any break leaves id on the view that was missing;
    // once one lookup fails the later views are not searched, and only that first missing id is
    // reported.
    missingId: {
      id = R.id.btnChooseShop;
      AppCompatButton btnChooseShop = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseShop == null) {
        break missingId;
      }

      id = R.id.btnScanQr;
      AppCompatButton btnScanQr = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQr == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      RelativeLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.noLocationView;
      // If the view found under this id is of another class, the implicit cast on assignment
      // throws ClassCastException instead of breaking out to the missing-id message.
      NoLocationView noLocationView = ViewBindings.findChildViewById(rootView, id);
      if (noLocationView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      LinearLayout progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.progressbarLocation;
      LinearLayout progressbarLocation = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLocation == null) {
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

      // Builds the binding only when all nine lookups succeeded; the root cast fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityBarcodeScannerRestyleBinding((RelativeLayout) rootView, btnChooseShop,
          btnScanQr, mapContainer, noLocationView, progressbar, progressbarLocation, rlShop,
          toolbar, tvScanQrCode);
    }
    // getResourceName turns the int id into its full resource name; for example, a missing
    // progressbarLocation is reported with a name ending in id/progressbarLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
