/*
 * Data class pairing an integer address id with its nested MpcData details.
 */
package com.daltevan.smartshop.core.datamodel.mpcLocation

data class MpcAddress(
    val addressId: Int,
    val data: MpcData
)
