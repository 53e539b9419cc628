/*
 * Holds one step's package element flows; the list itself may be null.
 */
package com.daltevan.smartshop.webservices.mpc

data class MpcStepFlow (
    val packageElementFlows: List<MpcPackageElementFlow>?
)
