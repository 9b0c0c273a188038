/*
 * Holds a LinearLayout-rooted screen: a close button, title, phone and description texts, a code
 * field with its layout, and a next button with an icon and a progress bar. The class is internal,
 * so only this module can create or use it. bind casts the root, then resolves nine views in
 * argument order through the file-private find helper. That helper throws on the first view that
 * is missing or of the wrong type.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.VerificationCodeView

/** The views of the phone number check (verification_code): texts, the code field and its button. */
internal class VerificationCodeBinding(
    private val rootView: LinearLayout,
    val closeButton: View,
    val titleText: TextView,
    val phoneText: TextView,
    val codeLayout: TextInputLayout,
    val codeView: VerificationCodeView,
    val descriptionText: TextView,
    val fabButton: View,
    val iconImage: ImageView,
    val progressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * With attachToParent false, parent may be null and only shapes the root's layout params;
         * with true, parent!! throws if it is null.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VerificationCodeBinding {
            val root = inflater.inflate(R.layout.verification_code, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        fun bind(root: View) = VerificationCodeBinding(
            root as LinearLayout, root.find(R.id.closeButton), root.find(R.id.titleText), root.find(R.id.phoneText),
            root.find(R.id.codeLayout), root.find(R.id.codeView), root.find(R.id.descriptionText),
            root.find(R.id.fabButton), root.find(R.id.iconImage), root.find(R.id.progressBar),
        )
    }
}

/**
 * findViewById<View> returns null for an absent id, and the cast to the non-null T then throws.
 * Because T is reified, a found view of another class also fails here, e.g. a view under
 * R.id.codeView that is not a VerificationCodeView.
 */
private inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
