/*
 * Holds typed references to the views of the fragment_shopping_finish layout, from the
 * RelativeLayout root down to the button, switch, list and text views inside it. Both inflate
 * overloads create the view tree and pass its root to bind, which finds every required child by id
 * and only then calls the constructor with all of them. If any required id is absent, bind throws
 * rather than returning a partly filled object. After construction the references never change,
 * and the class keeps no other state.
 */
package com.daltevan.smartshop.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.base.TextViewBold;
import com.daltevan.smartshop.shopping.R;
import com.daltevan.smartshop.shopping.view.AddCouponView;

/**
 * Every field is final and refers to a view inside the tree under rootLayout, so a new layout
 * needs a new binding instead of an update to this one.
 */
public final class FragmentShoppingFinishBinding implements ViewBinding {
  /**
   * The layout's top view: the same object bind received, cast to RelativeLayout, and the value
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AddCouponView addCouponView;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout llBottomContent;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llMpayContent;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat swPayWithMpay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAllItemsQuantity;

  @NonNull
  public final TextView tvDeleteCouponHint;

  @NonNull
  public final TextView tvSwitchText;

  @NonNull
  public final TextViewBold tvTotal;

  @NonNull
  public final TextView tvTotalDiscount;

  @NonNull
  public final TextViewBold tvTotalPrice;

  /**
   * Stores the given views as they are, with no lookup or check; bind is the path that ensures
   * every argument was found under the same root.
   */
  public FragmentShoppingFinishBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AddCouponView addCouponView, @NonNull AppCompatButton btnFinish,
      @NonNull LinearLayout content, @NonNull LinearLayout llBottomContent,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llMpayContent,
      @NonNull LinearLayout llTotal, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout progressbar, @NonNull RecyclerView recyclerView,
      @NonNull SwitchCompat swPayWithMpay, @NonNull Toolbar toolbar,
      @NonNull TextView tvAllItemsQuantity, @NonNull TextView tvDeleteCouponHint,
      @NonNull TextView tvSwitchText, @NonNull TextViewBold tvTotal,
      @NonNull TextView tvTotalDiscount, @NonNull TextViewBold tvTotalPrice) {
    this.rootLayout = rootLayout;
    this.addCouponView = addCouponView;
    this.btnFinish = btnFinish;
    this.content = content;
    this.llBottomContent = llBottomContent;
    this.llHeader = llHeader;
    this.llMpayContent = llMpayContent;
    this.llTotal = llTotal;
    this.nestedScrollView = nestedScrollView;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.swPayWithMpay = swPayWithMpay;
    this.toolbar = toolbar;
    this.tvAllItemsQuantity = tvAllItemsQuantity;
    this.tvDeleteCouponHint = tvDeleteCouponHint;
    this.tvSwitchText = tvSwitchText;
    this.tvTotal = tvTotal;
    this.tvTotalDiscount = tvTotalDiscount;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a container and is returned
   * unattached for the caller to place.
   */
  @NonNull
  public static FragmentShoppingFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // from parent's type while leaving the attach to the step below.
    View root = inflater.inflate(R.layout.fragment_shopping_finish, parent, false);
    // Attaching happens only on request, and then parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound the same way whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingFinishBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the view that failed.
    // Checks run in field order and stop at the first miss: if btnFinish and toolbar were both
    // absent, the error would name only btnFinish.
    missingId: {
      id = R.id.addCouponView;
      // findChildViewById returns null when no view below rootView carries the id. A view that has
      // the id but another class fails here with ClassCastException, because the generic result is
      // cast to the local's type.
      AddCouponView addCouponView = ViewBindings.findChildViewById(rootView, id);
      if (addCouponView == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.llBottomContent;
      LinearLayout llBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContent == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llMpayContent;
      LinearLayout llMpayContent = ViewBindings.findChildViewById(rootView, id);
      if (llMpayContent == null) {
        break missingId;
      }

      id = R.id.llTotal;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      LinearLayout progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swPayWithMpay;
      SwitchCompat swPayWithMpay = ViewBindings.findChildViewById(rootView, id);
      if (swPayWithMpay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAllItemsQuantity;
      TextView tvAllItemsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvAllItemsQuantity == null) {
        break missingId;
      }

      id = R.id.tvDeleteCouponHint;
      TextView tvDeleteCouponHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCouponHint == null) {
        break missingId;
      }

      id = R.id.tvSwitchText;
      TextView tvSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchText == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextViewBold tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalDiscount;
      TextView tvTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDiscount == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextViewBold tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; a rootView that is not a RelativeLayout
      // fails this cast with ClassCastException.
      return new FragmentShoppingFinishBinding((RelativeLayout) rootView, addCouponView, btnFinish,
          content, llBottomContent, llHeader, llMpayContent, llTotal, nestedScrollView, progressbar,
          recyclerView, swPayWithMpay, toolbar, tvAllItemsQuantity, tvDeleteCouponHint,
          tvSwitchText, tvTotal, tvTotalDiscount, tvTotalPrice);
    }
    // Converts the numeric id to its full resource name so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException at bind time rather than later, on first use
    // of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
