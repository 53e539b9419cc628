/*
 * Lists coupons and applies the chosen one either to a specific shopped element or to the whole
 * cart. onCreateView finds the target element from the arguments and sets up the toolbar and grid.
 * It then starts two loads: the user's coupons from the cocos service (only when a user is signed
 * in) and the digital offers from the MPC campaign service. The grid is filled only after both
 * callbacks have cleared their flags. processCoupon sends a coupon to server validation, to
 * AddCouponDialog or to CartItemViewModel. Every add result then goes to addCartObserver.
 * Subclasses supply the layout through getMainLayout.
 */
package com.daltevan.smartshop.shopping.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.SmartShopSessionComponent;
import com.daltevan.smartshop.base.utils.BarcodeUtils;
import com.daltevan.smartshop.base.utils.DimensionsUtility;
import com.daltevan.smartshop.base.utils.ToolbarUtils;
import com.daltevan.smartshop.base.utils.Utils;
import com.daltevan.smartshop.base.viewModel.CartItemViewModel;
import com.daltevan.smartshop.base.viewModel.ScannedCouponsViewModel;
import com.daltevan.smartshop.base.views.InfoDialog;
import com.daltevan.smartshop.core.datamodel.SmartShopScannedCode;
import com.daltevan.smartshop.core.datamodel.smartShop.Coupon;
import com.daltevan.smartshop.core.datamodel.smartShop.response.CouponInfo;
import com.daltevan.smartshop.core.datamodel.smartShop.response.PromotionType;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement;
import com.daltevan.smartshop.shopping.CouponItemDecoration;
import com.daltevan.smartshop.shopping.R;
import com.daltevan.smartshop.shopping.adapters.CouponAdapter;
import com.daltevan.smartshop.shopping.vao.ViewModelFactory;
import com.daltevan.smartshop.shopping.view.AddCouponDialog;
import com.daltevan.smartshop.webservices.cocos.CocosServiceImpl;
import com.daltevan.smartshop.webservices.mpc.MpcCampaignService;
import com.daltevan.smartshop.webservices.mpc.MpcPackageElement;
import com.daltevan.smartshop.webservices.smartShop.SmartShopErrorHandler;
import com.daltevan.smartshop.webservices.smartShop.SmartShopServiceImpl;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class BaseCouponsFragment extends Fragment {

    /**
     * Argument key for the long id of the shopped element a coupon should attach to; if it is
     * absent or no session element matches, shoppedElement stays null and coupons take the
     * cart-level paths.
     */
    public static final String EXTRA_SHOPPED_ELEMENT_ID = "extra.element";

    public CouponAdapter couponAdapter;
    public LinearLayout progressBar;
    public TextView noCouponsText;
    public CartItemViewModel cartItemViewModel;
    public ScannedCouponsViewModel scannedCouponsViewModel;
    public AddCouponDialog addCouponDialog;
    public SmartShopShoppedElement shoppedElement;
    public View bannerLayout;

    protected static final int REQUEST_CODE = 9555;

    protected AppCompatButton btnScanCoupon;
    public SmartShopSessionComponent sessionComponent;
    /**
     * True while the user's coupon load is pending; couponsLoaded clears it.
     */
    public Boolean loadingFlag = false;
    /**
     * Both lists start empty, so a load that never fills one adds nothing; refreshRunnable appends
     * this list first, then positionCouponList.
     */
    public List<? extends Coupon> couponList = new ArrayList();
    /**
     * True while the digital offers load is pending; offersLoaded clears it, so the grid waits on
     * both this and loadingFlag.
     */
    public Boolean loadedFlag = false;
    public List<? extends Coupon> positionCouponList = new ArrayList();

    /**
     * SimpleDateFormat instances keep internal state and are not thread-safe, so these shared
     * formatters belong on the main thread.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
    // Shared observer for the results of adding coupons and cart items
    public final ObserverAddCart addCartObserver = new ObserverAddCart();

    /**
     * Holds a coupon's validity window; hasDateRange is true only when both dates are non-null, so
     * a start date with a null end gives false.
     */
    public static final class DateRange {
        public final Date startDate;
        public final Date endDate;
        public final boolean hasDateRange;
        public final boolean active;

        public DateRange(boolean active, Date startDate, Date endDate) {
            this.active = active;
            this.hasDateRange = startDate != null && endDate != null;
            this.startDate = startDate;
            this.endDate = endDate;
        }
    }

    // Closes the coupon dialog if it is open and adds the coupon to the given element
    public static void closeDialogAndAddCoupon(BaseCouponsFragment fragment, SmartShopShoppedElement element, Coupon coupon) {
        Dialog dialog = fragment.addCouponDialog;
        if (dialog != null && dialog.isShowing()) {
            fragment.addCouponDialog.dismiss();
        }
        fragment.addCouponToCart(element, coupon);
    }

    /**
     * Used as the AddCouponDialog callback for POSITION coupons in addCouponOrCartItem; it
     * dismisses the dialog before the add request starts.
     */
    public static void closeDialogAndAddCouponWithProgress(BaseCouponsFragment fragment, SmartShopShoppedElement element, Coupon coupon) {
        Dialog dialog = fragment.addCouponDialog;
        if (dialog != null && dialog.isShowing()) {
            fragment.addCouponDialog.dismiss();
        }
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.addCouponToCart(element, coupon);
    }

    /**
     * Adds without touching the dialog; addCouponToCart itself shows the progress bar.
     */
    public static void addCouponToElement(BaseCouponsFragment fragment, SmartShopShoppedElement element, Coupon coupon) {
        fragment.addCouponToCart(element, coupon);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Scoped to this fragment's own store, so it is a different instance from the
        // activity-scoped CartItemViewModel that ObserverAddCart refreshes.
        cartItemViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelFactory(requireActivity().getApplication())).get(CartItemViewModel.class);
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Must run first, because every lookup below searches the subclass layout.
        View view = getMainLayout(inflater, container);
        sessionComponent = BaseComponentManager.getInstance().getSmartShopSessionComponent();

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        RecyclerView recyclerView = view.findViewById(R.id.rvCoupons);
        btnScanCoupon = view.findViewById(R.id.btnScanCoupon);
        progressBar = view.findViewById(R.id.progressbar);
        noCouponsText = view.findViewById(R.id.tvNoCoupons);
        bannerLayout = view.findViewById(R.id.llBanner);
        // Linear scan of the session's shopped elements for the id from the arguments; the first
        // match wins, and a missing session or empty list leaves shoppedElement null.
        if (getArguments() != null) {
            if (getArguments().containsKey(EXTRA_SHOPPED_ELEMENT_ID)) {
                long shoppedElementId = getArguments().getLong(EXTRA_SHOPPED_ELEMENT_ID);
                if (sessionComponent.getSmartShopSession() != null) {
                    List<SmartShopShoppedElement> elements = sessionComponent.getSmartShopSession().getShoppedElements();
                    if (elements != null && elements.size() > 0) {
                        for (SmartShopShoppedElement element : elements) {
                            if (element.getId().equals(shoppedElementId)) {
                                shoppedElement = element;
                                break;

                            }
                        }
                    }
                }
            }
        }

        ToolbarUtils.initToolbar((androidx.appcompat.app.AppCompatActivity) requireActivity(),
                toolbar,
                getString(R.string.coupons),
                true,
                true);
        // The back arrow finishes the whole activity instead of popping this fragment.
        toolbar.setNavigationOnClickListener(v -> {
            requireActivity().finish();
        });
        toolbar.setTitleTextAppearance(getContext(), com.daltevan.smartshop.base.R.style.SmartShopTheme_Toolbar);

        bannerLayout.setVisibility(View.GONE);

        // RecyclerView layout manager and divider
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(getContext(),
                null,
                0,
                0);
        // The attribute-set constructor is given null attributes, so the orientation is set
        // explicitly here.
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);


        // 20dp is converted to pixels for the spacing between coupon cards.
        int margin = DimensionsUtility.dpToPxInt(20f, requireContext());
        recyclerView.addItemDecoration(new CouponItemDecoration(margin));
        couponAdapter = new CouponAdapter(new ArrayList<>(), new CouponItemClickHandler(this));
        // Activity-scoped, so other fragments of the same activity share this instance.
        scannedCouponsViewModel = new ViewModelProvider(requireActivity()).get(ScannedCouponsViewModel.class);

        recyclerView.setAdapter(couponAdapter);


        progressBar.setVisibility(View.VISIBLE);
        bannerLayout.setVisibility(View.GONE);
        // Both flags are set before either load starts, so a callback that fires at once cannot
        // show a partial list. Each callback clears only its own flag and then runs
        // refreshRunnable, and only the later one finds both false. Example: with no user,
        // couponsLoaded runs at once and clears loadingFlag, but loadedFlag stays true until the
        // offers callback arrives.
        loadedFlag = loadingFlag = true;

        // Shows the coupons once both coupon lists have been loaded
        Runnable refreshRunnable = () -> {
            if (!loadingFlag && !loadedFlag) {
                progressBar.setVisibility(View.GONE);
                couponAdapter.addCoupons(couponList);
                couponAdapter.addCoupons(positionCouponList);
            }
        };

        Runnable couponsLoaded = () -> {
            loadingFlag = false;
            refreshRunnable.run();
        };
        CocosServiceImpl cocosService = BaseComponentManager.getInstance().getSmartShopComponent().getCocosService();
        // With no signed-in user the coupon request is skipped and counted as finished, so only
        // the offers load is awaited.
        if (BaseComponentManager.getInstance().getSettingsComponent().getUser() != null) {
            cocosService.getCoupons(BaseComponentManager.getInstance().getSettingsComponent().getUser().getUsername(), new CouponListLoadListener(this, couponsLoaded));
        } else {
            couponsLoaded.run();
        }

        Runnable offersLoaded = () -> {
            loadedFlag = false;
            refreshRunnable.run();
        };
        MpcCampaignService mpcCampaignService = BaseComponentManager.getInstance().getSmartShopComponent().getMpcCampaignService();
        mpcCampaignService.digitalOffersBasic(new MpcOffersLoadListener(this, offersLoaded, mpcCampaignService));
        scannedCouponsViewModel.getScannedCoupons();
        return view;
    }

    /**
     * A null promotion type marks a coupon whose code still needs resolving. A code starting with
     * a digit is rejected. A code accepted by Utils.hackCoupon is added as a scanned code. Any
     * other code goes to the server with CouponValidationListener. A coupon with a known type
     * attaches to shoppedElement when one exists; otherwise addCouponOrCartItem handles it.
     */
    public final void processCoupon(Coupon coupon) {
        if (coupon.getPromotionType() == null) {
            String code = coupon.getScannedPromotionCode();
            SmartShopServiceImpl smartShopService = BaseComponentManager.getInstance().getSmartShopComponent().getSmartShopService();
            // Example: a scanned code starting with "1" hides progress and shows the
            // invalid-coupon dialog without contacting the server.
            if (Character.isDigit(code.charAt(0))) {
                progressBar.setVisibility(View.GONE);
                showInfoDialog(R.string.coupon_invalid);
            } else {
                if (Utils.hackCoupon(code)) {
                    progressBar.setVisibility(View.GONE);
                    addScannedCoupon(code, new SmartShopScannedCode(code, BarcodeUtils.getBarcodeDefaultFormat()));
                } else {
                    if (coupon instanceof MpcPackageElement) {
                        MpcPackageElement mpcPackageElement = (MpcPackageElement) coupon;
                        // MPC package elements are validated by their redeem code with a "C-"
                        // prefix, so a redeem code X1 is sent as "C-X1".
                        code = "C-" + mpcPackageElement.getRedeemPromotionCode();
                    }
                    smartShopService.getCouponInfo(code, new CouponValidationListener(this, coupon));
                }
            }
        } else {
            if (shoppedElement != null) {
                addCouponToCart(shoppedElement, coupon);
            } else {
                addCouponOrCartItem(coupon);
            }
        }
    }

    public final void addCouponOrCartItem(Coupon coupon) {
        // POSITION coupons need the user to pick a shopped element in AddCouponDialog; any other
        // type is sent to the cart directly.
        if (PromotionType.POSITION.equals(coupon.getPromotionType())) {
            if (getContext() != null) {
                addCouponDialog = new AddCouponDialog(getContext(), coupon, true, (element, selectedCoupon) ->
                        closeDialogAndAddCouponWithProgress(this, element, selectedCoupon));
                addCouponDialog.show();
            }
        } else {
            progressBar.setVisibility(View.VISIBLE);
            // Observed with the view lifecycle owner, so the observer is removed when the view is
            // destroyed; this call needs the view to exist.
            if (cartItemViewModel != null)
                cartItemViewModel.addCartItems(coupon).observe(getViewLifecycleOwner(), addCartObserver);
        }
    }

    public final void showInfoDialog(int messageId) {
        if (getContext() != null) {
            InfoDialog dialog = new InfoDialog(getContext());
            dialog.setDialogText(getString(messageId));
            dialog.show();
        }


    }

    /**
     * Shows progress, then routes the add result to the shared addCartObserver, which hides
     * progress again.
     */
    private void addCouponToCart(SmartShopShoppedElement element, Coupon cartCoupon) {
        progressBar.setVisibility(View.VISIBLE);
        if (cartItemViewModel != null)
            cartItemViewModel.addCoupon(element, cartCoupon).observe(getViewLifecycleOwner(), addCartObserver);
    }

    /**
     * Builds a CouponInfo with id 0 and the scanned code as both promotion code and name. The
     * dialog needs it when no target element is known. With a target element, the raw scanned code
     * is sent instead and this CouponInfo goes unused.
     */
    public final void addScannedCoupon(String scannedPromotionCode, SmartShopScannedCode smartShopScannedCode) {
        CouponInfo coupon = new CouponInfo();
        coupon.setCouponId(0L);
        coupon.setPromotionCode(scannedPromotionCode);
        coupon.setPromotionName(scannedPromotionCode);
        coupon.setScannedPromotionCode(scannedPromotionCode);
        if (shoppedElement != null) {
            progressBar.setVisibility(View.VISIBLE);
            if (cartItemViewModel != null) {
                cartItemViewModel.addCoupon(shoppedElement, smartShopScannedCode).observe(getViewLifecycleOwner(), addCartObserver);
            }

        } else {
            if (getContext() != null) {
                addCouponDialog = new AddCouponDialog(getContext(), coupon, false, (element, selectedCoupon) ->
                        closeDialogAndAddCoupon(this, element, selectedCoupon));
                addCouponDialog.show();
            }
        }
    }

    /**
     * The returned view must contain the ids looked up in onCreateView (toolbar, rvCoupons,
     * btnScanCoupon, progressbar, tvNoCoupons, llBanner).
     */
    public abstract View getMainLayout(LayoutInflater inflater, ViewGroup container);


    /**
     * Handles every add result. The progress bar goes away and the dialog closes. An error is
     * shown; a successful add hands the session to the activity's model and returns to the cart.
     */
    public class ObserverAddCart implements Observer<SmartShopSession> {
        @Override
        public void onChanged(SmartShopSession session) {
            progressBar.setVisibility(View.GONE);
            dismissDialog();
            // A null session only clears the progress bar and dialog; no message is shown and no
            // navigation happens.
            if (session == null) {
                return;
            }
            // Error sessions stay on this screen, with text produced by SmartShopErrorHandler from
            // the session error.
            if (session.getIsError()) {
                if (getContext() != null) {
                    InfoDialog dialog = new InfoDialog(getContext());
                    dialog.setDialogText(SmartShopErrorHandler.getErrorText(getContext(), session.getError()));
                    dialog.show();
                }
            } else if (getActivity() != null) {
                // The shopping screen observes the activity's model, so it gets the new session too.
                new ViewModelProvider(requireActivity(), new ViewModelFactory(requireActivity().getApplication())).get(CartItemViewModel.class).refreshSession(session);
                // Leaves the coupons screen after a successful add.
                getActivity().onBackPressed();
            }
        }
    }

    /**
     * Safe to call when no dialog was ever created or it is already closed.
     */
    private void dismissDialog() {
        if (addCouponDialog != null && addCouponDialog.isShowing()) {
            addCouponDialog.dismiss();
        }
    }
}
