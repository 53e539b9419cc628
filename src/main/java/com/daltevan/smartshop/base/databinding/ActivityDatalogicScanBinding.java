/*
 * Binds a layout whose only exposed view is its LinearLayout root, so bind does no child lookups
 * and cannot fail on a missing id.
 */
package com.daltevan.smartshop.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltevan.smartshop.base.R;

public final class ActivityDatalogicScanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityDatalogicScanBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatalogicScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatalogicScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the view is attached below when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_datalogic_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatalogicScanBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and yield a binding with a null root;
    // here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDatalogicScanBinding((LinearLayout) rootView);
  }
}
