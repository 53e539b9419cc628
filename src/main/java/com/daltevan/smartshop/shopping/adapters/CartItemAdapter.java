/*
 * Binds shopped cart elements to rows showing name, net price, quantity and discount, with
 * alternating background colors. Quantity text is chosen from weight, a change factor or a plain
 * count; the discount line comes from an explicit bonus percent or from the ratio of net to gross
 * price. In coupon mode each row also shows a checkbox reflecting whether the element already has
 * a coupon. Every row stores its element as a tag and shares one click listener; the callback
 * passed in is kept for that listener.
 */
package com.daltevan.smartshop.shopping.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.base.components.SmartShopNumberFormat;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement;
import com.daltevan.smartshop.shopping.R;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;

import listeners.MultiTargetClickListener;

public class CartItemAdapter extends RecyclerView.Adapter<CartItemAdapter.CartItemViewHolder> {
    public final ItemClickCallback callback;
    public final Context context;
    public final boolean couponMode;
    /**
     * A single listener instance is shared by all rows; the tapped element is attached to each row
     * view.
     */
    public final MultiTargetClickListener itemClickListener = new MultiTargetClickListener(1, this);
    /**
     * The list is held by reference and may be null, which getItemCount treats as empty.
     */
    public List<SmartShopShoppedElement> data;

    public CartItemAdapter(Context context, List<SmartShopShoppedElement> data, boolean couponMode, ItemClickCallback callback) {
        this.context = context;
        this.data = data;
        this.callback = callback;
        this.couponMode = couponMode;
    }

    @Override
    public void onBindViewHolder(@NonNull CartItemViewHolder holder, int position) {
        SmartShopShoppedElement smartShopShoppedElement = data.get(position);
        holder.nameText.setText(smartShopShoppedElement.getDescription());
        String price = SmartShopNumberFormat.getPriceFormatterDefault().format(smartShopShoppedElement.getItemsNetPrice());
        holder.priceText.setText(price);

        Double kgQuantity = smartShopShoppedElement.getItemsWeight();
        Double factor = smartShopShoppedElement.getQuantityChangeFactor();
        Double quantity = smartShopShoppedElement.getShoppedItemsNumber();

        final String quantityText;
        // A positive weight wins over the count, e.g. 1.25 is shown as "1.25 kg".
        if (kgQuantity != null && kgQuantity > 0.0) {
            quantityText = String.format("%s kg", kgQuantity);
        } else if (factor > 0.0 && factor != 1.0) {
            quantityText = String.format("%s %s x %s", context.getString(R.string.quantity),
                    SmartShopNumberFormat.getQuantityFormatter().format(quantity),
                    SmartShopNumberFormat.getQuantityFormatter().format(factor));
        } else {
            quantityText = String.format("%s %s", context.getString(R.string.quantity),
                    SmartShopNumberFormat.getQuantityFormatter().format(quantity));
        }
        holder.quantityText.setText(quantityText);

        // Item images are hidden for every row.
        holder.itemImage.setVisibility(View.GONE);

        // Outside coupon mode the checkbox visibility is left as the layout sets it; the discount
        // block below can make couponText visible again even in coupon mode.
        if (couponMode) {
            holder.couponCheckBox.setVisibility(View.VISIBLE);
            holder.couponCheckBox.setChecked(smartShopShoppedElement.haveCoupon());
            holder.couponText.setVisibility(View.GONE);
        }

        // Without a bonus percent, any gap between net and gross price is shown as a percentage
        // discount.
        if (smartShopShoppedElement.getItemBonusPercent() == null) {
            if (!smartShopShoppedElement.getItemsNetPrice().equals(smartShopShoppedElement.getItemsGrossPrice())) {
                // Example: net 8.50 over gross 10.00 gives 0.85000, so the discount is (1 - 0.85)
                // * 100 = 15; it is rounded down to two significant digits and printed with no
                // decimals as "-15%".
                BigDecimal divide = smartShopShoppedElement.getItemsNetPrice().divide(smartShopShoppedElement.getItemsGrossPrice(), 5, RoundingMode.HALF_DOWN);
                BigDecimal percent = BigDecimal.valueOf(1).subtract(divide).multiply(BigDecimal.valueOf(100));
                holder.couponText.setVisibility(View.VISIBLE);
                holder.couponText.setText(
                        String.format(Locale.getDefault(), "%s -%.0f%%", context.getString(R.string.discount), percent.round(new MathContext(2, RoundingMode.FLOOR))));
            } else {
                holder.couponText.setVisibility(View.GONE);
            }
        } else {
            holder.couponText.setVisibility(View.VISIBLE);
            // The stored bonus percent is divided by 100 before being shown.
            holder.couponText.setText(String.format(Locale.getDefault(), "%s -%s%%", context.getString(R.string.discount),
                    smartShopShoppedElement.getItemBonusPercent() / 100));
        }

        // Rows alternate grey and white by position, so even positions are grey.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, position % 2 == 0 ? R.color.grey_ea : R.color.white));

        // The element is stored under a key on the row view, next to the shared click listener.
        holder.itemView.setTag(R.string.key_cart_item, smartShopShoppedElement);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    @NonNull
    @Override
    public CartItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_cart_item, parent, false);
        return new CartItemViewHolder(view);
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect what the adapter shows.
     */
    public List<SmartShopShoppedElement> getData() {
        return data;
    }

    public SmartShopShoppedElement getItem(int pos) {
        return getData().get(pos);
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Only swaps the reference; no notify call is made, so the caller must refresh the list.
     */
    public void setData(List<SmartShopShoppedElement> dataSet) {
        data = dataSet;
    }

    public interface ItemClickCallback {
        void onItemClick(SmartShopShoppedElement shoppedElement);
    }

    public static final class CartItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView quantityText;
        public final TextView couponText;
        public final TextView priceText;
        public final ImageView itemImage;
        public final CheckBox couponCheckBox;

        public CartItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvName);
            couponText = itemView.findViewById(R.id.tvCoupon);
            priceText = itemView.findViewById(R.id.tvPrice);
            quantityText = itemView.findViewById(R.id.tvQuantity);
            itemImage = itemView.findViewById(R.id.ivItem);
            couponCheckBox = itemView.findViewById(R.id.cbAddCoupon);
        }
    }
}
