/*
 * Builds the SERVER_DATA lookup for a key from app settings. Region is the selected country code,
 * and environment is "prod" unless the build is debuggable. A missing provider falls back by
 * region.
 */
package com.daltevan.smartshop.base.repository

import com.daltevan.smartshop.base.components.BaseComponentManager
import com.daltevan.smartshop.base.dao.ServerSelectDao
import com.daltevan.smartshop.base.utils.VersionConfiguration

class ServerSelectRepo(private val serverSelectDao: ServerSelectDao) {

    fun getServerData(key: String, provider: String?): String {

        val settingsComponent = BaseComponentManager.getInstance().settingsComponent
        val region = settingsComponent.getSelectedCountryCode()
        var environment = "prod"
        if (VersionConfiguration.isDebuggable()) {
            environment = settingsComponent.getSelectedEnvironmentFromSettings()
        }
        // Example: a null provider gives "default" in region "SI" and "mpc-rs" in any other
        // region. A provider that is passed in is used for every region.
        var providerForSmartShopServer = provider ?: "mpc-rs"

        if (provider == null && region == "SI") {
            providerForSmartShopServer = "default"
        }


        return serverSelectDao.getServerData(key, environment,provider ?: providerForSmartShopServer,region)
    }
}
