package dispatch;

import com.daltevan.smartshop.shoppinglist.PromotionListAdapter;
import com.daltevan.smartshop.webservices.cocos.responseModel.Promotion;

import java.util.ArrayList;

/**
 * Keeps the promotions ticked in the promotions grid: a ticked promotion is added, an unticked one
 * removed.
 */
public final class SelectedPromotionsHolder implements PromotionListAdapter.PromotionSelectedCallback {

    public final ArrayList selectedPromotions;

    public SelectedPromotionsHolder(ArrayList selectedPromotions) {
        this.selectedPromotions = selectedPromotions;
    }

    @Override
    public void onSelect(Promotion promotion) {
        if (promotion.isSelected()) {
            if (!selectedPromotions.contains(promotion)) {
                selectedPromotions.add(promotion);
            }
        } else {
            selectedPromotions.remove(promotion);
        }
    }
}
