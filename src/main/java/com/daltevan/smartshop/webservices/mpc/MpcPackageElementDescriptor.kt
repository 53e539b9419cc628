/*
 * Pairs a package element id with the id of its flow.
 */
package com.daltevan.smartshop.webservices.mpc

data class MpcPackageElementDescriptor(
    val packageElementId: Int,
    val flowId: Int
)
