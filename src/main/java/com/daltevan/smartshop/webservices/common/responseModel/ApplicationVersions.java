/*
 * Describes one application version entry as six strings read from JSON: code, id, terms, creation
 * date, description and version. TermsResponse holds a list of these entries.
 */
package com.daltevan.smartshop.webservices.common.responseModel;

import com.google.gson.annotations.SerializedName;

public class ApplicationVersions 
{
	/**
	 * Keyed application_code, the same key that TermsRequest sends.
	 */
	@SerializedName("application_code")
	private String applicationCode;

	@SerializedName("application_id")
	private String applicationId;

	@SerializedName("application_terms")
	private String applicationTerms;

	/**
	 * Kept as a raw String; nothing here parses or checks the date format, so callers must parse
	 * it themselves.
	 */
	@SerializedName("date_created")
	private String dateCreated;

	@SerializedName("description")
	private String description;

	/**
	 * Also a String, so a plain text comparison puts "10" before "9".
	 */
	@SerializedName("version")
	private String version;

	public ApplicationVersions() 
	{

	}

	public String getApplicationCode() 
	{
		return applicationCode;
	}

	public String getApplicationId() 
	{
		return applicationId;
	}

	public String getApplicationTerms() 
	{
		return applicationTerms;
	}

	public String getDateCreated() 
	{
		return dateCreated;
	}

	public String getDescription() 
	{
		return description;
	}

	public String getVersion() 
	{
		return version;
	}

	public void setApplicationCode(String applicationCode) 
	{
		this.applicationCode = applicationCode;
	}

	public void setApplicationId(String applicationId) 
	{
		this.applicationId = applicationId;
	}

	public void setApplicationTerms(String applicationTerms) 
	{
		this.applicationTerms = applicationTerms;
	}

	public void setDateCreated(String dateCreated)
	{
		this.dateCreated = dateCreated;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setVersion(String version) 
	{
		this.version = version;
	}
}
