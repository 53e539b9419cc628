/*
 * Address details: street, an MpcCity and a pair of non-null Double coordinates.
 */
package com.daltevan.smartshop.core.datamodel.mpcLocation

data class MpcData(
    val city: MpcCity,
    val coordinateX: Double,
    val coordinateY: Double,
    val street: String
)
