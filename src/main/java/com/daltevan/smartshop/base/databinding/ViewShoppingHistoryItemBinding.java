/*
 * Gives typed access to the parts of a view_shopping_history_item row: an image, a linear layout
 * and two text views under a RelativeLayout root. The three-argument inflate creates the row with
 * optional parent layout parameters and optional attachment, then bind resolves the children. bind
 * can also be given a row that was inflated earlier. A missing child stops binding with an
 * exception naming its id.
 */
package com.daltevan.smartshop.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.base.R;

public final class ViewShoppingHistoryItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView tvBasketInfo;

  @NonNull
  public final TextView tvStoreName;

  public ViewShoppingHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNext, @NonNull LinearLayout llText, @NonNull TextView tvBasketInfo,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.llText = llText;
    this.tvBasketInfo = tvBasketInfo;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShoppingHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the row's root then carries no layout parameters
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShoppingHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the row itself; when attachToParent is true the row is
    // added to parent below, which then must not be null.
    View root = inflater.inflate(R.layout.view_shopping_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShoppingHistoryItemBinding bind(@NonNull View rootView) {
    // Lookup order is ivNext, llText, tvBasketInfo, tvStoreName, and id tracks the current one for
    // the error message.
    int id;
    missingId: {
      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.tvBasketInfo;
      TextView tvBasketInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketInfo == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a RelativeLayout; otherwise
      // ClassCastException is thrown here.
      return new ViewShoppingHistoryItemBinding((RelativeLayout) rootView, ivNext, llText,
          tvBasketInfo, tvStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
