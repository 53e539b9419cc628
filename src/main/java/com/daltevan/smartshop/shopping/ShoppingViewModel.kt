package com.daltevan.smartshop.shopping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ShoppingViewModel : ViewModel() {

    private val _itemScanResult: MutableLiveData<Event<String>> = MutableLiveData()
    val itemScanResult: LiveData<Event<String>>
        get() = _itemScanResult

    private val _scannerEvent: MutableLiveData<Event<Int>> = MutableLiveData()
    val scannerEvent: LiveData<Event<Int>>
        get() = _scannerEvent

    /**
     * This is for scanned item barcode.
     */
    fun setItemScanResult(barcode: String) {
        // A new Event per scan lets an observer consume each barcode once, even when LiveData
        // redelivers the last value.
        _itemScanResult.value = Event(barcode)
    }

    /**
     * This is when you need to open the scanner.
     */
    fun openScanner(typeOfScan: Int) {
        // Assigning value must happen on the main thread; the same scan type sent twice still
        // arrives as two separate events.
        _scannerEvent.value = Event(typeOfScan)
    }

}
