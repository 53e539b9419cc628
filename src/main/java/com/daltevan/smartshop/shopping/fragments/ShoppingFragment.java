/*
 * Runs the in-store shopping screen: a view pager with the cart page (plus a shopping-list page
 * when the selected country code is "SI"), a running net total, and buttons to scan or finish.
 * Scan results arrive through the activity-scoped ShoppingViewModel and are routed by
 * handleScannedInput. Input that starts with a digit is added to the cart as an item. Other input
 * is handled as a coupon, either built locally or looked up through the SmartShop service. Cart
 * changes come back as SmartShopSession updates to SessionObserver, which shows errors, refreshes
 * the history entry and calls updateTotal. onCrated relies on the views that onCreateView looks
 * up, so it only works once they are set.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.daltevan.smartshop.base.BaseIntentFactory;
import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.BaseFragment;
import com.daltevan.smartshop.base.components.SmartShopNumberFormat;
import com.daltevan.smartshop.base.components.SmartShopSessionComponent;
import com.daltevan.smartshop.base.utils.DeviceUtils;
import com.daltevan.smartshop.base.utils.DimensionsUtility;
import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.base.utils.ShoppingMessageUtils;
import com.daltevan.smartshop.base.utils.ToolbarUtils;
import com.daltevan.smartshop.base.utils.TypeOfScan;
import com.daltevan.smartshop.base.utils.Utils;
import com.daltevan.smartshop.base.viewModel.CartItemViewModel;
import com.daltevan.smartshop.base.viewModel.ScannedCouponsViewModel;
import com.daltevan.smartshop.base.viewModel.ShoppingHistoryViewModel;
import com.daltevan.smartshop.base.views.InfoDialog;
import com.daltevan.smartshop.core.datamodel.smartShop.Coupon;
import com.daltevan.smartshop.core.datamodel.smartShop.ScannedCoupon;
import com.daltevan.smartshop.core.datamodel.smartShop.response.CouponInfo;
import com.daltevan.smartshop.core.datamodel.smartShop.response.PromotionType;
import com.daltevan.smartshop.core.datamodel.smartShop.response.ShoppedElementMessage;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement;
import com.daltevan.smartshop.shopping.R;
import com.daltevan.smartshop.shopping.ShoppingViewModel;
import com.daltevan.smartshop.shopping.adapters.ShoppingPagerAdapter;
import com.daltevan.smartshop.shopping.fragments.pager.CartItemsFragment;
import com.daltevan.smartshop.shopping.fragments.pager.ShoppingListFragment;
import com.daltevan.smartshop.shopping.vao.ViewModelFactory;
import com.daltevan.smartshop.shopping.view.AddCouponDialog;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.smartShop.SmartShopErrorHandler;
import com.daltevan.smartshop.webservices.smartShop.SmartShopServiceImpl;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class ShoppingFragment extends BaseFragment implements View.OnClickListener,
        CartItemsFragment.OnQuantityChanged {
    /**
     * Page the pager opens on in onCrated; index 0 is the cart page, because it is passed first to
     * setFragments in both layouts.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Tab index saved in onPause and reselected in onResume, so the chosen page survives a pause;
     * it starts at 0.
     */
    public int selectedTabPosition;

    public TabLayout tabLayout;
    public RelativeLayout totalLayout;
    public TextView totalPriceView;
    public AppCompatButton completeButton;
    public AppCompatButton scanButton;
    public ViewPager viewPager;
    public LinearLayout progressBar;

    public SmartShopSessionComponent sessionComponent;
    public AddCouponDialog addCouponDialog;
    public CartItemViewModel cartItemViewModel;
    public ScannedCouponsViewModel scannedCouponsViewModel;
    public ShoppingViewModel shoppingViewModel;
    /**
     * Raw input of the latest scan, stored before it is routed in handleScannedInput.
     */
    public String scannedCode;
    public final HashMap cache = new HashMap();

    /**
     * Receives the result LiveData of each addCouponToElement call.
     */
    public final AddCouponResultObserver couponObserver = new AddCouponResultObserver(this, 1);
    /**
     * Registered on the activity-scoped cart items in onCrated; every session update from the cart
     * view model passes through it.
     */
    public final SessionObserver cartItemsObserver = new SessionObserver();

    @Override
    public void onCrated() {
        // The adapter uses the child fragment manager, so the pages belong to this fragment and
        // not to the activity.
        ShoppingPagerAdapter adapter = new ShoppingPagerAdapter(getContext(),
                getChildFragmentManager());

        CartItemsFragment cartFragment = CartItemsFragment.newInstance();
        ShoppingListFragment listFragment = new ShoppingListFragment();

        // With country code "SI" both pages and their tabs are shown; with any other code only the
        // cart page is added and the tab strip is hidden.
        if (BaseComponentManager.getInstance().getSettingsComponent().getSelectedCountryCode().equals("SI")) {
            adapter.setFragments(cartFragment, listFragment);
        } else {
            adapter.setFragments(cartFragment);
            tabLayout.setVisibility(View.GONE);
        }

        // A 10 dp gap between pages, converted to pixels for the screen density.
        viewPager.setPageMargin(DimensionsUtility.dpToPxInt(10.0F, getContext()));
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(DEFAULT_INDEX);

        // Builds one tab per adapter page and keeps tab and page selection in step.
        tabLayout.setupWithViewPager(viewPager);

        completeButton.setOnClickListener(this);

        scanButton.setOnClickListener(this);

        // Scoped to the activity, so any caller that asks the activity's provider for
        // CartItemViewModel gets this same instance; the factory supplies the Application.
        cartItemViewModel = new ViewModelProvider(requireActivity(),
                new ViewModelFactory(requireActivity().getApplication())).get(CartItemViewModel.class);

        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, so no update reaches views that are gone.
        cartItemViewModel.getObservableItems().observe(getViewLifecycleOwner(), cartItemsObserver);

        scannedCouponsViewModel = new ViewModelProvider(requireActivity())
                .get(ScannedCouponsViewModel.class);

        shoppingViewModel = new ViewModelProvider(requireActivity()).get(ShoppingViewModel.class);
        // A null from getContentIfNotHandled is skipped, so handleScannedInput runs only when a
        // code is actually delivered.
        shoppingViewModel.getItemScanResult().observe(getViewLifecycleOwner(), onScanResult -> {
            final String serialBarcode = onScanResult.getContentIfNotHandled();
            if (serialBarcode != null) {
                handleScannedInput(serialBarcode);
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the options menu callbacks below are never called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Reuses the settings menu with its settings item hidden; of its items, only appInfo is
        // acted on, in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_settings, menu);
        menu.findItem(R.id.settings).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping, container, false);

        // Fetched before the views are set up, because updateTotal at the end of this method reads
        // the session it holds.
        sessionComponent = BaseComponentManager.getInstance().getSmartShopSessionComponent();


        Toolbar toolbar = view.findViewById(R.id.toolbar);
        tabLayout = view.findViewById(R.id.tabLayout);
        totalLayout = view.findViewById(R.id.llTotal);
        totalPriceView = view.findViewById(R.id.tvTotalPrice);
        scanButton = view.findViewById(R.id.btnScan);
        completeButton = view.findViewById(R.id.btnComplete);
        viewPager = view.findViewById(R.id.viewPager);
        progressBar = view.findViewById(R.id.progressbar);

        // The on-screen scan button is hidden when DeviceUtils.isDatalogic() is true, and shown
        // otherwise.
        if (DeviceUtils.isDatalogic()) {
            scanButton.setVisibility(View.GONE);
        } else {
            scanButton.setVisibility(View.VISIBLE);
        }

        // Init toolbar
        ToolbarUtils.initToolbar((AppCompatActivity) requireActivity(), toolbar,
                getString(R.string.shopping), true, true);

        // Going through the back dispatcher runs any registered back callbacks, the same as a
        // hardware back press.
        toolbar.setNavigationOnClickListener(v -> {
            this.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        });

        toolbar.setTitleTextAppearance(getContext(), com.daltevan.smartshop.base.R.style.SmartShopTheme_Toolbar);

        // The toolbar cannot take focus, and the root view requests it, so focus starts on the
        // content and not on the toolbar.
        toolbar.setFocusable(false);

        view.requestFocus();

        // Shows or hides the total from the session already held, before any observer update
        // arrives.
        updateTotal(sessionComponent.getSmartShopSession());

        return view;
    }

    @Override
    public void onClick(View v) {
        // The complete button opens the finish screen. The scan button asks the view model to open
        // the item scanner, and its result comes back through getItemScanResult.
        if (v.equals(completeButton)) {
            Navigation.findNavController(v).navigate(R.id.action_open_finish);
        } else if (v.equals(scanButton)) {
            shoppingViewModel.openScanner(TypeOfScan.ITEM);
        }
    }

    @Override
    public void showProgress(boolean show) {
        setLoading(show);
    }

    /**
     * Shows the total only when the session holds at least one shopped element. A null session, a
     * null list or an empty list hides both the total and the complete button. For example, three
     * elements show the basket net price and the complete button, while zero hides them; in the
     * shown case the basket must not be null.
     */
    public final void updateTotal(final SmartShopSession smartShopSession) {
        if (smartShopSession == null || smartShopSession.getShoppedElements() == null) {
            totalLayout.setVisibility(View.GONE);
            completeButton.setVisibility(View.GONE);
        } else {
            if (smartShopSession.getShoppedElements().size() != 0) {
                this.totalPriceView.setText(SmartShopNumberFormat
                        .getPriceFormatterDefault()
                        .format(smartShopSession.getBasket().getNetPrice()));
                this.totalLayout.setVisibility(View.VISIBLE);
                this.completeButton.setVisibility(View.VISIBLE);
            } else {
                totalLayout.setVisibility(View.GONE);
                completeButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * While loading, the progress overlay is clickable and focusable, so it takes touches and
     * focus away from the content beneath it. Both buttons are disabled so that no second scan or
     * completion can start.
     */
    public final void setLoading(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        progressBar.setFocusable(isLoading);
        progressBar.setClickable(isLoading);
        completeButton.setEnabled(!isLoading);
        scanButton.setEnabled(!isLoading);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only appInfo is consumed. Returning false for any other item lets the host or other
        // fragments handle it.
        if (item.getItemId() == R.id.appInfo) {
            if (getView() != null) {
                Navigation.findNavController(getView()).navigate(R.id.action_open_info_fragment);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Remembered here so onResume can reselect the same tab.
        selectedTabPosition = tabLayout.getSelectedTabPosition();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (tabLayout != null) {
            TabLayout.Tab tab = tabLayout.getTabAt(selectedTabPosition);
            tabLayout.selectTab(tab);
        }
    }

    /**
     * Routes one scanned code. charAt(0) needs at least one character, so an empty string throws
     * before any routing happens.
     */
    public final void handleScannedInput(final String scannedInput) {
        final SmartShopServiceImpl webServicesComponent = BaseComponentManager.getInstance()
                .getSmartShopComponent().getSmartShopService();

        // For example, "4006381333931" starts with a digit and is added as a cart item; "PROMO10"
        // takes the coupon path.
        final boolean startsWithDigit = Character.isDigit(scannedInput.charAt(0));
        scannedCode = scannedInput;

        if (startsWithDigit) {
            cartItemViewModel.addCartItems(scannedInput, null,
                    new ShoppingMessageRelay(ShoppingFragment.this));
        } else {

            // When Utils.hackCoupon accepts the input, no service call is made. A CouponInfo with
            // id 0 is built locally, using the scanned text as its code and name, and the dialog
            // is opened with the false flag.
            if (Utils.hackCoupon(scannedInput)) {
                this.setLoading(false);

                Coupon coupon = new CouponInfo();
                coupon.setCouponId(0L);
                coupon.setPromotionCode(scannedInput);
                coupon.setScannedPromotionCode(scannedInput);
                coupon.setPromotionName(scannedInput);

                // Without a context the fragment is detached and no dialog can be shown.
                if (getContext() == null) {
                    return;
                }

                this.addCouponDialog = new AddCouponDialog(getContext(), coupon,
                        false, this::addCouponToElement);
                this.addCouponDialog.show();
            } else {
                // Otherwise the coupon is looked up through the service. On an error session, the
                // same code is sent to the cart as an item instead, with messages routed through
                // ShowElementMessageCallback.
                webServicesComponent.getCouponInfo(scannedInput, new ServiceResultListener() {
                    @Override
                    public void onSuccess(@NonNull Object object) {
                        final SmartShopSession session = (SmartShopSession) object;

                        if (session.getIsError()) {
                            cartItemViewModel.addCartItems(scannedInput, null,
                                    new ShowElementMessageCallback(this));
                        } else {
                            final ScannedCoupon coupon = session.getCouponInfo();
                            // A missing coupon or a detached fragment ends handling here.
                            if (coupon == null || getContext() == null) {
                                return;
                            }

                            coupon.setScannedPromotionCode(scannedInput);
                            setLoading(false);
                            // new scanned
                            final SmartShopSession currentSession = sessionComponent.getSmartShopSession();
                            final List<SmartShopShoppedElement> elements = currentSession != null
                                    ? currentSession.getShoppedElements()
                                    : null;
                            // Either way the coupon is stored in scannedCouponsViewModel. With an
                            // empty or missing cart, nothing more is done now; otherwise it is
                            // also applied below.
                            final boolean emptyOfAnyElements = elements == null || elements.size() <= 0;

                            if (emptyOfAnyElements) {
                                scannedCouponsViewModel.setScannedCoupon(coupon);
                                return;
                            } else {
                                scannedCouponsViewModel.setScannedCoupon(coupon);
                            }

                            // A missing promotion type defaults to POSITION and is written back
                            // into the coupon. POSITION coupons open the dialog with the true
                            // flag, which leads to addCouponToElement; any other type is added to
                            // the cart directly.
                            final PromotionType promotionType =
                                    coupon.getPromotionType() == null
                                            ? PromotionType.POSITION
                                            : coupon.getPromotionType();
                            coupon.setPromotionType(promotionType);
                            if (PromotionType.POSITION.equals(coupon.getPromotionType())) {
                                addCouponDialog = new AddCouponDialog(getContext(), coupon, true,
                                        ShoppingFragment.this::addCouponToElement);
                                addCouponDialog.show();
                            } else {
                                cartItemViewModel.addCartItems(coupon);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Logs the failure, clears loading, and offers a retry that reruns
                        // handleScannedInput with the same input.
                        Timber.e(e);
                        setLoading(false);
                        ResponseUtils.handleErrorMessageWithRetry(getContext(), e, () ->
                                handleScannedInput(scannedInput));
                    }

                    @Override
                    public void onUnauthorized(String cause) {
                        // An unauthorized response ends the session by forcing a logout.
                        SessionExpiry.forceLogout();
                    }
                });
            }
        }
    }

    /**
     * Called from AddCouponDialog. It shows only the progress bar, not setLoading. It uses a
     * CartItemViewModel scoped to this fragment, which is a different instance from the
     * activity-scoped cartItemViewModel. Each call observes a new LiveData with the same
     * couponObserver.
     */
    public final void addCouponToElement(final SmartShopShoppedElement element, final Coupon coupon) {
        progressBar.setVisibility(View.VISIBLE);

        ViewModelFactory factory = new ViewModelFactory(requireActivity().getApplication());

        CartItemViewModel model = new ViewModelProvider(ShoppingFragment.this, factory)
                .get(CartItemViewModel.class);

        model.addCoupon(element, coupon).observe(getViewLifecycleOwner(),couponObserver);

    }

    /**
     * Opens the shopping lists screen from the shopping-list page. The page rereads the checked
     * items when it resumes.
     */
    public final void openShoppingList(boolean fromShopping) {
        BaseIntentFactory.openShoppingListActivity(requireContext());
    }

    /**
     * Builds the text with ShoppingMessageUtils and shows it with the message image and a single
     * OK button; requireContext throws if the fragment is detached.
     */
    public final void showElementMessage(final ShoppedElementMessage message) {
        final String messageText = ShoppingMessageUtils.INSTANCE.getMessage(message, requireContext());
        final InfoDialog elementMessageDialog =
                new InfoDialog(requireContext(), message.getImageUrl());

        elementMessageDialog.setDialogText(messageText);
        elementMessageDialog.setButtonText(getString(com.daltevan.smartshop.base.R.string.action_ok));

        elementMessageDialog.show();
    }

    /**
     * The coupon lookup listener of handleScannedInput; message callbacks reach the fragment
     * through it.
     */
    abstract class ServiceResultListener implements OnServiceResultListener {
        /**
         * The listener's own reference to the outer fragment.
         */
        final ShoppingFragment fragment = ShoppingFragment.this;
    }

    /**
     * Reacts to every session update from the cart view model. Loading is cleared first, then an
     * error is handled by the first matching case, and a success updates history and the total.
     */
    class SessionObserver implements Observer<SmartShopSession> {
        final ShoppingFragment fragment = ShoppingFragment.this;

        private SessionObserver() {
        }

        @Override
        public void onChanged(final SmartShopSession smartShopSession) {
            setLoading(false);

            // With a throwable, a generic error message is shown; the isError flag is left
            // unchanged on this path.
            if (smartShopSession.getIsError()) {
                if (smartShopSession.getError().getThrowable() != null) {
                    Timber.e(smartShopSession.getError().getThrowable());
                    ResponseUtils.handleErrorMessage(getContext(), smartShopSession.getError().getThrowable());
                } else if (ResponseUtils.basketIsNotAvailable(smartShopSession.getError())) {
                    // The session is dropped. The completed screen is opened only while the
                    // current destination is shoppingFragment, so the action is fired only from
                    // this destination.
                    sessionComponent.clearSession();

                    if (Objects.requireNonNull(Navigation.findNavController(scanButton)
                            .getCurrentDestination()).getId() == R.id.shoppingFragment) {
                        Navigation.findNavController(scanButton).navigate(R.id.action_open_completed_fragment);
                    }
                } else if (ResponseUtils.quantityConfirmationRequired(smartShopSession.getError())) {
                    // Clearing the flag on the session object itself means a later delivery of the
                    // same object no longer takes this error branch. The confirmation request then
                    // receives the session through ConfirmationDialogConsumer.
                    smartShopSession.setIsError(false);

                    smartShopSession.getError().getMessageData()
                            .handleCustomerConfirmationRequest(new ConfirmationDialogConsumer(this,
                                    smartShopSession));
                } else {
                    // Every other error shows its text from SmartShopErrorHandler in a plain
                    // dialog, after the flag is cleared in the same way.
                    smartShopSession.setIsError(false);
                    Timber.d("Error type: %s", smartShopSession.getError());
                    final InfoDialog elementMessageDialog = new InfoDialog(requireContext());
                    elementMessageDialog.setDialogText(
                            SmartShopErrorHandler.getErrorText(getContext(), smartShopSession.getError())
                    );
                    elementMessageDialog.show();
                }
            } else {
                // Get basketId
                long basketId = smartShopSession.getBasket().getBasketId();

                // Update history item
                ShoppingHistoryViewModel viewModel = new ViewModelProvider(ShoppingFragment.this)
                        .get(ShoppingHistoryViewModel.class);

                // The history entry for this basket id is loaded through a fragment-scoped view
                // model and handed to HistoryFullCartObserver; updateTotal then refreshes the
                // total from the new session.
                viewModel.getShoppingHistoryById(basketId).observe(getViewLifecycleOwner(),
                        new HistoryFullCartObserver(1, viewModel));

                updateTotal(smartShopSession);
            }
        }
    }
}
