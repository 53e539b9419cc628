/*
 * Data class holding a city's name, country code and zip code as required strings.
 */
package com.daltevan.smartshop.core.datamodel.mpcLocation

data class MpcCity(
    val cityName: String,
    val countryCode: String,
    val zipCode: String
)
