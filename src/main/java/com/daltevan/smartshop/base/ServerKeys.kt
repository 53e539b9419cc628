package com.daltevan.smartshop.base

/**
 * Dotted key strings naming default and alternate server settings for authentication, a header,
 * tokens and base URLs.
 */
object ServerKeys {

    const val KEY_AUTH_DEFAULT = "auth.default"
    const val KEY_HEADER_SAPOE = "header.sapoe"
    const val KEY_TOKEN_DEFAULT = "token.default"
    const val KEY_TOKEN_PROMO = "token.promo"
    const val KEY_URL_DEFAULT = "url.default"
    const val KEY_URL_SHOPPING = "url.shopping"

}
