/*
 * Binds the fragment_shopping_list layout: a RelativeLayout root with a RecyclerView for cart
 * items and two text views. Inflating passes the root to bind, which finds the three required
 * children and builds the binding, or throws naming the first missing one.
 */
package com.daltevan.smartshop.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.shopping.R;

public final class FragmentShoppingListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rvCartItems;

  @NonNull
  public final TextView tvEditShoppingList;

  @NonNull
  public final TextView tvNoItems;

  /**
   * Keeps the references exactly as given; no lookups happen here.
   */
  public FragmentShoppingListBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView rvCartItems, @NonNull TextView tvEditShoppingList,
      @NonNull TextView tvNoItems) {
    this.rootLayout = rootLayout;
    this.rvCartItems = rvCartItems;
    this.tvEditShoppingList = tvEditShoppingList;
    this.tvNoItems = tvNoItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters; attaching, when asked for, is done by the addView
    // call.
    View root = inflater.inflate(R.layout.fragment_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run rvCartItems, tvEditShoppingList, tvNoItems; if the list view is absent, the
    // error names rvCartItems even when the others are missing too.
    missingId: {
      id = R.id.rvCartItems;
      RecyclerView rvCartItems = ViewBindings.findChildViewById(rootView, id);
      if (rvCartItems == null) {
        break missingId;
      }

      id = R.id.tvEditShoppingList;
      TextView tvEditShoppingList = ViewBindings.findChildViewById(rootView, id);
      if (tvEditShoppingList == null) {
        break missingId;
      }

      id = R.id.tvNoItems;
      TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      // Reached only when all three views exist; rootView must be a RelativeLayout for the cast.
      return new FragmentShoppingListBinding((RelativeLayout) rootView, rvCartItems,
          tvEditShoppingList, tvNoItems);
    }
    // Names the failing id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
