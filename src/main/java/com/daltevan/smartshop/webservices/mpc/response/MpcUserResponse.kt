/*
 * User record with account and member ids, names, cards, self-scan flags and token.
 */
package com.daltevan.smartshop.webservices.mpc.response

/**
 * The cards list is non-null, but the token may be null.
 */
data class MpcUserResponse(
    val accountId: Int,
    val cards: List<MpcCardResponse>,
    val lastName: String,
    val memberId: Int,
    val name: String,
    val selfScanPermit: Boolean,
    val selfScanTermAgreement: Boolean,
    val token: MpcTokenResponse?

) {

}
