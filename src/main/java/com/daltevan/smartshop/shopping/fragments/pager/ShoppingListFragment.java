/*
 * Shows the checked shopping list items, plus items selected from promotions, on a page of the
 * shopping screen, and passes the cart's shopped elements to the same adapter. The list comes from
 * the activity-scoped cart view model and is reloaded on each resume. Cart contents come first
 * from the session component's session, then from each error-free session with a basket that the
 * view model publishes. The adapter exists only if a session existed when onCrated ran; without
 * it, onResume and the observer skip their work.
 */
package com.daltevan.smartshop.shopping.fragments.pager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.BaseFragment;
import com.daltevan.smartshop.base.utils.DimensionsUtility;
import com.daltevan.smartshop.base.viewModel.CartItemViewModel;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement;
import com.daltevan.smartshop.shopping.R;
import com.daltevan.smartshop.shopping.ShopItemDecoration;
import com.daltevan.smartshop.shopping.adapters.ShoppingListItemAdapter;
import com.daltevan.smartshop.shopping.fragments.ShoppingFragment;
import com.daltevan.smartshop.shopping.vao.ViewModelFactory;
import com.daltevan.smartshop.webservices.cocos.responseModel.ShoppingListItem;

import java.util.List;

public class ShoppingListFragment extends BaseFragment {
    /**
     * Size that updateVisibility treats as empty.
     */
    public static final int DEFAULT_VALUE = 0;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public ShoppingListItemAdapter adapter;
    public List<ShoppingListItem> items;
    public CartItemViewModel viewModel;

    public ShoppingListFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_list, container, false);
        recyclerView = view.findViewById(R.id.rvCartItems);
        TextView textView = view.findViewById(R.id.tvEditShoppingList);
        emptyView = view.findViewById(R.id.tvNoItems);
        // Opens the editable shopping list only when the parent is a ShoppingFragment; with any
        // other parent the click does nothing.
        textView.setOnClickListener(v -> {
            Fragment parent = getParentFragment();
            if (parent instanceof ShoppingFragment) {
                ShoppingFragment shoppingFragment = (ShoppingFragment) parent;
                shoppingFragment.openShoppingList(true);
            }
        });
        return view;
    }

    @Override
    public void onCrated() {
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelFactory(requireActivity().getApplication()))
                .get(CartItemViewModel.class);
        // items is the live data's current value and may be null. Promotion selections are
        // appended to that list, while a null value leaves items null so the empty text shows.
        items = viewModel.getCheckedShoppingListItems().getValue();
        if (items != null){
            items.addAll(viewModel.getSelectedItemsFromPromotions());
        }
        int itemSpaceDecoration = DimensionsUtility.dpToPxInt(10, getContext());
        LinearLayoutManager linear = new LinearLayoutManager(getContext());
        // Without a session no adapter is created, and the list stays without one.
        if (BaseComponentManager.getInstance().getSmartShopSessionComponent().getSmartShopSession() != null) {
            List<SmartShopShoppedElement> shoppingListItems = BaseComponentManager.getInstance().getSmartShopSessionComponent().getSmartShopSession().getShoppedElements();
            adapter = new ShoppingListItemAdapter(getContext(), items);
            if (shoppingListItems != null) {
                adapter.setCartItems(shoppingListItems);
            }
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new ShopItemDecoration(itemSpaceDecoration));
            recyclerView.setLayoutManager(linear);
        }
        // Runs even without an adapter, so the empty text still reflects whether items is null or
        // empty.
        updateVisibility();
        viewModel.getObservableItems().observe(getViewLifecycleOwner(), sessionObserver);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        super.onResume();
        // Guards a resume that comes before onCrated has run, or after onCrated found no session.
        if (viewModel != null && adapter != null) {
            items = viewModel.getCheckedShoppingListItems().getValue();
            if (items != null){
                // Appends the promotion selections to the list just read from the view model, as
                // onCrated does.
                items.addAll(viewModel.getSelectedItemsFromPromotions());
            }
            adapter.setData(items);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            updateVisibility();
        }
    }

    /**
     * Check if list View is visible or not
     */
    public final void updateVisibility() {
        if (items == null) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // For example, 0 items shows the empty text, while 5 items shows the list.
        recyclerView.setVisibility(items.size() == DEFAULT_VALUE ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(items.size() == DEFAULT_VALUE ? View.VISIBLE : View.GONE);
    }

    /**
     * Initialised at construction, so it already exists when onCrated registers it. It updates
     * only the cart side of the adapter, and only for a session that is not an error and has a
     * basket.
     */
    public final Observer<SmartShopSession> sessionObserver = session -> {
        if (adapter != null && session != null && !session.getIsError() && session.getBasket() != null) {
            adapter.setCartItems(session.getShoppedElements());
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    };
}
