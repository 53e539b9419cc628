/*
 * Data class holding a nullable token and a nullable expiry date string.
 */
package com.daltevan.smartshop.core.datamodel

data class MpcToken(
        val expiryDate: String?,
        val token: String?
)
