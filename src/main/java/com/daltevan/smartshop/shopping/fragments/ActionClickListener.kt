/*
 * Routes a view click by kind: 0 presses back on the coupons fragment's activity, and any other
 * kind calls a Boolean callback.
 */
package com.daltevan.smartshop.shopping.fragments

import android.view.View

internal class ActionClickListener(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as BaseCouponsFragment
                fragment.requireActivity().onBackPressed()
            }
            else -> {
                val callback = target as (Boolean) -> Unit
                // Passes the opposite of the current selected state, so an unselected view yields
                // true.
                callback.invoke(!view.isSelected)
            }
        }
    }
}
