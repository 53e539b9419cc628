/*
 * Location contract exposing a Long sapoe value and description text.
 */
package com.daltevan.smartshop.core.datamodel

interface Location
{
    val sapoe: Long
    val description: String
}
