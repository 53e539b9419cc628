/*
 * User contract: card, username and ticket are mutable, identifier is required, and ecrmId is
 * optional.
 */
package com.daltevan.smartshop.core.datamodel

interface User
{
    var card: Card?

    var username: String?

    val identifier: String

    val ecrmId: String?

    var ticket: String?
}
