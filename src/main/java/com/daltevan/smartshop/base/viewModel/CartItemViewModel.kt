/*
 * ViewModel that sends every cart change (barcode scans, coupons, quantity edits, removals) to the
 * smart shop service and publishes each resulting session, or error, through the single
 * sessionLiveData that all these methods return. Service callbacks feed updateSessionState. It
 * either posts the session directly or first reconciles per-barcode item notifications kept in a
 * local database. Notification work runs on IO coroutines. New rows are inserted first, then the
 * available ones are read back, shown once and marked unavailable, and only then is the session
 * refreshed. Errors are attached to the cached session from the session component and reposted.
 */
package com.daltevan.smartshop.base.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.daltevan.smartshop.base.SmartShopDatabase
import com.daltevan.smartshop.base.components.BaseComponentManager
import com.daltevan.smartshop.base.components.SmartShopSessionComponent
import com.daltevan.smartshop.base.repository.ItemNotificationRepo
import com.daltevan.smartshop.base.repository.SmartShopRepository
import com.daltevan.smartshop.base.utils.BarcodeUtils
import com.daltevan.smartshop.base.utils.SessionExpiry
import com.daltevan.smartshop.base.utils.ShoppingMessageUtils
import com.daltevan.smartshop.base.vao.ShoppingItemNotification
import com.daltevan.smartshop.core.datamodel.SmartShopScannedCode
import com.daltevan.smartshop.core.datamodel.smartShop.Coupon
import com.daltevan.smartshop.core.datamodel.smartShop.response.ShoppedElementMessage
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopMessageData
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopResponseError
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopServiceError
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedPosition
import com.daltevan.smartshop.webservices.OnServiceResultListener
import com.daltevan.smartshop.webservices.cocos.responseModel.ShoppingListItem
import com.daltevan.smartshop.webservices.smartShop.SmartShopServiceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class CartItemViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * One stream for every cart operation. Values are set with postValue, so service callbacks and
     * IO coroutines can publish. Observers must accept null, which clearData posts.
     */
    internal val sessionLiveData = MutableLiveData<SmartShopSession?>()
    val sessionComponent: SmartShopSessionComponent =
        BaseComponentManager.getInstance().smartShopSessionComponent
    val smartShopService: SmartShopServiceImpl =
        BaseComponentManager.getInstance().smartShopComponent.smartShopService
    private val repository: SmartShopRepository
    private val checkedItemsLiveData = MutableLiveData<List<ShoppingListItem>?>()
    /**
     * The database and repository are only created when a notification operation first runs.
     * Kotlin's default lazy is synchronized, so concurrent first access from IO coroutines yields
     * one instance.
     */
    internal val itemNotificationRepoLazy = lazy {
        ItemNotificationRepo(
            SmartShopDatabase.getInstance(application).shoppingItemNotificationDao
        )
    }

    fun getObservableItems(): LiveData<SmartShopSession?> {
        return sessionLiveData
    }

    /**
     * The returned LiveData is the shared session stream, not a per-call result. The outcome of
     * this scan arrives later as a posted session or error.
     */
    fun addCartItems(
        barcode: String,
        quantityConfirmationOption: String?,
        showItemNotification: (shoppedElementMessage: ShoppedElementMessage) -> Unit
    ): LiveData<SmartShopSession?> {
        // Barcodes with this prefix are rejected locally without any service call. If no session
        // is cached, postResponseError drops the error and observers see nothing.
        if (barcode.startsWith("999999")) {
            val responseError = SmartShopResponseError().apply {
                errorType = SmartShopServiceError.UNKNOWN_CART_ITEM_CODE
            }
            postResponseError(responseError)
        } else {
            val scannedCode = SmartShopScannedCode(barcode, BarcodeUtils.getBarcodeDefaultFormat())
            submitScannedCode(scannedCode, quantityConfirmationOption, showItemNotification)
        }
        return sessionLiveData
    }

    /**
     * For each message accepted by checkMessage, the shopped position with the same id supplies
     * the barcode to store. Messages with no matching position or a null scanCode are skipped.
     * Null lists insert nothing, but the callback still runs.
     */
    fun insertNotificationItem(
        shoppingItemNotifications: List<ShoppedElementMessage>?,
        shoppedPositions: List<SmartShopShoppedPosition>?,
        itemsInsertedCallback: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            shoppingItemNotifications?.forEach {
                if (ShoppingMessageUtils.checkMessage(it)) {
                    shoppedPositions?.find { item ->
                        item.id == it.id
                    }?.scanCode?.let { code ->
                        val notify = ShoppingItemNotification(code, true, false)
                        itemNotificationRepoLazy.value.run {
                            insertItem(notify)
                        }
                    }
                }
            }
            // The callback runs on Main only after the loop has finished. This lets
            // saveItemAndShowNotification read back the rows inserted here.
            withContext(Dispatchers.Main) {
                itemsInsertedCallback()
            }
        }
    }

    fun clearData() {
        sessionLiveData.postValue(null)
    }

    fun deleteAllItemNotificationData() {
        viewModelScope.launch(Dispatchers.IO) {
            itemNotificationRepoLazy.value.deleteAllData()
        }
    }

    fun addCartItems(coupon: Coupon): LiveData<SmartShopSession?> {
        // The format is 0 and there is no callback, so on success updateSessionState takes the
        // plain refresh branch and no item notifications are handled.
        submitScannedCode(SmartShopScannedCode(coupon.scannedPromotionCode, 0), null, null)
        return sessionLiveData
    }

    /**
     * Gate for quantity confirmation. A first scan of a barcode that has cached confirmation
     * options and no chosen option posts a REJECTED_STORE_CODE error carrying a
     * CustomerConfirmationRequest. The caller then scans again with the chosen option string, and
     * only that second call reaches the service.
     */
    private fun submitScannedCode(
        scannedCode: SmartShopScannedCode,
        confirmationCode: String?,
        callback: ((ShoppedElementMessage) -> Unit)?
    ) {
        val barcode = scannedCode.value
        val confirmationOptions = sessionComponent.getCachedQuantityConfirmationOptions(barcode)

        if (confirmationCode == null && confirmationOptions != null) {
            val error = SmartShopResponseError().apply {
                errorType = SmartShopServiceError.REJECTED_STORE_CODE
                message = confirmationOptions.message
                messageData = SmartShopMessageData.CustomerConfirmationRequest(
                    confirmationOptions.messageData
                )
            }
            postResponseError(error)
        } else {
            smartShopService.addShoppedItem(
                scannedCode,
                confirmationCode,
                object : OnServiceResultListener<SmartShopSession> {
                    override fun onSuccess(data: SmartShopSession) {
                        // When the scan came from addCartItems with a callback, this success path
                        // goes through the notification branch of updateSessionState.
                        updateSessionState(data, callback = callback)
                    }

                    override fun onError(throwable: Throwable) {
                        val smartShopStoreServiceError = SmartShopResponseError()
                        smartShopStoreServiceError.errorType = SmartShopServiceError.RESPONSE_ERROR
                        smartShopStoreServiceError.throwable = throwable
                        postResponseError(smartShopStoreServiceError)
                        Timber.e(throwable)
                    }

                    override fun onUnauthorized(reason: String?) {
                        // Nothing is posted on this path; the session is ended through forceLogout
                        // instead.
                        SessionExpiry.forceLogout()
                    }
                })
        }
    }

    /**
     * The quantity is sent as given. Success skips notification handling because neither a
     * callback nor a scanned code is passed.
     */
    fun addCartItemQuantity(shoppedElement: SmartShopShoppedElement, quantity: Double):
            LiveData<SmartShopSession?> {
        val callback = object : OnServiceResultListener<SmartShopSession> {
            override fun onSuccess(data: SmartShopSession) {
                updateSessionState(data)
            }

            override fun onError(throwable: Throwable) {
                val responseError = SmartShopResponseError()
                responseError.errorType = SmartShopServiceError.RESPONSE_ERROR
                responseError.throwable = throwable
                postResponseError(responseError)
                Timber.e(throwable)
            }

            override fun onUnauthorized(reason: String?) {
                SessionExpiry.forceLogout()
            }

        }
        smartShopService.editShoppingCart(shoppedElement, quantity, callback)
        return sessionLiveData
    }

    fun addCoupon(
        shoppedElement: SmartShopShoppedElement,
        coupon: Coupon
    ): LiveData<SmartShopSession?> {
        val scannedCode = coupon.scannedPromotionCode
        // This overload wraps the promotion code in the default barcode format, whereas
        // addCartItems(coupon) submits it with format 0.
        val smartShopScannedCode =
            SmartShopScannedCode(scannedCode, BarcodeUtils.getBarcodeDefaultFormat())
        return addCoupon(shoppedElement, smartShopScannedCode)
    }

    fun removeCartItem(item: SmartShopShoppedElement): LiveData<SmartShopSession?> {
        smartShopService.removeShoppedItem(
            item,
            object : OnServiceResultListener<SmartShopSession> {
                override fun onSuccess(data: SmartShopSession) {
                    // The removed item's scanCode is passed so that its stored notification, if
                    // any, gets marked as no longer available.
                    val code = SmartShopScannedCode(item.scanCode, 0)
                    updateSessionState(data, scannedCode = code)
                }

                override fun onError(throwable: Throwable) {
                    val responseError = SmartShopResponseError()
                    responseError.errorType = SmartShopServiceError.RESPONSE_ERROR
                    responseError.throwable = throwable
                    postResponseError(responseError)
                    Timber.e(throwable)
                }

                override fun onUnauthorized(reason: String?) {
                    SessionExpiry.forceLogout()
                }
            })
        return sessionLiveData
    }

    /**
     * Three outcomes: an error session is shown over the old cart, a plain update is cached and
     * posted, or notifications are reconciled before the refresh.
     */
    private fun updateSessionState(
        smartShop: SmartShopSession,
        scannedCode: SmartShopScannedCode? = null,
        callback: ((ShoppedElementMessage) -> Unit)? = null
    ) {
        // The error response keeps the previous basket and elements, so the cart view does not
        // empty. The cache is not refreshed with it, and without a cached session nothing is
        // posted.
        if (smartShop.isError) {
            val previousSession = sessionComponent.smartShopSession

            previousSession?.let {
                smartShop.basket = it.basket
                smartShop.shoppedElements = it.shoppedElements

                sessionLiveData.postValue(smartShop)
            }
        } else if (callback == null && scannedCode == null) {
            sessionComponent.refreshSession(smartShop)
            sessionLiveData.postValue(smartShop)
        } else {
            // previousSession is read here, before refreshSession replaces the cache. This is why
            // the refresh comes last: checkIfItemWasScanned needs the old cart to detect newly
            // added elements.
            val onNotificationsLoaded: (List<ShoppingItemNotification>) -> Unit = { notifications ->
                scannedCode?.let { code ->
                    notifications.find { it.itemBarcode == code.value }?.let { updateNotificationItem(it) }
                }
                val previousSession = sessionComponent.smartShopSession
                notifications.filter { checkIfItemWasScanned(previousSession, smartShop, it) }
                    .forEach { updateNotificationItem(it) }
                if (callback != null) {
                    saveItemAndShowNotification(smartShop, notifications, callback) {
                        refreshSession(smartShop)
                    }
                } else {
                    refreshSession(smartShop)
                }
            }
            viewModelScope.launch(Dispatchers.IO) {
                // The lambda runs on the IO thread. refreshSession is safe to call there because
                // it uses postValue.
                onNotificationsLoaded(itemNotificationRepoLazy.value.getAllNotificationsMessages())
            }
        }
    }

    /**
     * Example: old element ids {1, 2} and new ids {1, 2, 3}, where element 3 has scanCode "A". A
     * notification with barcode "A" returns true, and one for element 1's barcode returns false.
     * With no old session, every new element counts as newly scanned.
     */
    internal fun checkIfItemWasScanned(
        smartShopSessionOld: SmartShopSession?,
        smartShopSessionNew: SmartShopSession,
        notification: ShoppingItemNotification
    ): Boolean {
        // Only elements that were not in the previous cart count as newly scanned
        val newItemsInCart = if (smartShopSessionOld?.shoppedElements != null) {
            smartShopSessionNew.shoppedElements.filter { newElement ->
                smartShopSessionOld.shoppedElements.find { it.id == newElement.id } == null
            }.toSet()
        } else {
            smartShopSessionNew.shoppedElements
        }
        return newItemsInCart.find { it.scanCode == notification.itemBarcode } != null
    }

    /**
     * Only messages whose barcode has no stored notification are inserted. The rows are then read
     * back as available, and each matching message is shown exactly once before onFinished runs.
     */
    internal fun saveItemAndShowNotification(
        smartShop: SmartShopSession,
        notifications: List<ShoppingItemNotification>,
        showItemNotification: (ShoppedElementMessage) -> Unit,
        onFinished: () -> Unit
    ) {
        // Keep only messages whose item has no stored notification yet
        val newMessages = smartShop.messages?.filter { message ->
            val position = smartShop.shoppedPositions.find { it.id == message.id }
            // When no position matches the message id, the comparison is against null, so the
            // message is kept unless a notification with a null barcode exists.
            notifications.find { it.itemBarcode == position?.scanCode } == null
        }
        insertNotificationItem(newMessages, smartShop.shoppedPositions) {
            getAllAvailableNotificationsMessages { availableNotifications ->
                smartShop.messages?.forEach { message ->
                    val position = smartShop.shoppedPositions.find { it.id == message.id }
                    availableNotifications.find { it.itemBarcode == position?.scanCode }?.let { notification ->
                        showItemNotification(message)
                        // Marking the notification right after showing it keeps the same message
                        // from being shown again on later scans.
                        updateNotificationItem(notification)
                    }
                }
                // Called after the loop on Main, so the session refresh follows all shown
                // notifications.
                onFinished()
            }
        }
    }

    /**
     * The repository query runs on IO, and the result is delivered to the callback on Main.
     */
    internal fun getAllAvailableNotificationsMessages(callback: (List<ShoppingItemNotification>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val notifications = itemNotificationRepoLazy.value.getAllAvailableNotificationsMessages()
            withContext(Dispatchers.Main) {
                callback(notifications)
            }
        }
    }

    /**
     * The passed object is changed at once, so callers that still hold it see false immediately.
     * The database update happens asynchronously afterwards.
     */
    internal fun updateNotificationItem(notification: ShoppingItemNotification) {
        // Shown once: the stored row no longer counts as available.
        notification.showNotification = false
        viewModelScope.launch(Dispatchers.IO) {
            itemNotificationRepoLazy.value.update(notification)
        }
    }

    /**
     * Error sessions are published but never cached, so the session component keeps the last good
     * session. A null session is ignored.
     */
    fun refreshSession(session: SmartShopSession?) {
        if (session != null) {
            if (!session.isError) {
                sessionComponent.refreshSession(session)
            }
            sessionLiveData.postValue(session)
        }
    }

    /**
     * Mutates the cached session in place, so it stays flagged as an error until a later refresh
     * replaces it. With no cached session, the error is dropped.
     */
    fun postResponseError(error: SmartShopResponseError) {
        BaseComponentManager.getInstance().smartShopSessionComponent.smartShopSession?.let { session ->
            session.isError = true
            session.error = error
            sessionLiveData.postValue(session)
        }
    }

    fun getCheckedShoppingListItems(): LiveData<List<ShoppingListItem>?> {
        // LiveData.value must be set on the main thread, and the repository call runs on the
        // calling thread.
        checkedItemsLiveData.value = repository.getCheckedShoppingListItems()
        return checkedItemsLiveData
    }

    fun getSelectedItemsFromPromotions(): List<ShoppingListItem> {
        return repository.getSelectedItemsFromPromotions()
    }

    /**
     * Runs after the property initializers above, which do not use repository, so the late
     * assignment is not observed before it happens.
     */
    init {
        repository = SmartShopRepository(application)
    }

    fun addCoupon(
        shoppedElement: SmartShopShoppedElement,
        scannedCouponCode: SmartShopScannedCode
    ): LiveData<SmartShopSession?> {
        val shoppingElementID = shoppedElement.id
        // The coupon is attached to one cart element by its id. Success takes the plain refresh
        // branch without notifications.
        smartShopService.addItemCoupon(
            scannedCouponCode,
            shoppingElementID,
            object : OnServiceResultListener<SmartShopSession> {
                override fun onSuccess(smartShop: SmartShopSession) {
                    updateSessionState(smartShop)
                }

                override fun onError(throwable: Throwable) {
                    val responseError = SmartShopResponseError()
                    responseError.errorType = SmartShopServiceError.RESPONSE_ERROR
                    responseError.throwable = throwable
                    postResponseError(responseError)
                    Timber.e(throwable)
                }

                override fun onUnauthorized(reason: String?) {
                    SessionExpiry.forceLogout()
                }
            })

        return sessionLiveData
    }
}
