/*
 * Gson-mapped card record that implements Card, binding each field to a snake_case JSON key
 * through SerializedName and exposing it through a plain getter and setter. Only getCardId,
 * getCardNumber and getExpirationDate carry Override and serve the Card interface. Every field
 * except ownerMercatorEmployee is a String, so dates, ages and other values stay in the response's
 * text form, and any parsing is left to callers.
 */
package com.daltevan.smartshop.core.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class PikaCard implements Card
{
    /**
     * Like every field here, it stays null when its key is missing from the JSON, because Gson
     * leaves unmatched fields at their default.
     */
    @SerializedName("abc_classification")
    private String abcClassification;

    /**
     * Held as a String, not a boolean, so the response text is kept as it arrives and any check on
     * it must compare strings.
     */
    @SerializedName("all_cards_golden")
    private String allCardsGolden;

    @SerializedName("billing_currency")
    private String billingCurrency;

    /**
     * Kept as text; this class does no date parsing or time zone conversion.
     */
    @SerializedName("blocked_date")
    private String blockedDate;

    @SerializedName("blocked_description")
    private String blockedDescription;

    /**
     * card_id and card_number are separate keys, each stored as received; the Card interface
     * exposes both.
     */
    @SerializedName("card_id")
    private String cardId;

    @SerializedName("card_number")
    private String cardNumber;

    @SerializedName("country")
    private String country;

    /**
     * Held as text, so any numeric use needs parsing by the caller.
     */
    @SerializedName("donated_coupons")
    private String donatedCoupons;

    @SerializedName("email")
    private String email;

    @SerializedName("expiration_date")
    private String expirationDate;

    /**
     * Like the other date fields, kept in the response's own text format with no parsing.
     */
    @SerializedName("last_changed_date")
    private String lastChangedDate;

    @SerializedName("mobile_phone")
    private String mobilePhone;

    @SerializedName("opening_date")
    private String openingDate;

    @SerializedName("owner_address")
    private String ownerAddress;

    /**
     * Stored as a String, so it must be parsed before any numeric comparison, and it is null when
     * the key is absent.
     */
    @SerializedName("owner_age")
    private String ownerAge;

    @SerializedName("owner_birthdate")
    private String ownerBirthdate;

    @SerializedName("owner_city")
    private String ownerCity;

    /**
     * owner_country and owner_country_code arrive as two keys and are stored independently, so
     * nothing here keeps them consistent with each other.
     */
    @SerializedName("owner_country")
    private String ownerCountry;

    @SerializedName("owner_country_code")
    private String ownerCountryCode;

    /**
     * The gender value and its description come from separate keys and are stored independently.
     */
    @SerializedName("owner_gender")
    private String ownerGender;

    @SerializedName("owner_gender_description")
    private String ownerGenderDescription;

    @SerializedName("owner_last_name")
    private String ownerLastName;

    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives. That can be a String, a
     * Double for any number, a Boolean, a LinkedTreeMap for an object or a List for an array.
     * Callers must check the runtime type before casting.
     */
    @SerializedName("owner_mercator_employee")
    private Object ownerMercatorEmployee;

    /**
     * The JSON key is owner_first_name, while the field and its accessors use ownerName.
     * SerializedName bridges the two, so the field can be renamed without affecting parsing, but
     * changing the annotation would stop the value being read.
     */
    @SerializedName("owner_first_name")
    private String ownerName;

    @SerializedName("owner_post_code")
    private String ownerPostCode;

    @SerializedName("owner_registration_number")
    private String ownerRegistrationNumber;

    /**
     * owner_transaction_number and owner_transaction_number_id are two separate keys, each stored
     * as its own string.
     */
    @SerializedName("owner_transaction_number")
    private String ownerTransactionNumber;

    @SerializedName("owner_transaction_number_id")
    private String ownerTransactionNumberId;

    @SerializedName("ownership")
    private String ownership;

    @SerializedName("recovery_status_description")
    private String recoveryStatusDescription;

    @SerializedName("type")
    private String type;

    @SerializedName("type_description")
    private String typeDescription;

    public String getAbcClassification()
    {
        return abcClassification;
    }

    public String getAllCardsGolden()
    {
        return allCardsGolden;
    }

    public String getBillingCurrency()
    {
        return billingCurrency;
    }

    public String getBlockedDate()
    {
        return blockedDate;
    }

    public String getBlockedDescription()
    {
        return blockedDescription;
    }

    @Override
    public String getCardId()
    {
        return cardId;
    }

    @Override
    public String getCardNumber()
    {
        return cardNumber;
    }

    public String getCountry()
    {
        return country;
    }

    public String getDonatedCoupons()
    {
        return donatedCoupons;
    }

    public String getEmail()
    {
        return email;
    }

    /**
     * Returns the expiration_date text unchanged. The NonNull contract relies on that key being
     * present in the parsed JSON.
     */
    @NonNull
    @Override
    public String getExpirationDate()
    {
        return expirationDate;
    }

    public String getLastChangedDate()
    {
        return lastChangedDate;
    }

    public String getMobilePhone()
    {
        return mobilePhone;
    }

    public String getOpeningDate()
    {
        return openingDate;
    }

    public String getOwnerAddress()
    {
        return ownerAddress;
    }

    public String getOwnerAge()
    {
        return ownerAge;
    }

    public String getOwnerBirthdate()
    {
        return ownerBirthdate;
    }

    public String getOwnerCity()
    {
        return ownerCity;
    }

    public String getOwnerCountry()
    {
        return ownerCountry;
    }

    public String getOwnerCountryCode()
    {
        return ownerCountryCode;
    }

    public String getOwnerGender()
    {
        return ownerGender;
    }

    public String getOwnerGenderDescription()
    {
        return ownerGenderDescription;
    }

    public String getOwnerLastName()
    {
        return ownerLastName;
    }

    /**
     * Returns the parsed value untyped; a numeric JSON value comes back as Double, not Integer.
     */
    public Object getOwnerMercatorEmployee()
    {
        return ownerMercatorEmployee;
    }

    public String getOwnerName()
    {
        return ownerName;
    }

    public String getOwnerPostCode()
    {
        return ownerPostCode;
    }

    public String getOwnerRegistrationNumber()
    {
        return ownerRegistrationNumber;
    }

    public String getOwnerTransactionNumber()
    {
        return ownerTransactionNumber;
    }

    public String getOwnerTransactionNumberId()
    {
        return ownerTransactionNumberId;
    }

    public String getOwnership()
    {
        return ownership;
    }

    public String getRecoveryStatusDescription()
    {
        return recoveryStatusDescription;
    }

    public String getType()
    {
        return type;
    }

    public String getTypeDescription()
    {
        return typeDescription;
    }

    public void setAbcClassification(final String abcClassification)
    {
        this.abcClassification = abcClassification;
    }

    public void setAllCardsGolden(final String allCardsGolden)
    {
        this.allCardsGolden = allCardsGolden;
    }

    public void setBillingCurrency(final String billingCurrency)
    {
        this.billingCurrency = billingCurrency;
    }

    public void setBlockedDate(final String blockedDate)
    {
        this.blockedDate = blockedDate;
    }

    public void setBlockedDescription(final String blockedDescription)
    {
        this.blockedDescription = blockedDescription;
    }

    /**
     * Like the other setters, it stores the value as given, with no validation of null, empty or
     * malformed text.
     */
    public void setCardId(final String cardId)
    {
        this.cardId = cardId;
    }

    public void setCardNumber(final String cardNumber)
    {
        this.cardNumber = cardNumber;
    }

    public void setCountry(final String country)
    {
        this.country = country;
    }

    public void setDonatedCoupons(final String donatedCoupons)
    {
        this.donatedCoupons = donatedCoupons;
    }

    public void setEmail(final String email)
    {
        this.email = email;
    }

    /**
     * Stores the text as given, so passing null makes getExpirationDate return null.
     */
    public void setExpirationDate(final String expirationDate)
    {
        this.expirationDate = expirationDate;
    }

    public void setLastChangedDate(final String lastChangedDate)
    {
        this.lastChangedDate = lastChangedDate;
    }

    public void setMobilePhone(final String mobilePhone)
    {
        this.mobilePhone = mobilePhone;
    }

    public void setOpeningDate(final String openingDate)
    {
        this.openingDate = openingDate;
    }

    public void setOwnerAddress(final String ownerAddress)
    {
        this.ownerAddress = ownerAddress;
    }

    public void setOwnerAge(final String ownerAge)
    {
        this.ownerAge = ownerAge;
    }

    public void setOwnerBirthdate(final String ownerBirthdate)
    {
        this.ownerBirthdate = ownerBirthdate;
    }

    public void setOwnerCity(final String ownerCity)
    {
        this.ownerCity = ownerCity;
    }

    public void setOwnerCountry(final String ownerCountry)
    {
        this.ownerCountry = ownerCountry;
    }

    public void setOwnerCountryCode(final String ownerCountryCode)
    {
        this.ownerCountryCode = ownerCountryCode;
    }

    public void setOwnerGender(final String ownerGender)
    {
        this.ownerGender = ownerGender;
    }

    public void setOwnerGenderDescription(final String ownerGenderDescription)
    {
        this.ownerGenderDescription = ownerGenderDescription;
    }

    public void setOwnerLastName(final String ownerLastName)
    {
        this.ownerLastName = ownerLastName;
    }

    /**
     * Accepts any Object, so the stored value does not have to match a type Gson would produce for
     * this key.
     */
    public void setOwnerMercatorEmployee(final Object ownerMercatorEmployee)
    {
        this.ownerMercatorEmployee = ownerMercatorEmployee;
    }

    public void setOwnerName(final String ownerName)
    {
        this.ownerName = ownerName;
    }

    public void setOwnerPostCode(final String ownerPostCode)
    {
        this.ownerPostCode = ownerPostCode;
    }

    public void setOwnerRegistrationNumber(final String ownerRegistrationNumber)
    {
        this.ownerRegistrationNumber = ownerRegistrationNumber;
    }

    public void setOwnerTransactionNumber(final String ownerTransactionNumber)
    {
        this.ownerTransactionNumber = ownerTransactionNumber;
    }

    public void setOwnerTransactionNumberId(final String ownerTransactionNumberId)
    {
        this.ownerTransactionNumberId = ownerTransactionNumberId;
    }

    public void setOwnership(final String ownership)
    {
        this.ownership = ownership;
    }

    public void setRecoveryStatusDescription(final String recoveryStatusDescription)
    {
        this.recoveryStatusDescription = recoveryStatusDescription;
    }

    public void setType(final String type)
    {
        this.type = type;
    }

    public void setTypeDescription(final String typeDescription)
    {
        this.typeDescription = typeDescription;
    }

}
