package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R

/** The views of the client notification settings screen (client_notification_settings_fragment). */
class ClientNotificationSettingsFragmentBinding(
    private val layoutRoot: LinearLayout,
    val backButton: ImageView,
    val titleView: TextView,
    val subtitleView: TextView,
    val switchView: SwitchCompat,
    val actionView: TextView,
    val progressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): LinearLayout = layoutRoot

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ClientNotificationSettingsFragmentBinding {
            val root = inflater.inflate(R.layout.client_notification_settings_fragment, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = ClientNotificationSettingsFragmentBinding(
            root as LinearLayout,
            root.findViewById<ImageView>(R.id.backButton)!!,
            root.findViewById<TextView>(R.id.titleView)!!,
            root.findViewById<TextView>(R.id.subtitleView)!!,
            root.findViewById<SwitchCompat>(R.id.switchView)!!,
            root.findViewById<TextView>(R.id.actionView)!!,
            root.findViewById<ProgressBar>(R.id.progressBar)!!,
        )
    }
}
