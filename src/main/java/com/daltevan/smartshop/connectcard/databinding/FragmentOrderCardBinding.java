/*
 * Gives typed access to the seventeen child views of the card order form: a confirm button, a
 * toolbar, seven EditText inputs and eight TextInputLayout wrappers. Both inflate methods inflate
 * the layout and hand its root to bind. bind finds every id in a fixed order: the button, then the
 * EditTexts, the TextInputLayouts and finally the toolbar. It builds the binding only when all
 * seventeen are found, and otherwise throws naming the first missing id.
 */
package com.daltevan.smartshop.connectcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltevan.smartshop.connectcard.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentOrderCardBinding implements ViewBinding {
  /**
   * bind casts the bound view to RelativeLayout, so a different root type fails with a
   * ClassCastException before the constructor runs.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * The EditText fields hold the input views directly. Their til counterparts are separate
   * references to the wrapping layouts, so either side can be used without a lookup.
   */
  @NonNull
  public final EditText etBirth;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etPostNumber;

  @NonNull
  public final EditText etSurname;

  /**
   * Unlike the other inputs, the address has no EditText field in this binding. Its text must be
   * reached through this layout, for example with getEditText().
   */
  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilBirth;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilNumber;

  @NonNull
  public final TextInputLayout tilPostNumber;

  @NonNull
  public final TextInputLayout tilSurname;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns all eighteen arguments, the root plus seventeen children, with no checks. bind calls
   * it only after every lookup succeeded, so a direct caller must pass non-null views itself.
   */
  public FragmentOrderCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull EditText etBirth, @NonNull EditText etCity,
      @NonNull EditText etEmail, @NonNull EditText etName, @NonNull EditText etNumber,
      @NonNull EditText etPostNumber, @NonNull EditText etSurname, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilBirth, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilNumber, @NonNull TextInputLayout tilPostNumber,
      @NonNull TextInputLayout tilSurname, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etBirth = etBirth;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etNumber = etNumber;
    this.etPostNumber = etPostNumber;
    this.etSurname = etSurname;
    this.tilAddress = tilAddress;
    this.tilBirth = tilBirth;
    this.tilCity = tilCity;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilNumber = tilNumber;
    this.tilPostNumber = tilPostNumber;
    this.tilSurname = tilSurname;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root stored at construction; after either inflate method this is the newly
   * inflated top view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout parameters are not resolved against any container.
   */
  @NonNull
  public static FragmentOrderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own top view. Any attaching
    // happens in the step below, and a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_order_card, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before the null test, so breaking out leaves id at the
    // first view not found and skips every later lookup. For example, if btnConfirm and etBirth
    // are found but etCity is not, id holds R.id.etCity and the remaining fourteen lookups never
    // run. Only that first missing view is reported, even if later ones are missing too.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etBirth;
      EditText etBirth = ViewBindings.findChildViewById(rootView, id);
      if (etBirth == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.etPostNumber;
      EditText etPostNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPostNumber == null) {
        break missingId;
      }

      id = R.id.etSurname;
      EditText etSurname = ViewBindings.findChildViewById(rootView, id);
      if (etSurname == null) {
        break missingId;
      }

      id = R.id.tilAddress;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.tilBirth;
      TextInputLayout tilBirth = ViewBindings.findChildViewById(rootView, id);
      if (tilBirth == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilNumber;
      TextInputLayout tilNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilNumber == null) {
        break missingId;
      }

      id = R.id.tilPostNumber;
      TextInputLayout tilPostNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPostNumber == null) {
        break missingId;
      }

      id = R.id.tilSurname;
      TextInputLayout tilSurname = ViewBindings.findChildViewById(rootView, id);
      if (tilSurname == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null, which keeps the constructor's
      // non-null fields valid.
      return new FragmentOrderCardBinding((RelativeLayout) rootView, btnConfirm, etBirth, etCity,
          etEmail, etName, etNumber, etPostNumber, etSurname, tilAddress, tilBirth, tilCity,
          tilEmail, tilName, tilNumber, tilPostNumber, tilSurname, toolbar);
    }
    // getResourceName turns the integer id into its full package:id/entry name, so the exception
    // message names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
