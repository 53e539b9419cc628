/*
 * Reads an application code, a status code and a username from a reset response, all as strings
 * under their @SerializedName keys.
 */
package com.daltevan.smartshop.webservices.common.responseModel;

import com.google.gson.annotations.SerializedName;

public class ResetPassResponse 
{
	/**
	 * appCode maps to application_code here, while the request classes with the same field name
	 * use app_code.
	 */
	@SerializedName("application_code")
	private String appCode;
	
	@SerializedName("status_code")
	private String statusCode;
	
	@SerializedName("username")
	private String username;

	public ResetPassResponse() 
	{

	}

	public String getAppCode() 
	{
		return appCode;
	}

	public String getStatusCode() 
	{
		return statusCode;
	}

	public String getUsername() 
	{
		return username;
	}

	public void setAppCode(String appCode) 
	{
		this.appCode = appCode;
	}

	public void setStatusCode(String statusCode) 
	{
		this.statusCode = statusCode;
	}

	public void setUsername(String username) 
	{
		this.username = username;
	}
}
