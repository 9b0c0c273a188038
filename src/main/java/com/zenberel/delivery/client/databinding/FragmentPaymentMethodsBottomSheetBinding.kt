package com.zenberel.delivery.client.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.bottom_panel.BottomPanel

/** The views of the payment method choice sheet (fragment_payment_methods_bottom_sheet). */
class FragmentPaymentMethodsBottomSheetBinding(
    private val layoutRoot: FrameLayout,
    val bottomPanel: BottomPanel,
    val messageText: TextView,
    val fragmentContainer: FrameLayout,
    val actionButton: Button,
) : ViewBinding {
    override fun getRoot(): FrameLayout = layoutRoot

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPaymentMethodsBottomSheetBinding {
            val root = inflater.inflate(R.layout.fragment_payment_methods_bottom_sheet, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = FragmentPaymentMethodsBottomSheetBinding(
            root as FrameLayout,
            root.findViewById<BottomPanel>(R.id.bottomPanel)!!,
            root.findViewById<TextView>(R.id.messageText)!!,
            root.findViewById<FrameLayout>(R.id.fragmentContainer)!!,
            root.findViewById<Button>(R.id.actionButton)!!,
        )
    }
}
