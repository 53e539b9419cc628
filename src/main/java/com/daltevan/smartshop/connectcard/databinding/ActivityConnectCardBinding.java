/*
 * View binding for the connect-card activity layout that holds only its root view. inflate never
 * attaches during inflation and adds the root to the parent afterwards only when asked. bind
 * throws NullPointerException for a null root instead of building a binding around it.
 */
package com.daltevan.smartshop.connectcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltevan.smartshop.connectcard.R;

public final class ActivityConnectCardBinding implements ViewBinding {
	@NonNull 
	public final View rootView;

@NonNull
  public static ActivityConnectCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityConnectCardBinding(rootView);
  }

@NonNull
  public static ActivityConnectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

@NonNull
  public static ActivityConnectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_connect_card, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public ActivityConnectCardBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

	@NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
