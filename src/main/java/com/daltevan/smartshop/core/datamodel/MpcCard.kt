/*
 * Data class implementing Card, which gives value equality, copy and destructuring.
 */
package com.daltevan.smartshop.core.datamodel

data class MpcCard(
    override val cardId: String?,
    override val cardNumber: String?,
    override val expirationDate: String
) : Card
