package com.daltevan.smartshop.webservices.mpc

/**
 * Simple model class which holds `package element group` meta data.
 */

data class MpcPackageElementGroup(
    val stepFlows: List<MpcStepFlow>?
)
