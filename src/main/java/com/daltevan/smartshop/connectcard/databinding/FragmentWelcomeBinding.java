/*
 * Binds the welcome screen layout to typed, non-null view references. The two inflate methods
 * build the view tree from the layout resource and hand it to bind. bind looks up each required
 * child by ID and passes all of them to the constructor. The resulting object only holds those
 * references and exposes the root through getRoot. If the layout lacks any required ID, bind
 * throws instead of returning a partly filled binding, so callers can read the view fields without
 * null checks.
 */
package com.daltevan.smartshop.connectcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.base.TextViewBold;
import com.daltevan.smartshop.connectcard.R;

/**
 * Every field is final and assigned once in the constructor, so a binding always points at the
 * view tree it was built from.
 */
public final class FragmentWelcomeBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; every other field is a descendant of it that bind
   * located by ID.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConnect;

  @NonNull
  public final AppCompatButton btnOrder;

  @NonNull
  public final AppCompatButton btnShoppingLists;

  @NonNull
  public final AppCompatButton btnStartShopping;

  @NonNull
  public final LinearLayout cardLyout;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivLogoK;

  @NonNull
  public final ImageView ivLogoM;

  @NonNull
  public final ImageView ivLogoSZT;

  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final LinearLayout llButtonsContainer;

  @NonNull
  public final LinearLayout llCardData;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final LinearLayout progressbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCardBlocked;

  @NonNull
  public final TextViewBold tvCardNumber;

  @NonNull
  public final TextView tvCardNumberTitle;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextViewBold tvUserName;

  /**
   * Only stores the given references without checking them; bind is the path that guarantees each
   * argument is a real child of rootView.
   */
  public FragmentWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnConnect,
      @NonNull AppCompatButton btnOrder, @NonNull AppCompatButton btnShoppingLists,
      @NonNull AppCompatButton btnStartShopping, @NonNull LinearLayout cardLyout,
      @NonNull ImageView ivError, @NonNull ImageView ivLogoK, @NonNull ImageView ivLogoM,
      @NonNull ImageView ivLogoSZT, @NonNull LinearLayout llBottomButtons,
      @NonNull LinearLayout llButtonsContainer, @NonNull LinearLayout llCardData,
      @NonNull LinearLayout logoLayout, @NonNull LinearLayout progressbar, @NonNull Toolbar toolbar,
      @NonNull TextView tvCardBlocked, @NonNull TextViewBold tvCardNumber,
      @NonNull TextView tvCardNumberTitle, @NonNull TextView tvHelp,
      @NonNull TextViewBold tvUserName) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnOrder = btnOrder;
    this.btnShoppingLists = btnShoppingLists;
    this.btnStartShopping = btnStartShopping;
    this.cardLyout = cardLyout;
    this.ivError = ivError;
    this.ivLogoK = ivLogoK;
    this.ivLogoM = ivLogoM;
    this.ivLogoSZT = ivLogoSZT;
    this.llBottomButtons = llBottomButtons;
    this.llButtonsContainer = llButtonsContainer;
    this.llCardData = llCardData;
    this.logoLayout = logoLayout;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
    this.tvCardBlocked = tvCardBlocked;
    this.tvCardNumber = tvCardNumber;
    this.tvCardNumberTitle = tvCardNumberTitle;
    this.tvHelp = tvHelp;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding, so code that only knows that interface can still reach the view tree.
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout parameters from a container;
    // use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because when it attaches itself it returns the
    // parent instead of the layout's own root, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still names the view that was not found,
    // which the error message below relies on.
    int id;
    // Labeled block: any lookup that returns null breaks out to the error path, and the return at
    // the end is reached only when all twenty children were found.
    missingId: {
      // Lookups run in a fixed order, so with several IDs missing the exception names the first;
      // e.g. with both ivError and toolbar absent the message names ivError.
      id = R.id.btnConnect;
      // findChildViewById searches the descendants of rootView; a view whose class does not match
      // the declared type fails with ClassCastException at the assignment.
      AppCompatButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btnOrder;
      AppCompatButton btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btnShoppingLists;
      AppCompatButton btnShoppingLists = ViewBindings.findChildViewById(rootView, id);
      if (btnShoppingLists == null) {
        break missingId;
      }

      id = R.id.btnStartShopping;
      AppCompatButton btnStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShopping == null) {
        break missingId;
      }

      id = R.id.cardLyout;
      LinearLayout cardLyout = ViewBindings.findChildViewById(rootView, id);
      if (cardLyout == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ivLogoK;
      ImageView ivLogoK = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoK == null) {
        break missingId;
      }

      id = R.id.ivLogoM;
      ImageView ivLogoM = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoM == null) {
        break missingId;
      }

      id = R.id.ivLogoSZT;
      ImageView ivLogoSZT = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoSZT == null) {
        break missingId;
      }

      id = R.id.llBottomButtons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      id = R.id.llButtonsContainer;
      LinearLayout llButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonsContainer == null) {
        break missingId;
      }

      id = R.id.llCardData;
      LinearLayout llCardData = ViewBindings.findChildViewById(rootView, id);
      if (llCardData == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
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

      id = R.id.tvCardBlocked;
      TextView tvCardBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvCardBlocked == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextViewBold tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCardNumberTitle;
      TextView tvCardNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextViewBold tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; any other root type
      // fails here even when every child is present.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, btnConnect, btnOrder,
          btnShoppingLists, btnStartShopping, cardLyout, ivError, ivLogoK, ivLogoM, ivLogoSZT,
          llBottomButtons, llButtonsContainer, llCardData, logoLayout, progressbar, toolbar,
          tvCardBlocked, tvCardNumber, tvCardNumberTitle, tvHelp, tvUserName);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
