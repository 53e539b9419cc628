/*
 * Card contract with nullable id and number and a required expiration string.
 */
package com.daltevan.smartshop.core.datamodel

interface Card
{
    val cardId: String?

    val cardNumber: String?

    val expirationDate: String
}
