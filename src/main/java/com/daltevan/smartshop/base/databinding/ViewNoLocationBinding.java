/*
 * Binds two buttons, two text views and a VideoView from the view_no_location layout. inflate adds
 * the layout's content to a required parent and then binds against that parent, so the returned
 * root is the container that was passed in. bind checks each child in turn and reports the first
 * missing one by its resource name.
 */
package com.daltevan.smartshop.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.base.R;

public final class ViewNoLocationBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatButton btnGoToSettings;

  @NonNull
  public final AppCompatButton btnScanQrCode;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoView videoView;

  public ViewNoLocationBinding(@NonNull View rootView, @NonNull AppCompatButton btnGoToSettings,
      @NonNull AppCompatButton btnScanQrCode, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnGoToSettings = btnGoToSettings;
    this.btnScanQrCode = btnScanQrCode;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoLocationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with its
    // parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, and bind then runs on parent, so
    // every child is looked up beneath the caller's container.
    inflater.inflate(R.layout.view_no_location, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNoLocationBinding bind(@NonNull View rootView) {
    // Lookups run btnGoToSettings, btnScanQrCode, tvDescription, tvTitle, videoView; id holds the
    // one being tried, so the error names the first absent view.
    int id;
    missingId: {
      id = R.id.btnGoToSettings;
      AppCompatButton btnGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToSettings == null) {
        break missingId;
      }

      id = R.id.btnScanQrCode;
      AppCompatButton btnScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQrCode == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // No cast is needed because the root field is a plain View; rootView is whatever view was
      // passed to bind.
      return new ViewNoLocationBinding(rootView, btnGoToSettings, btnScanQrCode, tvDescription,
          tvTitle, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
