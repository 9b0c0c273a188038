/*
 * Holds the inflated sender-name screen's root FrameLayout and its child views, which bind finds
 * once by id. inflate builds the view tree and hands it to bind. Callers reach the input field,
 * the example message, the fee text and the save controls through these properties instead of
 * looking them up again.
 */
package ru.mibetec.client.ui.white_label.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.base.BaseEditText

/** The views of the SMS sender name screen (fragment_white_label_signature). */
class FragmentWhiteLabelSignatureBinding(
    private val layoutRoot: FrameLayout,
    val backButton: ImageView,
    val titleTextView: TextView,
    val descriptionTextView: TextView,
    val textInputLayout: TextInputLayout,
    val whiteLabelEditText: BaseEditText,
    val messageExampleTextView: TextView,
    val messageExampleImageView: ImageView,
    val smsFeeTextView: TextView,
    val saveButton: Button,
    val progressBar: ProgressBar,
    val snackbarContainer: FrameLayout,
) : ViewBinding {
    override fun getRoot(): FrameLayout = layoutRoot

    companion object {
        /**
         * JvmStatic lets Java callers use inflate and bind as static methods.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentWhiteLabelSignatureBinding {
            // The layout is inflated unattached so that the returned view is the layout root, not
            // the parent.
            val root = inflater.inflate(R.layout.fragment_white_label_signature, parent, false)
            // Requires a non-null parent when attachToParent is true; otherwise the !! throws.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * If an id is missing, its !! throws, and a root that is not a FrameLayout fails the cast,
         * so the layout and this binding must change together.
         */
        @JvmStatic
        fun bind(root: View) = FragmentWhiteLabelSignatureBinding(
            root as FrameLayout,
            root.findViewById<ImageView>(R.id.backButton)!!,
            root.findViewById<TextView>(R.id.titleTextView)!!,
            root.findViewById<TextView>(R.id.descriptionTextView)!!,
            root.findViewById<TextInputLayout>(R.id.textInputLayout)!!,
            root.findViewById<BaseEditText>(R.id.whiteLabelEditText)!!,
            root.findViewById<TextView>(R.id.messageExampleTextView)!!,
            root.findViewById<ImageView>(R.id.messageExampleImageView)!!,
            root.findViewById<TextView>(R.id.smsFeeTextView)!!,
            root.findViewById<Button>(R.id.saveButton)!!,
            root.findViewById<ProgressBar>(R.id.progressBar)!!,
            root.findViewById<FrameLayout>(R.id.snackbarContainer)!!,
        )
    }
}
