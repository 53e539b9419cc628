/*
 * Terms service that fetches terms and records the user's authorization through CommonServiceImpl.
 * getApplicationTerms sends a request with fixed application and country codes and lets
 * TermsResultListener hand back the text of the highest terms version. authorize sends the user's
 * subject id. On a positive confirmation, it updates the authorization flag on the user stored in
 * SettingsComponent before reporting true.
 */
package com.daltevan.smartshop.base.views;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.daltevan.smartshop.base.components.SettingsComponent;
import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.core.datamodel.MercatorUser;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.common.CommonServiceImpl;
import com.daltevan.smartshop.webservices.common.requestModel.TermsRequest;
import com.daltevan.smartshop.webservices.common.responseModel.AuthorizationConfirmResponse;

public class MercatorApplicationTermsService implements ApplicationTermsService {

    public final CommonServiceImpl commonService;
    public final SettingsComponent settingsComponent;
    /**
     * Used only to supply the subject id for authorize; the flag update works on the user read
     * from settingsComponent, not on this object.
     */
    public final MercatorUser user;

    public MercatorApplicationTermsService(CommonServiceImpl commonService, SettingsComponent settingsComponent, MercatorUser user) {
        this.commonService = commonService;
        this.settingsComponent = settingsComponent;
        this.user = user;
    }

    @Override
    public void getApplicationTerms(Consumer<String> consumer) {
        TermsRequest request = new TermsRequest();
        request.setApplicationCode("MSKEN");
        request.setCountryCode("705");

        // The consumer is called only on success, because TermsResultListener ignores errors and
        // unauthorized results.
        commonService.getApplicationTerms(request, new TermsResultListener(consumer));
    }

    @Override
    public void authorize(Consumer<Boolean> successConsumer, Consumer<Throwable> errorConsumer) {
        commonService.setAuthorization(user.getSubjectId(), new OnServiceResultListener() {

            @Override
            public void onSuccess(Object response) {
                AuthorizationConfirmResponse confirmResponse = (AuthorizationConfirmResponse) response;

                // A null response and a response that is not authorized both report false through
                // successConsumer; errorConsumer only receives errors passed to onError.
                if (confirmResponse != null) {
                    if (confirmResponse.isAuthorized()) {
                        // The stored user is cast, updated and written back so the saved settings
                        // keep the authorized flag; the cast throws if the stored user is not a
                        // MercatorUser.
                        MercatorUser mercatorUser = (MercatorUser) settingsComponent.getUser();
                        mercatorUser.setApplicationAuthorized(confirmResponse.isAuthorized());
                        settingsComponent.setUser(mercatorUser);
                        successConsumer.accept(true);
                    } else {
                        successConsumer.accept(false);
                    }
                } else {
                    successConsumer.accept(false);
                }
            }

            @Override
            public void onError(Throwable error) {
                errorConsumer.accept(error);
            }

            @Override
            public void onUnauthorized(@Nullable String message) {
                // The session is ended and neither consumer is called, so callers get no result in
                // this case.
                SessionExpiry.forceLogout();
            }
        });
    }
}
