/*
 * Turns a shopped-element message into display text. A non-empty description is used as is.
 * Otherwise the code is matched by name against MessageCodes and its string resource is loaded.
 */
package com.daltevan.smartshop.base.utils

import android.content.Context

import com.daltevan.smartshop.core.datamodel.smartShop.response.ShoppedElementMessage

object ShoppingMessageUtils {

    /**
     * Unknown codes give null without an exception, because valueOf runs only after find has
     * matched the name.
     */
    private fun getMessageForCode(context: Context, code: String): String? {

        val messageCode = MessageCodes.values().find{
            it.toString() == code
        }

        return messageCode?.run {
            context.getString(MessageCodes.valueOf(code).stringRes)
        }
    }

    /**
     * True exactly when getMessage would find text: a non-empty description, or a code that names
     * a MessageCodes entry such as "M0001".
     */
    fun checkMessage(message: ShoppedElementMessage): Boolean {

        if(message.description != null && message.description?.isNotEmpty() == true) return true

        val messageCode = MessageCodes.values().find{
            it.toString() == message.code
        }

        return messageCode?.run {
            true
        } ?: false

    }

    fun getMessage(message: ShoppedElementMessage, context: Context): String? {

        var messageText: String? = null

        message.run {
            description?.run {
                messageText = if(this.isEmpty()) getMessageForCode(context, code) else this
                return messageText
            }

            messageText = getMessageForCode(context, code)
        }
        return messageText
    }
}
