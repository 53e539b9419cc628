/*
 * Top-level location record nesting Address, then Data and City, plus LocationGroup; its own code
 * is a String, unlike LocationGroup's Int.
 */
package com.daltevan.smartshop.webservices.mpc.response.location

data class MpcLocationResponse(
        val address: Address,
        val code: String,
        val description: String,
        val enableActivate: Boolean,
        val enableDeactivate: Boolean,
        val locationId: Int,
        val name: String,
        val selfScanEnabled: Boolean,
        val locationGroup: LocationGroup
)
