/*
 * Pairs an ip string with a nested RegisterUserDataRequest, which Gson writes as a JSON object
 * under user_data; both stay null until they are set.
 */
package com.daltevan.smartshop.webservices.common.requestModel;

import com.google.gson.annotations.SerializedName;

public class RegisterRequest 
{
	@SerializedName("ip")
	private String ip;
	
	@SerializedName("user_data")
	private RegisterUserDataRequest userData;

	public RegisterRequest() 
	{

	}

	public String getIp() 
	{
		return ip;
	}

	public RegisterUserDataRequest getUserData()
	{
		return userData;
	}

	public void setIp(String ip) 
	{
		this.ip = ip;
	}

	public void setUserData(RegisterUserDataRequest userData) 
	{
		this.userData = userData;
	}
}
