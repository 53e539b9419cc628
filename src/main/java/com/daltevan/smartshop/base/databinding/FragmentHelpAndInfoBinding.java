/*
 * Binds the help and information screen layout R.layout.fragment_help_and_info, which has a
 * RelativeLayout root. The root holds a confirm button, a LinearLayout used as a progress area, a
 * toolbar and a terms text view. Either inflate overload builds the layout and then calls bind,
 * and callers with an existing tree can call bind directly. bind checks the four children in
 * order. It throws with the first missing view's resource name, so a returned binding has every
 * field set.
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

public final class FragmentHelpAndInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * The progress area is a LinearLayout rather than a ProgressBar, so it is shown or hidden as a
   * container.
   */
  @NonNull
  public final LinearLayout progressbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTerms;

  public FragmentHelpAndInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull LinearLayout progressbar,
      @NonNull Toolbar toolbar, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpAndInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpAndInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and the root is not attached here.
    View root = inflater.inflate(R.layout.fragment_help_and_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true with a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpAndInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.progressbar;
      LinearLayout progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // All four children were found. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentHelpAndInfoBinding((RelativeLayout) rootView, btnConfirm, progressbar,
          toolbar, tvTerms);
    }
    // id is the first of btnConfirm, progressbar, toolbar and tvTerms whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
