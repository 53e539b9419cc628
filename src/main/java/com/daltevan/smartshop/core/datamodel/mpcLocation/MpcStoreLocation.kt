/*
 * Store data class implementing Location; sapoe and description satisfy the interface.
 */
package com.daltevan.smartshop.core.datamodel.mpcLocation

import com.daltevan.smartshop.core.datamodel.Location

/**
 * Equality compares the nested MpcAddress, MpcData and MpcCity data classes by value at each
 * level.
 */
data class MpcStoreLocation(
    val address: MpcAddress,
    val enableActivate: Boolean,
    val enableDeactivate: Boolean,
    val locationId: Int,
    val name: String,
    val selfScanEnabled: Boolean,
    override val sapoe: Long,
    override val description: String,
    val storeCode: Int
) : Location
