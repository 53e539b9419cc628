/*
 * Error payload that pairs a message text with a string code.
 */
package com.daltevan.smartshop.webservices.mpc.response

data class MpcErrorBody(
    val message: String,
    val code: String
){

}
