/*
 * Binds the fragment_payment_methods layout, whose root is itself the RecyclerView. inflate builds
 * the tree, optionally attaches it, and delegates to bind.
 */
package com.zenberel.delivery.client.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R

/** The views of the payment methods list (fragment_payment_methods). */
class FragmentPaymentMethodsBinding(
    private val layoutRoot: RecyclerView,
    val list: RecyclerView,
) : ViewBinding {
    override fun getRoot(): RecyclerView = layoutRoot

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPaymentMethodsBinding {
            val root = inflater.inflate(R.layout.fragment_payment_methods, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * The same object is passed twice, so list and getRoot return one RecyclerView. No child
         * lookup can fail; only the cast can, when the root is not a RecyclerView.
         */
        @JvmStatic
        fun bind(root: View) = FragmentPaymentMethodsBinding(
            root as RecyclerView,
            root,
        )
    }
}
