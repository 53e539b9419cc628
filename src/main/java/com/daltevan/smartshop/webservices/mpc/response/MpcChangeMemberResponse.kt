/*
 * Result of a member change: integer member and account ids, plus an optional token.
 */
package com.daltevan.smartshop.webservices.mpc.response

data class MpcChangeMemberResponse(
    val memberId: Int,
    val accountId: Int,
    val token: MpcTokenResponse?
)
