/*
 * Gson-mapped user account that implements User, with each field filled from a snake_case JSON
 * key. The User methods expose part of that data: getIdentifier returns subjectId, and getCard
 * returns the nested PikaCard. setCard accepts the general Card type but stores it as PikaCard.
 */
package com.daltevan.smartshop.core.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public class MercatorUser implements User
{
    /**
     * A primitive boolean, so a response without application_authorized reads as false.
     */
    @SerializedName("application_authorized")
    private boolean applicationAuthorized;

    /**
     * The nested pika_card object is parsed straight into PikaCard, so getCard can return it
     * without a cast.
     */
    @SerializedName("pika_card")
    private PikaCard card;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("display_name")
    private String displayName;

    @SerializedName("ecrm_id")
    private String ecrmId;

    @SerializedName("max_idle")
    private String maxIdle;

    /**
     * A boxed Boolean, so a response without self_scan_permit leaves it null instead of false, and
     * code that unboxes it has to check for null first.
     */
    @SerializedName("self_scan_permit")
    private Boolean selfscanPermit;

    @SerializedName("status_code")
    private String statusCode;

    @SerializedName("subject_id")
    private String subjectId;

    @SerializedName("ticket")
    private String ticket;

    @SerializedName("token")
    private String token;

    @SerializedName("username")
    private String username;

    @Nullable
    @Override
    public PikaCard getCard()
    {
        return card;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    @Override
    public String getEcrmId()
    {
        return ecrmId;
    }

    /**
     * Returns the subject id, so getIdentifier and getSubjectId always give the same value. The
     * NonNull contract relies on subject_id being present in the parsed JSON.
     */
    @NonNull
    @Override
    public String getIdentifier()
    {
        return subjectId;
    }

    public String getMaxIdle()
    {
        return maxIdle;
    }

    public Boolean getSelfscanPermit()
    {
        return selfscanPermit;
    }

    public String getStatusCode()
    {
        return statusCode;
    }

    public String getSubjectId()
    {
        return subjectId;
    }

    @Override
    public String getTicket()
    {
        return ticket;
    }

    public String getToken()
    {
        return token;
    }

    @Override
    public String getUsername()
    {
        return username;
    }

    public boolean isApplicationAuthorized()
    {
        return applicationAuthorized;
    }

    public void setApplicationAuthorized(final boolean applicationAuthorized)
    {
        this.applicationAuthorized = applicationAuthorized;
    }

    /**
     * Casts to PikaCard, so passing any other Card implementation throws ClassCastException. A
     * null passes the cast and clears the card.
     */
    @Override
    public void setCard(final Card card)
    {
        this.card = (PikaCard) card;
    }

    public void setCountryCode(final String countryCode)
    {
        this.countryCode = countryCode;
    }

    public void setDisplayName(final String displayName)
    {
        this.displayName = displayName;
    }

    public void setEcrmId(final String ecrmId)
    {
        this.ecrmId = ecrmId;
    }

    public void setMaxIdle(final String maxIdle)
    {
        this.maxIdle = maxIdle;
    }

    public void setSelfscanPermit(final Boolean selfscanPermit)
    {
        this.selfscanPermit = selfscanPermit;
    }

    public void setStatusCode(final String statusCode)
    {
        this.statusCode = statusCode;
    }

    public void setSubjectId(final String subjectId)
    {
        this.subjectId = subjectId;
    }

    @Override
    public void setTicket(final String ticket)
    {
        this.ticket = ticket;
    }

    public void setToken(final String token)
    {
        this.token = token;
    }

    @Override
    public void setUsername(final String username)
    {
        this.username = username;
    }
}
