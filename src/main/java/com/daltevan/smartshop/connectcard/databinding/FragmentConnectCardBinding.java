/*
 * Gives typed access to the seven child views of the card connection layout: the card number input
 * and its wrapping layout, an agreement checkbox, a text view, a confirm button, a progress
 * container and a toolbar. Inflation passes through bind, which finds the views in a fixed order
 * and stops at the first missing one.
 */
package com.daltevan.smartshop.connectcard.databinding;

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

import com.daltevan.smartshop.connectcard.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentConnectCardBinding implements ViewBinding {
  /**
   * bind casts the bound view to RelativeLayout, so another root type fails with a
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final CheckBox cbAgree;

  /**
   * The editable field itself; tilCardNumber is its wrapping layout and is held separately, so
   * either can be used without a lookup.
   */
  @NonNull
  public final TextInputEditText etCardNumber;

  @NonNull
  public final LinearLayout progressbar;

  @NonNull
  public final TextInputLayout tilCardNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHtml;

  /**
   * Assigns the references unchecked; bind supplies only views it has already found.
   */
  public FragmentConnectCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull CheckBox cbAgree,
      @NonNull TextInputEditText etCardNumber, @NonNull LinearLayout progressbar,
      @NonNull TextInputLayout tilCardNumber, @NonNull Toolbar toolbar, @NonNull TextView tvHtml) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbAgree = cbAgree;
    this.etCardNumber = etCardNumber;
    this.progressbar = progressbar;
    this.tilCardNumber = tilCardNumber;
    this.toolbar = toolbar;
    this.tvHtml = tvHtml;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the layout's top view, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_connect_card, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so leaving this block records the first missing view. For
    // example, if btnConfirm is found but cbAgree is not, id is R.id.cbAgree and the later five
    // lookups never run.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      TextInputEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.progressbar;
      LinearLayout progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tilCardNumber;
      TextInputLayout tilCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilCardNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHtml;
      TextView tvHtml = ViewBindings.findChildViewById(rootView, id);
      if (tvHtml == null) {
        break missingId;
      }

      return new FragmentConnectCardBinding((RelativeLayout) rootView, btnConfirm, cbAgree,
          etCardNumber, progressbar, tilCardNumber, toolbar, tvHtml);
    }
    // The message carries the resource's full package:id/entry name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
