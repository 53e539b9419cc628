/*
 * Activity-scoped flags shared between screens, read and reset by CommonWelcomeFragment.
 */
package com.daltevan.smartshop.connectcard

import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel() {
    var showDialog = true
    var openScanner = false
}
