/*
 * Full-screen dialog that lists the shopped elements of the current session and hands the chosen
 * element, with the coupon, to OnCouponClick on confirm. The list can be narrowed to the elements
 * the coupon can apply to. It is taken from the session component at construction, or is null if
 * there is no session, and is filtered in onCreate. The close icon notifies the optional cancel
 * listener and then dismisses. Confirming does not dismiss the dialog, which leaves that to the
 * callback.
 */
package com.daltevan.smartshop.shopping.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.utils.DimensionsUtility;
import com.daltevan.smartshop.base.utils.Utils;
import com.daltevan.smartshop.core.datamodel.smartShop.Coupon;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement;
import com.daltevan.smartshop.shopping.OnCouponClick;
import com.daltevan.smartshop.shopping.R;
import com.daltevan.smartshop.shopping.ShopItemDecoration;
import com.daltevan.smartshop.shopping.adapters.CartItemAdapter;
import com.google.android.material.color.MaterialColors;

import app.dispatch.DispatchAdapter;

import java.util.List;

/**
 * Dialog for choosing a shopped item to which a coupon is added.
 */
public class AddCouponDialog extends Dialog implements View.OnClickListener {
    public final OnCouponClick callback;

    public ImageView closeImage;
    public AppCompatButton confirmButton;
    public CartItemAdapter couponAdapter;

    public SmartShopShoppedElement selectedElement;
    public OnCancelClick cancelListener;
    /**
     * This is null when no session existed at construction. onCreate replaces it with the filtered
     * list when filterByCoupon is set.
     */
    @Nullable
    public List<SmartShopShoppedElement> shoppedElements;
    public final Coupon coupon;
    public final boolean filterByCoupon;

    /**
     * Same as the five-argument constructor but with no cancel listener, so closing only
     * dismisses.
     */
    public AddCouponDialog(@NonNull Context context, Coupon coupon, boolean filter, OnCouponClick callback) {
        super(context);
        SmartShopSession smartShopSession = BaseComponentManager.getInstance().getSmartShopSessionComponent().getSmartShopSession();
        this.callback = callback;
        this.filterByCoupon = filter;
        this.shoppedElements = smartShopSession != null ? smartShopSession.getShoppedElements() : null;

        this.coupon = coupon;
    }

    public AddCouponDialog(@NonNull Context context, Coupon coupon, boolean filter, OnCouponClick callback, OnCancelClick cancelListener) {
        super(context);
        SmartShopSession smartShopSession = BaseComponentManager.getInstance().getSmartShopSessionComponent().getSmartShopSession();
        this.callback = callback;
        this.cancelListener = cancelListener;
        this.filterByCoupon = filter;
        this.shoppedElements = smartShopSession != null ? smartShopSession.getShoppedElements() : null;

        this.coupon = coupon;
    }

    public final void updateConfirmButton(boolean active) {
        // Without an owner activity the method returns before touching the button, so neither the
        // tint nor the enabled state changes.
        if (getOwnerActivity() == null) return;
        // The accent tint is applied in both states and only setEnabled differs. Black is the
        // fallback when colorAccent does not resolve.
        int accentColor = MaterialColors.getColor(getOwnerActivity(), R.attr.colorAccent, Color.BLACK);
        confirmButton.setBackgroundTintList(ColorStateList.valueOf(accentColor));

        confirmButton.setEnabled(active);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(closeImage)) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();

        } else if (v.equals(confirmButton)) {
            // With nothing selected, the dialog stays open and only a short toast is shown.
            if (selectedElement != null) {
                callback.confirmClick(selectedElement, coupon);
            } else {
                Toast.makeText(getContext(), "Izberite, kupon ali prekinite akcijo!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onCreate(Bundle savedInstanceState) {

        final Window window = getWindow();

        // requestWindowFeature must come before setContentView, because a request made after
        // content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.dialog_add_coupon);


        if (window != null) {
            // Stretches the window over the screen with a transparent background and a translucent
            // status bar, so the layout draws the dialog's visible frame.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.transparent)));
        }

        closeImage = (ImageView) findViewById(R.id.ivClose);
        TextView dialogTitle = (TextView) findViewById(R.id.tvDialogTitle);
        confirmButton = (AppCompatButton) findViewById(R.id.btnConfirm);
        RecyclerView couponRecyclerView = findViewById(R.id.rvItems);
        TextView noCorrectItems = findViewById(R.id.tvNoCorrectItems);

        closeImage.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // The title string is a format pattern filled with the coupon's promotion name.
        dialogTitle.setText(String.format(getContext().getString(R.string.add_coupon_to_item), coupon.getPromotionName()));

        // Confirm starts disabled. The call has no effect when there is no owner activity.
        updateConfirmButton(false);

        if (filterByCoupon) {
            // Keeps only the items that Utils.getCouponPossibleItems accepts for this coupon; the
            // adapter below receives the filtered list.
            shoppedElements = Utils.getCouponPossibleItems(coupon, shoppedElements);
        }

        int margin = DimensionsUtility.dpToPxInt(10f, getContext());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        couponAdapter = new CartItemAdapter(getContext(),
                shoppedElements, true, new DispatchAdapter(6, this));

        // With a null list the empty-state text keeps its layout visibility; with an empty list it
        // is shown.
        if (shoppedElements != null) {
            noCorrectItems.setVisibility(shoppedElements.size() == 0 ? View.VISIBLE : View.GONE);
        }

        couponRecyclerView.setAdapter(couponAdapter);
        couponRecyclerView.setLayoutManager(linearLayoutManager);
        couponRecyclerView.setHasFixedSize(true);
        couponRecyclerView.addItemDecoration(new ShopItemDecoration(margin));
    }

    /**
     * Callback invoked when the dialog is closed without confirming.
     */
    public interface OnCancelClick {

        void onCancel();
    }
}
