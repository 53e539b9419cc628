/*
 * Binds R.layout.camera_preview_overlay into an existing parent instead of giving it its own root.
 * The layout exposes a GraphicOverlay, a ProgressBar and a FrameLayout container. Here inflate
 * always needs a parent: it adds the layout's content to that parent and then binds against the
 * parent. As a result, rootView is the caller's container, not a view made by this class. bind
 * looks up the three children in order and throws with the resource name of the first one missing.
 */
package com.daltevan.smartshop.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.base.R;
import com.daltevan.smartshop.base.views.barcode.camera.GraphicOverlay;

public final class CameraPreviewOverlayBinding implements ViewBinding {
  /**
   * The root is typed as a plain View and is never cast, so any container type works as a root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final GraphicOverlay cameraPreviewGraphicOverlay;

  @NonNull
  public final ProgressBar searchProgressBar;

  @NonNull
  public final FrameLayout staticOverlayContainer;

  public CameraPreviewOverlayBinding(@NonNull View rootView,
      @NonNull GraphicOverlay cameraPreviewGraphicOverlay,
      @NonNull ProgressBar searchProgressBar, @NonNull FrameLayout staticOverlayContainer) {
    this.rootView = rootView;
    this.cameraPreviewGraphicOverlay = cameraPreviewGraphicOverlay;
    this.searchProgressBar = searchProgressBar;
    this.staticOverlayContainer = staticOverlayContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPreviewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs despite the NonNull annotation because the annotation is not enforced at
    // runtime. A null parent fails here, with the parameter name, before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent. The lookups in bind
    // therefore search parent's subtree.
    inflater.inflate(R.layout.camera_preview_overlay, parent);
    // The parent is bound, not the inflated view, so getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static CameraPreviewOverlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.camera_preview_graphic_overlay;
      GraphicOverlay cameraPreviewGraphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewGraphicOverlay == null) {
        break missingId;
      }

      id = R.id.search_progress_bar;
      ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      id = R.id.static_overlay_container;
      FrameLayout staticOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (staticOverlayContainer == null) {
        break missingId;
      }

      // All three lookups succeeded, and rootView is passed through with no cast.
      return new CameraPreviewOverlayBinding(rootView, cameraPreviewGraphicOverlay,
          searchProgressBar, staticOverlayContainer);
    }
    // id names the first of the three lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
