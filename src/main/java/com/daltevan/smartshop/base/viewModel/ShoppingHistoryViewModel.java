/*
 * Gives screens access to shopping history records through a SmartShopRepository it creates from
 * the application context. The full list and single records looked up by id are returned as
 * LiveData for observation, while inserts and updates are forwarded as they are, with no checks.
 */
package com.daltevan.smartshop.base.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.daltevan.smartshop.base.ShoppingHistory;
import com.daltevan.smartshop.base.repository.SmartShopRepository;

import java.util.List;

public class ShoppingHistoryViewModel extends AndroidViewModel {

    public final SmartShopRepository repository;

    public ShoppingHistoryViewModel(@NonNull Application application) {
        super(application);

        repository = new SmartShopRepository(application);
    }

    public LiveData<List<ShoppingHistory>> getShoppingHistory() {
        return repository.getShoppingHistory();
    }

    public void insertShoppingHistory(ShoppingHistory shoppingHistory) {
        repository.insertShoppingHistory(shoppingHistory);
    }

    /**
     * The id is passed straight through; what an unknown id yields is decided by the repository.
     */
    public LiveData<ShoppingHistory> getShoppingHistoryById(long shoppingHistoryId) {
        return repository.getShoppingHistoryById(shoppingHistoryId);
    }

    public void updateShoppingHistory(ShoppingHistory shoppingHistory) {
        repository.updateShoppingHistory(shoppingHistory);
    }
}
