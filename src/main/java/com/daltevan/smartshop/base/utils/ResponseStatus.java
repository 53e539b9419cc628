/*
 * Maps server status strings to localized messages: each constant carries the raw status text and
 * a string resource, which ResponseUtils.openDialog shows. getValueOf turns any status it does not
 * recognise into DEFAULT instead of throwing. Several statuses share one message; for example,
 * NO_SUBJECTID and NO_AUTHORIZATIONTYPE both use error_wrong_data, and NO_CARDID and PENDING both
 * use error_no_card.
 */
package com.daltevan.smartshop.base.utils;

import androidx.annotation.StringRes;

import com.daltevan.smartshop.base.R;

public enum ResponseStatus {

    OK("OK", R.string.action_ok),
    NOCARD("NOCARD", R.string.error_card_not_exist),
    TEMPCARD("TEMPCARD", R.string.error_temp_card_not_allowed),
    BLOCKEDCARD("BLOCKEDCARD", R.string.error_blocked_card_not_allowed),
    BLOCKEDCARDINCOUNTRY("BLOCKEDCARDINCOUNTRY", R.string.error_card_not_allowed),
    BUSSINESS_CARD("BUSSINESS_CARD", R.string.error_business_card_not_allowed),
    GUID_NOT_FOUND("GUID_NOT_FOUND", R.string.error_data_guid),
    NO_ACCOUNT("NO_ACCOUNT", R.string.error_no_user_account),
    NO_SUBJECTID("NO_SUBJECTID", R.string.error_wrong_data),
    NO_AUTHORIZATIONTYPE("NO_AUTHORIZATIONTYPE", R.string.error_wrong_data),
    CODE_NO_MATCH("CODE_NO_MATCH", R.string.error_wrong_code),
    NO_CARDID("NO_CARDID", R.string.error_no_card),
    PENDING("PENDING", R.string.error_no_card),
    NOUSER("NOUSER", R.string.error_no_user),
    WRONGTICKET("WRONGTICKET", R.string.error_request),
    WRONGPASS("WRONGPASS", R.string.error_wrong_pass),
    ALREADYREGISTRED("ALREADYREGISTRED", R.string.error_user_exists),
    ACOOUNT_NOT_CONFIRMED("ACOOUNT_NOT_CONFIRMED", R.string.error_account_not_verified),
    UNREAD_TERMS("UNREAD_TERMS", R.string.error_terms_not_accepted),
    REQUIRED_LNAME("REQUIRED_LNAME", R.string.error_user_surname_missing),
    REQUIRED_COUNTRY("REQUIRED_COUNTRY", R.string.error_user_country_missing),
    NO_EMAIL("NO_EMAIL", R.string.error_request),
    ERROR("ERROR", R.string.error_request),
    DEFAULT("DEFAULT", R.string.error_occurred);

    /**
     * These fields are public and have setters. Enum constants are single shared instances, so any
     * change through them is visible everywhere for the rest of the process.
     */
    public String status;
    @StringRes
    public int statusDescription;

    ResponseStatus(String status, int statusDescription) {
        this.status = status;
        this.statusDescription = statusDescription;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusDescription() {
        return statusDescription;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDescription(int statusDescription) {
        this.statusDescription = statusDescription;
    }

    /**
     * Scans values() for an exact, case-sensitive name match before calling valueOf, because
     * valueOf throws on unknown names and on null. For example, "NOCARD" returns NOCARD, while
     * "nocard" or null returns DEFAULT. The match uses name(), not the status field.
     */
    public static ResponseStatus getValueOf(String value) {

        boolean contain = false;
        for (ResponseStatus status : ResponseStatus.values()) {
            if (status.name().equals(value)) {
                contain = true;
                break;
            }
        }

        if (contain) return ResponseStatus.valueOf(value);
        return DEFAULT;
    }

}
