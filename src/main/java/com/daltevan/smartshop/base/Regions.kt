/*
 * Two-letter country codes matched against the selected country code to choose region-specific
 * screens.
 */
package com.daltevan.smartshop.base

object Regions {
    const val REGION_CROATIA = "HR"
    const val REGION_SERBIA = "RS"
    const val REGION_SLOVENIA = "SI"
}
