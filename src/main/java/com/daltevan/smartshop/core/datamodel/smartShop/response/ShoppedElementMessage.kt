/*
 * Data holder for one shopped element: its code, optional description, id, image data and URL, and
 * position.
 */
package com.daltevan.smartshop.core.datamodel.smartShop.response

data class ShoppedElementMessage(
        val code: String,
        val description: String?,
        val id: Long,
    val imageData: String,
    val imageUrl: String,
        val position: Int
)
