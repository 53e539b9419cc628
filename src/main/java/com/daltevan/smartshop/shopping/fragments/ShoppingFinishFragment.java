/*
 * Checkout summary shown before shopping is finished. onCreateView gathers the components and, for
 * a card eligible for fast payment, requests Mpay data. It fills the totals from the cached
 * session and then asks the server for a fresh cart through ShoppingSessionListener. It also sets
 * up the basket-coupon list and the pay-with-Mpay switch. The add-coupon entry appears only for
 * country SI, and the Mpay section is hidden for RS. The finish button opens a confirmation dialog
 * whose listener carries the flow on, and logFinishShoppingEvent reports the finished basket to
 * analytics.
 */
package com.daltevan.smartshop.shopping.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.CctRequestHandler;

import com.daltevan.smartshop.base.analytics.FirebaseLog;
import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.ComponentManager;
import com.daltevan.smartshop.base.components.SettingsComponent;
import com.daltevan.smartshop.base.components.SmartShopComponent;
import com.daltevan.smartshop.base.components.SmartShopNumberFormat;
import com.daltevan.smartshop.base.components.SmartShopSessionComponent;
import com.daltevan.smartshop.base.utils.ToolbarUtils;
import com.daltevan.smartshop.base.utils.Utils;
import com.daltevan.smartshop.base.views.SimpleDialog;
import com.daltevan.smartshop.core.datamodel.Location;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SSCoupon;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopBasket;
import com.daltevan.smartshop.shopping.R;
import com.daltevan.smartshop.shopping.adapters.ShoppingCouponsAdapter;
import com.daltevan.smartshop.shopping.view.AddCouponView;
import com.daltevan.smartshop.webservices.cocos.CocosServiceImpl;

import java.util.ArrayList;
import java.util.List;

public class ShoppingFinishFragment extends Fragment implements View.OnClickListener {

    public final static int defaultValue = 0;

    public TextView totalView;
    public TextView itemsQuantityView;
    public TextView totalDiscountView;
    public AppCompatButton finishButton;

    public ComponentManager componentManager;
    public SmartShopSessionComponent sessionComponent;
    public SettingsComponent settingsComponent;
    public SmartShopComponent smartShopComponent;

    public SwitchCompat payWithMpaySwitch;
    public NestedScrollView scrollView;
    /**
     * Null until updateBasketSummary runs; the adapter keeps the list object it was built with, so
     * reassigning this field later does not change what the adapter holds.
     */
    public List<SSCoupon> basketCoupons;
    public ShoppingCouponsAdapter couponsAdapter;
    public LinearLayout progressBar;

    public TextView switchTextView;




    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the fragment's onCreateOptionsMenu and onOptionsItemSelected are called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_settings, menu);
        MenuItem item = menu.findItem(R.id.settings);
        // The settings entry is hidden on this screen; only appInfo is handled below.
        item.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returns true even when the view is gone, so the app-info item is consumed; any other
        // item returns false and is left to the activity.
        if (item.getItemId() == R.id.appInfo) {
            if (getView() != null) {
                NavController navController = Navigation.findNavController(getView());
                navController.navigate(R.id.action_open_app_info);
            }
            return true;
        }

        return false;
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_finish, container, false);
        componentManager = BaseComponentManager.getInstance();
        sessionComponent = componentManager.getSmartShopSessionComponent();
        settingsComponent = componentManager.getSettingsComponent();
        smartShopComponent = componentManager.getSmartShopComponent();
        AddCouponView addCouponView = view.findViewById(R.id.addCouponView);
        finishButton = view.findViewById(R.id.btnFinish);
        totalView = view.findViewById(R.id.tvTotal);
        itemsQuantityView = view.findViewById(R.id.tvAllItemsQuantity);
        totalDiscountView = view.findViewById(R.id.tvTotalDiscount);
        switchTextView = view.findViewById(R.id.tvSwitchText);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayout mpayContent = view.findViewById(R.id.llMpayContent);
        payWithMpaySwitch = view.findViewById(R.id.swPayWithMpay);
        progressBar = view.findViewById(R.id.progressbar);


        scrollView = view.findViewById(R.id.nestedScrollView);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ToolbarUtils.initToolbar((androidx.appcompat.app.AppCompatActivity) requireActivity(),
                toolbar,
                getString(R.string.finish_shopping),
                true, true);

        toolbar.setNavigationOnClickListener(v -> {
            requireActivity().onBackPressed();
        });
        toolbar.setTitleTextAppearance(getContext(), com.daltevan.smartshop.base.R.style.SmartShopTheme_Toolbar);

        // Fast payment needs a card number. An eligible card triggers the Mpay data request, while
        // an ineligible one disables the switch and greys its label. With no card number, the
        // switch is left as it is.
        if (settingsComponent.getUserCard() != null && settingsComponent.getUserCard().getCardNumber() != null) {
            if( Utils.fastPaymentAvailable(settingsComponent.getUserCard().getCardNumber())) {
                CocosServiceImpl cocosService = smartShopComponent.getCocosService();
                if (settingsComponent.getUser() != null && settingsComponent.getUserCard() != null){
                    cocosService.getMpayData(settingsComponent.getUser().getUsername(), settingsComponent.getUserCard().getCardNumber(), new FinishFragmentServiceListener(this));
                }
            }
            else
                {
                    payWithMpaySwitch.setEnabled(false);
                    switchTextView.setTextColor( ContextCompat.getColor(requireContext(), R.color.grey_a6));
                }
        }

        // Shows the cached basket at once; getSessionFromServer then refreshes it when the session
        // is valid.
        if (sessionComponent.getSmartShopSession() != null) {
            updateBasketSummary(sessionComponent.getSmartShopSession().getBasket());
        }

        getSessionFromServer();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        couponsAdapter = new ShoppingCouponsAdapter(getContext(), basketCoupons, new CctRequestHandler(this));

        // Adding coupons from this screen is offered only for country code SI; other countries
        // hide the entry.
        if (settingsComponent.getSelectedCountryCode().equals("SI")) {
            addCouponView.setOnAddCouponClick(new OpenCouponsClick(1));
        } else {
            addCouponView.setVisibility(View.GONE);
        }

        finishButton.setOnClickListener(this);

        // Initialize components and interface
        recyclerView.setAdapter(couponsAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL));
        // The saved state is applied before the listener is attached, so this initial setChecked
        // does not reach PayWithMpayCheckListener.
        payWithMpaySwitch.setChecked(settingsComponent.isPayWithMpay());
        payWithMpaySwitch.setOnCheckedChangeListener(new PayWithMpayCheckListener(this));

        // Posted so the scroll runs after layout, keeping the screen at the top once the list has
        // been measured.
        scrollView.post(() -> scrollView.scrollTo(0, 0));

        // For country code RS the whole Mpay section is hidden.
        if (     settingsComponent.getSelectedCountryCode().equals("RS") )
            mpayContent.setVisibility(View.GONE);


        return view;
    }

    /**
     * Skipped without a valid session; the reply goes to ShoppingSessionListener.
     */
    public final void getSessionFromServer() {
        if (sessionComponent.isSessionValid()) {
            componentManager.getSmartShopComponent().getSmartShopService().getShoppingCart(new ShoppingSessionListener(this));
        }
    }

    // Print basket summary
    public final void updateBasketSummary(SmartShopBasket basket) {
        // A null basket only resets the coupon list to empty; the text views keep their previous
        // values.
        if (basket != null) {
            itemsQuantityView.setText(String.valueOf(basket.getShoppedItemsNumber()));
            totalView.setText(SmartShopNumberFormat.getPriceFormatterDefault().format(basket.getNetPrice()));
            // The discount is shown with a leading "- ", for example "- " followed by the
            // formatted basket discount.
            totalDiscountView.setText(String.format("- %s", SmartShopNumberFormat.getPriceFormatterDefault().format(basket.getBasketActualDiscount())));
            basketCoupons = basket.getBasketCoupons();

        } else {
            basketCoupons = new ArrayList<>();
        }
    }

    // Ask for confirmation before finishing the shopping
    @Override
    public void onClick(View view) {
        if (view.equals(finishButton)) {
            // Finishing continues only through ShoppingDialogClickListener after the user answers
            // the dialog.
            SimpleDialog dialog = new SimpleDialog(requireContext(), new ShoppingDialogClickListener(this, view));
            dialog.setDialogText(getString(R.string.additional_items));
            dialog.show();
        }
    }

    /**
     * Logs only when the session, its basket and the store location all exist. The coupon count is
     * the number of top-level basket coupons, or 0 when that list is null. The store identifier
     * comes from getSapoe on the store location.
     */
    public static void logFinishShoppingEvent(ShoppingFinishFragment shoppingFinishFragment, boolean payWithMpayChecked) {

        if (shoppingFinishFragment.sessionComponent.getSmartShopSession() != null) {
            SmartShopBasket basket = shoppingFinishFragment.sessionComponent.getSmartShopSession().getBasket();
            Location storeLocation = shoppingFinishFragment.sessionComponent.getStoreLocation();
            if (basket != null && storeLocation != null) {
                List<SSCoupon> topLevelCoupons = shoppingFinishFragment.sessionComponent.getSmartShopSession().getBasket().getBasketCoupons();

                long sapoe;

                sapoe = shoppingFinishFragment.sessionComponent.getStoreLocation().getSapoe();


                FirebaseLog.logFinishShopping(shoppingFinishFragment.getActivity(),
                        shoppingFinishFragment.sessionComponent.getCardCode(),
                        shoppingFinishFragment.sessionComponent.getSmartShopSession().getBasket().getBasketId(),
                        sapoe,
                        shoppingFinishFragment.sessionComponent.getSmartShopSession().getBasket().getShoppedItemsNumber(),
                        topLevelCoupons != null ? topLevelCoupons.size() : 0,
                        payWithMpayChecked);
            }
        }
    }
}
