package com.daltevan.smartshop.base.components

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.daltevan.smartshop.base.SmartShopDatabase
import com.daltevan.smartshop.base.repository.ServerSelectRepo

/**
 * Gives the UI server-setting lookups by key and provider through an application-scoped view
 * model.
 */
class ServerViewModel(val app: Application) : AndroidViewModel(app) {

    /**
     * Lazy, so the database and its DAO are opened only on the first getServer call and reused
     * afterward.
     */
    private val repo = lazy {
        val dao = SmartShopDatabase.getInstance(app).getServerSelectDao()
        ServerSelectRepo(dao)
    }

    fun getServer(key: String, provider: String?): String {
        return repo.value.getServerData(key, provider)
    }

}
