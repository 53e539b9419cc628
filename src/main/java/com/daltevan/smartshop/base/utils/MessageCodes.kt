/*
 * Links each message code name, such as M0001, to its display string.
 */
package com.daltevan.smartshop.base.utils

import androidx.annotation.StringRes

import com.daltevan.smartshop.base.R

enum class MessageCodes(@StringRes val stringRes: Int) {
    M0001(stringRes = R.string.error_message_protection)
}
