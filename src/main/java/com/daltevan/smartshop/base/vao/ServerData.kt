/*
 * Room entity holding one serverData string per key, with rows kept apart by environment, region
 * and provider.
 */
package com.daltevan.smartshop.base.vao

import androidx.room.Entity

@Entity(
    tableName = "SERVER_DATA",
    primaryKeys = ["key", "environment", "region", "provider"]
)
data class ServerData(
    val key: String,
    val region: String,
    val provider: String,
    val environment: String,
    val serverData: String
)
