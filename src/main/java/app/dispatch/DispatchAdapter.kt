/*
 * Adapts one target object to several callback interfaces, so a single instance can act as a
 * future resolver, a function, an interpolator, a retry callback, an item-click callback or a
 * two-argument function. Only apply and onRetryClick look at kind. The other methods cast target
 * to one fixed type, so an instance only works for the interfaces whose cast matches its target.
 * onItemClick moves the dialog's single selectedElement between items and clears the flag on the
 * one it replaces.
 */
package app.dispatch

import androidx.arch.core.util.Function
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import listeners.CardConnectionFinishListener
import com.daltevan.smartshop.base.utils.ResponseUtils
import com.daltevan.smartshop.connectcard.fragments.ConnectCardFragment
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopShoppedElement
import com.daltevan.smartshop.login.fragments.mpc.MpcLoginFragment
import com.daltevan.smartshop.shopping.adapters.CartItemAdapter
import com.daltevan.smartshop.shopping.view.AddCouponDialog
import java.util.concurrent.atomic.AtomicReference
import java9.util.function.BiFunction
import java9.util.function.Function as JavaFunction

class DispatchAdapter(
    val kind: Int,
    val target: Any
) : CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?>, Interpolator,
    ResponseUtils.OnRetryClickCallback, CartItemAdapter.ItemClickCallback, BiFunction<Any?, Any?, Any?> {

    override fun apply(input: Any?): Any? {
        // Kind 1 has its own branch, and every other kind takes the else branch.
        when (kind) {
            1 -> {
                val owner = target as androidx.camera.view.a_2
                val ignored = input as Void?
                owner.a(PreviewView.StreamState.STREAMING)
                return null
            }
            else -> {
                // The served RoomDatabase keeps this step to itself.
                val db = target as RoomDatabase
                val sqlite = input as SupportSQLiteDatabase?
                return null
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // The completer is published through the shared AtomicReference so the code holding that
        // reference can complete the future later. The returned string becomes the resolver's
        // debug tag.
        val slot = target as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>
        slot.set(completer)
        return "startRecording"
    }

    override fun getInterpolation(percent: Float): Float {
        val easing = target as String
        // The easing curve is looked up by its string name on every call. For example, percent
        // 0.5f becomes 0.5, and the curve's value at that point is narrowed back to Float.
        return Easing.getInterpolator(easing).get(percent.toDouble()).toFloat()
    }

    override fun onRetryClick() {
        // Kind 4 finishes the card connection for the listener's fragment. Every other kind makes
        // the target fragment log in again.
        when (kind) {
            4 -> {
                val cf = target as CardConnectionFinishListener
                ConnectCardFragment.finishCardConnection(cf.fragment)
            }
            else -> {
                val fragment = target as MpcLoginFragment
                fragment.performLogin()
            }
        }
    }

    override fun onItemClick(item: SmartShopShoppedElement) {
        val dialog = target as AddCouponDialog
        val selected = dialog.selectedElement

        // There are three cases. With nothing selected, the item gets a coupon. Clicking the
        // selected item toggles its flag. Clicking a different item moves the coupon: with A
        // selected, a click on B sets A false and B true.
        if (selected == null) {
            item.setHaveCoupon(true)
        } else if (selected == item) {
            item.setHaveCoupon(!selected.haveCoupon())
        } else {
            selected.setHaveCoupon(false)
            item.setHaveCoupon(true)
        }

        // Dialog state follows the clicked item's final flag, so toggling it off also clears
        // selectedElement.
        if (item.haveCoupon()) {
            dialog.updateConfirmButton(true)
            dialog.selectedElement = item
        } else {
            dialog.selectedElement = null
            dialog.updateConfirmButton(false)
        }

        // The whole list is reset and redrawn, because up to two elements may have changed their
        // flags.
        dialog.couponAdapter.setData(dialog.shoppedElements)
        dialog.couponAdapter.notifyDataSetChanged()
    }

    override fun apply(a: Any?, b: Any?): Any? {
        // The first argument is unused.
        val fn = target as JavaFunction<Any?, Any?>
        // This returns fn.apply(b), so apply(x, y) gives the same result as fn(y) for any x.
        return fn.apply(b)
    }
}
