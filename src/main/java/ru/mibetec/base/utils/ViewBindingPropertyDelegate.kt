/*
 * Fragment property delegate that inflates a view binding on first read and drops it when the
 * fragment's view lifecycle is destroyed, so the first read after a new view is created inflates a
 * fresh binding.
 */
package ru.mibetec.base.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import androidx.viewbinding.ViewBinding

class ViewBindingPropertyDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val inflate: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (binding == null) {
            // The FrameLayout only serves as a parent for layout parameters; attachToParent is
            // false, so the root is not added to it.
            val frameLayout = FrameLayout(fragment.requireContext())
            binding = inflate(fragment.layoutInflater, frameLayout, false)
            // Reading viewLifecycleOwner requires the fragment to have a view at this point.
            val lifecycle = fragment.viewLifecycleOwner.lifecycle
            lifecycle.addObserver(lifecycleObserver)
        }

        return binding!!
    }

    private val lifecycleObserver = ViewLifecycleObserver()

    private inner class ViewLifecycleObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            setBinding(null)
        }
    }

    fun setBinding(binding: T?) {
        this.binding = binding
    }
}
