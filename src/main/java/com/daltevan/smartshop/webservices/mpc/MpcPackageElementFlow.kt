/*
 * Ties a package element and flow to category ids, an offer type and a promotion code.
 */
package com.daltevan.smartshop.webservices.mpc

data class MpcPackageElementFlow(
    val packageElementId: Int,
    val flowId: Int,
    val categories: List<Int>,
    val offerTypeId: Int,
    val redeemPromotionCode: String
)
