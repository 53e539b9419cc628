/*
 * Full-screen dialog that asks the customer to pick one option of a
 * SmartShopCustomerConfirmationRequest from a spinner and reports the choice through
 * OnClickListener. Everything is built in the constructor. The spinner lists each option's text in
 * request order, and a preselected value picks the first option with equal text. The close icon,
 * cancel text and confirm button get listener objects built on this dialog. setTitle and
 * setDescription only change text views, so they can be called at any time after construction.
 */
package com.daltevan.smartshop.shopping.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopCustomerConfirmationRequest;
import com.daltevan.smartshop.shopping.R;


import java.util.ArrayList;

import listeners.MultiTargetClickListener;

import clicks.QuantityConfirmClickListener;

import spinners.SpinnerSelectionListener;

/**
 * Used for creating a dropdown dialog with options.
 * <p>
 * Provides a callback listener that returns selected option.
 */
public class QuantityConfirmationDialog extends Dialog {
    public final static int DEFAULT_INDEX = 0;
    public final SmartShopCustomerConfirmationRequest confirmationRequest;
    public final String preselectedOptionValue;
    public final QuantityConfirmationDialog.OnClickListener listener;
    public TextView descriptionText;
    public SmartShopCustomerConfirmationRequest.ConfirmationOption selectedOption;
    public TextView titleText;

    public QuantityConfirmationDialog(@NonNull Context context,
                                      SmartShopCustomerConfirmationRequest confirmationRequest,
                                      @Nullable String preselectedOptionValue,
                                      @NonNull OnClickListener callback) {
        super(context);

        this.confirmationRequest = confirmationRequest;
        this.preselectedOptionValue = preselectedOptionValue;
        this.listener = callback;
        final Window window = getWindow();

        // Window features must be requested before setContentView, because a later request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.dialog_quantity_confirmation);


        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.transparent)));
        }

        ImageView closeImage = (ImageView) findViewById(R.id.ivClose);
        titleText = (TextView) findViewById(R.id.tvTitle);
        descriptionText = (TextView) findViewById(R.id.tvDescription);
        Spinner spinner = (Spinner) findViewById(R.id.spinner);
        TextView cancelText = (TextView) findViewById(R.id.tvCancel);
        AppCompatButton confirmOptionButton = (AppCompatButton) findViewById(R.id.btnConfirm);

        // The list keeps the request's order, so a spinner position equals the option's index in
        // getConfirmationOptions(); the preselection below relies on this.
        ArrayList<String> options = new ArrayList<>(confirmationRequest.getConfirmationOptions().size());
        for (SmartShopCustomerConfirmationRequest.ConfirmationOption co : confirmationRequest.getConfirmationOptions()) {
            options.add(co.getOption());
        }

        spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, options));
        // The listener is attached before the preselection, so it is already in place when the
        // spinner reports that selection.
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));

        // Without a preselected value, or when no option text equals it, the spinner keeps its
        // default first position.
        if (this.preselectedOptionValue != null) {
            SmartShopCustomerConfirmationRequest.ConfirmationOption selectedConfirSO = null;
            for (SmartShopCustomerConfirmationRequest.ConfirmationOption confSO : confirmationRequest.getConfirmationOptions()) {
                if (confSO.getOption().equals(this.preselectedOptionValue)) {
                    selectedConfirSO = confSO;
                    break;
                }
            }
            if (selectedConfirSO != null) {
                // The option came from the same list, so indexOf finds a position of at least 0.
                spinner.setSelection(confirmationRequest.getConfirmationOptions().indexOf(selectedConfirSO));
            }
        }

        // The close icon and the cancel text get equivalent listeners, so both behave the same
        // way.
        closeImage.setOnClickListener(new MultiTargetClickListener(2, this));
        cancelText.setOnClickListener(new MultiTargetClickListener(2, this));
        confirmOptionButton.setOnClickListener(new QuantityConfirmClickListener(1, this));
    }

    public void setDescription(String descriptionText) {
        this.descriptionText.setText(descriptionText);
    }

    /**
     * This is an overload taking String, not an override of Dialog.setTitle(CharSequence). A
     * String argument lands here and sets the layout's title text, while a CharSequence or
     * resource id still goes to the window title.
     */
    public void setTitle(String titleText) {
        this.titleText.setText(titleText);
    }

    public interface OnClickListener {
        void onConfirm(SmartShopCustomerConfirmationRequest.ConfirmationOption option);

        void onCancel(String value);
    }
}
