/*
 * Binds the inflated login layout to typed fields, so the login screen reaches its views without
 * repeated lookups. Both inflate methods build the view tree from the layout and pass it to bind.
 * bind checks each required child and then hands all of them to the constructor; a caller that
 * already holds an inflated view calls bind directly. The binding only stores references and holds
 * no other state. getRoot returns the same root that was passed to bind.
 */
package com.daltevan.smartshop.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.base.views.MessageView;
import com.daltevan.smartshop.login.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All twelve views are required and are looked up in a fixed order. Only the first missing one is
 * reported.
 */
public final class FragmentLoginBinding implements ViewBinding {
	/**
	 * The layout's own root, kept so getRoot can return it; it is the view passed to bind, not a
	 * child found inside it.
	 */
	@NonNull 
	public final RelativeLayout rootView;

	@NonNull 
	public final AppCompatButton btnLogin;

	@NonNull 
	public final CheckBox cbRememberMe;

	@NonNull 
	public final TextInputEditText etPassword;

	@NonNull 
	public final TextInputEditText etUsername;

	@NonNull 
	public final TextInputEditText etUsernameMpc;

	@NonNull 
	public final MessageView messageView;

	/**
	 * Typed as a LinearLayout, so this field exposes only layout operations such as visibility,
	 * not ProgressBar methods.
	 */
	@NonNull 
	public final LinearLayout progressbar;

	@NonNull 
	public final TextInputLayout tilMpcUsername;

	@NonNull 
	public final TextInputLayout tilUsername;

	@NonNull 
	public final Toolbar toolbar;

	@NonNull 
	public final TextView tvForgotPass;

	@NonNull 
	public final TextView tvRegister;

@NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Holds the current lookup id, so the message names the view that failed.
    int id;
    // A missing view breaks out of this block to the exception below.
    missingId: {
	// For example, if both btnLogin and toolbar are absent, the exception names btnLogin, because
	// its id is checked first.
	id = R.id.btnLogin;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. The generic result is cast to the local variable's type, so a view of another
      // class carrying this id fails here with ClassCastException.
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

	id = R.id.cbRememberMe;
      CheckBox cbRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberMe == null) {
        break missingId;
      }

	id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

	id = R.id.etUsername;
      TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

	id = R.id.etUsernameMpc;
      TextInputEditText etUsernameMpc = ViewBindings.findChildViewById(rootView, id);
      if (etUsernameMpc == null) {
        break missingId;
      }

	id = R.id.messageView;
      MessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

	id = R.id.progressbar;
      LinearLayout progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

	id = R.id.tilMpcUsername;
      TextInputLayout tilMpcUsername = ViewBindings.findChildViewById(rootView, id);
      if (tilMpcUsername == null) {
        break missingId;
      }

	id = R.id.tilUsername;
      TextInputLayout tilUsername = ViewBindings.findChildViewById(rootView, id);
      if (tilUsername == null) {
        break missingId;
      }

	id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

	id = R.id.tvForgotPass;
      TextView tvForgotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPass == null) {
        break missingId;
      }

	id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; any other root throws ClassCastException.
      return new FragmentLoginBinding((RelativeLayout) rootView, btnLogin, cbRememberMe,
          etPassword, etUsername, etUsernameMpc, messageView, progressbar, tilMpcUsername,
          tilUsername, toolbar, tvForgotPass, tvRegister);
    }
    // Reports the resource name rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads like "Missing required view with ID: <package>:id/btnLogin". If the id is
    // unknown to the resources, getResourceName throws Resources.NotFoundException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any view.
    return inflate(inflater, null, false);
  }

@NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to the parent only on request. A null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // parent was still passed to inflate, so the root got LayoutParams suited to that parent type,
    // and addView keeps them.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Performs no null checks; only bind passes views it has already verified.
   */
  public FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull CheckBox cbRememberMe, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etUsername, @NonNull TextInputEditText etUsernameMpc,
      @NonNull MessageView messageView, @NonNull LinearLayout progressbar,
      @NonNull TextInputLayout tilMpcUsername, @NonNull TextInputLayout tilUsername,
      @NonNull Toolbar toolbar, @NonNull TextView tvForgotPass, @NonNull TextView tvRegister) {
    // The fields are final and set only here; a view that is replaced in the tree later is not
    // reflected in this binding.
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbRememberMe = cbRememberMe;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.etUsernameMpc = etUsernameMpc;
    this.messageView = messageView;
    this.progressbar = progressbar;
    this.tilMpcUsername = tilMpcUsername;
    this.tilUsername = tilUsername;
    this.toolbar = toolbar;
    this.tvForgotPass = tvForgotPass;
    this.tvRegister = tvRegister;
  }

	/**
	 * Narrows the ViewBinding return type to RelativeLayout, matching the cast made in bind.
	 */
	@NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
