/*
 * Picks a style resource for a store location code; MERCATOR and any unmatched code both get the
 * white theme.
 */
package com.daltevan.smartshop.base.utils

import com.daltevan.smartshop.base.R
import com.daltevan.smartshop.webservices.mpc.response.location.Store

fun getTheme(locationCode: Int): Int {
    return when (locationCode) {
        Store.IDEA.code -> R.style.SmartShopThemeIdea
        Store.RODA.code -> R.style.SmartShopThemeRoda
        Store.MERCATOR.code -> R.style.SmartShopThemeWhite
        else -> R.style.SmartShopThemeWhite
    }
}
