/*
 * Combines street and City with two Double coordinates that place the address.
 */
package com.daltevan.smartshop.webservices.mpc.response.location

data class Data(
        val city: City,
        val coordinateX: Double,
        val coordinateY: Double,
        val street: String)
