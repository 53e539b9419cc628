/*
 * View binding for the card-authorization layout. bind finds the confirm button, code input field,
 * its text-input layout, the progress bar container and the toolbar by id under the root. inflate
 * builds the layout, attaches it only on request, then binds it. Binding fails with a
 * NullPointerException naming the first view it cannot find.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCardAuthorizationBinding implements ViewBinding {
	@NonNull 
	public final RelativeLayout rootView;

	@NonNull 
	public final AppCompatButton btnConfirm;

	@NonNull 
	public final TextInputEditText etCode;

	@NonNull 
	public final LinearLayout progressbar;

	@NonNull 
	public final TextInputLayout tilCode;

	@NonNull 
	public final Toolbar toolbar;

@NonNull
  public static FragmentCardAuthorizationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup exit with id still set; for example, if etCode is
    // absent the break leaves id equal to R.id.etCode, so the message names etCode even though
    // btnConfirm was found.
    missingId: {
	id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

	id = R.id.etCode;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

	id = R.id.progressbar;
      LinearLayout progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

	id = R.id.tilCode;
      TextInputLayout tilCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCode == null) {
        break missingId;
      }

	id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException, even when
      // every child view was found.
      return new FragmentCardAuthorizationBinding((RelativeLayout) rootView, btnConfirm, etCode,
          progressbar, tilCode, toolbar);
    }
    // getResourceName converts the numeric id of the missing view into its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@NonNull
  public static FragmentCardAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

@NonNull
  public static FragmentCardAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done separately below so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_card_authorization, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public FragmentCardAuthorizationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull TextInputEditText etCode,
      @NonNull LinearLayout progressbar, @NonNull TextInputLayout tilCode,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etCode = etCode;
    this.progressbar = progressbar;
    this.tilCode = tilCode;
    this.toolbar = toolbar;
  }

	@NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
