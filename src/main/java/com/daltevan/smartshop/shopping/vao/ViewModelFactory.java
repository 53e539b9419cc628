/*
 * Creates CartItemViewModel instances for ViewModelProvider, passing each one the application
 * given to the constructor.
 */
package com.daltevan.smartshop.shopping.vao;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.daltevan.smartshop.base.viewModel.CartItemViewModel;

public class ViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;

    public ViewModelFactory(Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // This is true for CartItemViewModel or any of its supertypes, so a request for
        // ViewModel.class also gets one; any other class throws.
        if (modelClass.isAssignableFrom(CartItemViewModel.class)) {
            return (T) new CartItemViewModel(application);
        }

        throw new IllegalArgumentException("View model NOT FOUND!");
    }
}
