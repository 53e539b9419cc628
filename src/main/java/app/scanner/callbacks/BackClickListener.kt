package app.scanner.callbacks

import android.view.View
import com.daltevan.smartshop.base.views.barcode.NewBarcodeScannerActivity
import com.daltevan.smartshop.connectcard.fragments.AuthorizationSettingFragment

/**
 * kind and target must match; a mismatched pair throws ClassCastException on click, because both
 * casts are unchecked.
 */
class BackClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    // kind 0: target is the scanner activity; any other kind: the authorization settings fragment
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as NewBarcodeScannerActivity).onBackPressed()
            else -> (target as AuthorizationSettingFragment).requireActivity().onBackPressed()
        }
    }
}
