package com.daltevan.smartshop.webservices.common.requestModel;

/**
 * The "user_data" object of RegisterRequest.
 */
public class RegisterUserDataRequest
{
}
