/*
 * Reads one flag from application_authorized. As a primitive boolean it reads false when the key
 * is missing, the same as an explicit false.
 */
package com.daltevan.smartshop.webservices.common.responseModel;

import com.google.gson.annotations.SerializedName;

public class AuthorizationConfirmResponse 
{
	@SerializedName("application_authorized")
	private boolean isAuthorized;

	public AuthorizationConfirmResponse() 
	{
		
	}

	public boolean isAuthorized() 
	{
		return isAuthorized;
	}

	public void setAuthorized(boolean isAuthorized) 
	{
		this.isAuthorized = isAuthorized;
	}
}
