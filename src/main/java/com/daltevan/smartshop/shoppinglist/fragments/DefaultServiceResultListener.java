/*
 * Service callback that does no work with results: success only casts the response to
 * GenericListResponse, errors are logged through Timber, and any unauthorized reply forces a
 * logout.
 */
package com.daltevan.smartshop.shoppinglist.fragments;

import com.daltevan.smartshop.base.utils.SessionExpiry;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.cocos.responseModel.GenericListResponse;

import timber.log.Timber;

public final class DefaultServiceResultListener implements OnServiceResultListener {

	@Override
	public void onSuccess(Object o) {
		GenericListResponse response = (GenericListResponse) o;
	}

	@Override
	public void onError(Throwable throwable) {
		Timber.e(throwable);
	}

	@Override
	public final void onUnauthorized(String key) {
		SessionExpiry.forceLogout();
	}
}
