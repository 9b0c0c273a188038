package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R

/** The views of the CVV2 dialog (cvv2_update_dialog_fragment). */
class Cvv2UpdateDialogFragmentBinding(
    private val layoutRoot: FrameLayout,
    val overlayLayout: FrameLayout,
    val titleView: TextView,
    val inputView: EditText,
    val imageView: ImageView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = layoutRoot

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): Cvv2UpdateDialogFragmentBinding {
            val root = inflater.inflate(R.layout.cvv2_update_dialog_fragment, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = Cvv2UpdateDialogFragmentBinding(
            root as FrameLayout,
            root.findViewById<FrameLayout>(R.id.overlayLayout)!!,
            root.findViewById<TextView>(R.id.titleView)!!,
            root.findViewById<EditText>(R.id.inputView)!!,
            root.findViewById<ImageView>(R.id.imageView)!!,
        )
    }
}
