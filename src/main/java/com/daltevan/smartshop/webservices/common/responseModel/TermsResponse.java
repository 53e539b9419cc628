/*
 * Holds the list Gson builds from application_versions, one ApplicationVersions per array element;
 * it stays null if the key is absent.
 */
package com.daltevan.smartshop.webservices.common.responseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TermsResponse 
{
	@SerializedName("application_versions")
	private List<ApplicationVersions> applicationVersions;

	public TermsResponse() 
	{

	}

	public List<ApplicationVersions> getApplicationVersions() 
	{
		return applicationVersions;
	}

	public void setApplicationVersions(List<ApplicationVersions> applicationVersions)
	{
		this.applicationVersions = applicationVersions;
	}
}
