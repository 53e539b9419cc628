/*
 * JSON body for the basic offers POST, carrying one channel section id.
 */
package com.daltevan.smartshop.webservices.mpc

data class MpcDigitalOffersBasicRequest(
   val channelSectionId: String
)
