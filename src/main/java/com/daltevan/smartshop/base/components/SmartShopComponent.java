/*
 * Builds and holds the app's web service clients, wiring each to a server URL and tokens that it
 * looks up by name in a ServerViewModel. Each getter creates its client once and then, on every
 * call, refreshes per-request data such as the user's ticket, the basket id or the loyalty id from
 * the settings and session components. The selected country picks both the URL entry and the
 * loyalty id, so changeCommonServiceUrl must run after the country changes to make the getters
 * rebuild their clients. The terminal identifier is created once and kept for the life of this
 * object.
 */
package com.daltevan.smartshop.base.components;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.daltevan.smartshop.base.SmartShopMobileApplication;
import com.daltevan.smartshop.core.datamodel.MpcUser;
import com.daltevan.smartshop.core.datamodel.User;
import com.daltevan.smartshop.webservices.ServiceGenerator;
import com.daltevan.smartshop.webservices.cocos.CocosServiceClient;
import com.daltevan.smartshop.webservices.cocos.CocosServiceImpl;
import com.daltevan.smartshop.webservices.common.CommonServiceClient;
import com.daltevan.smartshop.webservices.common.CommonServiceImpl;
import com.daltevan.smartshop.webservices.konzum.KZLocationClient;
import com.daltevan.smartshop.webservices.konzum.KZLocationService;
import com.daltevan.smartshop.webservices.mpc.MpcCampaignService;
import com.daltevan.smartshop.webservices.mpc.MpcCampaignServiceClient;
import com.daltevan.smartshop.webservices.mpc.MpcService;
import com.daltevan.smartshop.webservices.mpc.MpcServiceClient;
import com.daltevan.smartshop.webservices.smartShop.SmartShopServiceClient;
import com.daltevan.smartshop.webservices.smartShop.SmartShopServiceImpl;
import com.daltevan.smartshop.webservices.smartShop.SmartShopTerminalIdentifier;

public class SmartShopComponent {

    /**
     * The location client uses this fixed base URL, while every other client reads its URL from
     * the server view model.
     */
    private static final String BASE_KONZUM_URL = "https://stores.retail.example/api/";

    public final Context context;
    public final ComponentManager componentManager;
    public final SmartShopSessionComponent sessionComponent;
    public final ServerViewModel serverViewModel;

    // Private, so that Kotlin's property syntax (smartShopComponent.mpcService) reaches the
    // getters below, which create each one on first use, rather than a field that is still null.
    private SmartShopTerminalIdentifier terminalIdentifier;
    private SmartShopServiceImpl smartShopService;
    private CommonServiceImpl commonService;
    private CocosServiceImpl cocosService;
    private MpcService mpcService;
    private MpcCampaignService mpcCampaignService;
    private KZLocationClient konzumLocationService;

    /**
     * The settings and session components come from the shared BaseComponentManager instance, so
     * it must already be set up before this constructor runs.
     */
    public SmartShopComponent(final SmartShopMobileApplication application) {
        context = application.getApplicationContext();
        componentManager = BaseComponentManager.getInstance();
        sessionComponent = componentManager.getSmartShopSessionComponent();
        serverViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(ServerViewModel.class);
    }

    /**
     * Maps a country code to a loyalty id, e.g. "SI" gives 4; any other code throws
     * IllegalStateException, and a null code throws NullPointerException from the string switch.
     */
    public static int loyaltyIdForCountry(final String countryCode) {
        switch (countryCode) {
            case "HR":
                return 1;
            case "RS":
                return 2;
            case "SI":
                return 4;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Reads the promo token entry when exact is set, the default token entry otherwise.
     */
    public final String getToken(final String name, final boolean exact) {
        // Looks up the "token.promo" or "token.default" entry under the given name.
        String serverName = exact ? "token.promo" : "token.default";
        return serverViewModel.getServer(serverName, name);
    }

    /**
     * Drops all cached services so they are recreated with the current base URL on next access.
     */
    public void changeCommonServiceUrl() {
        // The terminal identifier is not dropped, because it does not depend on the server URL.
        if (commonService != null) {
            commonService = null;
        }
        if (cocosService != null) {
            cocosService = null;
        }
        if (smartShopService != null) {
            smartShopService = null;
        }
        if (mpcService != null) {
            mpcService = null;
        }
        if (mpcCampaignService != null) {
            mpcCampaignService = null;
        }
        if (konzumLocationService != null) {
            konzumLocationService = null;
        }
    }

    /**
     * Uses the shopping URL and sets two tokens: SSO from the default entry and Cde from the promo
     * entry.
     */
    public CocosServiceImpl getCocosService() {
        if (cocosService == null) {

            final CocosServiceClient service = ServiceGenerator.createService(
                    returnServerUrlFromCoroutine(true),
                    CocosServiceClient.class);
            cocosService = new CocosServiceImpl(service);

            cocosService.setTokenSSO(getToken(null, false));
            cocosService.setTokenCde(getToken(null, true));
        }
        // The ticket is re-read on every call: a null ticket gets a fixed placeholder, and with no
        // user the previously set ticket stays.
        final User user = componentManager.getSettingsComponent().getUser();
        if (user != null) {
            if (user.getTicket() != null) {
                cocosService.setTicket(user.getTicket());
            } else {
                cocosService.setTicket("1234567890");
            }
        }
        return cocosService;
    }

    /**
     * Unlike the Cocos client, this one uses the non-shopping URL and only the default token.
     */
    public CommonServiceImpl getCommonService() {
        if (commonService == null) {
            final String token = getToken(null, false);

            final CommonServiceClient service = ServiceGenerator.createService(returnServerUrlFromCoroutine(false), CommonServiceClient.class);
            commonService = new CommonServiceImpl(service);

            commonService.setToken(token);
        }
        final User user = componentManager.getSettingsComponent().getUser();
        if (user != null) {
            if (user.getTicket() != null) {
                commonService.setTicket(user.getTicket());
            } else {
                commonService.setTicket("1234567890");
            }
        }

        return commonService;
    }

    public KZLocationClient getKonzumLocationService() {
        if (konzumLocationService == null) {

            // The token is reset to the same fixed value on every call, not only when the client
            // is created.
            konzumLocationService = new KZLocationClient(ServiceGenerator.createService(BASE_KONZUM_URL, KZLocationService.class));
        }
        konzumLocationService.setToken("123456789");
        return konzumLocationService;
    }

    public MpcCampaignService getMpcCampaignService() {
        if (mpcCampaignService == null) {
            // The username comes from the "auth.default" entry named "mpc-rs", while getMpcService
            // reads the same entry with a null name.
            final String username = serverViewModel.getServer("auth.default", "mpc-rs");
            final String token = getToken(null, false);
            final MpcCampaignServiceClient service = ServiceGenerator.createService(returnServerUrlFromCoroutine(false), MpcCampaignServiceClient.class);
            mpcCampaignService = new MpcCampaignService(service, username, token);
        }

        final ComponentManager componentManager = this.componentManager;
        final User user = componentManager.getSettingsComponent().getUser();

        // A null ticket becomes an empty string here rather than the placeholder the other clients
        // use; with no user, the ticket and member data keep their earlier values.
        if (user != null) {
            if (user.getTicket() != null) {
                mpcCampaignService.setTicket(user.getTicket());
            } else {
                mpcCampaignService.setTicket("");
            }
            mpcCampaignService.setMemberAuthorizationData(user.getIdentifier());
        }
        // Recomputed on every call, so this throws if the selected country is not HR, RS or SI.
        mpcCampaignService.setLoyaltyId(loyaltyIdForCountry(componentManager.getSettingsComponent().getSelectedCountryCode()));
        return mpcCampaignService;
    }

    public MpcService getMpcService() {
        if (mpcService == null) {
            final String username = serverViewModel.getServer("auth.default", null);
            final String token = getToken(null, false);
            final MpcServiceClient service = ServiceGenerator.createService(returnServerUrlFromCoroutine(false), MpcServiceClient.class);
            mpcService = new MpcService(service, username, token);
        }
        final ComponentManager componentManager = this.componentManager;
        // The cast requires the stored user to be an MpcUser or null; a null user is passed on to
        // the service as is.
        final MpcUser mpcUser = (MpcUser) componentManager.getSettingsComponent().getUser();
        mpcService.setMpcUser(mpcUser);
        mpcService.setLoyaltyId(loyaltyIdForCountry(componentManager.getSettingsComponent().getSelectedCountryCode()));
        return mpcService;
    }

    public SmartShopServiceImpl getSmartShopService() {
        if (smartShopService == null) {
            // The token is read under the name "default", unlike the other clients, which pass a
            // null name.
            final String token = getToken("default", false);

            final SmartShopServiceClient service = ServiceGenerator.createService(returnServerUrlFromCoroutine(true), SmartShopServiceClient.class);

            smartShopService = new SmartShopServiceImpl(service, getTerminalIdentifier());

            smartShopService.setToken(token);
            smartShopService.setSapoeHeader(serverViewModel.getServer("header.sapoe", "default"));
        }
        // Basket id and card code are null until createSession has stored them.
        smartShopService.setBasketId(sessionComponent.getBasketId());

        smartShopService.setCardCode(sessionComponent.getCardCode());

        // getStoreLocation must return a location for the selected country, so setStoreLocation
        // should have run while SI, HR or RS was selected.
        smartShopService.setSapoe(String.valueOf(BaseComponentManager.getInstance().getSmartShopSessionComponent().getStoreLocation().getSapoe()));


        final User user = componentManager.getSettingsComponent().getUser();
        if (user != null) {
            if (user.getTicket() != null) {
                smartShopService.setTicket(user.getTicket());
            } else {
                smartShopService.setTicket("1234567890");
            }
        }

        return smartShopService;
    }

    /**
     * Created on first use, either directly or when the SmartShop client is first built.
     */
    public SmartShopTerminalIdentifier getTerminalIdentifier() {
        if (terminalIdentifier == null) {
            terminalIdentifier = new SmartShopTerminalIdentifier(context);
        }
        return terminalIdentifier;
    }

    /**
     * Picks the server entry name. SI always gets "url.default"; RS and HR get "url.shopping" when
     * shopping is true and "url.default" otherwise; any other code gives null.
     */
    private String serverUrlForCountry(final String countryCode, final boolean shopping) {
        switch (countryCode) {
            case "SI":
                return "url.default";
            case "RS":
                if (!shopping) {
                    return "url.default";
                } else {
                    return "url.shopping";
                }
            case "HR":
                if (!shopping) {
                    return  "url.default";
                } else {
                    return  "url.shopping";
                }

            default:
                return null;
        }
    }

    /**
     * Reads the selected country on each call. For example, HR with shopping true resolves to the
     * "url.shopping" entry, and the view model is then asked for that entry with a null name.
     */
    public String returnServerUrlFromCoroutine(final boolean shopping) {
        String urlServerName;
        final String countryCode = componentManager.getSettingsComponent().getSelectedCountryCode();
        urlServerName = serverUrlForCountry(countryCode, shopping);

        return serverViewModel.getServer(urlServerName, null);
    }
}
