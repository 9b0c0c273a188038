/*
 * Kotlin view binding for fragment_bank_card_binding_explanation: the companion's inflate creates
 * the layout, and bind casts the root and fetches the close button, title, progress bar and
 * proceed button through the file's find helper.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.R

/** The views of the card-binding explanation (fragment_bank_card_binding_explanation). */
class FragmentBankCardBindingExplanationBinding(
    private val rootView: LinearLayout,
    val closeButton: ImageView,
    val titleTextView: TextView,
    val progressBar: ProgressBar,
    val proceedButton: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBankCardBindingExplanationBinding {
            val root = inflater.inflate(R.layout.fragment_bank_card_binding_explanation, parent, false)
            // parent!! throws NullPointerException when attachment is asked for without a parent.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        fun bind(root: View) = FragmentBankCardBindingExplanationBinding(root as LinearLayout, root.find(R.id.closeButton), root.find(R.id.titleTextView), root.find(R.id.progressBar), root.find(R.id.proceedButton))
    }
}

/**
 * Private to this file; the target type is inferred from the constructor parameter, and a view of
 * another type at the ID throws ClassCastException.
 */
private inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
