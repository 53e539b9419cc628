/*
 * Returns a status code and a subject id as strings, keyed status_code and subject_id.
 */
package com.daltevan.smartshop.webservices.common.responseModel;

import com.google.gson.annotations.SerializedName;

public class RegisterResponse 
{
	/**
	 * The status code stays a String; nothing here maps it to a number or a fixed set.
	 */
	@SerializedName("status_code")
	private String statusCode;
	
	@SerializedName("subject_id")
	private String subjectId;

	public RegisterResponse() 
	{

	}

	public String getStatusCode() 
	{
		return statusCode;
	}

	public String getSubjectId() 
	{
		return subjectId;
	}

	public void setStatusCode(String statusCode) 
	{
		this.statusCode = statusCode;
	}

	public void setSubjectId(String subjectId) 
	{
		this.subjectId = subjectId;
	}
}
