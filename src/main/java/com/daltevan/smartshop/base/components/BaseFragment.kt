/*
 * Gives fragments a one-time onCrated callback tied to the host activity's ON_CREATE event. The
 * host is kept as a FragmentActivity from onAttach to onDetach, and each onViewCreated registers
 * an observer that removes itself after firing.
 */
package com.daltevan.smartshop.base.components

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

abstract class BaseFragment : Fragment() {

    /**
     * Stays null when the host is not a FragmentActivity, in which case no observer is added and
     * onCrated is never called.
     */
    private var activity: FragmentActivity? = null

    /** Called once the host activity has reached its created state. */
    abstract fun onCrated()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as? FragmentActivity
    }

    override fun onDetach() {
        super.onDetach()
        activity = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A lifecycle observer added after the activity is already created still receives onCreate
        // at once, so the callback fires even when the view is created late.
        activity?.let { act ->
            act.lifecycle?.let { lifecycle ->
                lifecycle.addObserver(MyActivityObserver{ onCrated() })
            }
         }
    }

    open class MyActivityObserver(private val update: () -> Unit) : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            // Removing itself first means the callback runs once per registration, and a recreated
            // view registers a fresh observer.
            owner.lifecycle.removeObserver(this)
            update()
        }

    }

}
