/*
 * Serves both as the observer of the shopping lists data and as the row callback of the adapter it
 * builds. Each change installs a new adapter on the fragment's RecyclerView with this object as
 * its callback. A row tap navigates with the list id in a bundle, and a tick goes to the
 * fragment's view model.
 */
package helpers;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.daltevan.smartshop.shoppinglist.R;
import com.daltevan.smartshop.shoppinglist.ShoppingListAdapter;
import com.daltevan.smartshop.shoppinglist.fragments.ShoppingListsFragment;
import com.daltevan.smartshop.webservices.cocos.responseModel.ShoppingList;

import java.util.List;

/**
 * Shows the loaded shopping lists. A tap on a list opens its items; a tick is saved as the list's
 * checked state.
 */
public final class ShoppingListsObserver implements Observer<List<ShoppingList>>,
        ShoppingListAdapter.ShoppingListSelectedCallback {

    public final ShoppingListsFragment fragment;

    public ShoppingListsObserver(ShoppingListsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<ShoppingList> shoppingLists) {
        // Without a context no adapter can be built, so an update that arrives while the fragment
        // has none is dropped.
        if (fragment.getContext() != null) {
            fragment.recyclerView.setAdapter(new ShoppingListAdapter(fragment.getContext(), shoppingLists, this));
        }
    }

    @Override
    public void onShoppingListClick(View view, String shopListId) {
        Bundle bundle = new Bundle();
        // The id travels as the navigation argument under the fragment's KEY_SHOPPING_LIST_ID key.
        bundle.putString(ShoppingListsFragment.KEY_SHOPPING_LIST_ID, shopListId);
        Navigation.findNavController(view).navigate(R.id.action_open_shopping_list_items, bundle);
    }

    @Override
    public void onCheckChanged(String shopListId, boolean isChecked) {
        // Only the view model is told; the row's tick is not reverted here if saving fails.
        fragment.viewModel.setShoppingListChecked(shopListId, isChecked);
    }
}
