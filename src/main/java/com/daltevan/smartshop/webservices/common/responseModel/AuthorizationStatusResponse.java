/*
 * Carries an authorization result: a flag, an optional self-scan permit, and a list of
 * UserValidationCodes that Gson maps from the validation_codes strings.
 */
package com.daltevan.smartshop.webservices.common.responseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthorizationStatusResponse 
{
	@SerializedName("is_authorized")
	private boolean isAuthorized;

	/**
	 * A boxed Boolean, so null marks an absent key, while the primitive isAuthorized reads false
	 * in that case.
	 */
	@SerializedName("self_scan_permit")
	private Boolean selfscanPermit;

	@SerializedName("validation_codes")
	private List<UserValidationCodes> validationCodes;

	public AuthorizationStatusResponse() 
	{

	}

	public Boolean getSelfscanPermit() {
		return selfscanPermit;
	}

	public List<UserValidationCodes> getValidationCodes() {
		return validationCodes;
	}

	public boolean isAuthorized() 
	{
		return isAuthorized;
	}

	public void setAuthorized(boolean isAuthorized) 
	{
		this.isAuthorized = isAuthorized;
	}

	public void setSelfscanPermit(Boolean selfscanPermit) {
		this.selfscanPermit = selfscanPermit;
	}

	public void setValidationCodes(List<UserValidationCodes> validationCodes) {
		this.validationCodes = validationCodes;
	}
}
