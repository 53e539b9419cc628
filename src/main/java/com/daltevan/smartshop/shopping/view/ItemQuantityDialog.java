/*
 * Full-screen dialog for one shopped element: it shows the quantity or weight, lets the user step
 * a local quantity up and down, and lists the element's coupons. Every constructor builds the
 * views through initViews. setShoppedElement followed by refresh() fills them, and
 * refresh(SmartShopSession) swaps in the matching element from a new session. Confirm, remove-all
 * and add-coupon clicks go to OnClickCallback with the element, and confirm also passes the
 * stepped quantity. showDialogProgress locks the controls while a request runs.
 */
package com.daltevan.smartshop.shopping.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.SmartShopNumberFormat;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement;
import com.daltevan.smartshop.shopping.R;
import com.daltevan.smartshop.shopping.adapters.DialogCouponAdapter;
import com.google.android.material.color.MaterialColors;

import app.callbacks.ErrorActionListener;

import java.util.ArrayList;

/**
 * A dialog that displays an information about item quantity and adds functions of editing an item, like
 * removing available ones, adding additional or removing it entirely. It also displays a list of
 * available coupons that are assigned to an item.
 * <p/>
 * Coupons are displayed with additional functionality of removing it from item.
 */
public class ItemQuantityDialog extends Dialog implements View.OnClickListener {
    public TextView quantityText;
    public ImageView closeImage;
    public TextView productNameText;
    public AppCompatButton removeButton;
    public AppCompatButton addButton;
    public AppCompatButton confirmButton;
    public TextView removeAllText;
    public TextView addCouponText;
    public DialogCouponAdapter couponAdapter;
    public LinearLayout progressBar;
    public View divider;
    public View secondDivider;


    /**
     * This is null for constructors that take no callback; then only the steppers and close
     * respond to clicks.
     */
    public OnClickCallback callback;

    /**
     * Local working value: set from the element on refresh, changed by the steppers, and sent only
     * on confirm.
     */
    public double quantity;

    public SmartShopShoppedElement shoppedElement;

    public final void initViews() {
        final Window window = getWindow();

        // Features must be requested before setContentView, because a later request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.dialog_item_quantity);


        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.transparent)));
        }
        addCouponText = (TextView) findViewById(R.id.tvAddCoupon);
        closeImage = (ImageView) findViewById(R.id.ivClose);
        confirmButton = (AppCompatButton) findViewById(R.id.btnConfirm);
        removeButton = (AppCompatButton) findViewById(R.id.btnRemove);
        addButton = (AppCompatButton) findViewById(R.id.btnAdd);
        productNameText = (TextView) findViewById(R.id.tvProductName);
        quantityText = (TextView) findViewById(R.id.tvQuantity);
        removeAllText = (TextView) findViewById(R.id.tvRemoveAll);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        divider = findViewById(R.id.divider);
        secondDivider = findViewById(R.id.divider1);
        progressBar = findViewById(R.id.progressbar);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        couponAdapter = new DialogCouponAdapter(new ArrayList<>(), new ErrorActionListener(this));
        recyclerView.setAdapter(couponAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        // This does nothing here, because no constructor sets shoppedElement before initViews
        // runs. The views keep their layout values until refresh() is called after
        // setShoppedElement.
        refresh();

        String selectedCountryCode = BaseComponentManager.getInstance().getSettingsComponent().getSelectedCountryCode();
        // For country code RS or HR the add-coupon text is hidden and gets no click listener, so
        // onAddCouponClick never fires there.
        if (selectedCountryCode.equals("RS") || selectedCountryCode.equals("HR")) {
            addCouponText.setVisibility(View.GONE);
        } else {
            addCouponText.setVisibility(View.VISIBLE);
            addCouponText.setOnClickListener(this);
        }

        confirmButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        addButton.setOnClickListener(this);
        removeButton.setOnClickListener(this);
        removeAllText.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Clicks on the three callback views are forwarded only when a callback is set; stepping
        // and closing work without one.
        if (callback != null) {
            if (v.equals(addCouponText)) {
                callback.onAddCouponClick(shoppedElement);
            }
            if (v.equals(confirmButton)) {
                callback.confirm(shoppedElement, quantity);
            }
            if (v.equals(removeAllText)) {
                callback.removeAll(shoppedElement);
            }
        }
        if (v.equals(closeImage)) {
            dismiss();
        } else {
            if (v.equals(addButton)) {
                // Example: from 1, a tap gives 2 and re-enables remove, which refresh or an
                // earlier decrement had disabled.
                quantity += 1;
                updateQuantityText(quantity);
                if (quantity > 1 && !removeButton.isEnabled()) {
                    removeButton.setEnabled(true);
                }
            }
            // Decrements only above 1. From 2, a tap gives 1 and disables remove, so whole-number
            // counts stop at 1.
            if (v.equals(removeButton) && quantity > 1) {
                quantity -= 1;
                updateQuantityText(quantity);
                if (quantity <= 1) {
                    removeButton.setEnabled(false);
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh() {
        if (shoppedElement != null) {

            // An element that already has any coupon gets a grey, disabled add-coupon text. The
            // colours and enabled state are set only when there is an owner activity.
            boolean hasCoupons = shoppedElement.getItemCoupons() != null && shoppedElement.getItemCoupons().size() > 0;

            if (getOwnerActivity() != null) {
                addCouponText.setTextColor(hasCoupons ? ContextCompat.getColor(getContext(), R.color.grey_a6) :
                        MaterialColors.getColor(getOwnerActivity(), R.attr.colorAccent, Color.BLACK));
                addCouponText.setEnabled(!hasCoupons);
            }

            quantity = shoppedElement.getShoppedItemsNumber();
            double quantityFactor = shoppedElement.getQuantityChangeFactor();
            Double weight = shoppedElement.getItemsWeight();
            // Fixed item, with no quantity change factor and no weight. The steppers are disabled
            // and hidden, the count is shown, and the removal text reads as removing the last
            // item.
            if (quantityFactor == 0 && (weight == null || weight == 0)) {
                if (removeButton.isEnabled()) {
                    removeButton.setEnabled(false);
                }
                if (addButton.isEnabled()) {
                    addButton.setEnabled(false);
                }
                addButton.setVisibility(View.INVISIBLE);
                removeButton.setVisibility(View.INVISIBLE);
                updateQuantityText(quantity);
                removeAllText.setText(R.string.remove_last_item);
            } else {
                // Weighed item, with factor 0 and a positive weight. For example, a weight of 0.75
                // shows "0.75 kg" in place of the count, and the steppers are hidden.
                if (quantityFactor == 0 && weight > 0) {
                    addButton.setVisibility(View.INVISIBLE);
                    removeButton.setVisibility(View.INVISIBLE);
                    if (removeButton.isEnabled()) {
                        removeButton.setEnabled(false);
                    }
                    if (addButton.isEnabled()) {
                        addButton.setEnabled(false);
                    }
                    quantityText.setText(String.format("%s kg", weight));
                    removeAllText.setText(R.string.remove_last_item);
                } else {
                    // Adjustable item: remove is enabled only above 1, so a quantity of 3 enables
                    // it and 1 does not.
                    removeButton.setEnabled(quantity > 1);
                    addButton.setEnabled(true);
                    // This class always hides and shows the two steppers together, so checking
                    // both restores them after a fixed or weighed element.
                    if (addButton.getVisibility() == View.INVISIBLE && removeButton.getVisibility() == View.INVISIBLE) {
                        addButton.setVisibility(View.VISIBLE);
                        removeButton.setVisibility(View.VISIBLE);
                    }
                    updateQuantityText(quantity);
                    removeAllText.setText(R.string.remove_item);
                }
            }
            productNameText.setText(shoppedElement.getDescription());
            // The dividers show only when there is at least one coupon; notifyDataSetChanged then
            // redraws the whole list.
            couponAdapter.setCoupons(shoppedElement.getItemCoupons());
            divider.setVisibility(shoppedElement.getItemCoupons() != null && shoppedElement.getItemCoupons().size() > 0 ? View.VISIBLE : View.GONE);
            secondDivider.setVisibility(shoppedElement.getItemCoupons() != null && shoppedElement.getItemCoupons().size() > 0 ? View.VISIBLE : View.GONE);
            couponAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Displays progress bar on containing dialog instead of updated values.
     *
     * @param show whether progress bar should be displayed.
     */
    public void showDialogProgress(boolean show) {
        quantityText.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);

        // Hiding the progress re-enables add and remove regardless of quantity or item type. A
        // following refresh() reapplies those rules, as RemoveItemCallback does on success.
        addButton.setEnabled(!show);
        confirmButton.setEnabled(!show);
        removeButton.setEnabled(!show);
        removeAllText.setEnabled(!show);
        // Add-coupon is re-enabled only when the element has no coupons, which matches refresh().
        addCouponText.setEnabled(!show && !(shoppedElement != null && shoppedElement.getItemCoupons() != null
                && shoppedElement.getItemCoupons().size() > 0));
    }

    public ItemQuantityDialog(@NonNull Context context) {
        super(context);
        // Every constructor builds the views at once, so the view fields are non-null as soon as
        // the dialog exists.
        initViews();
    }

    public ItemQuantityDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    public ItemQuantityDialog(@NonNull Context context, @NonNull OnClickCallback callback) {
        super(context);
        this.callback = callback;
        initViews();
    }

    public ItemQuantityDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initViews();
    }

    public void refresh(SmartShopSession session) {
        // The session must be non-null. Matching is by element id, and the old element is kept
        // when none matches. Because the loop does not stop early, the last match wins. refresh()
        // runs in every case.
        if (shoppedElement != null && session.getShoppedElements() != null) {
            for (SmartShopShoppedElement el : session.getShoppedElements()) {
                if (el.getId().equals(shoppedElement.getId())) {
                    shoppedElement = el;
                }
            }
        }
        refresh();
    }

    public final void updateQuantityText(double quantity) {
        // Appends an "x" to the shared quantity formatter's output for the value.
        quantityText.setText(String.format("%sx", SmartShopNumberFormat.getQuantityFormatter().format(quantity)));
    }

    public void removeItem(RecyclerView.ViewHolder holder) {
        // Removes the holder's row from the coupon adapter directly, without reloading the coupon
        // list.
        couponAdapter.removeItem(holder);
    }

    /**
     * Receives user actions. This class calls confirm, onAddCouponClick and removeAll from
     * onClick, and does not call removeCoupon.
     */
    public interface OnClickCallback {

        void confirm(SmartShopShoppedElement element, double quantity);

        void onAddCouponClick(SmartShopShoppedElement element);

        void removeAll(SmartShopShoppedElement element);

        void removeCoupon(String couponId, RecyclerView.ViewHolder holder,
                          SmartShopShoppedElement shoppedElement);
    }

    public void setShoppedElement(SmartShopShoppedElement shoppedElement) {
        this.shoppedElement = shoppedElement;
    }
}
