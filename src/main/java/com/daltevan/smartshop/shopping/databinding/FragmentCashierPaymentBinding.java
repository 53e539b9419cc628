/*
 * Binds the cashier payment layout to typed fields: inflate builds the view tree from
 * R.layout.fragment_cashier_payment, bind finds each required child by id, and the constructor
 * stores the root and nine children in final fields. Calls run inflate(inflater) to
 * inflate(inflater, parent, attach) to bind, or bind alone on a view inflated elsewhere. Because
 * every field is assigned once, an instance stays tied to the single view tree it was built from.
 */
package com.daltevan.smartshop.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.shopping.R;

public final class FragmentCashierPaymentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnNew;

  @NonNull
  public final AppCompatButton btnScanCashier;

  @NonNull
  public final LinearLayout buttonControls;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCashier;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views exactly as passed and checks none of them, so only the bind path guarantees
   * that each field refers to a real view from the layout.
   */
  public FragmentCashierPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnNew,
      @NonNull AppCompatButton btnScanCashier, @NonNull LinearLayout buttonControls,
      @NonNull CardView cardView, @NonNull ImageView ivCashier, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNew = btnNew;
    this.btnScanCashier = btnScanCashier;
    this.buttonControls = buttonControls;
    this.cardView = cardView;
    this.ivCashier = ivCashier;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashierPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashierPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, because inflating with true would
    // return the parent instead of the layout root, and bind would then search the wrong view;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cashier_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashierPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNew;
      AppCompatButton btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.btnScanCashier;
      AppCompatButton btnScanCashier = ViewBindings.findChildViewById(rootView, id);
      if (btnScanCashier == null) {
        break missingId;
      }

      id = R.id.button_controls;
      LinearLayout buttonControls = ViewBindings.findChildViewById(rootView, id);
      if (buttonControls == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivCashier;
      ImageView ivCashier = ViewBindings.findChildViewById(rootView, id);
      if (ivCashier == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new FragmentCashierPaymentBinding((RelativeLayout) rootView, btnClose, btnNew,
          btnScanCashier, buttonControls, cardView, ivCashier, textView2, textView3, toolbar);
    }
    // Turns the numeric id into its package:type/name resource string, so the message names the
    // view as the layout spells it rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
