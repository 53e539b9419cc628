/*
 * Wraps a location's address: a numeric id paired with its Data details.
 */
package com.daltevan.smartshop.webservices.mpc.response.location

data class Address(
        val addressId: Int,
        val data: Data
)
