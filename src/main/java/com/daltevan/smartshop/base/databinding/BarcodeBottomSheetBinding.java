/*
 * Binds the bottom sheet layout R.layout.barcode_bottom_sheet, whose LinearLayout root must
 * contain one RecyclerView. inflate builds the layout and hands the root to bind. bind finds the
 * list by id and throws with the resource name if it is absent.
 */
package com.daltevan.smartshop.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.base.R;

public final class BarcodeBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView barcodeFieldRecyclerView;

  public BarcodeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView barcodeFieldRecyclerView) {
    this.rootView = rootView;
    this.barcodeFieldRecyclerView = barcodeFieldRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout params, so adding the view stays under the
    // caller's attachToParent flag.
    View root = inflater.inflate(R.layout.barcode_bottom_sheet, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeBottomSheetBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, the block is left with its id.
    int id;
    missingId: {
      id = R.id.barcode_field_recycler_view;
      RecyclerView barcodeFieldRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeFieldRecyclerView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new BarcodeBottomSheetBinding((LinearLayout) rootView, barcodeFieldRecyclerView);
    }
    // id is R.id.barcode_field_recycler_view, the only lookup that can fail in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
