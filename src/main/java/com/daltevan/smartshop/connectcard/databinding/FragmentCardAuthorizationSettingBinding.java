/*
 * Gives typed access to the fourteen child views of the card authorization settings layout. Both
 * inflate methods end in bind, and bind can also be called on a view tree that already exists.
 * bind finds each id in a fixed order and either builds the binding or throws on the first id it
 * cannot find. The instance holds only these final references; getRoot returns the bound
 * RelativeLayout.
 */
package com.daltevan.smartshop.connectcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.connectcard.R;

public final class FragmentCardAuthorizationSettingBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so a layout whose root is another type fails
   * there with a ClassCastException instead of the missing-id message.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAlreadyHaveCode;

  @NonNull
  public final AppCompatButton btnCheckAgain;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout llAuthMethodDescContainer;

  /**
   * Despite its name this is a LinearLayout, so only LinearLayout and View methods are available
   * on it without a cast.
   */
  @NonNull
  public final LinearLayout progressbar;

  @NonNull
  public final AppCompatRadioButton rbEmail;

  @NonNull
  public final AppCompatRadioButton rbPhoneCall;

  @NonNull
  public final AppCompatRadioButton rbPost;

  @NonNull
  public final AppCompatRadioButton rbSms;

  /**
   * The four rb fields are kept as separate references, so each can be read or checked without
   * going through this group.
   */
  @NonNull
  public final RadioGroup rgTypes;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSelectionDescription;

  /**
   * Stores the references without checking them. bind only passes views it has already found to be
   * non-null, so a direct caller must keep the non-null rule the annotations declare.
   */
  public FragmentCardAuthorizationSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAlreadyHaveCode, @NonNull AppCompatButton btnCheckAgain,
      @NonNull AppCompatButton btnConfirm, @NonNull LinearLayout buttonContainer,
      @NonNull LinearLayout llAuthMethodDescContainer, @NonNull LinearLayout progressbar,
      @NonNull AppCompatRadioButton rbEmail, @NonNull AppCompatRadioButton rbPhoneCall,
      @NonNull AppCompatRadioButton rbPost, @NonNull AppCompatRadioButton rbSms,
      @NonNull RadioGroup rgTypes, @NonNull ScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull TextView tvSelectionDescription) {
    this.rootView = rootView;
    this.btnAlreadyHaveCode = btnAlreadyHaveCode;
    this.btnCheckAgain = btnCheckAgain;
    this.btnConfirm = btnConfirm;
    this.buttonContainer = buttonContainer;
    this.llAuthMethodDescContainer = llAuthMethodDescContainer;
    this.progressbar = progressbar;
    this.rbEmail = rbEmail;
    this.rbPhoneCall = rbPhoneCall;
    this.rbPost = rbPost;
    this.rbSms = rbSms;
    this.rgTypes = rgTypes;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvSelectionDescription = tvSelectionDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentCardAuthorizationSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardAuthorizationSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself below. The result is
    // therefore the layout's own top view rather than the parent, and a given parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_card_authorization_setting, parent, false);
    // If attachToParent is true and parent is null, this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardAuthorizationSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before testing the lookup, so breaking out of this labeled
    // block leaves id at the first view that was not found and skips the later lookups. For
    // example, if btnAlreadyHaveCode and btnCheckAgain are found but btnConfirm is not, id holds
    // R.id.btnConfirm.
    missingId: {
      id = R.id.btnAlreadyHaveCode;
      AppCompatButton btnAlreadyHaveCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAlreadyHaveCode == null) {
        break missingId;
      }

      id = R.id.btnCheckAgain;
      AppCompatButton btnCheckAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAgain == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.llAuthMethodDescContainer;
      LinearLayout llAuthMethodDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAuthMethodDescContainer == null) {
        break missingId;
      }

      id = R.id.progressbar;
      LinearLayout progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rbEmail;
      AppCompatRadioButton rbEmail = ViewBindings.findChildViewById(rootView, id);
      if (rbEmail == null) {
        break missingId;
      }

      id = R.id.rbPhoneCall;
      AppCompatRadioButton rbPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (rbPhoneCall == null) {
        break missingId;
      }

      id = R.id.rbPost;
      AppCompatRadioButton rbPost = ViewBindings.findChildViewById(rootView, id);
      if (rbPost == null) {
        break missingId;
      }

      id = R.id.rbSms;
      AppCompatRadioButton rbSms = ViewBindings.findChildViewById(rootView, id);
      if (rbSms == null) {
        break missingId;
      }

      id = R.id.rgTypes;
      RadioGroup rgTypes = ViewBindings.findChildViewById(rootView, id);
      if (rgTypes == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSelectionDescription;
      TextView tvSelectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionDescription == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new FragmentCardAuthorizationSettingBinding((RelativeLayout) rootView,
          btnAlreadyHaveCode, btnCheckAgain, btnConfirm, buttonContainer, llAuthMethodDescContainer,
          progressbar, rbEmail, rbPhoneCall, rbPost, rbSms, rgTypes, scrollView, toolbar,
          tvSelectionDescription);
    }
    // getResourceName returns the full package:id/entry name, so the message names the view that
    // was missing from the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
