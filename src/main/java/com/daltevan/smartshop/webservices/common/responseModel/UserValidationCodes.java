/*
 * Gson matches JSON strings to these constants by their exact names.
 */
package com.daltevan.smartshop.webservices.common.responseModel;

public enum UserValidationCodes
{
    UNREAD_TERMS,
    REQUIRED_FNAME,
    REQUIRED_LNAME,
    REQUIRED_COUNTRY,
    REQUIRED_ADDRESS
}
