/*
 * Basic offers reply. Its group list may be null.
 */
package com.daltevan.smartshop.webservices.mpc

data class MpcDigitalOffersBasicResponse(
   val packageElementsGroups: List<MpcPackageElementGroup>?
)
