/*
 * Identifies a user and an application by two strings, keyed app_code and subject_id.
 */
package com.daltevan.smartshop.webservices.common.requestModel;

import com.google.gson.annotations.SerializedName;

public class UserAuthorizationStatusRequest 
{
	@SerializedName("app_code")
	private String appCode;
	
	/**
	 * The Java name userId maps to the key subject_id.
	 */
	@SerializedName("subject_id")
	private String userId;

	public UserAuthorizationStatusRequest() {

	}

	public String getAppCode() 
	{
		return appCode;
	}

	public String getUserId() 
	{
		return userId;
	}

	public void setAppCode(String appCode) 
	{
		this.appCode = appCode;
	}

	public void setUserId(String userId) 
	{
		this.userId = userId;
	}
}
