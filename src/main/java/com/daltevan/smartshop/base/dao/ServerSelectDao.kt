/*
 * Room access to the SERVER_DATA table: rows are saved with replace-on-conflict, one serverData
 * string is read back by key, environment, provider and region, and the whole table can be
 * cleared.
 */
package com.daltevan.smartshop.base.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.daltevan.smartshop.base.vao.ServerData

@Dao
interface ServerSelectDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertServers(serverData: ServerData)

    @Query("SELECT serverData FROM SERVER_DATA " +
            "WHERE `key` = :key and environment = :environment and provider = :provider and region = :region")
    fun getServerData(key: String,environment:String,provider:String,region:String): String

    @Query("DELETE FROM SERVER_DATA")
    fun deleteServers()
}
