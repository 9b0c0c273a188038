package com.zenberel.delivery.client.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R

/** A list row with a text, a mark and a progress spinner (progress_overlay_vertical). */
class ProgressOverlayVerticalBinding(
    private val rootView: LinearLayout,
    val messageView: TextView,
    val iconView: ImageView,
    val progressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProgressOverlayVerticalBinding {
            val root = inflater.inflate(R.layout.progress_overlay_vertical, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        fun bind(root: View) = ProgressOverlayVerticalBinding(
            root as LinearLayout, root.find(R.id.messageView), root.find(R.id.iconView),
            root.find(R.id.progressBar),
        )
    }
}

private inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
