/*
 * Opens the shopping lists screen by inflating its layout, themed for the store location held in
 * the settings component.
 */
package com.daltevan.smartshop.shoppinglist;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.utils.ThemeUtilKt;

public class ShoppingListsActivity
        extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // use it.
        setTheme(ThemeUtilKt.getTheme(BaseComponentManager.getInstance().getSettingsComponent().getStoreLocation()));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoping_list);
    }
}
