/*
 * Shows the items of one shopping list, picked by id from the fragment arguments, as a vertical
 * list. onCreateView inflates the layout and sets up the toolbar, layout manager and spacing;
 * onCrated then reads the id and fills the adapter from the activity-scoped ShoppingListViewModel,
 * so it needs recyclerView already bound.
 */
package com.daltevan.smartshop.shoppinglist.fragments;

import app.listeners.BackButtonListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.daltevan.smartshop.shoppinglist.ShoppingListItemsAdapter;
import com.daltevan.smartshop.shoppinglist.vao.ShoppingListViewModel;

public class ShoppingListItemsFragment extends BaseFragment {

	public RecyclerView recyclerView;

	public static final int DEFAULT_INDEX = 0;

	public ShoppingListItemsFragment() {
	}

	@Override
	public void onCrated() {
		// Both a missing arguments bundle and a missing key fall back to "-1"; the key is the
		// constant ShoppingListsFragment defines.
		String shoppingListId = getArguments() != null
				? getArguments().getString(ShoppingListsFragment.KEY_SHOPPING_LIST_ID, "-1")
				: "-1";

		ShoppingListViewModel viewModel = new ViewModelProvider(requireActivity()).get(ShoppingListViewModel.class);

		// Items are read once when the adapter is built; nothing in this fragment updates the
		// adapter afterwards.
		ShoppingListItemsAdapter adapter = new ShoppingListItemsAdapter(getContext(), viewModel.getShoppingListItems(shoppingListId));
		recyclerView.setAdapter(adapter);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_shopping_list_items, container, false);

		recyclerView = view.findViewById(R.id.recyclerView);
		Toolbar toolbar = view.findViewById(R.id.toolbar);

		ToolbarUtils.initToolbar((AppCompatActivity) requireActivity(), toolbar, getString(R.string.shopping_lists), true, true);
		toolbar.setNavigationOnClickListener(new BackButtonListener(this, 1));
		toolbar.setTitleTextAppearance(getContext(), com.daltevan.smartshop.base.R.style.SmartShopTheme_Toolbar);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		// 20dp of spacing is converted to pixels for this device before the decoration is built.
		int paddingPx = DimensionsUtility.dpToPxInt(20f, requireContext());

		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new ShoppingListItemDecoration(paddingPx));

		return view;
	}
}
