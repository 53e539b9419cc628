/*
 * Holds the city part of an address, with the zip code kept as text.
 */
package com.daltevan.smartshop.webservices.mpc.response.location

data class City(
        val cityName: String,
        val countryCode: String,
        val zipCode: String
)
