/*
 * Shows the application terms of use for the selected country and, when the launching intent asks
 * for it, a confirm button that authorizes the user through the same terms service. Intent extras
 * are read once in onCreate and kept in flags that onBackPressed later uses to decide whether to
 * wipe the stored user and card and whether to reopen login. The terms service is chosen by
 * country code: "HR" and "SI" each get their own implementation. Any other code leaves it null, so
 * the terms are not loaded and confirming does nothing.
 */
package com.daltevan.smartshop.base.views;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.daltevan.smartshop.base.BaseIntentFactory;
import com.daltevan.smartshop.base.R;
import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.ComponentManager;
import com.daltevan.smartshop.base.components.SettingsComponent;
import com.daltevan.smartshop.base.utils.ToolbarUtils;
import com.daltevan.smartshop.core.datamodel.MercatorUser;

import app.listeners.BackClickListener;
import app.listeners.ErrorConsumer;
import app.listeners.HtmlTextConsumer;
import app.listeners.UserValidationConsumer;

import timber.log.Timber;

public class TermsActivity extends AppCompatActivity implements View.OnClickListener {

    public ComponentManager compManager;
    public SettingsComponent repComponent;
    /**
     * Null when the selected country is neither "HR" nor "SI"; every use below checks for that
     * first.
     */
    public ApplicationTermsService termsService;

    public AppCompatButton confirmButton;
    public TextView termsTextView;
    public LinearLayout progressBar;

    public static final String KEY_SHOW_CONFIRM_BUTTON = "show.confirm.button";
    public static final String KEY_CLEAR_USER = "clear.user";
    public static final String KEY_IS_FROM_WELCOME = "from.welcome.screen";
    public static final String KEY_IS_FROM_SPLASH = "from.splash.screen";
    /**
     * Set from intent extras in onCreate; each stays false when its extra is absent or the intent
     * is null.
     */
    public boolean clearUser = false;
    public boolean fromWelcomeScreen = false;
    public boolean fromSplashScreen = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With clearUser set, leaving by back drops both the stored user and the stored card from
        // settings before the screen finishes.
        if (clearUser) {
            repComponent.setUser(null);
            repComponent.removeCard();
        }
        // Only a launch marked as coming from the splash screen reopens login on back; other
        // launches just finish.
        if (fromSplashScreen) {
            BaseIntentFactory.openLoginIntent(this);
        }
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_help_and_info);

        boolean showConfirmButton = false;
        if (getIntent() != null) {
            showConfirmButton = getIntent().getBooleanExtra(KEY_SHOW_CONFIRM_BUTTON, false);
            clearUser = getIntent().getBooleanExtra(KEY_CLEAR_USER, false);
            fromWelcomeScreen = getIntent().getBooleanExtra(KEY_IS_FROM_WELCOME, false);
            fromSplashScreen = getIntent().getBooleanExtra(KEY_IS_FROM_SPLASH, false);
        }

        // Settings are read from the shared component manager singleton, so this screen sees the
        // same user, card and country as the rest of the app.
        compManager = BaseComponentManager.getInstance();
        repComponent = compManager.getSettingsComponent();
        String selectedCountryCode = BaseComponentManager.getInstance().getSettingsComponent().getSelectedCountryCode();
        if (selectedCountryCode.equals("HR")) {
            termsService = new MpcApplicationTermsService();
        } else if (selectedCountryCode.equals("SI")) {
            // The stored settings user is cast to the type this constructor takes; a stored user
            // of another type would throw ClassCastException here.
            termsService = new MercatorApplicationTermsService(compManager.getSmartShopComponent().getCommonService(),
                    repComponent,
                    (MercatorUser) repComponent.getUser());
        } else {
            Timber.e("Accepting terms of use not supported in region");
        }

        confirmButton = findViewById(R.id.btnConfirm);
        termsTextView = findViewById(R.id.tvTerms);
        progressBar = findViewById(R.id.progressbar);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        ToolbarUtils.initToolbar(this, mToolbar, getString(R.string.terms_of_use), true, true);

        mToolbar.setNavigationOnClickListener(new BackClickListener(this));
        mToolbar.setTitleTextAppearance(getBaseContext(), R.style.SmartShopTheme_Toolbar);

        // No terms service exists for unsupported regions
        if (this.termsService != null) {
            // Loading is started only after the views are bound, and the consumer receives the
            // terms text.
            this.termsService.getApplicationTerms(new HtmlTextConsumer(this));
        }

        confirmButton.setOnClickListener(this);

        // Hidden by default, so only a launch with the show-confirm extra set to true can trigger
        // authorization.
        confirmButton.setVisibility(showConfirmButton ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Both the button identity and a terms service are required, so a tap in an unsupported
        // region is ignored.
        if (v.equals(confirmButton) && termsService != null) {
            termsService.authorize(new UserValidationConsumer(this), new ErrorConsumer(this));
        }
    }

}
