/*
 * Sends the application and country codes under the keys application_code and country_code.
 */
package com.daltevan.smartshop.webservices.common.requestModel;

import com.google.gson.annotations.SerializedName;

public class TermsRequest 
{
	/**
	 * Keyed application_code, unlike the app_code key that LoginRequest and UserStatusRequest use
	 * for their appCode.
	 */
	@SerializedName("application_code")
	private String applicationCode;
	
	@SerializedName("country_code")
	private String countryCode;

	public TermsRequest() {

	}

	public String getApplicationCode()
	{
		return applicationCode;
	}

	public String getCountryCode()
	{
		return countryCode;
	}

	public void setApplicationCode(String applicationCode) 
	{
		this.applicationCode = applicationCode;
	}

	public void setCountryCode(String countryCode)
	{
		this.countryCode = countryCode;
	}
}
