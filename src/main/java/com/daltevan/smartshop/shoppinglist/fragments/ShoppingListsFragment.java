/*
 * Shows the user's shopping lists in a vertical list and opens promotions from a separate button.
 * onCreateView binds the views and the promotion button; onCrated sets up the toolbar and list,
 * decides whether to refresh, and observes the lists from the activity-scoped
 * ShoppingListViewModel through a ShoppingListsObserver that receives this fragment.
 */
package com.daltevan.smartshop.shoppinglist.fragments;

import helpers.OpenPromotionsClickListener;
import helpers.ShoppingListsObserver;

import app.listeners.BackButtonListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.base.components.BaseFragment;
import com.daltevan.smartshop.base.utils.DimensionsUtility;
import com.daltevan.smartshop.base.utils.ToolbarUtils;
import com.daltevan.smartshop.shoppinglist.R;
import com.daltevan.smartshop.shoppinglist.ShoppingListItemDecoration;
import com.daltevan.smartshop.shoppinglist.vao.ShoppingListViewModel;

public class ShoppingListsFragment extends BaseFragment {

	/**
	 * Argument key that ShoppingListItemsFragment reads to choose the list it shows.
	 */
	public static final String KEY_SHOPPING_LIST_ID = "KEY_SHOPPING_LIST_ID";

	public RecyclerView recyclerView;
	public Toolbar toolbar;
	public ShoppingListViewModel viewModel;
	/**
	 * Starts true, so a fragment created without arguments refreshes on its first onCrated.
	 */
	public boolean shouldRefresh = true;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_shopping_lists, container, false);

		recyclerView = view.findViewById(R.id.recyclerView);
		toolbar = view.findViewById(R.id.toolbar);

		LinearLayout promoButton = view.findViewById(R.id.llPromotion);
		promoButton.setOnClickListener(new OpenPromotionsClickListener());

		return view;
	}

	@Override
	public void onCrated() {
		ToolbarUtils.initToolbar((AppCompatActivity) requireActivity(), toolbar, getString(R.string.shopping_lists), true, true);
		toolbar.setNavigationOnClickListener(new BackButtonListener(this, 1));
		toolbar.setTitleTextAppearance(getContext(), R.style.SmartShopTheme_Toolbar);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		int paddingPx = DimensionsUtility.dpToPxInt(20f, requireContext());
		
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new ShoppingListItemDecoration(paddingPx));

		// Activity-scoped, so ShoppingListItemsFragment and PromotionFragment in the same activity
		// share this instance.
		viewModel = new ViewModelProvider(requireActivity()).get(ShoppingListViewModel.class);

		if (getArguments() != null) {
			// When arguments exist but lack "REFRESH_KEY", the default false means no refresh.
			shouldRefresh = getArguments().getBoolean("REFRESH_KEY", false);
		}

		// Refresh only once: later recreations reuse the loaded lists
		if (shouldRefresh) {
			// setArguments replaces the whole bundle, so any other arguments are dropped; a first
			// creation without arguments refreshes and stores false, and a recreation then reads
			// false and skips the refresh.
			Bundle bundle = new Bundle();
			bundle.putBoolean("REFRESH_KEY", false);
			setArguments(bundle);
		}

		// The observer is bound to the fragment view's lifecycle, so it keeps receiving updates for as
		// long as the view lives.
		viewModel.getShoppingLists(getContext(), shouldRefresh).observe(getViewLifecycleOwner(), new ShoppingListsObserver(this));
	}
}
