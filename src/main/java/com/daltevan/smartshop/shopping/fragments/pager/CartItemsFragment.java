/*
 * Shows the items of the current shopping session as a list on one page of the shopping screen, or
 * an empty text when there are none. The list starts from the session held by the session
 * component and is replaced whenever the activity-scoped cart view model publishes a new session.
 * A quantity dialog and remove sheets, driven by CartItemDialogCallbacks, change items through the
 * same view model. Progress shown by the parent shopping fragment is hidden on each publication.
 */
package com.daltevan.smartshop.shopping.fragments.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.BaseFragment;
import com.daltevan.smartshop.base.components.SmartShopSessionComponent;
import com.daltevan.smartshop.base.utils.DimensionsUtility;
import com.daltevan.smartshop.base.viewModel.CartItemViewModel;
import com.daltevan.smartshop.base.views.RemoveSheetDialog;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement;
import com.daltevan.smartshop.shopping.R;
import com.daltevan.smartshop.shopping.ShopItemDecoration;
import com.daltevan.smartshop.shopping.adapters.CartItemAdapter;
import com.daltevan.smartshop.shopping.fragments.ShoppingFragment;
import com.daltevan.smartshop.shopping.vao.ViewModelFactory;
import com.daltevan.smartshop.shopping.view.ItemQuantityDialog;

import app.callbacks.ActionDispatcher;

import java.util.List;

/**
 * ShoppingFragment page fragment for shown CartItems
 */
public class CartItemsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Size that updateVisibility treats as empty. CartItemRemoveResultListener also compares error
     * codes with it.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Null when no session existed at creation, in which case updateVisibility shows the empty
     * text.
     */
    public List<SmartShopShoppedElement> shoppedElements;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public CartItemAdapter adapter;
    /**
     * Set by CartItemDialogCallbacks each time a removal is asked for, so onPause can dismiss
     * whichever sheet is open.
     */
    public RemoveSheetDialog removeDialog;
    public ItemQuantityDialog quantityDialog;
    public SmartShopSessionComponent sessionComponent;
    /**
     * Parent fragment used to show and hide progress while cart changes are pending.
     */
    public ShoppingFragment shoppingFragment;
    public TextView couponsView;

    public CartItemsFragment() {
        // Required empty public constructor
    }

    public static CartItemsFragment newInstance() {
        CartItemsFragment fragment = new CartItemsFragment();
        // Items are read once here. Creating the fragment with the plain constructor leaves
        // sessionComponent and shoppedElements null.
        fragment.sessionComponent = BaseComponentManager.getInstance().getSmartShopSessionComponent();
        if (fragment.sessionComponent.getSmartShopSession() != null) {
            fragment.shoppedElements = fragment.sessionComponent.getSmartShopSession().getShoppedElements();
        }
        return fragment;
    }

    /**
     * Asks the service to remove a coupon from a shopped item and handles the result.
     */
    public static void removeCouponFromItem(CartItemsFragment fragment, String couponId, RecyclerView.ViewHolder viewHolder, long itemId) {
        BaseComponentManager.getInstance().getSmartShopComponent().getSmartShopService()
                .removeCouponFromItem(couponId, itemId, new RemoveItemCallback(fragment, couponId, viewHolder, itemId));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.fragment_cart_items, container, false);
        recyclerView = view.findViewById(R.id.rvCartItems);
        emptyView = view.findViewById(R.id.tvNoItems);
        couponsView = view.findViewById(R.id.tvCoupons);

        quantityDialog = new ItemQuantityDialog(requireContext(), new CartItemDialogCallbacks(this));
        // The parent must be a ShoppingFragment, or the cast throws. The callbacks and the
        // observer call showProgress on it.
        shoppingFragment = (ShoppingFragment) getParentFragment();
        // The coupons link is clickable only for the SI country code and is hidden for every other
        // code.
        if (BaseComponentManager.getInstance().getSettingsComponent().getSelectedCountryCode().equals("SI")) {
            couponsView.setOnClickListener(this);
        } else {
            couponsView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onCrated() {
        int itemSpaceDecoration = DimensionsUtility.dpToPxInt(10, getContext());
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        // The adapter starts with the list taken in newInstance, which may be null.
        adapter = new CartItemAdapter(getContext(), shoppedElements, false,
                new ActionDispatcher(4, this));
        //set and configure recyclerview
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new ShopItemDecoration(itemSpaceDecoration));
        updateVisibility();

        //observe liveData from viewModel
        CartItemViewModel viewModel = new ViewModelProvider(requireActivity(), new ViewModelFactory(requireActivity().getApplication()))
                .get(CartItemViewModel.class);
        // The lambda parameter is a session and hides the field of the same name, so the field
        // that updateVisibility reads is set through this.
        viewModel.getObservableItems().observe(getViewLifecycleOwner(), (Observer<SmartShopSession>) shoppedElements -> {
            // Progress is hidden on every publication, including a null one, which ends the
            // loading started by a quantity change or a failed removal.
            shoppingFragment.showProgress(false);
            if (shoppedElements != null) {
                this.shoppedElements = shoppedElements.getShoppedElements();
                adapter.setData(shoppedElements.getShoppedElements());
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                updateVisibility();
            }
        });
    }

    /**
     * check if recyclerView and emptyView should be shown or not
     */
    public final void updateVisibility() {
        if (shoppedElements == null) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // For example, 0 elements hides the list and shows the empty text, while 3 elements
            // shows the list and hides the text.
            recyclerView.setVisibility(shoppedElements.size() == DEFAULT_VALUE ? View.GONE : View.VISIBLE);
            emptyView.setVisibility(shoppedElements.size() == DEFAULT_VALUE ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Either dialog may be null: the remove sheet exists only after a removal was asked for.
        // Both are dismissed when the page pauses.
        if (quantityDialog != null && quantityDialog.isShowing()) {
            quantityDialog.dismiss();
        }
        if (removeDialog != null && removeDialog.isShowing()) {
            removeDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the coupons link is handled here, and it is the only view given this listener in
        // this class.
        if (view.equals(couponsView)) {
            NavController navController = Navigation.findNavController(view);
            navController.navigate(R.id.action_open_coupons);
        }
    }

    /**
     * Contract for showing or hiding progress during a quantity change.
     */
    public interface OnQuantityChanged {
        void showProgress(boolean isVisible);
    }
}
