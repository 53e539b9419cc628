/*
 * Gives typed, non-null references to the views of the barcode scanner screen layout, so callers
 * need no id lookups of their own. A caller either uses inflate, which builds
 * R.layout.activity_vision_barcode_scanner and passes its root to bind, or calls bind on a view
 * tree it already has. bind resolves seven child views by id. If one is missing, it throws with
 * that id's resource name, so every field of a returned instance is set. Instances hold nothing
 * but these final references.
 */
package com.daltevan.smartshop.base.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

public final class ActivityVisionBarcodeScannerBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so the layout's root must be a RelativeLayout or
   * binding fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnChooseShop;

  @NonNull
  public final LinearLayout progressbar;

  @NonNull
  public final LinearLayout progressbarLocation;

  @NonNull
  public final RelativeLayout rlShop;

  @NonNull
  public final SurfaceView svBarcodeScanner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvScanQrCode;

  public ActivityVisionBarcodeScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnChooseShop, @NonNull LinearLayout progressbar,
      @NonNull LinearLayout progressbarLocation, @NonNull RelativeLayout rlShop,
      @NonNull SurfaceView svBarcodeScanner, @NonNull Toolbar toolbar,
      @NonNull TextView tvScanQrCode) {
    this.rootView = rootView;
    this.btnChooseShop = btnChooseShop;
    this.progressbar = progressbar;
    this.progressbarLocation = progressbarLocation;
    this.rlShop = rlShop;
    this.svBarcodeScanner = svBarcodeScanner;
    this.toolbar = toolbar;
    this.tvScanQrCode = tvScanQrCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisionBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is built without a container, so its XML layout_ attributes are
    // not turned into layout params and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisionBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params, while
    // adding is left to the branch below so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_vision_barcode_scanner, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisionBarcodeScannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnChooseShop;
      AppCompatButton btnChooseShop = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseShop == null) {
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

      id = R.id.svBarcodeScanner;
      SurfaceView svBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (svBarcodeScanner == null) {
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

      // All seven lookups succeeded, so every constructor argument is non-null.
      return new ActivityVisionBarcodeScannerBinding((RelativeLayout) rootView, btnChooseShop,
          progressbar, progressbarLocation, rlShop, svBarcodeScanner, toolbar, tvScanQrCode);
    }
    // This line is reached only through a break, and id still holds the lookup that failed. For
    // example, if progressbar is absent, id is R.id.progressbar and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
