/*
 * Binds two text views from the view_notification layout, looked up beneath whatever view is
 * handed to bind. The inflate path adds the layout to a required parent and binds against that
 * parent, so the binding's root is the caller's container.
 */
package com.daltevan.smartshop.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.base.R;

public final class ViewNotificationBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMessage;

  public ViewNotificationBinding(@NonNull View rootView, @NonNull TextView tvMark,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMark = tvMark;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front with the parameter name, since the annotation does not
    // stop null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_notification, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first. If tvMark is present but tvMessage is not, the exception
    // names tvMessage; if both are missing, it names tvMark.
    int id;
    missingId: {
      id = R.id.tvMark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ViewNotificationBinding(rootView, tvMark, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
