/*
 * Shows a QR code built from the user's card, basket, settings and Mpay wallet data, with the
 * window at full brightness, and rebuilds it each time a two-minute countdown runs out. Without a
 * basket id argument it first checks the shopping cart through the SmartShop service and only then
 * loads wallet data. With a basket id it goes straight to the wallet call and labels the screen
 * with that basket number. loadMpayData always reaches showQrCode on success or error, using a
 * placeholder Mpay when no real data comes back. showQrCode encodes buildQrContent's string and
 * starts the countdown, whose end reruns the same fetch. onResume starts this chain and onPause
 * cancels the countdown.
 */
package com.daltevan.smartshop.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.daltevan.smartshop.base.analytics.FirebaseLog;
import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.BaseFragment;
import com.daltevan.smartshop.base.components.ComponentManager;
import com.daltevan.smartshop.base.components.SettingsComponent;
import com.daltevan.smartshop.base.components.SmartShopComponent;
import com.daltevan.smartshop.base.components.SmartShopSessionComponent;
import com.daltevan.smartshop.base.utils.DimensionsUtility;
import com.daltevan.smartshop.base.utils.ResponseUtils;
import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.base.utils.ToolbarUtils;
import com.daltevan.smartshop.base.viewModel.ShoppingHistoryViewModel;
import com.daltevan.smartshop.base.views.InfoDialog;
import com.daltevan.smartshop.core.datamodel.Card;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopServiceError;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.cocos.responseModel.GenericObjectResponse;
import com.daltevan.smartshop.webservices.cocos.responseModel.Mpay;
import com.daltevan.smartshop.webservices.smartShop.SmartShopErrorHandler;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import listeners.CloseNotificationListener;
import listeners.RetryListener;
import listeners.ShoppingHistoryObserver;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

public class ScanQrFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Argument key for an existing basket id. When it is set, the fragment skips the cart check,
     * is titled as shopping history, and puts this id in the QR instead of the session's basket
     * id.
     */
    public static final String EXTRA_BASKET_ID = "extra.basketId";

    /**
     * Prints the remaining countdown. Used with withZoneUTC so the millisecond count reads as a
     * plain duration: 95000 ms prints 1:35.
     */
    public final DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("m:ss");

    public ImageView qrImage;
    public AppCompatButton closeButton;
    public LinearLayout progressBar;
    public TextView countdownText;
    public TextView offlineInfoText;
    /**
     * Count from the ADDITIONAL_ITEMS_KEY argument, kept as a string for the QR content. It
     * defaults to 1.
     */
    public String additionalItems;

    public ComponentManager componentManager;
    public SmartShopComponent smartShopComponent;
    public SmartShopSessionComponent smartShopSessionComponent;
    public SettingsComponent settingsComponent;
    /**
     * Window brightness from before onCrated raised it. restoreBrightness writes it back.
     */
    public float savedBrightness;
    /**
     * Null in the shopping flow. onClick, onResume and the timer's onFinish each branch on it to
     * pick the cart path or the wallet-only path.
     */
    public String basketId;

    public ShoppingHistoryViewModel shoppingHistoryViewModel;
    /**
     * 2 * 60 * 1000 = 120000 ms ticking every 1000 ms, so the label changes each second and a new
     * code is fetched after two minutes.
     */
    public final QrCountdownTimer countdownTimer = new QrCountdownTimer(2 * 60 * 1000, 1000);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Scoped to this fragment. It is only used when the cart check reports that the basket is
        // no longer available.
        shoppingHistoryViewModel = new ViewModelProvider(this).get(ShoppingHistoryViewModel.class);
    }

    @Override
    public void onClick(View v) {
        // Only the close button is handled. It is disabled here, and in the cart path the
        // loadShoppingCart success and error callbacks enable it again.
        if (v.equals(closeButton) && getActivity() != null) {
            closeButton.setEnabled(false);
            // Shopping flow: check the cart, then ask for confirmation instead of drawing a new
            // code. History flow: leave straight away.
            if (basketId == null) {
                loadShoppingCart(false, true);
            } else {
                closeOrRetry(true);
            }
        }
    }

    @Override
    public void onCrated() {
        if (getActivity() != null) {
            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            savedBrightness = params.screenBrightness;
            params.screenBrightness = 1f;
            getActivity().getWindow().setAttributes(params);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr_scan, container, false);

        // Components come from the shared manager here, so the loading methods below depend on
        // onCreateView having run first.
        componentManager = BaseComponentManager.getInstance();
        smartShopComponent = componentManager.getSmartShopComponent();
        smartShopSessionComponent = componentManager.getSmartShopSessionComponent();
        settingsComponent = componentManager.getSettingsComponent();

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        qrImage = view.findViewById(R.id.ivQrCode);
        closeButton = view.findViewById(R.id.btnClose);
        progressBar = view.findViewById(R.id.progressbar);
        countdownText = view.findViewById(R.id.tvCountdown);
        offlineInfoText = view.findViewById(R.id.tvOfflineInfo);
        TextView scanText = view.findViewById(R.id.tvQrScan);

        // additionalItems is 1 both when the key is absent and when there are no arguments.
        // basketId stays null unless EXTRA_BASKET_ID was passed.
        if (getArguments() != null) {
            additionalItems = String.valueOf(getArguments().getInt("ADDITIONAL_ITEMS_KEY", 1));
            basketId = getArguments().getString(EXTRA_BASKET_ID, null);
        } else {
            additionalItems = String.valueOf(1);
            basketId = null;
        }
        String toolbarTitle = basketId == null
                ? getString(R.string.finish_shopping)
                : getString(R.string.shopping_history);

        ToolbarUtils.initToolbar((AppCompatActivity) requireActivity(), toolbar, toolbarTitle, true, true);
        toolbar.setNavigationOnClickListener(view1 -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        toolbar.setTitleTextAppearance(getContext(), R.style.SmartShopTheme_Toolbar);

        // In history mode the basket number goes under its label. The 8 dp text size is converted
        // to pixels because setTextSize is given COMPLEX_UNIT_PX.
        if (basketId != null) {
            scanText.setText(String.format("%s\n%s", getString(R.string.basket_number), basketId));
            scanText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionsUtility.dpToPx(8f, requireContext()));
        }

        closeButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the refresh countdown while paused. The timer only starts again when showQrCode
        // draws a new code after onResume's fetch.
        countdownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume requests a fresh code. In the shopping flow, (false, false) means a
        // successful cart check neither closes nor shows a dialog, so it goes on to loadMpayData.
        if (basketId == null) {
            loadShoppingCart(false, false);
        } else {
            loadMpayData();
        }
    }

    /**
     * Does nothing once the fragment has no activity.
     */
    public final void restoreBrightness() {
        if (getActivity() != null) {
            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            params.screenBrightness = savedBrightness;
            getActivity().getWindow().setAttributes(params);
        }
    }

    /**
     * On a good response, closeAfter chooses between leaving and loading the QR, and
     * showConfirmationDialog, when true, shows the close dialog instead. Both flags are handed to
     * the retry listener.
     */
    public final void loadShoppingCart(final boolean closeAfter, final boolean showConfirmationDialog) {
        // Hidden again by the error branches, by closeOrRetry, or by showQrCode once a code is
        // drawn.
        progressBar.setVisibility(View.VISIBLE);

        componentManager.getSmartShopComponent().getSmartShopService().getShoppingCart(new ScanResultListener(closeAfter) {
            @Override
            public void onSuccess(SmartShopSession response) {
                if (response.getIsError()) {
                    progressBar.setVisibility(View.GONE);

                    if (response.getError().getErrorType() != null) {
                        // A response error opens a dialog with a retry button. Its callback
                        // receives this listener, which carries closeAfter.
                        if (SmartShopServiceError.RESPONSE_ERROR.equals(response.getError().getErrorType())) {
                            InfoDialog dialog = new InfoDialog(requireContext(), new ScanQrDialogCallback(this));
                            dialog.setDialogText(getString(R.string.check_connection_warning));
                            dialog.setButtonText(getString(R.string.action_retry));
                            dialog.show();
                        } else if (ResponseUtils.basketIsNotAvailable(response.getError())) {
                            BaseIntentFactory.openConnectCardActivity(getContext(), false);
                            restoreBrightness();

                            // This local Long shadows the String field basketId, so here it is the
                            // session basket's id. It is read before clearSession runs below and
                            // is null when there is no session or basket.
                            Long basketId = smartShopSessionComponent.getSmartShopSession() != null && smartShopSessionComponent.getSmartShopSession().getBasket() != null
                                    ? smartShopSessionComponent.getSmartShopSession().getBasket().getBasketId() : null;
                            FirebaseLog.logCloseBasket(getActivity(), smartShopSessionComponent.getCardCode(), basketId, smartShopSessionComponent.getStoreLocation().getSapoe());

                            Long id = basketId;
                            if (shoppingHistoryViewModel != null && id != null) {
                                // Observed with the view lifecycle owner, so the observer is tied
                                // to this fragment's view.
                                shoppingHistoryViewModel.getShoppingHistoryById(id).observe(getViewLifecycleOwner(), new ShoppingHistoryObserver(ScanQrFragment.this, 0));
                            }
                            smartShopSessionComponent.clearSession();
                            requireActivity().finish();
                        } else {
                            // Any other typed error is shown with the text SmartShopErrorHandler
                            // builds for it.
                            Timber.d("Error type: %s, ", response.getError());

                            if (getContext() != null) {
                                InfoDialog dialog = new InfoDialog(getContext());
                                String errorText = SmartShopErrorHandler.getErrorText(getContext(), response.getError());
                                dialog.setDialogText(errorText);
                                dialog.show();
                            }
                        }
                    } else {
                        // An error without a type falls back to a generic message.
                        if (getContext() != null) {
                            InfoDialog dialog = new InfoDialog(getContext());
                            dialog.setDialogText(getString(R.string.error_occurred));
                            dialog.show();
                        }
                    }
                } else {
                    if (showConfirmationDialog) {
                        showCloseConfirmationDialog();
                    } else {
                        closeOrRetry(closeAfter);
                    }
                }

                // Enabled again after every successful response, whichever branch ran.
                closeButton.setEnabled(true);
            }

            @Override
            public void onError(Throwable e) {
                closeButton.setEnabled(true);

                // Passes a RetryListener holding this listener and both flags, so a retry can
                // repeat the same request.
                ResponseUtils.handleErrorMessageWithRetry(getContext(), e, new RetryListener(this, closeAfter, showConfirmationDialog));

                Timber.e(e);
            }

            @Override
            public void onUnauthorized(String message) {
                SessionExpiry.forceLogout();
            }
        });

    }

    /**
     * Fetches wallet data for the stored user's username and card number. Without both a user and
     * a card it only hides the progress bar, so no code is drawn and no countdown starts.
     */
    public final void loadMpayData() {
        if (settingsComponent.getUser() != null && settingsComponent.getUserCard() != null) {
            smartShopComponent.getCocosService().getMpayData(settingsComponent.getUser().getUsername(),
                    settingsComponent.getUserCard().getCardNumber(),
                    new OnServiceResultListener<GenericObjectResponse<Mpay>>() {
                        @Override
                        public void onSuccess(GenericObjectResponse<Mpay> response) {
                            if (response.getData() != null) {
                                // Real wallet data is encoded with OTP type "1".
                                response.getData().setOtpType("1");
                                showQrCode(response.getData());
                                offlineInfoText.setVisibility(View.GONE);
                            } else {
                                offlineInfoText.setVisibility(View.VISIBLE);
                                offlineInfoText.setText(R.string.info_qr_wallet_not_activated);

                                Mpay mPay = new Mpay();
                                mPay.setOtpType("0");
                                mPay.setOtp(("00000000"));
                                mPay.setReceiptType("0");
                                mPay.setWalletUserId("0");

                                showQrCode(mPay);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed call shows the offline notice and encodes the same
                            // placeholder as the no-data case.
                            offlineInfoText.setVisibility(View.VISIBLE);
                            offlineInfoText.setText(R.string.info_qr_offline);

                            Mpay mPay = new Mpay();
                            mPay.setOtpType("0");
                            mPay.setOtp(("00000000"));
                            mPay.setReceiptType("0");
                            mPay.setWalletUserId("0");

                            showQrCode(mPay);
                        }

                        @Override
                        public void onUnauthorized(String message) {
                            SessionExpiry.forceLogout();
                        }
                    }
            );
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Reached only through the cart check that the close button starts. The listener receives this
     * fragment.
     */
    private void showCloseConfirmationDialog() {
        InfoDialog dialog = new InfoDialog(requireContext(), new CloseNotificationListener(this));
        dialog.setDialogText(getString(R.string.close_qr_notfication));
        dialog.setButtonText(getString(R.string.action_ok));
        dialog.show();
    }

    /**
     * true hides the progress bar, restores brightness and goes back. false reloads wallet data,
     * which redraws the QR.
     */
    public final void closeOrRetry(boolean closeAfter) {
        if (closeAfter) {
            progressBar.setVisibility(View.GONE);
            restoreBrightness();

            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        } else {
            loadMpayData();
        }
    }

    /**
     * Encodes buildQrContent's string as a 400 by 400 QR matrix and copies it pixel by pixel into
     * an RGB_565 bitmap: black where the matrix bit is set, white elsewhere.
     */
    public final void showQrCode(Mpay userMpay) {
        QRCodeWriter writer = new QRCodeWriter();
        try {
            BitMatrix bitMatrix = writer.encode(buildQrContent(userMpay), BarcodeFormat.QR_CODE, 400, 400);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            // The countdown starts only after a bitmap is built. If building or encoding fails,
            // the previous image stays and no countdown is started.
            countdownTimer.start();
            qrImage.setImageBitmap(bmp);
            progressBar.setVisibility(View.GONE);
        } catch (Exception ex) {
            progressBar.setVisibility(View.GONE);
            ex.printStackTrace();
        }
    }

    /**
     * Fills a QrCodeContentModel and returns its createQrContent string. It throws when the card's
     * expiry date, with spaces removed, does not match dd.MM.yyyy; showQrCode catches this.
     */
    public final String buildQrContent(Mpay userMpay) throws Exception {
        // The pay method is "1" when isPayWithMpay is set and "0" otherwise.
        boolean hasMpay = settingsComponent.isPayWithMpay();
        String cardNumber = "";

        // With no card or no card number, an empty string is used.
        if (settingsComponent.getUserCard() != null && settingsComponent.getUserCard().getCardNumber() != null) {
            cardNumber = settingsComponent.getUserCard().getCardNumber();
        }

        QrCodeContentModel qrContent = new QrCodeContentModel();
        qrContent.setPrefix("mSken");
        qrContent.setMessageTypeID("1");
        qrContent.setNoAdditionalItems(additionalItems);
        qrContent.setPayMethod(!hasMpay ? "0" : "1");
        qrContent.setProgrId(String.valueOf(settingsComponent.getProgresiveId()));
        // An explicit basket id from the arguments takes priority over the session's basket id.
        qrContent.setBasketId(basketId == null ? smartShopSessionComponent.getBasketId() : basketId);
        qrContent.setWalletUserId(userMpay.getWalletUserId());
        qrContent.setTerminalSN(smartShopComponent.getTerminalIdentifier().getIdentifier());
        qrContent.setCardCrd(cardNumber);

        Card card = settingsComponent.getUserCard();
        String cardExp = "";

        // The date is written as YYMM: the last two digits of the year, then a zero-padded month,
        // so month 4 becomes 04. No card gives an empty string, and Locale.ROOT keeps the digits
        // ASCII.
        if (card != null) {
            final String rawExpDate = card.getExpirationDate().replaceAll(" ", "");
            final DateTime expDate = DateTimeFormat.forPattern("dd.MM.yyyy").parseDateTime(rawExpDate);
            String year = String.valueOf(expDate.getYear());
            year = year.substring(2); // Take only the last two digits of the year.
            cardExp = String.format(Locale.ROOT, "%s%02d", year, expDate.getMonthOfYear());
        }
        qrContent.setCardExp(cardExp);
        // These three OTP fields come from the Mpay passed in, whether real or placeholder.
        qrContent.setOtpType(userMpay.getOtpType());
        qrContent.setOtpValue(userMpay.getOtp());
        qrContent.setReceiptType(userMpay.getReceiptType());

        return qrContent.createQrContent();
    }

    /**
     * The cart check listener of loadShoppingCart. It keeps closeAfter, so a retry from its
     * dialogs repeats the same request.
     */
    public abstract class ScanResultListener implements OnServiceResultListener<SmartShopSession> {
        /**
         * The enclosing fragment, exposed for code that receives this listener.
         */
        public final ScanQrFragment fragment = ScanQrFragment.this;
        /**
         * The closeAfter value given by loadShoppingCart.
         */
        public final boolean flag;

        ScanResultListener(boolean flag) {
            this.flag = flag;
        }
    }

    /**
     * Shows the remaining time in countdownText. When it ends, it reruns onResume's fetch, which
     * leads back to showQrCode and a fresh start.
     */
    private class QrCountdownTimer extends CountDownTimer {

        QrCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            countdownText.setText(timeFormatter.withZoneUTC().print(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            if (basketId == null) {
                loadShoppingCart(false, false);
            } else {
                loadMpayData();
            }
        }
    }
}
