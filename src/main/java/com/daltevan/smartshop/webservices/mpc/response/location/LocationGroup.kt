/*
 * Names a group of locations, identified by both locationGroupId and an integer code.
 */
package com.daltevan.smartshop.webservices.mpc.response.location

data class LocationGroup(
        val locationGroupId: Int,
        val code: Int,
        val name: String
)
