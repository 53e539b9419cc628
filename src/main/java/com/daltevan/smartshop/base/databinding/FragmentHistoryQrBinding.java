/*
 * Binds R.layout.fragment_history_qr, which exposes only its LinearLayout root and no child views.
 * inflate builds the layout, attaches it when asked and calls bind, which only checks and casts
 * the root.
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

public final class FragmentHistoryQrBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentHistoryQrBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent leaves the root without layout params from a container.
    View root = inflater.inflate(R.layout.fragment_history_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryQrBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only thing that rejects a null root. Casting null
    // on the next line would succeed silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new FragmentHistoryQrBinding((LinearLayout) rootView);
  }
}
