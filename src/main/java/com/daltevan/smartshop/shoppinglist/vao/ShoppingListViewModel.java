/*
 * Gives the UI layer shopping-list data by passing every call to one SmartShopRepository, which is
 * built from the Application in the constructor. The view model adds no logic of its own: reads
 * return the repository's results directly, and both writes (checking a list, storing items) go
 * straight through.
 */
package com.daltevan.smartshop.shoppinglist.vao;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.daltevan.smartshop.base.repository.SmartShopRepository;
import com.daltevan.smartshop.webservices.cocos.responseModel.ShoppingList;
import com.daltevan.smartshop.webservices.cocos.responseModel.ShoppingListItem;

import java.util.List;

public class ShoppingListViewModel extends AndroidViewModel {

    public final SmartShopRepository repository;

    public ShoppingListViewModel(@NonNull Application application) {
        super(application);
        repository = new SmartShopRepository(application);
    }

    public List<ShoppingListItem> getShoppingListItems(String listId) {
        return repository.getShoppingListItems(listId);
    }

    /**
     * isDataReset is passed on unchanged, and observers receive whatever the repository publishes
     * on the returned LiveData.
     */
    public LiveData<List<ShoppingList>> getShoppingLists(Context context, boolean isDataReset) {
        return repository.getShoppingLists(context, isDataReset);
    }

    public void setShoppingListChecked(String listId, boolean isChecked) {
        repository.setShoppingListChecked(listId, isChecked);
    }

    /**
     * set shopping list items
     *
     * @param shoppingListItems
     */
    public void setShoppingListItems(List<ShoppingListItem> shoppingListItems) {
        // The repository's insert method receives the whole list as given.
        repository.insertShoppingListItems(shoppingListItems);
    }
}
