/*
 * Fixed set of stores, each carrying a distinct integer code from 1 to 3.
 */
package com.daltevan.smartshop.webservices.mpc.response.location

enum class Store(val code: Int) {
IDEA(1),
RODA(2),
MERCATOR(3);
}
