/*
 * Token value and its expiry date, both nullable strings.
 */
package com.daltevan.smartshop.webservices.mpc.response

data class MpcTokenResponse (
    val expiryDate: String?,
    val token: String?
)
