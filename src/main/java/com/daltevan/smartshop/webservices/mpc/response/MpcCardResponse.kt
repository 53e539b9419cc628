/*
 * Immutable card record whose id, code and expiry are all strings.
 */
package com.daltevan.smartshop.webservices.mpc.response

data class MpcCardResponse(
    val cardId: String,
    val cardCode: String,
    val expiryDate: String) {
}
