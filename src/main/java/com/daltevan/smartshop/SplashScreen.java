/*
 * Shows a logo chosen by build, settles the selected country code in the shared SettingsComponent,
 * then posts a StartFlowRunnable to the main looper. Two build checks force a fixed code. Other
 * builds take the region extra from the launching intent. If no region is selected after that,
 * they use the device locale's country when it is SI, RS or HR, and SI otherwise. The ticket and
 * region extras are kept in fields.
 */
package com.daltevan.smartshop;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.SettingsComponent;
import com.daltevan.smartshop.base.utils.BuildConfigUtils;
import com.daltevan.smartshop.base.utils.LocaleUtils;

import java.util.Locale;

/**
 * Splash screen shown at application start. It shows the logo for the
 * current build and selects the country code.
 *
 * @see AppCompatActivity
 */
public class SplashScreen extends AppCompatActivity {

    /**
     * Intent extra keys read in onCreate; the fields stay null when the launching intent lacks
     * these extras.
     */
    public static final String EXTRA_REGION = "region";
    public static final String EXTRA_TICKET = "ticket";
    public String region;
    public String ticket;
    public SettingsComponent settingsComponent;

    /**
     * Called when the activity is starting.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *                           previously being shut down then this Bundle contains the data it most
     *                           recently supplied in onSaveInstanceState(Bundle). Note: Otherwise it
     *                           is null.
     */
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        settingsComponent = BaseComponentManager.getInstance().getSettingsComponent();

        ticket = getIntent().getStringExtra(EXTRA_TICKET);
        region = getIntent().getStringExtra(EXTRA_REGION);

        ImageView imageView = (ImageView) findViewById(R.id.splashScreenLogo);
        if (BuildConfigUtils.isSkenZaTren()) {
            imageView.setImageResource(R.drawable.tren_logo);
        } else if (BuildConfigUtils.isKonzum()) {
            imageView.setImageResource(R.drawable.konzum_logo);
        } else {
            imageView.setImageResource(R.drawable.logo);
        }

        // Uses the same build checks, in the same order, as the logo choice, so a build matching
        // both checks gets the first branch for logo and country alike.
        if (BuildConfigUtils.isSkenZaTren()) {
            settingsComponent.setSelectedCountryCode("RS");
        } else if (BuildConfigUtils.isKonzum()) {
            settingsComponent.setSelectedCountryCode("HR");
        } else {
            // The region extra is applied first, and the locale fallback below runs only if
            // isRegionSelected then reports false.
            if (region != null) {
                settingsComponent.setSelectedCountryCode(region);
            }

            if (!settingsComponent.isRegionSelected()) {
                String language;
                // On API 24 and up the first entry of the default LocaleList is used; older
                // versions read Locale.getDefault().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    language = LocaleUtils.firstLocale(LocaleList.getDefault()).getCountry();
                } else {
                    language = Locale.getDefault().getCountry();
                }

                // Any other device country, such as DE, falls back to SI.
                if (language.equals("SI") || language.equals("RS")
                        || language.equals("HR")) {
                    settingsComponent.setSelectedCountryCode(language);
                } else {
                    settingsComponent.setSelectedCountryCode("SI");
                }
            }
        }

        Handler handler = new Handler(getMainLooper());
        // Even with a zero delay this posts, so the start flow runs after onCreate returns rather
        // than inside it.
        handler.postDelayed(new StartFlowRunnable(1, this), 0);
    }
}
