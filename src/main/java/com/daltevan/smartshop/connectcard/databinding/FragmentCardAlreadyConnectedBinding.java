/*
 * View binding for the card-already-connected layout. bind looks up the two buttons, the progress
 * bar container and the toolbar by id under the given root and builds the binding from them.
 * inflate builds the layout without attaching it, adds it to the parent when asked, then binds it.
 * Any missing view aborts binding with a NullPointerException that names that view's resource.
 */
package com.daltevan.smartshop.connectcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.connectcard.R;

public final class FragmentCardAlreadyConnectedBinding implements ViewBinding {
	@NonNull 
	public final RelativeLayout rootView;

	@NonNull 
	public final AppCompatButton btnCancel;

	@NonNull 
	public final AppCompatButton btnContinue;

	@NonNull 
	public final LinearLayout progressbar;

	@NonNull 
	public final Toolbar toolbar;

@NonNull
  public static FragmentCardAlreadyConnectedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first view not found; lookups
    // run btnCancel, btnContinue, progressbar, toolbar.
    missingId: {
	id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

	id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentCardAlreadyConnectedBinding((RelativeLayout) rootView, btnCancel,
          btnContinue, progressbar, toolbar);
    }
    // Reached only by a break, turning the stored numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@NonNull
  public static FragmentCardAlreadyConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

@NonNull
  public static FragmentCardAlreadyConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout parameters; the root is added to
    // it afterwards if requested.
    View root = inflater.inflate(R.layout.fragment_card_already_connected, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public FragmentCardAlreadyConnectedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnContinue,
      @NonNull LinearLayout progressbar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
  }

	@NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
