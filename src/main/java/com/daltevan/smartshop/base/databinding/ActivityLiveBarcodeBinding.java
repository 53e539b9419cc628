/*
 * Binds the live barcode layout, exposing its RelativeLayout root, a CameraSourcePreview, the shop
 * button and container, two LinearLayout progress holders, a Toolbar and a TextView. The inflate
 * overloads inflate the layout and delegate to bind. bind finds the seven children in order and
 * either constructs the binding or throws naming the first missing id.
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
import com.daltevan.smartshop.base.views.barcode.camera.CameraSourcePreview;

public final class ActivityLiveBarcodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnChooseShop;

  @NonNull
  public final CameraSourcePreview cameraPreview;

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

  public ActivityLiveBarcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnChooseShop, @NonNull CameraSourcePreview cameraPreview,
      @NonNull LinearLayout progressbar, @NonNull LinearLayout progressbarLocation,
      @NonNull RelativeLayout rlShop, @NonNull Toolbar toolbar, @NonNull TextView tvScanQrCode) {
    this.rootView = rootView;
    this.btnChooseShop = btnChooseShop;
    this.cameraPreview = cameraPreview;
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
  public static ActivityLiveBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so parent can give layout params without the inflater
    // adding the view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break lands on the throw with id still naming the
    // child that was missing, and the lookups after it are skipped.
    missingId: {
      id = R.id.btnChooseShop;
      AppCompatButton btnChooseShop = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseShop == null) {
        break missingId;
      }

      // Looked up under the id camera_preview, which is spelled differently from the field
      // cameraPreview. The layout must declare that id on a CameraSourcePreview, or the implicit
      // cast on assignment throws ClassCastException.
      id = R.id.camera_preview;
      CameraSourcePreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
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

      // Built only after all seven lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityLiveBarcodeBinding((RelativeLayout) rootView, btnChooseShop, cameraPreview,
          progressbar, progressbarLocation, rlShop, toolbar, tvScanQrCode);
    }
    // For example, if toolbar is absent, id is R.id.toolbar and the exception message ends with
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
