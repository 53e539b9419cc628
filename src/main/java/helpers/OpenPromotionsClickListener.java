package helpers;

import android.view.View;

import androidx.navigation.Navigation;

import com.daltevan.smartshop.shoppinglist.R;

/**
 * The promotions row of the shopping lists screen: opens the promotions screen.
 */
public final class OpenPromotionsClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        Navigation.findNavController(view).navigate(R.id.action_open_promotions);
    }
}
