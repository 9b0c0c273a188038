package com.zenberel.delivery.client.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R

/** The views of the legacy-session restore screen (restore_session_fragment). */
class RestoreSessionFragmentBinding(
    private val rootView: LinearLayout,
    val progressView: TextView,
    val actionGroup: View,
    val messageText: TextView,
    val secondaryButton: TextView,
    val primaryButton: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RestoreSessionFragmentBinding {
            val root = inflater.inflate(R.layout.restore_session_fragment, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        fun bind(root: View) = RestoreSessionFragmentBinding(
            root as LinearLayout, root.find(R.id.progressView), root.find(R.id.actionGroup),
            root.find(R.id.messageText), root.find(R.id.secondaryButton),
            root.find(R.id.primaryButton),
        )
    }
}

private inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
