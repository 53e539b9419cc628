/*
 * Constant device-type and terminal-type labels for the client, kept as shared static strings.
 */
package com.daltevan.smartshop.webservices;

public class ServiceConst {
    public static final String DEVICE_TYPE = "Storefront Mobile Android";
    public static final String TERMINAL_TYPE = "Phone";

}
